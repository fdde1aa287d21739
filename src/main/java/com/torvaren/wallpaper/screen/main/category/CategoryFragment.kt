/*
 * Shows a two-column staggered grid of wallpaper categories, logs analytics for screen views and
 * button taps, and routes taps to the category detail, search, settings or purchase screens
 * through interstitial ad calls. initData builds the layout manager and adapter and asks the view
 * model to load categories. observerViewModel then passes the first non-empty list to
 * updateListCategory, which removes "Trending", caches the list as JSON and fills the adapter.
 * isAddData is the shared flag that allows that fill once per initData run. If the layout manager
 * reports an error, resetAdapterOnError rebuilds the grid around the same adapter.
 */
package com.torvaren.wallpaper.screen.main.category

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.AdapterCategory
import com.torvaren.wallpaper.base.BaseActivityNew
import com.torvaren.wallpaper.base.BaseFragment
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.databinding.FragmentCategoryBinding
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.utils.FixSpanStaggeredGridLayoutManager
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CategoryFragment @Inject constructor() :
    Hilt_CategoryFragment<FragmentCategoryBinding>() {
    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null even though nothing is stored in it.
         */
        fun newInstance(): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned only in initData. The click listener, the list observer and resetAdapterOnError all
     * use it, so initData must run before any of them.
     */
    internal lateinit var adapterCategory: AdapterCategory

    /**
     * Guard for the single adapter fill. initData sets it to false and updateListCategory sets it
     * to true.
     */
    private var isAddData = false
    /**
     * Replaced with a fresh instance each time resetAdapterOnError runs.
     */
    private var layoutManager: FixSpanStaggeredGridLayoutManager? = null

    /**
     * Location tag passed to every interstitial ad tracking callback on this screen.
     */
    private val adsPosition = "MAIN"

    internal val viewModel: CategoryFragmentViewModel by viewModels()

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentCategoryBinding =
        FragmentCategoryBinding.inflate(layoutInflater, container, false)

    override fun initData() {
        TrackingEvent
            .init(requireContext())
            .logEvent("SCREEN_CATEGORY")

        val myPreferences = MyPreferences(requireContext())
        // Each tracked action here logs a base event, plus an "_FO" variant while the
        // first-open-category preference is true, plus a "_U_FO" variant while
        // SplashActivity.isUserFirstOpenDone is false.
        if (myPreferences.getPrefFirstOpenCategory(requireContext())) {
            TrackingEvent
                .init(requireContext())
                .logEvent("SCREEN_CATEGORY_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent
                .init(requireContext())
                .logEvent("SCREEN_CATEGORY_U_FO")
        }

        // Loading starts before the grid exists. The result arrives later through the
        // listCategoryState observer.
        viewModel.initListCategory()

        // The overlay stays visible until updateListCategory hides it after the first non-empty
        // list.
        binding?.frLoading?.visibility = View.VISIBLE
        layoutManager = FixSpanStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // A layout failure rebuilds the RecyclerView instead of leaving the grid broken.
        layoutManager?.onError = {
            resetAdapterOnError()
        }

        val onClick = object : AdapterCategory.OnClickItemListener {
            override fun onItemClick(position: Int) {
                Tracking.logEvent("screen_go") {
                    param("screen_start", "MAIN")
                    param("button", "category")
                    param("screen_destination", "CATEGORY_DETAIL")
                }

                Tracking.logEvent("cate_click") {
                    // If attributes or categoryName is null, the string template sends the literal
                    // text "null" as cate_name.
                    param("cate_name", "${adapterCategory.getItem(position).attributes?.categoryName}")
                    param("location", "MAIN")
                }

                // The tapped model is captured here, so the intent built later in the ad lambda
                // still carries this item.
                val clickDetail = adapterCategory.getItem(position)
                TrackingEvent.init(requireContext()).logEvent(
                    "CATEGORY_CLICK_BTN_CATEGORIES", "CATEGORY_NAME",
                    "${clickDetail.attributes?.categoryName}"
                )
                if (MyPreferences(requireContext()).getPrefFirstOpenCategory(requireContext())) {
                    TrackingEvent.init(requireContext()).logEvent(
                        "CATEGORY_CLICK_BTN_CATEGORIES_FO", "CATEGORY_NAME",
                        "${clickDetail.attributes?.categoryName}"
                    )
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(requireContext()).logEvent(
                        "CATEGORY_CLICK_BTN_CATEGORIES_U_FO", "CATEGORY_NAME",
                        "${clickDetail.attributes?.categoryName}"
                    )
                }

                // If the host activity is not a BaseActivityNew, the tap logs its events but opens
                // nothing.
                if (requireActivity() is BaseActivityNew<*>) {
                    val context = context
                    if (context != null) {
                        // The detail screen is opened only from the lambda handed to showInter.
                        InterAds.showInter(
                            "inter_screen_category_click_category",
                            callback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                        ) {
                            val intent =
                                Intent(requireContext(), DetailCategoryActivity::class.java)
                            val bundle = Bundle()
                            // The whole CategoryModel travels as a Serializable extra under
                            // DetailCategoryActivity.ITEM_CATEGORY.
                            bundle.putSerializable(
                                DetailCategoryActivity.ITEM_CATEGORY,
                                clickDetail
                            )
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        // Reset so that the next non-empty emission fills this new adapter, for example after the
        // view is recreated.
        isAddData = false
        adapterCategory = AdapterCategory(requireContext(), onClick)
        binding?.rvCategory?.adapter = adapterCategory
        binding?.rvCategory?.setHasFixedSize(true)
        binding?.rvCategory?.isNestedScrollingEnabled = false
        binding?.rvCategory?.layoutManager = layoutManager
    }

    override fun setupView() {
        // The premium entry point is shown only to users who are not premium.
        binding?.imgPremium?.isVisible = !AdsSDK.isPremium()
    }

    override fun handleEvent() {
        binding?.imgSearch?.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "search")
                param("screen_destination", "SEARCH")
            }
            TrackingEvent.init(requireContext()).logEvent("CATEGORY_CLICK_BTN_SEARCH")
            if (MyPreferences(requireContext()).getPrefFirstOpenCategory(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("CATEGORY_CLICK_BTN_SEARCH_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext()).logEvent("CATEGORY_CLICK_BTN_SEARCH_U_FO")
            }
            val listRecommentSearch =
                SharePreferenceUtils.getPrefListReCommentSearch(requireContext())
            // Search opens, behind an ad, only when the stored recommended-search string has
            // content. Otherwise a short toast is shown.
            if (listRecommentSearch.length > 0) {
                val context = context
                if (context != null) {
                    InterAds.showInter("inter_screen_main_click_search", callback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)) {
                        openSearchScreen()
                    }
                }
            } else {
                Toast.makeText(requireContext(),
                    getString(R.string.click_fast_search), Toast.LENGTH_SHORT).show()
            }

        }
        binding?.imgSetting?.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "setting")
                param("screen_destination", "SETTING")
            }
            gotToSetting()
        }
        binding?.imgPremium?.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "premium")
                param("screen_destination", "PREMIUM")
            }
            TrackingEvent.init(requireContext()).logEvent("CATEGORY_CLICK_BTN_PREMIUM")
            if (MyPreferences(requireContext()).getPrefFirstOpenCategory(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("CATEGORY_CLICK_BTN_PREMIUM_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext()).logEvent("CATEGORY_CLICK_BTN_PREMIUM_U_FO")
            }
            // A separate CATEGORY_CLICK_PREMIUM event is logged on every tap, alongside the button
            // events.
            TrackingEvent.init(requireContext()).logEvent("CATEGORY_CLICK_PREMIUM")
            val context = context
            if (context != null) {
                InterAds.showInter("inter_screen_main_click_premium", callback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)) {
                    startActivity(
                        Intent(
                            requireContext(),
                            InAppPurchaseActivity::class.java
                        )
                    )
                }

            }
        }
    }

    override fun observerViewModel() {
        // The emitted value is ignored and viewModel.listCategory is read directly, so emissions
        // with an empty list do nothing.
        viewModel.listCategoryState.observe(viewLifecycleOwner) {
            if (viewModel.listCategory.isNotEmpty()) {
                updateListCategory(viewModel.listCategory)
            }
        }
    }

    private fun updateListCategory(data: List<CategoryModel>) {
        // List filtering, JSON serialization and view changes all run on Main.
        lifecycleScope.launch {
            // Only the first non-empty emission fills the current adapter. Later emissions are ignored, so
            // items are never added twice.
            if (!isAddData) {
                try {
                    // Set before any work. If an exception follows, the flag stays true and this
                    // adapter is not filled again.
                    isAddData = true
                    // Drop the "Trending" category before storing and showing the list
                    val iterator = viewModel.listCategory.iterator()
                    // Calling remove on the list during iteration is allowed here only because the
                    // loop breaks right after it, so the iterator is never advanced again. Only
                    // the first "Trending" entry goes. For example, [Nature, Trending, Cars]
                    // becomes [Nature, Cars].
                    while (iterator.hasNext()) {
                        val model = iterator.next()
                        if (model.attributes?.categoryName == "Trending") {
                            viewModel.listCategory.remove(model)
                            break
                        }
                    }
                    // If App.self() or its gSon is null, nothing is cached, but the list is still
                    // shown.
                    val listCatStr = App.self()?.gSon?.toJson(viewModel.listCategory)
                    if (listCatStr != null) {
                        SharePreferenceUtils.setListCatOfMix(requireContext(), listCatStr)
                    }
                    // The overlay is hidden before items are added and set to GONE again after 500
                    // ms.
                    withContext(Dispatchers.Main) {
                        binding?.frLoading?.isVisible = false
                        adapterCategory.addItems(viewModel.listCategory)
                        delay(500)
                        binding?.frLoading?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // Failures are only printed. The loading overlay may stay visible if the error
                    // happens before it is hidden.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onStop() {
        val myPreferences = MyPreferences(requireContext())
        // The flag is cleared on every stop, so the "_FO" events depend on the first-open-category
        // preference being true again.
        myPreferences.putPrefFirstOpenCategory(requireContext(), false)
        super.onStop()
    }

    /**
     * Hides the grid and detaches the manager and adapter, then rebuilds them in a coroutine. The
     * same adapterCategory is reattached, so its items survive the reset.
     */
    private fun resetAdapterOnError() {
        binding?.run {
            rvCategory.isVisible = false
            rvCategory.layoutManager = null
            rvCategory.adapter = null
        }
        // The view lifecycle scope cancels the rebuild if the view is destroyed before it
        // finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            layoutManager = FixSpanStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // The new manager gets the same error hook, so each later failure triggers another
            // rebuild.
            layoutManager?.onError = {
                resetAdapterOnError()
            }
            binding?.run {
                rvCategory.layoutManager = layoutManager
                rvCategory.adapter = adapterCategory
            }
            // The grid becomes visible again 100 ms after the new manager and adapter are
            // attached.
            delay(100)
            binding?.rvCategory?.isVisible = true
        }
    }
}
