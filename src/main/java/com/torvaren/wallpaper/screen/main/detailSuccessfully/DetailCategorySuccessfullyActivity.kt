/*
 * Hosts a category detail screen. initData reads the intent extras, may show a rating dialog, and
 * then places either a CategoryDetailFragment or a Wallpaper4DFragment, depending on whether a
 * holographic category name was passed. setupView records the location property CATEGORY_DETAIL
 * through SetPropertyUtil. The companion flags are process-wide state that other classes can read.
 * isDetailSuccessfully is true from initData until onDestroy, and the other two flags are
 * overwritten from each launch's extras, falling back to false when an extra is absent.
 */
package com.torvaren.wallpaper.screen.main.detailSuccessfully

import android.util.Log
import android.view.LayoutInflater

import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.databinding.ActivityPreviewBinding
import com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragment
import com.torvaren.wallpaper.screen.main.rating.RatingAppDialog
import com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragment
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.utils.Tracking

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailCategorySuccessfullyActivity :
    Hilt_DetailCategorySuccessfullyActivity<ActivityPreviewBinding>() {

    companion object {
        val ID_CATEGORY = "ID_CATEGORY"
        val NAME_CATEGORY = "NAME_CATEGORY"
        val NAME_CATEGORY_HOLOGRAPHIC = "NAME_CATEGORY_HOLOGRAPHIC"

        var isDetailSuccessfully = false
        var isComeFromSearch: Boolean = false
        var isCatFromBackMix: Boolean = false
    }

    /**
     * Stays -1 when the ID_CATEGORY extra is missing, and that -1 is passed unchanged to
     * CategoryDetailFragment.
     */
    private var idCategory: Int = -1
    private var nameCategory: String = ""
    private var nameCategoryHolo: String = ""
    private var actionShowRate: String = ""

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityPreviewBinding =
        ActivityPreviewBinding.inflate(layoutInflater)

    override fun initData() {
        // The string template turns a missing extra into the text "null": no ACTION_SHOW_RATE
        // gives "null". That is why the check below rejects both an empty string and "null".
        actionShowRate = "${intent.getStringExtra("ACTION_SHOW_RATE")}"
        isCatFromBackMix = intent.getBooleanExtra("CATEGORY_FROM_LIST_MIX", false)
        if (actionShowRate.isNotEmpty() and (actionShowRate != "null")) {
            Log.d("TAG", "setUpBottomNavigation: $actionShowRate")
            // The rate dialog appears only when the count from getPrefCntOpenApp is even, so a
            // count of 4 shows it and 5 does not.
            if (MyPreferences(this).getPrefCntOpenApp(this) % 2 == 0) {
                showDialogRate()
            }
        }

        isDetailSuccessfully = true
        isComeFromSearch = intent.getBooleanExtra("isFromSearch", false)
        idCategory = intent.getIntExtra(ID_CATEGORY, -1)
        nameCategory = intent.getStringExtra(NAME_CATEGORY) ?: ""
        nameCategoryHolo = intent.getStringExtra(NAME_CATEGORY_HOLOGRAPHIC) ?: ""
        // nameCategoryHolo only chooses the branch, and its text is not passed on. When it is
        // empty, the category fragment for idCategory goes into the root view's id. Otherwise the
        // 4D fragment gets currentTitle and currentFragment, either of which may be null, and goes
        // into frFragment.
        if (nameCategoryHolo.isEmpty()) {
            replaceFragment(
                CategoryDetailFragment.newInstance(idCategory, nameCategory), binding.root.id
            )
        } else {
            val currentFragment = intent.getStringExtra("currentFragment")
            val currentTitle = intent.getStringExtra("currentTitle")
            replaceFragment(
                Wallpaper4DFragment.newInstance(currentTitle, currentFragment),
                binding.frFragment.id
            )
        }
    }

    override fun observerViewModel() {
    }

    override fun setupView() {
        SetPropertyUtil.setLocationProperty(this, "CATEGORY_DETAIL")
    }

    override fun handleEvent() {

    }

    /**
     * True until the shared prefRatedApp flag is set, so a user who has already rated never sees
     * the dialog again.
     */
    private fun isShowRating(): Boolean {
        return !SharedPrefs.getInstance().prefRatedApp
    }

    private fun showDialogRate() {
        // Showing a dialog on a finishing or destroyed activity fails with a window token error,
        // so both states are checked first.
        if (!isDestroyed && !isFinishing) {
            if (isShowRating()) {
                // The first callback receives the star value, logs button rate_us and closes this
                // screen. The second logs maybe_later and leaves the screen open. Both read the
                // current show count from MyPreferences at the moment they run.
                val dialogRating = RatingAppDialog(
                    this,
                    "CATEGORY_DETAIL",
                    { star ->
                        Tracking.logEvent("app_rate") {
                            // The star value is converted to a whole number before it is logged as
                            // text.
                            param("star", star.toInt().toString())
                            param(
                                "show_count",
                                MyPreferences(this@DetailCategorySuccessfullyActivity).getPrefCntShowRateUs(
                                    this@DetailCategorySuccessfullyActivity
                                ).toString()
                            )
                            param("button", "rate_us")
                            param("position", "CATEGORY_DETAIL")
                        }
                        // Called before finish() so the ads library skips its next open-resume
                        // display.
                        AdsSDK.preventShowNextOpenResume()
                        finish()
                    },
                    {
                        Tracking.logEvent("app_rate") {
                            param(
                                "show_count",
                                MyPreferences(this@DetailCategorySuccessfullyActivity).getPrefCntShowRateUs(
                                    this@DetailCategorySuccessfullyActivity
                                ).toString()
                            )
                            param("button", "maybe_later")
                            param("position", "CATEGORY_DETAIL")
                        }
                    },
                )
                dialogRating.show()
            }
        }
    }

    override fun onDestroy() {
        // Clears the flag set in initData before the superclass tears the activity down.
        isDetailSuccessfully = false
        super.onDestroy()
    }
}
