/*
 * Shows the wallpapers of one category in a two-column grid, paged and sorted through
 * CategoryDetailFragmentViewModel, with rows of other stored categories mixed in between the
 * wallpapers. initData reads the category id and name from the arguments, loads the stored
 * category list and builds the adapter. The first emission of currentSortType then clears the
 * grid, requests page 1 and installs a fresh scroll listener that asks for later pages. Each
 * change of listWallpaperState sends the view model's list through
 * queryListItemMixCatAndBackground, which takes categoryModels three at a time to build suggestion
 * rows. Back presses, wallpaper clicks and category clicks log tracking events and usually go
 * through an interstitial before navigating. A sticky CategoryEvent and the shared positionCurrent
 * keep the favourite state of the last viewed wallpaper in step with the grid.
 */
package com.torvaren.wallpaper.screen.main.category.detail.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.ItemPopupSortByBindingModel_
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.AdapterWallpaper
import com.torvaren.wallpaper.base.BaseBindingFragment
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
import com.torvaren.wallpaper.data.eventbus.CategoryEvent
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.data.model.ItemMixWallpaperAndCategory
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.FragmentCategoryDetailBinding
import com.torvaren.wallpaper.databinding.PopupSortByBinding
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.category.CategoryImageMapper
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity.Companion.isItemCategoryDetailActivity
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity.Companion.selectedCategory
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity.Companion.isCatFromBackMix
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity.Companion.isComeFromSearch
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity.Companion.isDetailSuccessfully
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.google.common.reflect.TypeToken
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt-injected fragment built on the generated Hilt base class. Create it through newInstance,
 * because the no-argument constructor alone leaves arguments null and initData then stops before
 * anything is set up.
 */
@AndroidEntryPoint
class CategoryDetailFragment @Inject constructor() :
    Hilt_CategoryDetailFragment<FragmentCategoryDetailBinding>() {
    /**
     * Created only in initDeTailWallpaper. onResume, the sort observer, the span lookup and
     * onEvent all use it, so they rely on initData having run with arguments.
     */
    private lateinit var adapterWallpaper: AdapterWallpaper
    /**
     * Holds the categories parsed from SharePreferenceUtils.getListCatOfMix, minus the current
     * one. queryListItemMixCatAndBackground removes entries from its front as it builds suggestion
     * rows, and nothing refills it when the sort changes. Later pages and later sorts therefore
     * get suggestions only while entries remain.
     */
    private var categoryModels: ArrayList<CategoryModel>? = null
    /**
     * Screen name passed as screen_start, screen_name or from_screen in tracking, and given to
     * every ad callback on this screen.
     */
    private val adsPosition = "CATEGORY_DETAIL"

    private var categoryName: String? = null
    /**
     * Section titles handed to the adapter through setDataTitle. addListTitle must fill the list
     * before initDeTailWallpaper reads it.
     */
    private lateinit var listTitle: ArrayList<String>
    private val viewModel: CategoryDetailFragmentViewModel by viewModels()
    /**
     * Id of the category being shown, read from CATEGORY_ID_ARG. It stays -1 until initData runs
     * and is sent with every page request.
     */
    var categoryID = -1

    /**
     * Builds the five title strings in a fixed order, and the adapter receives them in that order.
     */
    private fun addListTitle() {
        listTitle = ArrayList()
        listTitle.add(getString(R.string.suggested_just_for_you))
        listTitle.add(getString(R.string.title2))
        listTitle.add(getString(R.string.title3))
        listTitle.add(getString(R.string.title4))
        listTitle.add(getString(R.string.title5))
    }

    /**
     * The banner is shown before super.onResume. After a CategoryEvent has set positionCurrent,
     * the row of that wallpaper is refreshed on every resume, so the grid shows a favourite change
     * made while another screen was on top.
     */
    override fun onResume() {
        binding?.adView?.let {
            BannerNativeAds.show(
                it, "space_screen_list_image",
                TrackingUtil.getAdCallbackBannerNative(adsPosition, "space_screen_list_image")
            )
        }
        super.onResume()
        // positionCurrent counts wallpapers only, so rowOfWallpaper first turns it into a grid
        // row.
        if (positionCurrent != -1) {
            adapterWallpaper.changeStateSelectedApp(rowOfWallpaper(positionCurrent))
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoryDetailBinding {
        return FragmentCategoryDetailBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Logs the screen events on every call. Only when arguments exist does it then set up titles,
     * read the category, show the loading overlay, load the banner, prepare the suggestion list
     * and build the adapter and grid, in that order.
     */
    override fun initData() {
        val eventTracking = TrackingEvent.init(requireContext())
        eventTracking.logEvent("SCREEN_CAT_DETAIL")
        val myPreferences = MyPreferences(requireContext())
        // onStop writes false to this preference, and the _FO events here and in the click
        // handlers depend on the value it returns.
        if (myPreferences.getPrefFirstOpenCategoryDetail(requireContext())) {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_CAT_DETAIL_FO")
        }
        // The _U_FO events are logged while SplashActivity reports that the user's first open is
        // not done.
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_CAT_DETAIL_U_FO")
        }
        // Without arguments nothing below runs: listTitle and the adapter are never set up.
        if (arguments == null) return
        addListTitle()
        // These keys must match the ones written in newInstance. Page 1 is requested by the sort
        // observer's first emission.
        categoryID = requireArguments().getInt("CATEGORY_ID_ARG")
        categoryName = requireArguments().getString("CATEGORY_NAME_ARG")
        binding?.tvTitle?.text = categoryName
        // The loading overlay stays visible until onGetWallpaperSuccess handles a result.
        binding?.frLoading?.visibility = View.VISIBLE
        BannerNativeAds.load("space_screen_list_image")

        val listCatOfMix = SharePreferenceUtils.getListCatOfMix(requireContext())
        // The TypeToken carries the generic element type, so Gson builds CategoryModel objects
        // rather than untyped maps.
        val listType = object : TypeToken<List<CategoryModel>>() {
        }.type
        categoryModels = ArrayList()
        // If App.self() or its gSon is null, the safe calls give null. The next check turns that
        // into an empty list, and the grid then shows wallpapers with no suggestion rows.
        categoryModels =
            App.self()?.gSon?.fromJson(listCatOfMix, listType)
        if (categoryModels == null) {
            categoryModels = ArrayList()
        }
        // The category being shown is not suggested inside its own list
        categoryModels?.removeIf { it.id == categoryID }
        // The adapter must exist before setLoadMoreCategory runs, because its span lookup asks the
        // adapter for view types.
        initDeTailWallpaper()
        setLoadMoreCategory()
    }


    /**
     * Registers the system back callback and the click listeners. System back and the back button
     * run the same four-way choice and differ only in the button value they log.
     */
    override fun handleEvent() {
        // The callback is bound to this fragment's lifecycle, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                TrackingEvent.init(requireContext())
                    .logEvent("SCREEN_CAT_DETAIL_CLICK_PHO_BACK")
                val myPreferences = MyPreferences(requireContext())
                if (myPreferences.getPrefFirstOpenCategoryDetail(requireContext())) {
                    TrackingEvent.init(requireContext())
                        .logEvent("SCREEN_CAT_DETAIL_CLICK_PHO_BACK_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(requireContext())
                        .logEvent("SCREEN_CAT_DETAIL_CLICK_PHO_BACK_U_FO")
                }
                // The branches are checked in order. Opened from a mix category, the activity
                // finishes after the interstitial. Opened from a successful detail flow and not
                // from search, a new MainActivity replaces the task. Not hosted in
                // DetailCategoryActivity and not from search, only this fragment is popped. In
                // every other case the activity finishes, and SEARCH is logged as the destination
                // when search opened it.
                if (isCatFromBackMix) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", adsPosition)
                        param("button", "phone_back")
                        param("screen_destination", "MAIN")
                    }
                    context?.let {
                        // Navigation runs in the interstitial's completion, so the screen changes
                        // only after the ad flow ends.
                        InterAds.showInter(
                            "inter_screen_category_details_click_back",
                            callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition),
                            completion = {
                                requireActivity().finish()
                            }
                        )
                    }
                } else if (isDetailSuccessfully && !isComeFromSearch) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", adsPosition)
                        param("button", "phone_back")
                        param("screen_destination", "MAIN")
                    }
                    // NEW_TASK together with CLEAR_TASK replaces the whole back stack with
                    // MainActivity and passes the ACTION_CATEGORIES extra. This branch shows no
                    // interstitial.
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    intent.run {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("ACTION_CATEGORIES", "ACTION_CATEGORIES")
                    }
                    // Nothing is started when the host activity is already finishing or destroyed.
                    if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        startActivity(intent)
                    }
                } else if (!isItemCategoryDetailActivity && !isComeFromSearch) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", adsPosition)
                        param("button", "phone_back")
                        param("screen_destination", "MAIN")
                    }
                    context?.let {
                        // In this branch only this fragment is removed, and the host activity
                        // stays open.
                        InterAds.showInter(
                            "inter_screen_category_details_click_back",
                            callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition),
                            completion = {
                                popBackStack()
                            }
                        )
                    }
                } else {
                    if (isComeFromSearch) {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", adsPosition)
                            param("button", "phone_back")
                            param("screen_destination", "SEARCH")
                        }
                    } else {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", adsPosition)
                            param("button", "phone_back")
                            param("screen_destination", "MAIN")
                        }
                    }
                    context?.let {
                        InterAds.showInter(
                            "inter_screen_category_details_click_back",
                            callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition),
                            completion = {
                                requireActivity().finish()
                            }
                        )
                    }
                }
            }
        })

        binding?.let { binding ->
            binding.imgBack.setOnClickListener {
                TrackingEvent.init(requireContext())
                    .logEvent("SCREEN_CAT_DETAIL_CLICK_BTN_BACK")
                val myPreferences = MyPreferences(requireContext())
                if (myPreferences.getPrefFirstOpenCategoryDetail(requireContext())) {
                    TrackingEvent.init(requireContext())
                        .logEvent("SCREEN_CAT_DETAIL_CLICK_BTN_BACK_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(requireContext())
                        .logEvent("SCREEN_CAT_DETAIL_CLICK_BTN_BACK_U_FO")
                }
                if (isCatFromBackMix) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", adsPosition)
                        param("button", "back")
                        param("screen_destination", "MAIN")
                    }
                    context?.let {
                        InterAds.showInter(
                            "inter_screen_category_details_click_back",
                            callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition),
                            completion = {
                                requireActivity().finish()
                            }
                        )
                    }
                } else if (isDetailSuccessfully && !isComeFromSearch) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", adsPosition)
                        param("button", "back")
                        param("screen_destination", "MAIN")
                    }
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    intent.run {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("ACTION_CATEGORIES", "ACTION_CATEGORIES")
                    }
                    if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        startActivity(intent)
                    }
                } else if (!isItemCategoryDetailActivity && !isComeFromSearch) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", adsPosition)
                        param("button", "back")
                        param("screen_destination", "MAIN")
                    }
                    context?.let {
                        InterAds.showInter(
                            "inter_screen_category_details_click_back",
                            callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition),
                            completion = {
                                popBackStack()
                            }
                        )
                    }
                } else {
                    if (isComeFromSearch) {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", adsPosition)
                            param("button", "back")
                            param("screen_destination", "SEARCH")
                        }
                    } else {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", adsPosition)
                            param("button", "back")
                            param("screen_destination", "MAIN")
                        }
                    }
                    context?.let {
                        InterAds.showInter(
                            "inter_screen_category_details_click_back",
                            callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition),
                            completion = {
                                requireActivity().finish()
                            }
                        )
                    }
                }
            }
            // Logs the click through both trackers, with the _FO and _U_FO variants under the same
            // conditions as elsewhere, then opens the sort popup.
            binding.btnSelectSortType.setOnClickListener {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "sort_by")
                }
                TrackingEvent.init(requireContext())
                    .logEvent("SCREEN_CAT_DETAIL_CLICK_BTN_SORT")
                val myPreferences = MyPreferences(requireContext())
                if (myPreferences.getPrefFirstOpenCategoryDetail(requireContext())) {
                    TrackingEvent.init(requireContext())
                        .logEvent("SCREEN_CAT_DETAIL_CLICK_BTN_SORT_FO")

                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(requireContext())
                        .logEvent("SCREEN_CAT_DETAIL_CLICK_BTN_SORT_U_FO")
                }
                showPopupSelectSortType()
            }
        }
    }

    override fun setupView() {

    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * attached again when the view is recreated.
     */
    override fun observerViewModel() {
        viewModel.listWallpaperState.observe(viewLifecycleOwner) {
            // The emitted value is not used. The view model's whole listWallpaper is read and
            // mixed with suggestions each time.
            onGetWallpaperSuccess(viewModel.listWallpaper)
        }
        // The first emission loads the first page, and a new sort type reloads from it
        viewModel.currentSortType.observe(viewLifecycleOwner) {
            binding?.tvCurrentSortType?.text =
                when (viewModel.currentSortType.value) {
                    TYPE_MOST_POPULAR -> {
                        requireContext().getString(R.string.most_popular)
                    }

                    TYPE_NEW_ADD -> {
                        requireContext().getString(R.string.new_add)
                    }

                    TYPE_PREMIUM -> {
                        requireContext().getString(R.string.premium)
                    }

                    TYPE_FREE -> {
                        requireContext().getString(R.string.free)
                    }

                    else -> {
                        requireContext().getString(R.string.most_popular)
                    }
                }
            binding?.viewEmpty?.visibility = View.GONE
            binding?.frLoading?.visibility = View.VISIBLE
            // Both the view model list and the adapter are cleared before page 1 is requested, so
            // the new order is not appended to the old one.
            viewModel.listWallpaper.clear()
            adapterWallpaper.clearAllItem()
            viewModel.getWallpaperList(categoryID, 1)
            // A new layout manager and a new endless scroll listener are installed for the new
            // sort.
            setLoadMoreCategory()
        }
    }

    /**
     * Shows a drop-down list of the four sort types under the arrow icon. Picking one sets
     * currentSortType, whose observer reloads the list, and closes the popup. The arrow points up
     * while the popup is open and points down again when it is dismissed.
     */
    private fun showPopupSelectSortType() {
        TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT")
        val binding =
            PopupSortByBinding.inflate(LayoutInflater.from(requireContext()))
        // The last argument makes the popup focusable, so a touch outside it or back closes it and
        // fires the dismiss listener.
        val window =
            PopupWindow(
                binding.root,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
            )
        // Each row's isSelected is read when the models are built. requestModelBuild after a pick
        // therefore marks the new choice before the popup closes.
        binding.rvPopup.withModels {
            add(
                ItemPopupSortByBindingModel_()
                    .id(0)
                    .srcImage(R.drawable.ic_type_most_popular)
                    .sortType(requireContext().getString(R.string.most_popular))
                    .isSelected(viewModel.currentSortType.value == TYPE_MOST_POPULAR)
                    .onClickSortType { view ->
                        Tracking.logEvent("button_click") {
                            param("screen_name", "dialog_sort")
                            param("button", "most_popular")
                        }
                        TrackingEvent.init(requireContext())
                            .logEvent("DIALOG_SORT_CLICK_BTN_MOST_POPULAR")
                        // Setting MutableLiveData notifies observers even when the value is
                        // unchanged, so picking the current sort also reloads page 1.
                        viewModel.currentSortType.value = TYPE_MOST_POPULAR
                        binding.rvPopup.requestModelBuild()
                        if (window.isShowing)
                            window.dismiss()
                    })
            add(
                ItemPopupSortByBindingModel_()
                    .id(1)
                    .srcImage(R.drawable.ic_type_new_add)
                    .sortType(requireContext().getString(R.string.new_add))
                    .isSelected(viewModel.currentSortType.value == TYPE_NEW_ADD)
                    .onClickSortType { view ->
                        Tracking.logEvent("button_click") {
                            param("screen_name", "dialog_sort")
                            param("button", "new_add")
                        }
                        TrackingEvent.init(requireContext())
                            .logEvent("DIALOG_SORT_CLICK_BTN_NEW_ADD")
                        viewModel.currentSortType.value = TYPE_NEW_ADD
                        binding.rvPopup.requestModelBuild()
                        if (window.isShowing)
                            window.dismiss()
                    })
            add(
                ItemPopupSortByBindingModel_()
                    .id(2)
                    .srcImage(R.drawable.ic_type_premium)
                    .sortType(requireContext().getString(R.string.premium))
                    .isSelected(viewModel.currentSortType.value == TYPE_PREMIUM)
                    .onClickSortType { view ->
                        Tracking.logEvent("button_click") {
                            param("screen_name", "dialog_sort")
                            param("button", "premium")
                        }
                        TrackingEvent.init(requireContext())
                            .logEvent("DIALOG_SORT_CLICK_BTN_PREMIUM")
                        viewModel.currentSortType.value = TYPE_PREMIUM
                        binding.rvPopup.requestModelBuild()
                        if (window.isShowing)
                            window.dismiss()
                    })
            add(
                ItemPopupSortByBindingModel_()
                    .id(3)
                    .srcImage(R.drawable.ic_type_free)
                    .sortType(requireContext().getString(R.string.free))
                    .isSelected(viewModel.currentSortType.value == TYPE_FREE)
                    .onClickSortType { view ->
                        Tracking.logEvent("button_click") {
                            param("screen_name", "dialog_sort")
                            param("button", "free")
                        }
                        TrackingEvent.init(requireContext())
                            .logEvent("DIALOG_SORT_CLICK_BTN_FREE")
                        viewModel.currentSortType.value = TYPE_FREE
                        binding.rvPopup.requestModelBuild()
                        if (window.isShowing)
                            window.dismiss()
                    })
        }
        // The local popup binding shadows the fragment's binding, so this.binding is used to reach
        // the fragment's arrow icon.
        window.setOnDismissListener {
            TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_OFF")
            this.binding?.imgDropSortBy?.setImageResource(R.drawable.ic_drop_down)
        }
        this.binding?.imgDropSortBy?.setImageResource(R.drawable.ic_drop_up)
        // Anchors the popup below the arrow icon in the fragment's layout.
        window.showAsDropDown(this.binding?.imgDropSortBy)
    }

    /**
     * Creates the adapter, attaches it to the grid and wires two listeners. A category click opens
     * another category's detail screen, and a wallpaper click opens the viewer with the full
     * wallpaper list.
     */
    private fun initDeTailWallpaper() {
        adapterWallpaper = AdapterWallpaper(requireContext())
        binding?.rvWallpaper?.adapter = adapterWallpaper
        adapterWallpaper.setDataTitle(listTitle)
        adapterWallpaper.setOnClickItemCatListener(object : AdapterWallpaper.OnClickItemCatListener {
            override fun onItemCategoryClick(id: Int, name: String) {
                TrackingEvent.init(requireContext())
                    .logEvent("SCREEN_CAT_DETAIL_CLICK_BTN_CAT_ITM", "CATEGORY_ITM_ID", id.toString())
                val myPreferences = MyPreferences(requireContext())
                if (myPreferences.getPrefFirstOpenCategoryDetail(requireContext())) {
                    TrackingEvent.init(requireContext())
                        .logEvent("SCREEN_CAT_DETAIL_CLICK_BTN_CAT_ITM_FO", "CATEGORY_ITM_ID", id.toString())
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(requireContext())
                        .logEvent("SCREEN_CAT_DETAIL_CLICK_BTN_CAT_ITM_U_FO", "CATEGORY_ITM_ID", id.toString())
                }
                // selectedCategory is a shared companion field, and the content_click event reads
                // it back as cate_name.
                selectedCategory = name
                val intent = Intent(
                    requireContext(),
                    DetailCategorySuccessfullyActivity::class.java
                )
                intent.putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, id)
                intent.putExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY, name)
                // Marks the opened screen as reached from a suggestion row.
                intent.putExtra(
                    "CATEGORY_FROM_LIST_MIX",
                    true
                )
                // The event name is built from the category name, so each category logs its own
                // event.
                TrackingEvent.init(requireContext()).logEvent("DETAIL_CAT_CLICK_" + name)
                context?.let {
                    InterAds.showInter(
                        adUnitId = "inter_screen_category_details_click_category",
                        callback = TrackingUtil.getAdCallbackInterAll(
                            it,
                            adsPosition
                        ),
                        completion = {
                            startActivity(intent)
                        }
                    )
                }
            }
        })
        adapterWallpaper.setClickListener(object : AdapterWallpaper.OnClickItemListener {
            override fun onItemClick(item: com.torvaren.wallpaper.data.model.WallpaperModel, position: Int) {

                Tracking.logEvent("content_click") {
                    param("content_id", "${item.id}")
                    param("type", "image")
                    // Items whose pricingType is ads are reported as premium.
                    param("premium", if (item.attributes?.pricingType == "ads") "yes" else "no")
                    param("from_screen", adsPosition)
                    param("cate_name", DetailCategoryActivity.selectedCategory)
                    // A null or unknown sort type is logged as none here, while the label shows
                    // most popular for the same value.
                    param("sort_type", when (viewModel.currentSortType.value) {
                        TYPE_MOST_POPULAR -> "most_popular"
                        TYPE_NEW_ADD -> "new_add"
                        TYPE_PREMIUM -> "premium"
                        TYPE_FREE -> "free"
                        else -> "none"
                    })
                }
                val intent = Intent(requireContext(), NewWallpaperActivity::class.java)
                intent.putExtra("CATEGORY", "CATEGORY")
                intent.putExtra(
                    "TYPE_ARG",
                    "holographic"
                )
                // This is the index among wallpapers only, not the grid row. Positions that come
                // back in CategoryEvent use the same counting, and rowOfWallpaper converts them.
                intent.putExtra("POSITION_ARG", adapterWallpaper.getDataWallpaper().indexOf(item))
                intent.putExtra("WALLPAPER_ARGS", item)
                intent.putExtra("TRACKING_CATEGORY", categoryName)
                // The wallpaper list is passed to the viewer through the MyList singleton rather
                // than the intent.
                MyList.getInstance().addAll(adapterWallpaper.getDataWallpaper())
                Log.d(TAG, "DevGetIdBackground: " + item.id)
                TrackingEvent.init(requireContext()).logEvent(CategoryImageMapper.getCategoryDetailEvent(categoryName ?: ""))
                // Both outer branches make the same choice. When the remote flag turns off
                // interstitials for premium items and this item's pricingType is ads, the viewer
                // opens at once. In every other case it opens after the interstitial.
                if (isDetailSuccessfully) {
                    if (!RemoteConfigUtil.isShowInterPremiumItemInList() && item.attributes?.pricingType == "ads") {
                        startActivity(intent)
                    } else {
                        context?.let {
                            InterAds.showInter(
                                adUnitId = "inter_screen_category_details_click_item",
                                callback = TrackingUtil.getAdCallbackInterAll(
                                    it,
                                    adsPosition
                                ),
                                completion = {
                                    startActivity(intent)
                                }
                            )
                        }
                    }
                } else if (!RemoteConfigUtil.isShowInterPremiumItemInList() && item.attributes?.pricingType == "ads") {
                    startActivity(intent)
                } else {
                    context?.let {
                        InterAds.showInter(
                            adUnitId = "inter_screen_category_details_click_item",
                            callback = TrackingUtil.getAdCallbackInterAll(
                                it,
                                adsPosition
                            ),
                            completion = {
                                startActivity(intent)
                            }
                        )
                    }
                }
            }

            // Here position is the adapter row. The item at that row is cast to WallpaperModel,
            // its favourite is toggled through SharedPrefs, and the row is redrawn.
            override fun onFavourite(position: Int) {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "favourite")
                }
                SharedPrefs.getInstance().onFavouriteClick(adapterWallpaper.getItem(position) as WallpaperModel)
                adapterWallpaper.changeStateSelectedApp(position)
            }

        })
    }

    /**
     * Installs a two-column grid and an endless scroll listener. initData calls it once, and the
     * sort observer calls it on every emission.
     */
    private fun setLoadMoreCategory() {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Suggestion rows span the full width of the grid
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Rows the adapter reports as TYPE_SUGGEST take both columns and fill a line, and
                // every wallpaper takes one column. For example, a suggestion row after six
                // wallpapers comes right after three full lines.
                return if (adapterWallpaper.getItemViewType(position) == AdapterWallpaper.TYPE_SUGGEST) {
                    2
                } else {
                    1
                }
            }
        }
        val scrollListener: EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager) {
                // The page number comes from the listener, and the result arrives back through
                // listWallpaperState.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    viewModel.getWallpaperList(categoryID, page)
                }
            }

        // The listener of an earlier sort type is dropped, so each page is requested once.
        binding?.rvWallpaper?.clearOnScrollListeners()
        binding?.rvWallpaper?.addOnScrollListener(scrollListener)
        binding?.rvWallpaper?.layoutManager = layoutManager
    }

    /**
     * A total of zero shows the empty view and hides the grid. Otherwise the data is mixed with
     * suggestions and passed to addData. In both cases the loading overlay is hidden. An exception
     * is printed, and the views stay as they were.
     */
    private fun onGetWallpaperSuccess(data: List<com.torvaren.wallpaper.data.model.WallpaperModel>) {
        try {
            if (viewModel.total == 0) {
                binding?.viewEmpty?.visibility = View.VISIBLE
                binding?.rvWallpaper?.visibility = View.GONE
                binding?.frLoading?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.visibility = View.GONE
                binding?.rvWallpaper?.visibility = View.VISIBLE
                adapterWallpaper.addData(
                    queryListItemMixCatAndBackground(
                        data,
                        categoryModels
                    )
                )
                binding?.frLoading?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a new list of wallpapers with SuggestEntity rows inserted, and uses up the
     * categoryModels passed in.
     */
    private fun queryListItemMixCatAndBackground(
        dataBackground: List<com.torvaren.wallpaper.data.model.WallpaperModel>,
        categoryModels: ArrayList<CategoryModel>?
    ): ArrayList<ItemMixWallpaperAndCategory> {
        val listItemMixWallpaper = ArrayList<ItemMixWallpaperAndCategory>()
        // Suggestion rows are only added while stored categories remain; the wallpapers are
        // always added.
        if (categoryModels != null) {
            // Example: 13 wallpapers and 7 categories give w0 to w5, a row of c0, c1 and c2, w6 to
            // w11, a row of c3, c4 and c5, then w12. That is 15 items, with one category left for
            // the next call.
            for (i in dataBackground.indices) {
                // Before every sixth wallpaper, insert a row of up to three suggested categories
                if (i != 0 && i % 6 == 0) {
                    // The outer check keeps empty rows out. The inner checks let the last row hold
                    // one or two categories when fewer than three remain.
                    if (!categoryModels.isEmpty()) {
                        val entity = Utils.SuggestEntity()
                        if (!categoryModels.isEmpty()) {
                            // removeAt changes the list that was passed in, which is the
                            // fragment's categoryModels, so a category shown once is not offered
                            // on later pages.
                            entity.list3Cate.add(categoryModels.removeAt(0))
                        }
                        if (!categoryModels.isEmpty()) {
                            entity.list3Cate.add(categoryModels.removeAt(0))
                        }
                        if (!categoryModels.isEmpty()) {
                            entity.list3Cate.add(categoryModels.removeAt(0))
                        }
                        listItemMixWallpaper.add(entity)
                    }
                }
                listItemMixWallpaper.add(dataBackground[i])
            }
        }
        return listItemMixWallpaper
    }


    /**
     * Registering in onStart delivers any sticky CategoryEvent posted while another screen was on
     * top. The isRegistered check avoids a second registration, which EventBus rejects with an
     * exception.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Writes false to the first-open preference before the base onStop.
     */
    override fun onStop() {
        val myPreferences = MyPreferences(requireContext())
        myPreferences.putPrefFirstOpenCategoryDetail(requireContext(), false)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters only when the view is destroyed, so events can still arrive between onStop
        // and onDestroyView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered sticky on the main thread. Removing the event at once stops it from being
     * delivered again. The position is kept in positionCurrent so onResume can refresh the same
     * row.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CategoryEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        positionCurrent = event.position
        adapterWallpaper.changeStateSelectedApp(rowOfWallpaper(event.position))
    }

    /**
     * The viewer's positions count wallpapers only, while the grid's rows also hold suggestion
     * blocks. Returns -1 when there is no such wallpaper.
     */
    private fun rowOfWallpaper(index: Int): Int {
        val item = adapterWallpaper.getDataWallpaper().getOrNull(index)
        // Compares with ===, so it finds the row that holds this exact object, scanning all rows.
        // Example: wallpaper index 7, with one suggestion row after the first six wallpapers, is
        // found at row 8.
        return (0 until adapterWallpaper.itemCount).firstOrNull { adapterWallpaper.getItem(it) === item } ?: -1
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and stays set after this
         * fragment is gone. -1 means no CategoryEvent has arrived yet.
         */
        var positionCurrent = -1

        /**
         * These argument keys are read back in initData. The name may be null, and the title is
         * then left empty.
         */
        fun newInstance(categoryId: Int, name: String?): CategoryDetailFragment {
            val fragment = CategoryDetailFragment()
            val args = Bundle()
            args.putInt("CATEGORY_ID_ARG", categoryId)
            args.putString("CATEGORY_NAME_ARG", name)
            fragment.arguments = args
            return fragment
        }
    }

}
