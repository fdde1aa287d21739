/*
 * Shows the home screen: an auto-advancing slider and four horizontal wallpaper rows (trending,
 * video, holographic, parallax), each filled page by page from HomeFragmentViewModel. initData
 * asks for page 1 of every row and attaches endless-scroll listeners that ask for later pages. The
 * LiveData observers append each delivered list to that row's adapter and record the items' ids in
 * a matching id list, which the EventBus handlers later use to find a wallpaper's position when
 * another screen changes its favourite state. Taps log analytics events, request an interstitial
 * through InterAds, and navigate from that call's callback. A main-looper Handler drives the
 * slider; it is started in onResume and stopped in onStop.
 */
package com.torvaren.wallpaper.screen.main.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.AdapterHomeWallpaper
import com.torvaren.wallpaper.adapter.ViewPagerFragmentAdapter
import com.torvaren.wallpaper.base.BaseFragment
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.common.EndlessRecyclerViewScrollListener
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.FavouriteEvent
import com.torvaren.wallpaper.data.eventbus.FavouriteUpdateItemEvent
import com.torvaren.wallpaper.data.eventbus.RemoveFavouriteEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.FragmentHomeBinding
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.function.Consumer
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment @Inject constructor() : Hilt_HomeFragment<FragmentHomeBinding>() {

    /**
     * Placement label passed to TrackingUtil.getAdCallbackInterAll for every interstitial
     * requested from this screen, so all their ad callbacks report the same position.
     */
    private val adsPosition  = "MAIN"
    /**
     * The viewModels delegate scopes the view model to this fragment and creates it on first
     * access. The page requests in initSetUpData and the observers in observerViewModel therefore
     * share one instance.
     */
    internal val viewModel by viewModels<HomeFragmentViewModel>()
    /**
     * Set just before a detail or category screen opens. View-more taps store a localized row
     * title here; item taps store a fixed key ("Trending", "video", "holographic" or
     * "preview_parallax") that is also sent as TYPE_ARG.
     */
    private var currentType = ""

    /**
     * Delay between automatic slider steps, and also after the user stops dragging: 5000 ms, so a
     * page stays visible for five seconds.
     */
    private val PERIOD_MS = 5000L

    /**
     * Bound to the main looper, so sliderRunnable changes the ViewPager2 on the UI thread even
     * though it is posted from lifecycle and scroll callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the callback registered by the last startAutoSlider call. The next call unregisters it
     * first, so repeated onResume calls never stack several callbacks that would each repost the
     * tick.
     */
    private var sliderPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Assigned in initSlider. sliderRunnable and the page-change callback read its itemCount to
     * find the last page and to decide whether auto sliding is worth scheduling.
     */
    private lateinit var viewPagerFragmentAdapter: ViewPagerFragmentAdapter

    /**
     * One adapter per row. They are created in initData before any page arrives, start with an
     * empty list, and only grow through addItems in the update methods.
     */
    internal lateinit var adapterWallpaperTrending: AdapterHomeWallpaper
    internal lateinit var adapterWallpaperVideo: AdapterHomeWallpaper
    internal lateinit var adapterWallpaperHolographic: AdapterHomeWallpaper
    internal lateinit var adapterWallpaperParallax: AdapterHomeWallpaper

    /**
     * Id lists that follow the order in which items were appended to the matching adapter, one
     * entry per item with a non-null id. The EventBus handlers use them to turn a wallpaper id
     * back into a row position.
     */
    internal lateinit var listHolo: ArrayList<Int>
    internal lateinit var listVideo: ArrayList<Int>
    internal lateinit var listParallax: ArrayList<Int>
    internal lateinit var listTrending: ArrayList<Int>

    /**
     * Search suggestions gathered from every loaded page. At most three new items are taken per
     * page, and the parallax update saves them to preferences for the search button.
     */
    private lateinit var listReComment: ArrayList<WallpaperModel>

    /**
     * Inflates the layout without attaching it, so the container only supplies layout parameters
     * and attachment is left to the fragment machinery.
     */
    override fun createViewBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?,
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Left empty: this screen wires its views in initData and handleEvent instead.
     */
    override fun setupView() {

    }

    /**
     * Logs the screen view, plus first-open variants. It then starts loading, builds the adapters
     * and creates the id and suggestion lists that the update methods append to. Those lists must
     * exist before the first observer delivery, or the appends would fail inside the update
     * methods' try blocks.
     */
    override fun initData() {
        TrackingEvent.init(requireContext())
            .logEvent("SCREEN_HOME")

        // The first-open-home flag is cleared in onStop, so the "_FO" events fire only until this
        // screen first stops.
        if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
            TrackingEvent.init(requireContext())
                .logEvent("SCREEN_HOME_FO")
        }
        // The "_U_FO" variant depends on SplashActivity's static flag rather than on a preference,
        // so it follows whatever that activity decided for the current process.
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(requireContext())
                .logEvent("SCREEN_HOME_U_FO")
        }
        // Page-1 requests go out before the adapters exist. The observers that consume the results
        // read the adapters, so they depend on initData having finished before delivery.
        initSetUpData()
        initWallpaperAdapterTrending()
        initWallpaperAdapterVideo()
        initWallpaperAdapterHolographic()
        initWallpaperAdapterParallax()

        listHolo = ArrayList()
        listVideo = ArrayList()
        listParallax = ArrayList()
        listTrending = ArrayList()
        listReComment = ArrayList()
    }

    /**
     * Wires the toolbar and the view-more buttons. Each handler first logs a screen_go event and
     * its TrackingEvent variants, then requests an interstitial. Navigation sits in the trailing
     * lambda given to InterAds.showInter, so it happens only when that library invokes the lambda.
     */
    override fun handleEvent() {
        // Premium users never see the premium button, so its handler below only runs for users who
        // are not premium.
        binding?.imgPremium?.isVisible = !AdsSDK.isPremium
        binding?.imgPremium?.setOnClickListener {

            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "premium")
                param("screen_destination", "PREMIUM")
            }

            TrackingEvent.init(requireContext())
                .logEvent("HOME_CLICK_BTN_PREMIUM")

            if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_PREMIUM_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_PREMIUM_U_FO")
            }
            TrackingEvent.init(requireContext())
                .logEvent("HOME_CLICK_PREMIUM")
            // If the fragment is no longer attached, context is null, so neither the ad nor the
            // purchase screen is requested.
            context?.let { context ->
                InterAds.showInter(
                    "inter_screen_main_click_premium",
                    adCallback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                ) {
                    startActivity(Intent(requireContext(), InAppPurchaseActivity::class.java))
                }
            }
        }

        binding?.llViewMoreHolographic?.setOnClickListener {

            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "view_more")
                param("screen_destination", "CATEGORY_DETAIL")
            }

            TrackingEvent.init(requireContext())
                .logEvent("HOME_CLICK_BTN_VIEW_MORE_HOLOGRAPH")
            if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_VIEW_MORE_HOLOGRAPH_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_VIEW_MORE_HOLOGRAPH_U_FO")
            }
            // The localized title is kept in currentType and passed to openViewPreview together
            // with the same key used to load this row's pages ("holographic").
            currentType = getString(R.string.holographic_wallpaper)
            context?.let { context ->
                InterAds.showInter(
                    "inter_screen_home_click_view_more",
                    adCallback =  TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                ) {
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_VIEW_MORE_HOLOGRAPHIC")
                    openViewPreview(currentType, "holographic")
                }
            }
        }

        binding?.llViewMoreVideo?.setOnClickListener {

            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "view_more")
                param("screen_destination", "CATEGORY_DETAIL")
            }

            TrackingEvent.init(requireContext())
                .logEvent("HOME_CLICK_BTN_VIEW_MORE_VIDEO")

            if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_VIEW_MORE_VIDEO_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_VIEW_MORE_VIDEO_U_FO")
            }
            // Same pattern as the holographic row, with the videos title and the "video" key.
            currentType = getString(R.string.videos_wallpaper)
            context?.let { context ->
                InterAds.showInter(
                    "inter_screen_home_click_view_more",
                    adCallback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                ) {
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_VIEW_MORE_VIDEO_WALLPAPER")
                    openViewPreview(currentType, "video")
                }
            }
        }

        binding?.llViewMoreTrending?.setOnClickListener {

            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "view_more")
                param("screen_destination", "CATEGORY_DETAIL")
            }

            TrackingEvent.init(requireContext())
                .logEvent("HOME_CLICK_BTN_VIEW_MORE_HOT_TREND")

            if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_VIEW_MORE_HOT_TREND_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_VIEW_MORE_HOT_TREND_U_FO")
            }
            // The key is capitalized as "Trending", which matches the key sent to
            // getWallpaperListTrending in initSetUpData.
            currentType = getString(R.string.trending_wallpaper)
            context?.let { context ->
                InterAds.showInter(
                    "inter_screen_home_click_view_more",
                    adCallback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                ) {
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_VIEW_MORE_HOT_TREND")
                    openViewPreview(currentType, "Trending")
                }
            }
        }

        binding?.llViewMoreParallax?.setOnClickListener {

            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "view_more")
                param("screen_destination", "CATEGORY_DETAIL")
            }

            TrackingEvent.init(requireContext())
                .logEvent("HOME_CLICK_BTN_VIEW_MORE_PARALLAX")
            if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_VIEW_MORE_PARALLAX_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_VIEW_MORE_PARALLAX_U_FO")
            }
            // Uses the plain "parallax" key here, while item taps in this row use
            // "preview_parallax".
            currentType = getString(R.string.parallax_wallpaper)
            context?.let { context ->
                InterAds.showInter(
                    "inter_screen_home_click_view_more",
                    adCallback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                ) {
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_VIEW_MORE_PARALLAX_WALLPAPER")
                    openViewPreview(currentType, "parallax")
                }
            }
        }

        binding?.imgSearch?.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "search")
                param("screen_destination", "SEARCH")
            }
            TrackingEvent.init(requireContext())
                .logEvent("HOME_CLICK_BTN_SEARCH")

            if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_SEARCH_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext())
                    .logEvent("HOME_CLICK_BTN_SEARCH_U_FO")
            }
            // This local value shadows the field of the same name and reads the suggestions saved
            // in preferences. They are saved only after the parallax row has loaded (see
            // updateListWallpaperParalax), so before that the search screen stays closed and a
            // toast appears instead.
            val listReComment = SharePreferenceUtils.getPrefListReCommentSearch(requireContext())
            if (listReComment.isNotEmpty()) {
                context?.let { context ->
                    InterAds.showInter(
                        "inter_screen_main_click_search",
                        adCallback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                    ) {
                        openSearchScreen()
                    }
                }
            }
            else {
                Toast.makeText(requireContext(), getString(R.string.click_fast_search), Toast.LENGTH_SHORT).show()
            }
        }

        // Logs the navigation and hands off to gotToSetting, without requesting an interstitial
        // first.
        binding?.imgSetting?.setOnClickListener {

            Tracking.logEvent("screen_go") {
                param("screen_start", "MAIN")
                param("button", "setting")
                param("screen_destination", "SETTING")
            }

            gotToSetting()
        }

    }

    override fun observerViewModel() {
        // These observers use the view lifecycle as owner, so they are removed with this
        // fragment's view. They read the view model's list instead of the emitted value.
        // An empty list leaves the row's placeholder showing.
        viewModel.listTrendingState.observe(viewLifecycleOwner) {
            if (viewModel.listTrending.isNotEmpty()) updateListWallpaperTrending(viewModel.listTrending)
        }
        viewModel.listVideoState.observe(viewLifecycleOwner) {
            if (viewModel.listVideo.isNotEmpty()) updateListWallpaperVideo(viewModel.listVideo)
        }
        viewModel.listHoloState.observe(viewLifecycleOwner) {
            if (viewModel.listHolo.isNotEmpty()) updateListWallpaperHolo(viewModel.listHolo)
        }
        viewModel.listParallaxState.observe(viewLifecycleOwner) {
            if (viewModel.listParallax.isNotEmpty()) updateListWallpaperParalax(viewModel.listParallax)
        }
    }

    /**
     * Requests page 1 for each row using the keys the load-more listeners reuse: "holographic",
     * "Trending", "video" and "parallax". Each rcv must get its layout manager from the
     * setLoadMore methods before it can display anything.
     */
    private fun initSetUpData() {
        viewModel.getWallpaperListHolographic("holographic", 1)
        viewModel.getWallpaperListTrending("Trending", 1)
        viewModel.getWallpaperListVideo("video", 1)
        viewModel.getWallpaperListParallax("parallax", 1)

        setLoadMoreHolographic()
        setLoadMoreVideo()
        setLoadMoreParallax()
        setLoadMoreTrending()
        // The slider is set up last and inside a try block, so a failure there is only printed and
        // does not stop the rows from loading.
        try {
            initSlider()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attaches the fragment adapter to the slider and starts on page 0 without animation.
     */
    private fun initSlider() {
        viewPagerFragmentAdapter = ViewPagerFragmentAdapter(requireActivity(), 5)
        binding?.slider?.adapter = viewPagerFragmentAdapter
        // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves preloading of neighbouring pages to RecyclerView's
        // own caching instead of keeping a fixed number of slider fragments alive.
        binding?.slider?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding?.slider?.setCurrentItem(0, false) // Tắt hiệu ứng chuyển động

    }

    private fun startAutoSlider() {
        // The first tick is posted here. Auto sliding then keeps itself going, because each
        // setCurrentItem from the runnable ends in a non-dragging state that reposts it.
        handler.removeCallbacks(sliderRunnable)
        handler.postDelayed(sliderRunnable, PERIOD_MS)
        // Drops the callback from the previous onResume before registering a new one.
        sliderPageChangeCallback?.let { binding?.slider?.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            // Dragging cancels the pending tick. Any other state (settling or idle) reposts it,
            // and only when the slider has more than one page. Example: the user drags, so the
            // tick is removed; on release the state becomes settling and then idle, and each of
            // those reposts it. The next automatic step therefore comes 5000 ms after the last
            // state change.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Khi ViewPager đang cuộn, dừng auto slide
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(sliderRunnable)
                } else {
                    if (viewPagerFragmentAdapter.itemCount > 1) {
                        // Removing before posting keeps at most one pending tick, however many
                        // state changes arrive in a row.
                        handler.removeCallbacks(sliderRunnable)
                        handler.postDelayed(sliderRunnable, PERIOD_MS)
                    }
                }
            }
        }
        sliderPageChangeCallback = callback
        binding?.slider?.registerOnPageChangeCallback(callback)
    }

    /**
     * Moves to the next page, and wraps to page 0 with a smooth scroll once it is on the last
     * page. Example with itemCount 5: totalItems is 4, page 2 goes to 3, and page 4 goes back to
     * 0. A null binding makes currentItem null, and the let below then does nothing.
     */
    private val sliderRunnable = Runnable {
        val currentItem = binding?.slider?.currentItem
        val totalItems = viewPagerFragmentAdapter.itemCount - 1
        if (currentItem == null || currentItem != totalItems) {
            binding?.slider?.let { it.setCurrentItem(it.currentItem + 1) }
        } else {
            binding?.slider?.setCurrentItem(0, true)
        }
    }

    /**
     * Gives the holographic row a horizontal LinearLayoutManager and an endless-scroll listener
     * that shares it. When the listener reports a new page, the same "holographic" key is
     * requested with that page number, and the result arrives through the same observer as page 1.
     */
    private fun setLoadMoreHolographic() {
        val layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        val scrollListener: EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    viewModel.getWallpaperListHolographic("holographic", page)
                }
            }
        binding?.rcvHolographic?.setLayoutManager(layoutManager)
        binding?.rcvHolographic?.addOnScrollListener(scrollListener)
    }

    /**
     * Same as the holographic setup, for the parallax row and its "parallax" key.
     */
    private fun setLoadMoreParallax() {
        val layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        val scrollListener: EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    viewModel.getWallpaperListParallax("parallax", page)
                }
            }
        binding?.rcvParallax?.setLayoutManager(layoutManager)
        binding?.rcvParallax?.addOnScrollListener(scrollListener)
    }

    /**
     * Same as the holographic setup, for the video row and its "video" key.
     */
    private fun setLoadMoreVideo() {
        val layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        val scrollListener: EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    viewModel.getWallpaperListVideo("video", page)
                }
            }
        binding?.rcvVideo?.setLayoutManager(layoutManager)
        binding?.rcvVideo?.addOnScrollListener(scrollListener)
    }

    /**
     * Same as the holographic setup, for the trending row and its "Trending" key.
     */
    private fun setLoadMoreTrending() {
        val layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        val scrollListener: EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    viewModel.getWallpaperListTrending("Trending", page)
                }
            }
        binding?.rcvTrending?.setLayoutManager(layoutManager)
        binding?.rcvTrending?.addOnScrollListener(scrollListener)
    }

    // Adds up to three wallpapers not yet in the search suggestions
    private fun setDataReCommentSearch(data: List<WallpaperModel>) {
        if (data.isEmpty()) return

        // The known ids are captured once, before the loop, so they cover only earlier
        // suggestions. Example: existing ids {1, 2} and page ids [2, 3, 4, 5, 6]: 2 is skipped,
        // then 3, 4 and 5 are added, and the loop stops when count reaches 3, so 6 is never added.
        val existingIds = listReComment.map { it.id }.toSet()
        var count = 0

        for (model in data) {
            if (!existingIds.contains(model.id)) {
                listReComment.add(model)
                count++
            }
            // The check runs after every model, skipped or added, so the loop ends as soon as the
            // third new suggestion is added.
            if (count == 3) break
        }
    }

    /**
     * Takes suggestions from the page, appends the page to the adapter, records the non-null ids
     * in listTrending in the same order, and then swaps the placeholder frame for the list. An
     * exception at any step is printed, and the steps after it are skipped.
     */
    private fun updateListWallpaperTrending(data: List<WallpaperModel>) {
        try {
            setDataReCommentSearch(data)

            adapterWallpaperTrending.addItems(data)

            for (i in data.indices) {
                data[i].let {
                    it.id?.let { it1 -> listTrending.add(it1) }
                }
            }
            Log.d(TAG, "onGetWallpaperSuccessTrending: ${listTrending}")
            binding?.frDisableTrending?.isVisible = false
            binding?.rcvTrending?.isVisible = true
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same sequence as the trending update, for the holographic row, listHolo and frDisableHolo.
     */
    private fun updateListWallpaperHolo(data: List<WallpaperModel>) {
        try {

            setDataReCommentSearch(data)

            adapterWallpaperHolographic.addItems(data)

            for (i in data.indices) {
                data[i].let {
                    it.id?.let { it1 -> listHolo.add(it1) }
                }
            }
            Log.d(TAG, "getWallpaperListHolographic: ${listHolo.size}")

            binding?.frDisableHolo?.isVisible = false
            binding?.rcvHolographic?.isVisible = true
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same sequence as the trending update, for the video row, listVideo and frDisableVideo.
     */
    private fun updateListWallpaperVideo(data: List<WallpaperModel>) {
        try {
            setDataReCommentSearch(data)
            adapterWallpaperVideo.addItems(data)

            for (i in data.indices) {
                data[i].let {
                    it.id?.let { it1 -> listVideo.add(it1) }
                }
            }
            binding?.frDisableVideo?.isVisible = false
            binding?.rcvVideo?.isVisible = true
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same sequence as the other rows. This row also saves the suggestions gathered so far, which
     * is what lets the search button open the search screen.
     */
    private fun updateListWallpaperParalax(data: List<WallpaperModel>) {
        try {
            setDataReCommentSearch(data)

            val prefListReCommentSearch = SharePreferenceUtils.getPrefListReCommentSearch(requireContext())
            // Saves only while the stored list is empty, so the first non-empty save is kept and
            // later parallax pages do not overwrite it. If App.self() or its Gson is null, json is
            // null and nothing is written.
            if (prefListReCommentSearch.isEmpty()) {
                val json = App.self()?.gSon?.toJson(listReComment)
                if (json != null) {
                    SharePreferenceUtils.setPrefListReCommentSearch(requireContext(), json)
                }
            }

            adapterWallpaperParallax.addItems(data)

            for (i in data.indices) {
                data[i].let {
                    it.id?.let { it1 -> listParallax.add(it1) }
                }
            }
            binding?.frDisableParallax?.isVisible = false
            binding?.rcvParallax?.isVisible = true
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the trending adapter with a click listener. An item tap logs the analytics events,
     * builds the detail Intent, copies the row's data into the shared MyList, and then starts the
     * detail screen from the interstitial callback.
     */
    private fun initWallpaperAdapterTrending() {
        adapterWallpaperTrending = AdapterHomeWallpaper(requireContext(),
            object : AdapterHomeWallpaper.OnClickItemListener {
                override fun onItemClick(position: Int) {

                    Tracking.logEvent("screen_go") {
                        param("screen_start", "MAIN")
                        param("button", "theme")
                        param("screen_destination", "WALLPAPER_DETAIL")
                    }

                    val item = adapterWallpaperTrending.getItem(position)
                    Tracking.logEvent("content_click") {
                        param("content_id", item.id.toString())
                        param("type", "image")
                        // Reported as premium "yes" only when the item's pricingType is exactly
                        // "ads"; a null attributes object gives "no".
                        param("premium", if (item.attributes?.pricingType == "ads") "yes" else "no")
                        param("from_screen", "MAIN")
                        param("cate_name", "trending")
                        param("sort_type", "none")
                    }
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_BTN_ITEM_HOT_TREND")
                    if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                        TrackingEvent.init(requireContext())
                            .logEvent("HOME_CLICK_BTN_ITEM_HOT_TREND_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(requireContext())
                            .logEvent("HOME_CLICK_BTN_ITEM_HOT_TREND_U_FO")
                    }
                    // A negative position ends the handler before any Intent is built or any ad is
                    // requested.
                    if (position < 0) return
                    currentType = "Trending"
                    val intent = Intent(requireContext(), NewWallpaperActivity::class.java)
                    // TYPE_ARG carries the same "Trending" key that FavouriteEvent matches, so a
                    // favourite change made on the detail screen can be routed back to this row.
                    intent.putExtra("TYPE_ARG", currentType)
                    intent.putExtra("POSITION_ARG", position)
                    intent.putExtra("WALLPAPER_ARGS", adapterWallpaperTrending.getItem(position))

                    // Adds the whole row, not just the tapped item, to the shared MyList instance.
                    MyList.getInstance().addAll(adapterWallpaperTrending.getData())
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_ITEM_HOT_TREND")
                    context?.let { context ->
                        InterAds.showInter(
                            "inter_screen_home_click_item",
                            adCallback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                        ) {
                            startActivity(intent)
                        }
                    }
                }

                // Records the favourite change through SharedPrefs, then asks the adapter to
                // change the selected state at that same position.
                override fun onFavourite(position: Int) {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "MAIN")
                        param("button", "favourite")
                    }
                    val item = adapterWallpaperTrending.getItem(position)
                    SharedPrefs.getInstance().onFavouriteClick(item)
                    adapterWallpaperTrending.changeStateSelectedApp(position)
                }
            }, true
        )
        adapterWallpaperTrending.setItems(ArrayList())
        binding?.rcvTrending?.adapter = adapterWallpaperTrending
    }

    /**
     * Video adapter: the same flow as trending, with "video" as the type key and the video content
     * category.
     */
    private fun initWallpaperAdapterVideo() {
        adapterWallpaperVideo = AdapterHomeWallpaper(requireContext(),
         object  :AdapterHomeWallpaper.OnClickItemListener{
                override fun onItemClick(position: Int) {

                    Tracking.logEvent("screen_go") {
                        param("screen_start", "MAIN")
                        param("button", "theme")
                        param("screen_destination", "WALLPAPER_DETAIL")
                    }
                    val item = adapterWallpaperVideo.getItem(position)

                    Tracking.logEvent("content_click") {
                        param("content_id", item.id.toString())
                        param("type", "video")
                        param("premium", if (item.attributes?.pricingType == "ads") "yes" else "no")
                        param("from_screen", "MAIN")
                        param("cate_name", "video")
                        param("sort_type", "none")
                    }


                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_BTN_ITEM_VIDEO_WALLPP")
                    if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                        TrackingEvent.init(requireContext())
                            .logEvent("HOME_CLICK_BTN_ITEM_VIDEO_WALLPP_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(requireContext())
                            .logEvent("HOME_CLICK_BTN_ITEM_VIDEO_WALLPP_U_FO")
                    }
                    if (position < 0) return
                    currentType = "video"
                    val intent = Intent(requireContext(), NewWallpaperActivity::class.java)
                    intent.putExtra("TYPE_ARG", currentType)
                    intent.putExtra("POSITION_ARG", position)
                    // Set only for the video and parallax rows. Trending and holographic taps send
                    // no IS_VIDEO_OR_PARALLAX extra.
                    intent.putExtra("IS_VIDEO_OR_PARALLAX", true)
                    intent.putExtra("WALLPAPER_ARGS", adapterWallpaperVideo.getItem(position))

                    MyList.getInstance().addAll(adapterWallpaperVideo.getData())
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_ITEM_VIDEO_WALLPAPER")
                    context?.let { context ->
                        InterAds.showInter(
                            "inter_screen_home_click_item",
                            adCallback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                        ) {
                            startActivity(intent)
                        }
                    }
                }

                override fun onFavourite(position: Int) {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "MAIN")
                        param("button", "favourite")
                    }
                    val item = adapterWallpaperVideo.getItem(position)
                    SharedPrefs.getInstance().onFavouriteClick(item)
                    adapterWallpaperVideo.changeStateSelectedApp(position)
                }
            }
        )
        adapterWallpaperVideo.setItems(ArrayList())
        binding?.rcvVideo?.adapter = adapterWallpaperVideo
    }

    /**
     * Holographic adapter: the same flow as trending, with "holographic" as both type key and
     * category.
     */
    private fun initWallpaperAdapterHolographic() {
        adapterWallpaperHolographic = AdapterHomeWallpaper(requireContext(),
            object : AdapterHomeWallpaper.OnClickItemListener {
                override fun onItemClick(position: Int) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", "MAIN")
                        param("button", "theme")
                        param("screen_destination", "WALLPAPER_DETAIL")
                    }
                    val item = adapterWallpaperHolographic.getItem(position)
                    Tracking.logEvent("content_click") {
                        param("content_id", item.id.toString())
                        param("type", "holographic")
                        param("premium", if (item.attributes?.pricingType == "ads") "yes" else "no")
                        param("from_screen", "MAIN")
                        param("cate_name", "holographic")
                        param("sort_type", "none")
                    }
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_BTN_ITEM_HOLOGRAPHIC")
                    if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                        TrackingEvent.init(requireContext())
                            .logEvent("HOME_CLICK_BTN_ITEM_HOLOGRAPHIC_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(requireContext())
                            .logEvent("HOME_CLICK_BTN_ITEM_HOLOGRAPHIC_U_FO")
                    }
                    if (position < 0) return

                    currentType = "holographic"
                    val intent = Intent(requireContext(), NewWallpaperActivity::class.java)
                    intent.putExtra("TYPE_ARG", currentType)
                    intent.putExtra("POSITION_ARG", position)
                    intent.putExtra("WALLPAPER_ARGS", adapterWallpaperHolographic.getItem(position))

                    MyList.getInstance().addAll(adapterWallpaperHolographic.getData())
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_ITEM_HOLOGRAPHIC_WALLPAPER")
                    Log.d(TAG, "onItemClick: ${adapterWallpaperHolographic.getItem(position).id}")
                    context?.let { context ->
                        InterAds.showInter(
                            "inter_screen_home_click_item",
                            adCallback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                        ) {
                            startActivity(intent)
                        }
                    }
                }

                override fun onFavourite(position: Int) {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "MAIN")
                        param("button", "favourite")
                    }
                    val wallpaperItem = adapterWallpaperHolographic.getItem(position)
                    SharedPrefs.getInstance().onFavouriteClick(wallpaperItem)
                    adapterWallpaperHolographic.changeStateSelectedApp(position)
                }
            }
        )
        adapterWallpaperHolographic.setItems(ArrayList())
        binding?.rcvHolographic?.adapter = adapterWallpaperHolographic
    }

    /**
     * Parallax adapter: the same flow as video, but the type key is "preview_parallax", which the
     * EventBus handlers below match.
     */
    private fun initWallpaperAdapterParallax() {
        adapterWallpaperParallax = AdapterHomeWallpaper(requireContext(),
            object : AdapterHomeWallpaper.OnClickItemListener {
                override fun onItemClick(position: Int) {

                    Tracking.logEvent("screen_go") {
                        param("screen_start", "MAIN")
                        param("button", "theme")
                        param("screen_destination", "WALLPAPER_DETAIL")
                    }

                    val item = adapterWallpaperParallax.getItem(position)

                    Tracking.logEvent("content_click") {
                        param("content_id", item.id.toString())
                        param("type", "parallax")
                        param("premium", if (item.attributes?.pricingType == "ads") "yes" else "no")
                        param("from_screen", "MAIN")
                        param("cate_name", "parallax")
                        param("sort_type", "none")
                    }
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_BTN_ITEM_PARALLAX")
                    if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                        TrackingEvent.init(requireContext())
                            .logEvent("HOME_CLICK_BTN_ITEM_PARALLAX_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(requireContext())
                            .logEvent("HOME_CLICK_BTN_ITEM_PARALLAX_U_FO")
                    }
                    if (position < 0) return
                    // Differs from the "parallax" load key. This value is what comes back as
                    // event.type in RemoveFavouriteEvent and FavouriteEvent.
                    currentType = "preview_parallax"
                    val intent = Intent(requireContext(), NewWallpaperActivity::class.java)
                    intent.putExtra("TYPE_ARG", currentType)
                    intent.putExtra("POSITION_ARG", position)
                    intent.putExtra("IS_VIDEO_OR_PARALLAX", true)
                    intent.putExtra("WALLPAPER_ARGS", adapterWallpaperParallax.getItem(position))

                    MyList.getInstance().addAll(adapterWallpaperParallax.getData())
                    TrackingEvent.init(requireContext())
                        .logEvent("HOME_CLICK_ITEM_PARALLAX_WALLPAPER")
                    context?.let { context ->
                        InterAds.showInter(
                            "inter_screen_home_click_item",
                            adCallback = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                        ) {
                            startActivity(intent)
                        }
                    }
                }

                override fun onFavourite(position: Int) {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "MAIN")
                        param("button", "favourite")
                    }
                    val item = adapterWallpaperParallax.getItem(position)
                    SharedPrefs.getInstance().onFavouriteClick(item)
                    adapterWallpaperParallax.changeStateSelectedApp(position)
                }
            }
        )
        adapterWallpaperParallax.setItems(ArrayList())
        binding?.rcvParallax?.adapter = adapterWallpaperParallax
    }

    /**
     * onStart runs again after every onStop, while registration lasts until onDestroyView, so the
     * check stops a second registration. Registering also delivers any pending sticky events to
     * the handlers below.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Restarts the slider tick and callback on every resume. Without a host activity, nothing is
     * started.
     */
    override fun onResume() {
        super.onResume()
        if (activity == null) {
            return
        }
        startAutoSlider()
    }

    override fun onStop() {
        // Clears the first-open flag before super.onStop, so every "_FO" event after this point is
        // skipped.
        MyPreferences(requireContext()).putPrefFirstOpenHome(requireContext(), false)
        super.onStop()
        // Cancels the pending tick. The page-change callback stays registered until the next
        // startAutoSlider replaces it.
        handler.removeCallbacks(sliderRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration is tied to the view. A new view goes through onStart, which registers the
        // fragment again.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles a favourite removed elsewhere. The sticky event is removed first, so it is not
     * delivered again on the next registration. The wallpaper's position is found by looking up
     * its id in the row's id list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoveFavouriteEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Only "preview_parallax", "video" and "holographic" are matched. Any other type,
        // including "Trending", changes nothing here.
        if (event.type == null) return
        when {
            event.type == "preview_parallax" -> {
                // indexOf returns -1 when the id is not in listParallax, and that value is still
                // passed to the adapter.
                listParallax.indexOf(event.id).also {
                    adapterWallpaperParallax.changeStateSelectedApp(it)
                }
            }
            event.type == "video" -> {
                listVideo.indexOf(event.id).also {
                    adapterWallpaperVideo.changeStateSelectedApp(it)
                }
            }
            event.type == "holographic" -> {
                listHolo.indexOf(event.id).also {
                    adapterWallpaperHolographic.changeStateSelectedApp(it)
                }
                // A holographic removal also checks the trending row, reading adapter items
                // directly at the first listTrending.size positions, and updates only the first
                // match.
                for (i in listTrending.indices) {
                    val wallpaperModel = adapterWallpaperTrending.getItem(i)
                    if (wallpaperModel.id == event.id) {
                        adapterWallpaperTrending.changeStateSelectedApp(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Unlike the removal handler, this one uses the position carried by the event instead of
     * looking up an id. It is the only handler that includes the "Trending" row.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavouriteEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        Log.d(TAG, "onEvent:=========== ${event.type}--${event.position}")
        if (event.type == null) return
        when {
            event.type == "preview_parallax" -> {
                adapterWallpaperParallax.changeStateSelectedApp(event.position)
            }
            event.type == "video" -> {
                adapterWallpaperVideo.changeStateSelectedApp(event.position)
            }
            event.type == "Trending" -> {
                adapterWallpaperTrending.changeStateSelectedApp(event.position)
            }
            event.type == "holographic" -> {
                adapterWallpaperHolographic.changeStateSelectedApp(event.position)
            }
        }
    }
    /**
     * Scans the list for the first element equal to eventId and, if one is found, launches the
     * consumer with that index on lifecycleScope, whose dispatcher is the main thread. Only the
     * first match is handled. A null or empty list does nothing. Example: list [7, 42, 42] with
     * eventId 42 runs the consumer once, with 1.
     */
    fun <T> checkAndRunOnUiThread(list: List<T>?, eventId: Int, consumer: Consumer<Int>) {
        if (list.isNullOrEmpty()) return
        for (i in list.indices){
            if (list[i] == eventId){
                // Thực thi trong lifecycleScope
                lifecycleScope.launch {
                    consumer.accept(i)
                }
                return
            }
        }
    }

    /**
     * Handles a favourite change that may affect any row. Negative ids are ignored after the
     * sticky event is removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavouriteUpdateItemEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        if (event.id < 0) return
        // The id lists are scanned on the IO dispatcher. Each match is launched back on
        // lifecycleScope, which dispatches on the main thread, so adapter changes stay on the UI
        // thread. The "multi" refresh posts no event of its own, so the rows do not keep
        // re-posting this event to each other.
        val trendingIds = ArrayList(listTrending)
        val videoIds = ArrayList(listVideo)
        val holoIds = ArrayList(listHolo)
        val parallaxIds = ArrayList(listParallax)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                checkAndRunOnUiThread(trendingIds, event.id) { adapterWallpaperTrending.changeStateSelectedMulti(it) }
                checkAndRunOnUiThread(videoIds, event.id) { adapterWallpaperVideo.changeStateSelectedMulti(it) }
                checkAndRunOnUiThread(holoIds, event.id) { adapterWallpaperHolographic.changeStateSelectedMulti(it) }
                checkAndRunOnUiThread(parallaxIds, event.id) { adapterWallpaperParallax.changeStateSelectedMulti(it) }
            }
        }
    }

    companion object {
        /**
         * Returns the fragment with an empty arguments bundle; nothing is read from it on this
         * screen.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
