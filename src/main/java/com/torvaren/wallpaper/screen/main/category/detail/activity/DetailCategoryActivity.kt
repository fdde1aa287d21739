/*
 * Hosts the category detail screen. It reads a CategoryModel from the launching intent and places
 * a CategoryDetailFragment, built from that category's id and name, into frFragment. The companion
 * flags are process-wide state: initData sets both to true, and onDestroy clears only
 * isComeFromDetailCategory.
 */
package com.torvaren.wallpaper.screen.main.category.detail.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.databinding.ActivityPreviewBinding
import com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailCategoryActivity : Hilt_DetailCategoryActivity<ActivityPreviewBinding>() {
    private lateinit var itCategory: CategoryModel

    companion object {
        /**
         * Intent extra key; the value stored under it must be a serializable CategoryModel,
         * because initData casts it without a check.
         */
        val ITEM_CATEGORY = "ITEM_CATEGORY"
        var isItemCategoryDetailActivity = false
        var isComeFromDetailCategory = false
        var selectedCategory: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the screen event on every creation, including recreation from a saved state.
        AirBridgeUtils.trackingEvent("screen_categories_detail")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityPreviewBinding =
        ActivityPreviewBinding.inflate(layoutInflater)


    override fun initData() {
        isComeFromDetailCategory = true
        isItemCategoryDetailActivity = true
        if (intent != null) {
            itCategory = intent.getSerializableExtra(ITEM_CATEGORY) as CategoryModel
            // categoryName is passed through as null when the category has no attributes.
            replaceFragment(CategoryDetailFragment.newInstance(itCategory.id, itCategory.attributes?.categoryName), binding.frFragment.id)
        } else {
            finish()
        }
    }

    override fun setupView() {

    }

    override fun handleEvent() {

    }

    override fun observerViewModel() {

    }

    override fun onDestroy() {
        isComeFromDetailCategory = false
        super.onDestroy()
    }
}
