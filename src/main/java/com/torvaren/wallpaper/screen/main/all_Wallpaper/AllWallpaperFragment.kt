/*
 * Shows a two-column, endlessly paged grid of image wallpapers with a sort picker, and routes taps
 * on items, search and premium through an interstitial ad call before opening the next screen.
 * Pages are requested from AllWallpaperFragmentViewModel, and each listWallpaperState emission
 * runs onGetWallpaperSuccess, which compares the view model's accumulated listWallpaper against
 * listWallpaperId so the adapter only receives unseen items. A change of currentSortType clears
 * both view-model collections and the adapter, then restarts from page 1 with a fresh scroll
 * listener. The fragment registers with EventBus in onStart and unregisters in onDestroyView,
 * consuming sticky favourite and back-to-home events and posting a sticky FavouriteUpdateItemEvent
 * when a heart is toggled.
 */
package com.torvaren.wallpaper.screen.main.all_Wallpaper

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvaren.wallpaper.ItemPopupSortByBindingModel_
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.AdapterAllWallpaper
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.common.EndlessRecyclerViewScrollListener
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.constant.TYPE_FREE
import com.torvaren.wallpaper.constant.TYPE_MOST_POPULAR
import com.torvaren.wallpaper.constant.TYPE_NEW_ADD
import com.torvaren.wallpaper.constant.TYPE_PREMIUM
import com.torvaren.wallpaper.data.eventbus.BackToAllHomeEvent
import com.torvaren.wallpaper.data.eventbus.FavouriteEvent
import com.torvaren.wallpaper.data.eventbus.FavouriteUpdateItemEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.FragmentAllWallpaperBinding
import com.torvaren.wallpaper.databinding.PopupSortByBinding
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AllWallpaperFragment @Inject constructor() : Hilt_AllWallpaperFragment<FragmentAllWallpaperBinding>() {
    /**
     * Screen label handed to TrackingUtil.getAdCallbackInterAll for every interstitial shown from
     * this fragment.
     */
    private val adsPosition = "MAIN"

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle, so arguments is non-null even though
         * nothing is read from it here.
         */
        fun newInstance(): AllWallpaperFragment {
            val fragment = AllWallpaperFragment().apply {
                arguments = Bundle()
            }
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so the wallpaper lists and sort type live as long as the fragment,
     * not the view.
     */
    private val viewModel: AllWallpaperFragmentViewModel by viewModels()
    /**
     * Assigned in initWallpaperAdapter; onGetWallpaperSuccess, the sort observer and the
     * FavouriteEvent handler all touch it, so none of them may run before initData has.
     */
    private lateinit var adapterWallpaper: AdapterAllWallpaper
    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentAllWallpaperBinding {
        return FragmentAllWallpaperBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Logs the screen view in up to three tiers: always, again while the first-open preference for
     * this screen is still set, and again while SplashActivity.isUserFirstOpenDone is false. The
     * adapter is built only after that logging.
     */
    override fun initData() {
        TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL")
        if (MyPreferences(requireContext()).getPrefFirstOpenScreenAll(requireContext())) {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone){
            TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_U_FO")
        }

        initWallpaperAdapter()
    }

    override fun setupView() {
        // Requests page 1 of the "image" list; results come back through listWallpaperState, not
        // as a return value.
        viewModel.getWallpaperList("image", 1)
        setLoadMoreWallpaper()
    }

    override fun handleEvent() {
        // The premium button is hidden once AdsSDK reports a premium user; the flag is read once
        // here, so it does not follow later purchases.
        binding?.imgPremium?.isVisible = !AdsSDK.isPremium
        binding?.imgSearch?.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "search")
                param("screen_destination", "SEARCH")
            }
            TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_CLICK_BTN_SEARCH")
            if (MyPreferences(requireContext()).getPrefFirstOpenScreenAll(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_CLICK_BTN_SEARCH_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_CLICK_BTN_SEARCH_U_FO")
            }
            // Search opens only when the stored recommended-search list has entries; with an empty
            // list the user gets a toast and no ad is requested.
            val listReCommentSearch = SharePreferenceUtils.getPrefListReCommentSearch(requireContext())
            if (listReCommentSearch.isNotEmpty()) {
                context?.let { context ->
                    InterAds.showInter(
                        tagActionEvent = "inter_screen_main_click_search",
                        callBack = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                    ) {
                        // openSearchScreen is passed as the trailing block of InterAds.showInter
                        // instead of being called directly, so when navigation happens is decided
                        // by that call.
                        openSearchScreen()
                    }
                }

            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.click_fast_search),
                    Toast.LENGTH_SHORT
                ).show()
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
            TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_CLICK_BTN_PREMIUM")
            if (MyPreferences(requireContext()).getPrefFirstOpenScreenAll(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_CLICK_BTN_PREMIUM_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_CLICK_BTN_PREMIUM_U_FO")
            }
            // Premium taps log both the screen-specific events and CATEGORY_CLICK_PREMIUM before
            // the interstitial call.
            TrackingEvent.init(requireContext()).logEvent("CATEGORY_CLICK_PREMIUM")
            context?.let { context ->
                InterAds.showInter(
                    tagActionEvent = "inter_screen_main_click_premium",
                    callBack = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                ) {
                    // The purchase activity is started from inside the ad call's block, the same
                    // pattern as search and item clicks.
                    startActivity(
                        Intent(
                            requireContext(),
                            InAppPurchaseActivity::class.java
                        )
                    )
                }
            }
        }

        binding?.btnSelectSortType?.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "MAIN")
                param("button", "sort_by")
            }
            TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_CLICK_BTN_SORT")
            if (MyPreferences(requireContext()).getPrefFirstOpenScreenAll(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_CLICK_BTN_SORT_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(requireContext()).logEvent("SCREEN_ALL_CLICK_BTN_SORT_U_FO")
            }
            // The tap only logs and opens the popup; the sort itself changes when a popup row
            // writes currentSortType.
            showPopupSelectSortType()
        }
    }

    override fun observerViewModel() {
        // The view lifecycle is the owner, so these observers are removed with the view.
        viewModel.listWallpaperState.observe(viewLifecycleOwner) {
            Log.e("ANCUTKO", viewModel.listWallpaper.size.toString())
            // listWallpaper holds every item received so far, not just the latest page, so the
            // success path receives the whole list and filters out what is already displayed.
            if (viewModel.listWallpaper.isNotEmpty()) {
                onGetWallpaperSuccess(viewModel.listWallpaper)
            } else {
                // The empty view appears only when nothing has been shown yet, and it replaces the
                // loading overlay; an empty later page leaves the existing grid in place.
                if (viewModel.listWallpaperId.isEmpty()) {
                    binding?.rvAllWallpaper?.visibility = View.GONE
                    binding?.viewEmpty?.visibility = View.VISIBLE
                    binding?.frLoading?.visibility = View.GONE
                }
            }
        }

        // The LiveData value is watched, not the sort chosen, so any write (picking the already
        // selected sort too) reloads the grid. If currentSortType already holds a value when
        // observed, LiveData delivers it once the view starts, which also runs this reset.
        viewModel.currentSortType.observe(viewLifecycleOwner) {
            // Any value outside the four constants, null included, is labelled as most popular.
            binding?.tvCurrentSortType?.text = when (viewModel.currentSortType.value) {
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
            // Shows the loading overlay and hides the empty view before the reload so the user
            // never sees the old state during the request.
            binding?.viewEmpty?.visibility = View.GONE
            binding?.frLoading?.visibility = View.VISIBLE
            // Both collections are cleared before requesting page 1: listWallpaperId must be empty
            // or the new order's items would be filtered out as already shown, and the empty-view
            // branch above only fires while it is empty.
            viewModel.listWallpaper.clear()
            viewModel.listWallpaperId.clear()
            // Clears the grid so items from the old sort order are not mixed with the new one.
            adapterWallpaper.clearAllItem()
            viewModel.getWallpaperList("image", 1)
            // Replaces the scroll listener and layout manager so paging restarts alongside page 1.
            setLoadMoreWallpaper()
        }
    }


    /**
     * Example: listWallpaperId holds {a, b} and data is [a, b, c]; newData is [c], the adapter
     * appends c and the id set becomes {a, b, c}. An item with a null id always passes the filter,
     * since only non-null ids are ever recorded.
     */
    private fun onGetWallpaperSuccess(data: List<WallpaperModel>) {
        // Posted to the main looper, so the update runs on a later message loop pass rather than
        // inside the observer callback.
        Handler(Looper.getMainLooper()).post {
            try {
                val dataOriginal = data
                // Only wallpapers that are not shown yet
                val newData = data.filter {
                    !viewModel.listWallpaperId.contains(it.id)
                }
                // Items are added before their ids are recorded; the id set therefore mirrors what
                // the adapter has been given.
                adapterWallpaper.addItems(newData)
                Log.d("VuLT", "dataOriginalLast: ${dataOriginal.size}")
                newData.forEach {
                    it.id?.let {
                        viewModel.listWallpaperId.add(it)
                    }
                }
                binding?.rvAllWallpaper?.visibility = View.VISIBLE
                // The overlay is hidden 500 ms after the grid becomes visible, not at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding?.frLoading?.visibility = View.GONE
                }, 500)


            } catch (e: Exception) {
                // Any exception is only printed; the grid may then hold items whose ids were never
                // recorded.
                e.printStackTrace()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment becomes visible, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Clears the first-open flag for this screen when it stops, so the "_FO" analytics
        // variants fire only until the first stop.
        MyPreferences(requireContext()).putPrefFirstOpenScreenAll(requireContext(), false)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered with the view; sticky events posted meanwhile are still delivered on the
        // next register because both handlers are sticky subscribers.
        EventBus.getDefault().unregister(this)
    }


    private fun setLoadMoreWallpaper() {
        // Two columns; a new manager is built on every call and handed to the listener it drives.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        val mScrollListener =
            object : EndlessRecyclerViewScrollListener(gridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    Log.d("VuLT", "onGetWallpaperSuccess---:onLoadMore= $totalItemsCount")

                    // The page number comes from the listener and is passed straight to the view
                    // model; the result arrives through listWallpaperState like page 1.
                    viewModel.getWallpaperList("image", page)
                }
            }
        // Listener and layout manager are attached on a later main-looper pass, not inside the
        // current setup call. The previous listener goes, so a reload leaves only one counting
        // pages.
        Handler(Looper.getMainLooper()).post {
            binding?.rvAllWallpaper?.clearOnScrollListeners()
            binding?.rvAllWallpaper?.addOnScrollListener(mScrollListener)
            binding?.rvAllWallpaper?.layoutManager = gridLayoutManager
        }
    }

    /**
     * Wires item taps to the detail screen and heart taps to favourites, then attaches the adapter
     * to the RecyclerView.
     */
    private fun initWallpaperAdapter() {
        adapterWallpaper =
            AdapterAllWallpaper(requireContext(), object : AdapterAllWallpaper.OnClickItemListener {
                override fun onItemClick(item: WallpaperModel, position: Int) {
                    // Negative positions are dropped before getItem, which would otherwise be
                    // called with an out-of-range index.
                    if (position < 0) {
                        return
                    }
                    val clickedItem = adapterWallpaper.getItem(position)
                    Tracking.logEvent("content_click") {
                        param("content_id", clickedItem.id.toString())
                        param("type", "image")
                        // Reported as premium only when pricingType equals "ads"; any other value,
                        // or missing attributes, gives "no".
                        param("premium", if (clickedItem.attributes?.pricingType == "ads") "yes" else "no")
                        param("from_screen", "MAIN")
                        param("cate_name", "none")
                        param(
                            "sort_type", when (viewModel.currentSortType.value) {
                                TYPE_MOST_POPULAR -> {
                                    "most_popular"
                                }

                                TYPE_NEW_ADD -> {
                                    "new_add"
                                }

                                TYPE_PREMIUM -> {
                                    "premium"
                                }

                                TYPE_FREE -> {
                                    "free"
                                }

                                else -> {
                                    "none"
                                }
                            }
                        )
                    }

                    // currentType is overwritten with a fixed value right before it is sent as
                    // TYPE_ARG.
                    viewModel.currentType = "holographic"

                    val intent = Intent(
                        requireContext(),
                        NewWallpaperActivity::class.java
                    )
                    // The intent is built before the ad call and started only from inside its
                    // block.
                    intent.putExtra("TYPE_ARG", viewModel.currentType)
                    intent.putExtra("POSITION_ARG", position)
                    intent.putExtra("WALLPAPER_ARGS", adapterWallpaper.getItem(position))
                    // Appends the adapter's full current list to the shared MyList instance;
                    // POSITION_ARG refers to an index in that same adapter order.
                    MyList.getInstance().addAll(adapterWallpaper.getData())

                    Log.d(TAG, "onItemClick: " + item.id)

                    TrackingEvent.init(requireContext()).logEvent("ALL_CLICK_ITEM")

                    context?.let { context ->
                        InterAds.showInter(
                            tagActionEvent = "inter_screen_all_click_item",
                            callBack = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                        ) {
                            startActivity(
                                intent
                            )
                        }
                    }



                }

                // Records the click through SharedPrefs, then flips that row's state in the
                // adapter so the heart updates without reloading.
                override fun onFavourite(position: Int) {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "MAIN")
                        param("button", "favourite")
                    }
                    val item = adapterWallpaper.getItem(position)
                    SharedPrefs.getInstance().onFavouriteClick(item)
                    adapterWallpaper.changeStateSelectedApp(position)
                    // Posted sticky so subscribers registering later still receive it. It carries
                    // the wallpaper id, so Home's rows holding it follow.
                    item.id?.let { EventBus.getDefault().postSticky(FavouriteUpdateItemEvent(it)) }
                }
            })
        binding?.rvAllWallpaper?.adapter = adapterWallpaper
    }

    /**
     * Builds a one-off anchored popup with four sort rows; the arrow icon flips up on show and
     * back down on dismiss.
     */
    private fun showPopupSelectSortType() {
        TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT")
        val bindingPopup = PopupSortByBinding.inflate(LayoutInflater.from(requireContext()))
        // The last argument makes the popup focusable.
        val popupWindow = PopupWindow(
            bindingPopup.root, ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT, true
        )

        // Epoxy builds the rows with stable ids 0 to 3; isSelected is worked out from
        // currentSortType at each build, so requestModelBuild after a choice moves the highlight.
        bindingPopup.rvPopup.withModels {
            val modelMostPopular = ItemPopupSortByBindingModel_().apply {
                id(0)
                srcImage(R.drawable.ic_type_most_popular)
                sortType(requireContext().getString(R.string.most_popular))
                isSelected(viewModel.currentSortType.value == TYPE_MOST_POPULAR)
                onClickSortType {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "dialog_sort")
                        param("button", "most_popular")
                    }
                    TrackingEvent.init(requireContext())
                        .logEvent("DIALOG_SORT_CLICK_BTN_MOST_POPULAR")
                    // Writing the LiveData triggers the sort observer, which clears and reloads
                    // the grid.
                    viewModel.currentSortType.value = TYPE_MOST_POPULAR
                    bindingPopup.rvPopup.requestModelBuild()
                    // Dismissal is checked first so a second tap during dismissal does not dismiss
                    // a popup that is no longer showing.
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                    }
                }
            }
            add(modelMostPopular)
            val modelNewAdd = ItemPopupSortByBindingModel_().apply {
                id(1)
                srcImage(R.drawable.ic_type_new_add)
                sortType(requireContext().getString(R.string.new_add))
                isSelected(viewModel.currentSortType.value == TYPE_NEW_ADD)
                onClickSortType {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "dialog_sort")
                        param("button", "new_add")
                    }

                    TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_CLICK_BTN_NEW_ADD")
                    viewModel.currentSortType.value = TYPE_NEW_ADD
                    bindingPopup.rvPopup.requestModelBuild()
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                    }
                }
            }
            add(modelNewAdd)
            val modelPremium = ItemPopupSortByBindingModel_().apply {
                id(2)
                srcImage(R.drawable.ic_type_premium)
                sortType(requireContext().getString(R.string.premium))
                isSelected(viewModel.currentSortType.value == TYPE_PREMIUM)
                onClickSortType {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "dialog_sort")
                        param("button", "premium")
                    }
                    TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_CLICK_BTN_PREMIUM")
                    viewModel.currentSortType.value = TYPE_PREMIUM
                    bindingPopup.rvPopup.requestModelBuild()
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                    }
                }
            }
            add(modelPremium)
            val modelFree = ItemPopupSortByBindingModel_().apply {
                id(3)
                srcImage(R.drawable.ic_type_free)
                sortType(requireContext().getString(R.string.free))
                isSelected(viewModel.currentSortType.value == TYPE_FREE)
                onClickSortType {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "dialog_sort")
                        param("button", "free")
                    }
                    TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_CLICK_BTN_FREE")
                    viewModel.currentSortType.value = TYPE_FREE
                    bindingPopup.rvPopup.requestModelBuild()
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                    }
                }
            }
            add(modelFree)
        }

        // Restores the down arrow however the popup closes, whether by a row tap or otherwise.
        popupWindow.setOnDismissListener {
            TrackingEvent.init(requireContext()).logEvent("DIALOG_SORT_OFF")
            binding?.imgDropSortBy?.setImageResource(R.drawable.ic_drop_down)
        }
        binding?.imgDropSortBy?.setImageResource(R.drawable.ic_drop_up)
        // Anchored below the arrow icon; with a null binding the anchor is null.
        popupWindow.showAsDropDown(binding?.imgDropSortBy)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: BackToAllHomeEvent) {
        // The sticky event is removed so it is not delivered again on the next register; nothing
        // else is done with it.
        EventBus.getDefault().removeStickyEvent(event)
        Log.d("VuLT", "BackToAllHomeEvent: ")
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavouriteEvent) {
        // Removed first so it is not replayed; the adapter row is toggled only when event.type is
        // non-null, and event.position is trusted as an index into this adapter.
        EventBus.getDefault().removeStickyEvent(event)
        event.type?.let {
            adapterWallpaper.changeStateSelectedApp(event.position)
        }

    }

}
