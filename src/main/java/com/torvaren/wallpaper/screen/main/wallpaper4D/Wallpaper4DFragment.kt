/*
 * Shows one paged two-column grid of wallpapers of a single type (Trending, holographic, video or,
 * by default, parallax), chosen by the fragment arguments, with blocks of up to three categories
 * placed between wallpapers. initData picks the type, reads the stored category list, builds the
 * adapter and scroll listener, and asks the view model for page 1. The LiveData observers then
 * turn each loaded list into mixed grid items and append them, and further pages are requested as
 * the grid scrolls. A sort choice in the popup goes through the view model's currentSortType,
 * whose observer clears every list and reloads from page 1. Back presses and item, category and
 * favourite taps log tracking events, may show an interstitial first, and keep favourite state in
 * step with other screens through EventBus.
 */
package com.torvaren.wallpaper.screen.main.wallpaper4D

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.reflect.TypeToken
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.ItemPopupSortByBindingModel_
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.AdapterHome4DWallpaper
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.EndlessRecyclerViewScrollListener
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.RemoteConfigUtil
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.constant.TYPE_FREE
import com.torvaren.wallpaper.constant.TYPE_MOST_POPULAR
import com.torvaren.wallpaper.constant.TYPE_NEW_ADD
import com.torvaren.wallpaper.constant.TYPE_PREMIUM
import com.torvaren.wallpaper.data.eventbus.FavouriteEvent
import com.torvaren.wallpaper.data.eventbus.FavouriteUpdateItemEvent
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.data.model.ItemMixWallpaperAndCategory
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.Fragment4dWallpaperBinding
import com.torvaren.wallpaper.databinding.PopupSortByBinding
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class Wallpaper4DFragment @Inject constructor() : Hilt_Wallpaper4DFragment<Fragment4dWallpaperBinding>() {
    /**
     * Screen name sent as screen_start, screen_name or from_screen in the Tracking events here,
     * and passed to each ad callback.
     */
    private val adsPosition = "CATEGORY_DETAIL"

    private val viewModel: Wallpaper4DFragmentViewModel by viewModels()
    /**
     * Set from the TYPE argument. Any value other than Trending, holographic or video, null
     * included, is loaded as parallax. A wallpaper click in that case rewrites it to
     * preview_parallax, which still falls into the parallax branches of later loads.
     */
    var currentType: String? = null
    /**
     * Ids of the wallpapers handed to the grid. It is emptied together with the adapter when the
     * sort changes.
     */
    private var listWallpaper: ArrayList<Int>? = null

    private lateinit var adapterWallpaper: AdapterHome4DWallpaper

    /**
     * Five heading strings given to the adapter. Because it is lateinit, addListTitle has to run
     * before initWallpaperAdapter reads it.
     */
    private lateinit var listTitle: ArrayList<String>
    /**
     * queryListItemMixCatAndBackground removes entries from this list as it places them. Each
     * category is therefore placed once, and later pages get no blocks once the list is empty.
     */
    private var categoryModels: ArrayList<CategoryModel>? = null
    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): Fragment4dWallpaperBinding {
        // The view is not attached here; the fragment framework adds it to the container.
        return Fragment4dWallpaperBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Order matters here. listTitle must exist before the adapter is built, and the adapter must
     * be set before the scroll listener and the first page request, whose results the observers
     * append to it.
     */
    override fun initData() {
        TrackingEvent.init(requireContext()).logEvent("SCREEN_VIEW_MORE")

        // getPrefFirstOpenViewMore stays true until onStop stores false. The _FO events here and
        // in the handlers below are therefore logged only until this screen is first stopped.
        val myPreferences = MyPreferences(requireContext())
        if (myPreferences.getPrefFirstOpenViewMore(requireContext())) {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_VIEW_MORE_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_VIEW_MORE_U_FO")
        }

        // Requested with the same key that onResume uses to show the banner in adView.
        BannerNativeAds.load("space_screen_list_image")
        listWallpaper = ArrayList()

        val listJson = SharePreferenceUtils.getListCatOfMix(requireContext())
        // An anonymous subclass keeps the generic List<CategoryModel> type so Gson can build typed
        // elements. If the JSON (stored once the Category tab has loaded) or App.self()?.gSon is
        // missing, the list is empty and the grid shows wallpapers without category blocks.
        val typeList = object : TypeToken<List<CategoryModel?>?>() {}.type
        categoryModels = App.self()?.gSon?.fromJson(listJson, typeList) ?: ArrayList()
        addListTitle()
        // TYPE may be missing. currentType then stays null and the first request below goes to
        // parallax.
        if (arguments != null && arguments!!.getString(TYPE) != null) {
            currentType = arguments!!.getString(TYPE)
        }
        // Without a TYPE_NAME the title falls back to the holographic string, whatever the type
        // is.
        if (arguments == null || arguments!!.getString(TYPE_NAME) == null) {
            binding?.tvTitle?.text = getString(R.string.holographic_wallpaper)
        } else {
            binding?.tvTitle?.text = arguments!!.getString(TYPE_NAME)
        }
        initWallpaperAdapter()
        setLoadMoreListWallpaper()
        // Each type has its own view-model call and its own LiveData. The page number starts at 1
        // here, and later pages come from the scroll listener.
        if (currentType == "Trending") {
            viewModel.getWallpaperListTrending("Trending", 1)
        } else if (currentType == "holographic") {
            viewModel.getWallpaperListHolographic("holographic", 1)
        } else {
            if (currentType == "video") viewModel.getWallpaperListVideo("video", 1)
            else viewModel.getWallpaperListParallax("parallax", 1)
        }
    }

    override fun setupView() {

    }

    override fun handleEvent() {

        // The fragment is the lifecycle owner, so the callback only takes back presses while this
        // fragment is at least started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val context = requireContext()
                    TrackingEvent.init(context).logEvent("SCREEN_VIEW_MORE_CLICK_PHO_BACK")

                    val myPreferences = MyPreferences(context)
                    if (myPreferences.getPrefFirstOpenViewMore(context)) {
                        TrackingEvent.init(context).logEvent("SCREEN_VIEW_MORE_CLICK_PHO_BACK_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(context).logEvent("SCREEN_VIEW_MORE_CLICK_PHO_BACK_U_FO")
                    }

                    // When the user came from a successful detail screen that was not opened from
                    // search, back restarts MainActivity on a new, cleared task with
                    // ACTION_CATEGORIES. Otherwise an interstitial may show, and the activity
                    // finishes in its next callback.
                    if (DetailCategorySuccessfullyActivity.isDetailSuccessfully && !DetailCategorySuccessfullyActivity.isComeFromSearch) {


                        Tracking.logEvent("screen_go") {
                            param("screen_start", adsPosition)
                            param("button", "phone_back")
                            param("screen_destination", "MAIN")
                        }

                        val intent = Intent(requireContext(), MainActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("ACTION_CATEGORIES", "ACTION_CATEGORIES")

                        // No start is made from an activity that is already finishing or
                        // destroyed.
                        if (!requireActivity().isFinishing && !requireActivity().isDestroyed)
                            startActivity(intent)
                    } else {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", adsPosition)
                            param("button", "phone_back")
                            param("screen_destination", "MAIN")
                        }
                        // getContext() is null once the fragment is detached. In that case both
                        // the ad and the finish are skipped.
                        getContext()?.let { context ->
                            InterAds.showInter("inter_screen_category_details_click_back",
                                adCallback = TrackingUtil.getAdCallbackInterAll(
                                    context,
                                    adsPosition
                                ),
                                next = {
                                    requireActivity().finish()
                                })
                        }
                    }
                }

            })
        binding?.apply {
            icBack.setOnClickListener {
                val context = requireContext()
                TrackingEvent.init(context).logEvent("SCREEN_VIEW_MORE_CLICK_BTN_BACK")

                val myPreferences = MyPreferences(context)
                if (myPreferences.getPrefFirstOpenViewMore(context)) {
                    TrackingEvent.init(context).logEvent("SCREEN_VIEW_MORE_CLICK_BTN_BACK_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(context).logEvent("SCREEN_VIEW_MORE_CLICK_BTN_BACK_U_FO")
                }

                // Same routing as the system back callback above. Only the logged button value
                // differs: back instead of phone_back.
                if (DetailCategorySuccessfullyActivity.isDetailSuccessfully
                    && !DetailCategorySuccessfullyActivity.isComeFromSearch
                ) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", adsPosition)
                        param("button", "back")
                        param("screen_destination", "MAIN")
                    }
                    val intent = Intent(context, MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("ACTION_CATEGORIES", "ACTION_CATEGORIES")

                    if (!requireActivity().isFinishing && !requireActivity().isDestroyed)
                        startActivity(intent)
                } else {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", adsPosition)
                        param("button", "back")
                        param("screen_destination", "MAIN")
                    }
                    getContext()?.let { context ->
                        InterAds.showInter("inter_screen_category_details_click_back",
                            adCallback = TrackingUtil.getAdCallbackInterAll(
                                context,
                                adsPosition
                            ),
                            next = {
                                requireActivity().finish()
                            })
                    }

                }
            }
            // Logs the tap in both trackers, then opens the sort popup anchored under
            // imgDropSortBy.
            btnSelectSortType.setOnClickListener {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "sort_by")
                }
                val context = requireContext()
                TrackingEvent.init(context).logEvent("SCREEN_VIEW_MORE_CLICK_BTN_SORT")

                val myPreferences = MyPreferences(context)
                if (myPreferences.getPrefFirstOpenViewMore(context)) {
                    TrackingEvent.init(context).logEvent("SCREEN_VIEW_MORE_CLICK_BTN_SORT_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(context).logEvent("SCREEN_VIEW_MORE_CLICK_BTN_SORT_U_FO")
                }

                showPopupSelectSortType()
            }
        }

    }

    override fun observerViewModel() {
        // The four list LiveData are observed with the activity as owner. Only the one matching
        // currentType gets requests from this screen, and its handler receives the view model's
        // whole list for that type.
        viewModel.listTrendingState.observe(requireActivity()) {
            // An empty list leaves the grid, the overlay and the empty view as they are, unless it
            // is the first page after a sort change.
            if (viewModel.listTrending.isNotEmpty() || sortReloading) {
                sortReloading = false
                onGetWallpaperSuccessTrending(viewModel.listTrending)
            }
        }
        viewModel.listVideoState.observe(requireActivity()) {
            if (viewModel.listVideo.isNotEmpty() || sortReloading) {
                sortReloading = false
                onGetWallpaperSuccessVideo(viewModel.listVideo)
            }
        }
        viewModel.listParallaxState.observe(requireActivity()) {
            if (viewModel.listParallax.isNotEmpty() || sortReloading) {
                sortReloading = false
                onGetWallpaperSuccessParallax(viewModel.listParallax)
            }
        }
        viewModel.listHoloState.observe(requireActivity()) {
            if (viewModel.listHolo.isNotEmpty() || sortReloading) {
                sortReloading = false
                onGetWallpaperSuccessHolographic(viewModel.listHolo)
            }
        }
        viewModel.currentSortType.observe(requireActivity()) {
            // The first emission is the initial value, not a user selection
            if(firstObserver)
                firstObserver = false
            else {
                // Unknown sort values show the most popular label, the same as the
                // TYPE_MOST_POPULAR case.
                binding?.tvCurrentSortType?.text = when (viewModel.currentSortType.value) {
                    TYPE_MOST_POPULAR -> requireContext().getString(R.string.most_popular)
                    TYPE_NEW_ADD -> requireContext().getString(R.string.new_add)
                    TYPE_PREMIUM -> requireContext().getString(R.string.premium)
                    TYPE_FREE -> requireContext().getString(R.string.free)
                    else -> requireContext().getString(R.string.most_popular)
                }
                // The empty view is hidden and frDisable covers the grid until the first page of
                // the reload arrives. sortReloading lets that page past the observers' empty-list
                // check, so an empty result still removes the overlay and can show viewEmpty.
                binding?.viewEmpty?.visibility = View.GONE
                binding?.frDisable?.visibility = View.VISIBLE
                sortReloading = true
                // The view model's list, the id list and the adapter are all cleared before page 1
                // is requested. The next handler call then builds the grid from nothing instead of
                // appending to the old rows.
                when (currentType) {
                    "Trending" -> {
                        viewModel.listTrending.clear()
                        listWallpaper?.clear()
                        adapterWallpaper.clearAllItem()
                        viewModel.getWallpaperListTrending("Trending", 1)
                    }

                    "holographic" -> {
                        viewModel.listHolo.clear()
                        listWallpaper?.clear()
                        adapterWallpaper.clearAllItem()
                        viewModel.getWallpaperListHolographic("holographic", 1)
                    }

                    "video" -> {
                        viewModel.listVideo.clear()
                        listWallpaper?.clear()
                        adapterWallpaper.clearAllItem()
                        viewModel.getWallpaperListVideo("video", 1)
                    }

                    else -> {
                        viewModel.listParallax.clear()
                        listWallpaper?.clear()
                        adapterWallpaper.clearAllItem()
                        viewModel.getWallpaperListParallax("parallax", 1)
                    }
                }
                // Rebuilds the layout manager and the scroll listener for the reloaded list.
                setLoadMoreListWallpaper()
            }
        }
    }

    /**
     * Cleared by the first currentSortType delivery and never set again, so only that one delivery
     * is skipped.
     */
    private var firstObserver = true
    /**
     * Set when a sort change requests page 1. Whichever list observer runs next clears it, letting
     * exactly one result through even when it is empty.
     */
    private var sortReloading = false
    /**
     * The popup is created focusable, so it takes input focus while shown. Each of the four rows
     * gets isSelected from the current sort value. A tap stores the new value, which the
     * currentSortType observer turns into a page-1 reload, then rebuilds the rows so the mark
     * moves, then closes the popup.
     */
    private fun showPopupSelectSortType() {
        TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT")
        val popupBinding = PopupSortByBinding.inflate(LayoutInflater.from(requireContext()))

        val popup =
            PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Fixed model ids 0 to 3 keep each row identified across requestModelBuild calls.
        popupBinding.rvPopup.withModels {
            add(
                ItemPopupSortByBindingModel_()
                    .id(0)
                    .srcImage(R.drawable.ic_type_most_popular)
                    .sortType(requireContext().getString(R.string.most_popular))
                    .isSelected(viewModel.currentSortType.value == TYPE_MOST_POPULAR)
                    .onClickSortType {
                        Tracking.logEvent("button_click") {
                            param("screen_name", "dialog_sort")
                            param("button", "most_popular")
                        }
                        TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_CLICK_BTN_MOST_POPULAR")
                        viewModel.currentSortType.value = TYPE_MOST_POPULAR
                        popupBinding.rvPopup.requestModelBuild()
                        if (popup.isShowing) popup.dismiss()
                    })
            add(
                ItemPopupSortByBindingModel_()
                    .id(1)
                    .srcImage(R.drawable.ic_type_new_add)
                    .sortType(requireContext().getString(R.string.new_add))
                    .isSelected(viewModel.currentSortType.value == TYPE_NEW_ADD)
                    .onClickSortType {
                        Tracking.logEvent("button_click") {
                            param("screen_name", "dialog_sort")
                            param("button", "new_add")
                        }
                        TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_CLICK_BTN_NEW_ADD")
                        viewModel.currentSortType.value = TYPE_NEW_ADD
                        popupBinding.rvPopup.requestModelBuild()
                        if (popup.isShowing) popup.dismiss()
                    })
            add(
                ItemPopupSortByBindingModel_()
                    .id(2)
                    .srcImage(R.drawable.ic_type_premium)
                    .sortType(requireContext().getString(R.string.premium))
                    .isSelected(viewModel.currentSortType.value == TYPE_PREMIUM)
                    .onClickSortType {
                        Tracking.logEvent("button_click") {
                            param("screen_name", "dialog_sort")
                            param("button", "premium")
                        }
                        TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_CLICK_BTN_PREMIUM")
                        viewModel.currentSortType.value = TYPE_PREMIUM
                        popupBinding.rvPopup.requestModelBuild()
                        if (popup.isShowing) popup.dismiss()
                    })
            add(
                ItemPopupSortByBindingModel_()
                    .id(3)
                    .srcImage(R.drawable.ic_type_free)
                    .sortType(requireContext().getString(R.string.free))
                    .isSelected(viewModel.currentSortType.value == TYPE_FREE)
                    .onClickSortType {
                        Tracking.logEvent("button_click") {
                            param("screen_name", "dialog_sort")
                            param("button", "free")
                        }
                        TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_CLICK_BTN_FREE")
                        viewModel.currentSortType.value = TYPE_FREE
                        popupBinding.rvPopup.requestModelBuild()
                        if (popup.isShowing) popup.dismiss()
                    })
        }
        // Every dismissal, by row tap or otherwise, logs DIALOG_SORT_OFF and turns the arrow back
        // down. The arrow is turned up just before the popup is shown.
        popup.setOnDismissListener {
            TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_OFF")
            binding?.imgDropSortBy?.setImageResource(R.drawable.ic_drop_down)
        }
        binding?.imgDropSortBy?.setImageResource(R.drawable.ic_drop_up)
        popup.showAsDropDown(binding?.imgDropSortBy)
    }

    /**
     * Builds the five headings in fixed order from string resources. It is called from initData
     * before the adapter is created.
     */
    private fun addListTitle() {
        listTitle = ArrayList()
        listTitle.add(requireContext().getString(R.string.suggested_just_for_you))
        listTitle.add(requireContext().getString(R.string.title2))
        listTitle.add(requireContext().getString(R.string.title3))
        listTitle.add(requireContext().getString(R.string.title4))
        listTitle.add(requireContext().getString(R.string.title5))
    }

    /**
     * Called once from initData and again after each sort change. The grid has two columns; rows
     * whose view type is TYPE_SUGGEST take both, so a category block fills its own row and the
     * wallpapers around it stay in pairs.
     */
    private fun setLoadMoreListWallpaper() {
         val gridLayoutManager = GridLayoutManager(requireContext(), 2)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapterWallpaper.getItemViewType(position) == AdapterHome4DWallpaper.TYPE_SUGGEST) 2 else 1
            }
        }
        // The listener of the previous layout manager is dropped, so a reload does not leave a
        // second listener that requests pages on its own count.
        binding?.rvHome?.clearOnScrollListeners()
        binding?.rvHome?.addOnScrollListener(object : EndlessRecyclerViewScrollListener(gridLayoutManager) {
                // page comes from the listener and is passed unchanged to the same loader that
                // initData used for page 1.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    if (currentType == "Trending") {
                        viewModel.getWallpaperListTrending("Trending", page)
                    } else if (currentType == "holographic") {
                        viewModel.getWallpaperListHolographic("holographic", page)
                    } else if (currentType == "video") {
                        viewModel.getWallpaperListVideo("video", page)
                    } else {
                        viewModel.getWallpaperListParallax("parallax", page)
                    }
                }
            })
        // Setting a new layout manager makes the RecyclerView lay out again with the new span
        // rules.
        binding?.rvHome?.layoutManager = gridLayoutManager
    }

    // Inserts a block of up to three categories before every sixth wallpaper
    private fun queryListItemMixCatAndBackground(
        dataBackground: List<WallpaperModel>,
        categoryModels: ArrayList<CategoryModel>?,
    ): ArrayList<ItemMixWallpaperAndCategory> {
        // Example: 14 wallpapers and 5 categories give wallpapers 0 to 5, then a block of
        // categories 0 to 2, then wallpapers 6 to 11, then a block of the last 2 categories, then
        // wallpapers 12 and 13. That is 16 items in all, and the passed list is left empty. The
        // counter restarts at 0 on each call, so blocks are placed per list passed in.
        val itemMixWallpaperAndCategories: ArrayList<ItemMixWallpaperAndCategory> = ArrayList()
        // With no categories (none stored yet, or all used up), the page's wallpapers are added
        // without blocks.
        categoryModels?.let { catList ->
            for (j in dataBackground.indices) {
                // The block goes before the wallpaper at j, so each block follows six wallpapers,
                // which is three full rows in the two-column grid.
                if (j != 0 && j % 6 == 0) {
                    if (catList.isNotEmpty()) {
                        // Categories are taken from the front one at a time. The outer check
                        // guarantees at least one, so the last block may hold only one or two.
                        val suggest = Utils.SuggestEntity()
                        if (catList.isNotEmpty())
                            suggest.list3Cate.add(catList.removeAt(0))
                        if (catList.isNotEmpty())
                            suggest.list3Cate.add(catList.removeAt(0))
                        if (catList.isNotEmpty())
                            suggest.list3Cate.add(catList.removeAt(0))
                        itemMixWallpaperAndCategories.add(suggest)
                    }
                }
                itemMixWallpaperAndCategories.add(dataBackground[j])
            }
        }
        return itemMixWallpaperAndCategories
    }

    /**
     * Appends the mixed list to the adapter, records the wallpaper ids, then removes the overlay
     * and shows the grid. viewEmpty follows viewModel.total rather than this list's size. Any
     * exception is printed and skipped, so the views keep whatever state they had reached.
     */
    private fun onGetWallpaperSuccessTrending(data: List<WallpaperModel>) {
        try {
            // initData sets categoryModels to a non-null list, so after it this block runs even
            // when the list holds no categories.
            categoryModels?.let { catList ->
                val itemMixWallpaperAndCategories: ArrayList<ItemMixWallpaperAndCategory> = queryListItemMixCatAndBackground(data,catList)
                adapterWallpaper.addData(itemMixWallpaperAndCategories)
            }

            for (i in 0 until data.size-1) {
                data[i].id?.let {
                    listWallpaper?.add(it)
                }
            }
            binding?.frDisable?.visibility = View.GONE
            binding?.rvHome?.visibility = View.VISIBLE

            binding?.viewEmpty?.visibility = if(viewModel.total != 0)View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as onGetWallpaperSuccessTrending, used for the video list.
     */
    private fun onGetWallpaperSuccessVideo(data: List<WallpaperModel>) {
        try {
            categoryModels?.let { catList ->
                val itemMixWallpaperAndCategories: ArrayList<ItemMixWallpaperAndCategory> = queryListItemMixCatAndBackground(data,catList)
                adapterWallpaper.addData(itemMixWallpaperAndCategories)
            }

            for (i in 0 until data.size-1) {
                data[i].id?.let {
                    listWallpaper?.add(it)
                }
            }
            binding?.frDisable?.visibility = View.GONE
            binding?.rvHome?.visibility = View.VISIBLE

            binding?.viewEmpty?.visibility = if(viewModel.total != 0)View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as onGetWallpaperSuccessTrending, used for the parallax list.
     */
    private fun onGetWallpaperSuccessParallax(data: List<WallpaperModel>) {
        try {
            categoryModels?.let { catList ->
                val itemMixWallpaperAndCategories: ArrayList<ItemMixWallpaperAndCategory> = queryListItemMixCatAndBackground(data,catList)
                adapterWallpaper.addData(itemMixWallpaperAndCategories)
            }


            for (i in 0 until data.size-1) {
                data[i].id?.let {
                    listWallpaper?.add(it)
                }
            }
            binding?.frDisable?.visibility = View.GONE
            binding?.rvHome?.visibility = View.VISIBLE
            binding?.viewEmpty?.visibility = if(viewModel.total != 0)View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as onGetWallpaperSuccessTrending, used for the holographic list.
     */
    private fun onGetWallpaperSuccessHolographic(data: List<WallpaperModel>) {
        try {
            categoryModels?.let { catList ->
                val itemMixWallpaperAndCategories: java.util.ArrayList<ItemMixWallpaperAndCategory> = queryListItemMixCatAndBackground(data,catList)
                adapterWallpaper.addData(itemMixWallpaperAndCategories)
            }

            for (i in 0 until data.size-1) {
                data[i].id?.let {
                    listWallpaper?.add(it)
                }
            }
            binding?.frDisable?.visibility = View.GONE
            binding?.rvHome?.visibility = View.VISIBLE

            binding?.viewEmpty?.visibility = if(viewModel.total != 0)View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the adapter empty with the headings, attaches it to rvHome and wires the category and
     * wallpaper click listeners. Rows are added later by the success handlers.
     */
    private fun initWallpaperAdapter() {
        adapterWallpaper = AdapterHome4DWallpaper()
        adapterWallpaper.setData(ArrayList())
        adapterWallpaper.setDataTitle(listTitle)
        binding?.rvHome?.adapter = adapterWallpaper
        adapterWallpaper.setOnClickItemCatListener(object :
            AdapterHome4DWallpaper.OnClickItemCatListener {
            // Opens the category detail screen marked as coming from this mixed list. The screen
            // opens only in the interstitial's next callback. If getContext() is null at tap time,
            // both the ad and the navigation are skipped.
            override fun onItemCategoryClick(id: Int, name: String) {
                val intent = Intent(requireContext(), DetailCategorySuccessfullyActivity::class.java)
                intent.putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, id)
                intent.putExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY, name)
                intent.putExtra("CATEGORY_FROM_LIST_MIX", true)
                // The category name is appended to the event name, so each category logs its own
                // event.
                TrackingEvent.init(requireContext()).logEvent("VIEW_MORE_CLICK_" + name)
                getContext()?.let { context ->
                    InterAds.showInter("inter_screen_category_details_click_category",
                        adCallback = TrackingUtil.getAdCallbackInterAll(
                            context,
                            adsPosition
                        ),
                        next = {
                            startActivity(intent)
                        })
                }
            }

        })
        adapterWallpaper.setClickListener(object : AdapterHome4DWallpaper.OnClickItemListener {
            override fun onItemClick(item: WallpaperModel, position: Int) {
                // A negative position is ignored before any tracking or navigation.
                if (position < 0) return

                Tracking.logEvent("content_click") {
                    param("content_id", item.id.toString())
                    param("type", currentType ?: "none")
                    param("premium", if (item.attributes?.pricingType == "ads") "yes" else "no")
                    param("from_screen", adsPosition)
                    param("cate_name", DetailCategoryActivity.selectedCategory)
                    param(
                        "sort_type", when (viewModel.currentSortType.value) {
                            TYPE_MOST_POPULAR -> "most_popular"
                            TYPE_NEW_ADD -> "new_add"
                            TYPE_PREMIUM -> "premium"
                            TYPE_FREE -> "free"
                            else -> "none"
                        }
                    )
                }

                TrackingEvent.init(requireContext())
                    .logEvent("SCREEN_VIEW_MORE_CLICK_BTN_ITEM_ID", "ITEM_ID", item.id.toString())

                val context = requireContext()
                val myPreferences = MyPreferences(context)
                if (myPreferences.getPrefFirstOpenViewMore(context)) {
                    TrackingEvent.init(context)
                        .logEvent("SCREEN_VIEW_MORE_CLICK_BTN_ITEM_ID_FO", "ITEM_ID", item.id.toString())
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(context)
                        .logEvent("SCREEN_VIEW_MORE_CLICK_BTN_ITEM_ID_U_FO", "ITEM_ID", item.id.toString())
                }

                // Logs a per-type event. Only the parallax case changes currentType, to
                // preview_parallax; the viewer receives that as TYPE_ARG, and it also sets
                // IS_VIDEO_OR_PARALLAX below.
                when (currentType) {
                    "Trending" -> {
                        currentType = "Trending"
                        TrackingEvent.init(context).logEvent("VIEW_MORE_CLICK_ITEM_HOT_TREND")
                    }

                    "holographic" -> {
                        currentType = "holographic"
                        TrackingEvent.init(context).logEvent("VIEW_MORE_CLICK_ITEM_HOLOGRAPHIC")
                    }

                    "video" -> {
                        currentType = "video"
                        TrackingEvent.init(context).logEvent("VIEW_MORE_CLICK_ITEM_VIDEO_WALLPAPER")
                    }

                    else -> {
                        currentType = "preview_parallax"
                        TrackingEvent.init(context).logEvent("VIEW_MORE_CLICK_ITEM_PARALLAX_WALLPAPER")
                    }
                }
                val intent = Intent(context, NewWallpaperActivity::class.java)
                if (currentType == "video" || currentType == "preview_parallax")
                    intent.putExtra("IS_VIDEO_OR_PARALLAX", true)
                intent.putExtra("TYPE_ARG", currentType)
                // POSITION_ARG is the item's index among the adapter's wallpapers, category blocks left
                // out. It can differ from the clicked position passed in.
                intent.putExtra("POSITION_ARG", adapterWallpaper.getData().indexOf(item))
                // The adapter item at the clicked position is passed as Serializable.
                intent.putExtra("WALLPAPER_ARGS", adapterWallpaper.getItem(position) as Serializable)
                // Adds the adapter's wallpapers, category blocks left out, to the shared MyList
                // instance.
                MyList.getInstance().addAll(adapterWallpaper.getData())

                // With the remote flag off, items priced as ads open at once. Every other case
                // opens the viewer through the interstitial's next callback, and nothing happens
                // if the fragment has no context.
                if(!RemoteConfigUtil.isShowInterPremiumItemInList() && item.attributes?.pricingType == "ads") startActivity(intent)
                else getContext()?.let { context ->
                    InterAds.showInter("inter_screen_category_details_click_item",
                        adCallback = TrackingUtil.getAdCallbackInterAll(
                            context,
                            adsPosition
                        ),
                        next = {
                            startActivity(intent)
                        })
                }
            }

            // Treats the row at position as a wallpaper. It toggles that wallpaper's favourite
            // state in SharedPrefs, then lets the adapter redraw the row's state.
            override fun onFavourite(position: Int) {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "favourite")
                }
                val model = adapterWallpaper.getItem(position) as WallpaperModel
                SharedPrefs.getInstance().onFavouriteClick(model)
                adapterWallpaper.changeStateSelectedApp(position)
                // The sticky event carries the wallpaper id, so Home's rows holding it follow.
                model.id?.let { EventBus.getDefault().postSticky(FavouriteUpdateItemEvent(it)) }
            }
        })
    }

    /**
     * Registration lasts from onStart to onDestroyView, so an onStart after a stop without a view
     * rebuild finds this subscriber still registered. The check avoids registering twice, which
     * EventBus rejects with an exception.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Stores false for the first-open flag before the base stop runs. This ends the _FO events for
     * later visits.
     */
    override fun onStop() {
        val context = requireContext()
        val myPreferences = MyPreferences(context)
        myPreferences.putPrefFirstOpenViewMore(context, false)
        super.onStop()
    }

    /**
     * Unregistered on view teardown, so no events are delivered while the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky, so a FavouriteEvent posted while this screen was not registered is delivered on
     * registration. It is removed at once, so later registrations do not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavouriteEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        Log.d(TAG, "onEvent:=========== " + event.type + "--" + event.position)
        // Events without a type are only logged. Example: with one block at adapter index 6, event
        // position 6 is the seventh wallpaper. Searching by identity finds it at adapter index 7,
        // and that row is the one changeStateSelectedApp updates.
        if (event.type != null) {
            // The viewer's position counts wallpapers only, while the grid also holds category
            // blocks.
            adapterWallpaper.getData().getOrNull(event.position)?.let { item ->
                adapterWallpaper.changeStateSelectedApp((0 until adapterWallpaper.itemCount).first { adapterWallpaper.getItem(it) === item })
            }
        }
    }

    /**
     * TYPE and TYPE_NAME are the argument keys that initData reads. newInstance stores both
     * values, null included.
     */
    companion object {
        var TYPE = "CURRENT_FRAGMENT"
        var TYPE_NAME = "FRAGMENT_NAME"
        fun newInstance(currentFragment: String?, nameFragment: String?): Wallpaper4DFragment {
            val fragment = Wallpaper4DFragment()
            val args = Bundle()
            args.putString(TYPE, currentFragment)
            args.putString(TYPE_NAME, nameFragment)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shows the banner requested in initData in adView each time the screen resumes, before the
     * base onResume runs.
     */
    override fun onResume() {
        binding?.adView?.let {
            BannerNativeAds.show(it, "space_screen_list_image", TrackingUtil.getAdCallbackBannerNative(adsPosition, "space_screen_list_image"))
        }
        super.onResume()
    }
}
