/*
 * Drives a wallpaper search screen where a text box or a tapped category leads to a paged
 * two-column grid of results, while recommended wallpapers and recommended categories fill the
 * idle screen. User actions write a category id, a category name or a description into the view
 * model. Observers on those values clear the grid, request page 1, and choose which of the search,
 * loading, result and no-result views is visible; a scroll listener then requests the later pages.
 * Each result page is interleaved with blocks of stored categories before it reaches the adapter.
 * A default-network callback rebuilds the category list on every reconnect and covers the screen
 * with a no-internet dialog when the network is lost, and screen changes wait for the
 * InterAds.showInter callback.
 */
package com.torvaren.wallpaper.screen.main.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.ItemRecommendCategoryInSearchBindingModel_
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.AdapterReCommentWallpaper
import com.torvaren.wallpaper.adapter.AdapterSearchCategory
import com.torvaren.wallpaper.adapter.AdapterWallpaper
import com.torvaren.wallpaper.base.BaseActivity
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.EndlessRecyclerViewScrollListener
import com.torvaren.wallpaper.common.utils.ConnectionUtil
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.constant.RECOMMEND_HOLOGRAPHIC
import com.torvaren.wallpaper.constant.RECOMMEND_HOT_TRENDING
import com.torvaren.wallpaper.constant.RECOMMEND_VIDEO
import com.torvaren.wallpaper.custom.LinearGradientSpan
import com.torvaren.wallpaper.data.eventbus.BackToAllHomeEvent
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.data.model.ItemMixWallpaperAndCategory
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivitySearchBinding
import com.torvaren.wallpaper.observer.ConnectivityObserver
import com.torvaren.wallpaper.observer.NetworkConnectivityObserver
import com.torvaren.wallpaper.screen.dialog.DialogNoInternet
import com.torvaren.wallpaper.screen.main.category.CategoryImageMapper
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Search screen activity. Its view model holds the search state that drives every view change
 * here, and a category id of -1 means no category search is active.
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding>() {
    internal val viewModel: SearchActivityViewModel by viewModels()
    /**
     * Stays null until the first onAvailable callback runs setUpWallpaperList. Calls made through
     * ?. before then do nothing, so category data that arrives earlier is not shown.
     */
    private var adapterSearchCategory: AdapterSearchCategory? = null

    /**
     * Replaced by a new adapter each time the recommended-list state fires with a non-empty list.
     */
    private var adapterWallpaperRecommend: AdapterReCommentWallpaper? = null

    /**
     * Created once in initData. It holds the mixed wallpaper and category-block items of the
     * current search and is cleared when a new search starts.
     */
    private var adapterWallpaperResult: AdapterWallpaper? = null

    /**
     * Serves both as the tracking screen name and as the ad location handed to the ad callbacks.
     */
    private val adsPosition: String = "SEARCH"

    /**
     * Set to "text" by the search button and to "click" by a category tap. It is reported with
     * search_item, and it also selects the reported position: box_search for "text", suggestion
     * otherwise.
     */
    private var searchType: String = ""
    private var searchKeyword: String = ""
    /**
     * Set when a search starts. onGetWallpaperSuccess reports the current time minus this value as
     * search_time: a search started at 10000 ms whose page arrives at 10450 ms gives "450".
     * Load-more pages do not reset it, so their times count from the original search.
     */
    private var startSearchTime: Long = 0
    /**
     * Kept so that onDestroy unregisters the same callback that initData registered.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Starts at construction time, so the one-second guard in the recommended list also ignores
     * clicks during the activity's first second. After that it holds the time of the last accepted
     * click.
     */
    private var timeDelayClick: Long = System.currentTimeMillis()

    /**
     * Set by the network callback and by the connectivity observer. It is true after onAvailable
     * or any non-loss status, and false after a loss.
     */
    internal var isNetWork = false

    /**
     * Holds the most recently created no-internet dialog. Each loss creates a new dialog and
     * overwrites this field, so a reconnect dismisses only the latest one. The isInitialized
     * checks cover the time before the first loss.
     */
    internal lateinit var dialogNoInternet: DialogNoInternet

    /**
     * Logs the screen-open event before the base class continues its setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AirBridgeUtils.trackingEvent("screen_search")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * Logs the screen events, starts loading the banner that onResume shows, builds the result
     * grid and requests the recommended wallpapers. The _FO events fire only while the first-open
     * preference is true. onDestroy writes false to it, so they stop after the first search screen
     * has been destroyed.
     */
    override fun initData() {
        TrackingEvent.init(this).logEvent("SCREEN_SEARCH")
        if (MyPreferences(this).getPrefFirstOpenSearch(this)) {
            TrackingEvent.init(this).logEvent("SCREEN_SEARCH_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(this).logEvent("SCREEN_SEARCH_U_FO")
        }

        // Only loads the banner for this space. It is placed into adView in onResume.
        BannerNativeAds.load("space_screen_search")

        // initAdapter
        initResultWallpaperAdapter()
        setLoadMoreListResult()

        // The result comes back through listDataWallpaperRecommendState, whose observer builds the
        // recommended adapter.
        viewModel.getListDataWallpaperRecommend(this)

        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Android calls onAvailable at once when a default network already exists. That call
        // creates the category adapter and loads the categories when the screen opens; without a
        // network, neither happens until one appears.
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * ConnectivityManager delivers these callbacks on its own thread, not the main thread. Each
     * handler therefore checks isFinishing and then switches to Dispatchers.Main before it touches
     * views or the dialog field. The bare CoroutineScope is not tied to the activity lifecycle.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // On reconnect, the search, recommendation and result containers come back and the
            // offline view is hidden. The last no-internet dialog is closed if one was ever
            // created.
            if (isFinishing) return
            CoroutineScope(Dispatchers.Main).launch {
                isNetWork = true
                binding.svSearch.visibility = View.VISIBLE
                binding.rvRecommend.visibility = View.VISIBLE
                binding.svResult.visibility = View.VISIBLE
                binding.svNoInternet.visibility = View.GONE

                if (::dialogNoInternet.isInitialized) {
                    dialogNoInternet.dismiss()
                    dialogNoInternet.onBackPressed()
                }
                // The category adapter is created only while a network is available, and it is
                // rebuilt on each reconnect, so the categories are loaded again into the new one.
                setUpWallpaperList()
                viewModel.getListCategory()
            }
        }

        // A lost network shows a new non-cancelable dialog and hides the content behind the
        // offline view.
        override fun onLost(network: Network) {
            if (isFinishing) return
            CoroutineScope(Dispatchers.Main).launch {
                isNetWork = false
                // OK calls setHasNetworkConnected(false) on the App instance and opens the
                // wireless settings 200 ms later through the root view. No only shows a toast
                // while the latest dialog is still showing.
                DialogNoInternet(this@SearchActivity,
                    onClickOk = {
                        App.self()?.setHasNetworkConnected(false)
                        binding.root.postDelayed({
                            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                        }, 200)
                    },
                    onClickNo = {
                        if (::dialogNoInternet.isInitialized && dialogNoInternet.isShowing) {
                            Toast.makeText(
                                this@SearchActivity,
                                getString(R.string.error_connection), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }).apply {
                    dialogNoInternet = this
                    setCancelable(false)
                    show()
                    Utils.closeCollapseBanner()
                }

                // These visibilities are the reverse of those in onAvailable, so a loss followed
                // by a reconnect restores the same containers.
                binding.svSearch.visibility = View.GONE
                binding.rvRecommend.visibility = View.GONE
                binding.svResult.visibility = View.GONE
                binding.svNoInternet.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets the ad location property, styles the empty-result hint and fills the
     * recommended-category row. That row uses view-model data and needs no network.
     */
    override fun setupView() {
        SetPropertyUtil.setLocationProperty(this, adsPosition)
        addGradientForTextEmptyHint()

        setupRecyclerViewRecommendCategory()
    }

    /**
     * Each recommended category becomes one model keyed by its id. Id 0 shows the fire animation
     * and id 1 shows the video animation. A tap logs two events and opens
     * DetailCategorySuccessfullyActivity marked as coming from search. The activity starts only
     * inside the interstitial callback.
     */
    private fun setupRecyclerViewRecommendCategory() {
        val dataCategoryRecommend = viewModel.getDataCategoryRecommend()
        binding.rvRecommendCategory.withModels {
            for (category in dataCategoryRecommend) {
                add(ItemRecommendCategoryInSearchBindingModel_().apply {
                    id(category.id)
                    isShowLottieFire(category.id == 0)
                    isShowLottieVideo(category.id == 1)
                    categoryNameImgUri(category.nameUri)
                    categoryBgImgUri(category.backgroundUri)
                    onClickItem(View.OnClickListener {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", "SEARCH_NO_RESULT")
                            param("button", "category")
                            param("screen_destination", "CATEGORY_DETAIL")
                        }
                        Tracking.logEvent("cate_click") {
                            param("cate_name", category.categoryName)
                            param("location", "SEARCH_NO_RESULT")
                        }
                        // Any categoryId other than the three recommend constants is passed by id
                        // and name. The three constants are passed as title extras together with
                        // the holographic-name extra.
                        if (category.categoryId != RECOMMEND_HOT_TRENDING && category.categoryId != RECOMMEND_VIDEO && category.categoryId != RECOMMEND_HOLOGRAPHIC) {
                            val intent = Intent(this@SearchActivity, DetailCategorySuccessfullyActivity::class.java)
                            intent.putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, category.categoryId)
                            intent.putExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY, category.categoryName)
                            intent.putExtra("isFromSearch", true)
                            InterAds.showInter(
                                "inter_screen_search_click_category",
                                callbackShowAds = TrackingUtil.getAdCallbackInterAll(this@SearchActivity, adsPosition)
                            ) {
                                this@SearchActivity.startActivity(intent)
                            }
                        } else {
                            // The localized title goes into currentFragment. Hot trending, and any
                            // other value, map to the trending string.
                            val currentFragment = when (category.categoryId) {
                                RECOMMEND_HOLOGRAPHIC -> this@SearchActivity.getString(R.string.holographic_wallpaper)
                                RECOMMEND_VIDEO -> this@SearchActivity.getString(R.string.videos_wallpaper)
                                RECOMMEND_HOT_TRENDING -> this@SearchActivity.getString(R.string.trending_wallpaper)
                                else -> this@SearchActivity.getString(R.string.trending_wallpaper)
                            }
                            // The short title is "holographic" or "video", and "Trending" for
                            // everything else, hot trending included.
                            val currentTitle = when (category.categoryId) {
                                RECOMMEND_HOLOGRAPHIC -> "holographic"
                                RECOMMEND_VIDEO -> "video"
                                else -> "Trending"
                            }
                            val intent = Intent(this@SearchActivity, DetailCategorySuccessfullyActivity::class.java)
                            intent.putExtra("currentFragment", currentFragment)
                            intent.putExtra("currentTitle", currentTitle)
                            intent.putExtra("isFromSearch", true)
                            intent.putExtra(
                                DetailCategorySuccessfullyActivity.NAME_CATEGORY_HOLOGRAPHIC,
                                DetailCategorySuccessfullyActivity.NAME_CATEGORY_HOLOGRAPHIC
                            )
                            InterAds.showInter(
                                "inter_screen_search_click_category",
                                callbackShowAds = TrackingUtil.getAdCallbackInterAll(this@SearchActivity, adsPosition)
                            ) {
                                this@SearchActivity.startActivity(intent)
                            }
                        }
                    })
                })
            }
        }
    }

    /**
     * Wires all user input. It posts a sticky BackToAllHomeEvent once, so a subscriber that
     * registers later still receives it. The back arrow, clear, search and see-more buttons, the
     * text watcher and the IME action are all set here.
     */
    @SuppressLint("LogNotTimber")
    override fun handleEvent() {
        EventBus.getDefault().postSticky(BackToAllHomeEvent())
        // The callback is enabled from the start and tied to this activity's lifecycle. System
        // back therefore never closes the screen directly; finish runs inside the interstitial
        // callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The tracking screen name is taken from the views. An empty query gives SEARCH, a
                // visible no-result view gives SEARCH_NO_RESULT, and anything else gives
                // SEARCH_RESULT. The clear, back-arrow and search buttons use the same three-way
                // check.
                if (binding.editQuery.text.toString().isEmpty()) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", adsPosition)
                        param("button", "phone_back")
                        param("screen_destination", "MAIN")
                    }
                } else if (binding.svNoResultFound.visibility == View.VISIBLE) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", "SEARCH_NO_RESULT")
                        param("button", "phone_back")
                        param("screen_destination", "MAIN")
                    }
                } else {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", "SEARCH_RESULT")
                        param("button", "phone_back")
                        param("screen_destination", "MAIN")
                    }
                }
                TrackingEvent.init(this@SearchActivity).logEvent("SEARCH_CLICK_PHO_BACK")
                if (MyPreferences(this@SearchActivity).getPrefFirstOpenSearch(this@SearchActivity)) {
                    TrackingEvent.init(this@SearchActivity).logEvent("SEARCH_CLICK_PHO_BACK_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this@SearchActivity).logEvent("SEARCH_CLICK_PHO_BACK_U_FO")
                }
                val callback = TrackingUtil.getAdCallbackInterAll(this@SearchActivity, adsPosition)
                InterAds.showInter(
                    "inter_screen_search_click_back",
                    callbackShowAds = callback
                ) {
                    this@SearchActivity.finish()
                }
            }
        })

        binding.editQuery.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", adsPosition)
                param("button", "box_text")
            }
        }

        // Only onTextChanged acts, and it reads the field's current text rather than the s
        // argument.
        binding.editQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("LogNotTimber")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.d(getTAG(), "onTextChanged: $s")
                // The box can become empty by typing, by the clear button or in onResume. In each
                // case the category id goes back to -1, and the id observer then shows the search
                // view and hides the result and no-result views. The search button is grey while
                // the box is empty and white on the active background otherwise.
                if (binding.editQuery.text.toString().isEmpty()) {
                    if (binding.svNoResultFound.visibility == View.VISIBLE) {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", "SEARCH_NO_RESULT")
                            param("button", "none")
                            param("screen_destination", "SEARCH")
                        }
                    } else {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", "SEARCH_RESULT")
                            param("button", "none")
                            param("screen_destination", "SEARCH")
                        }
                    }

                    // -1 is the no-category value checked by the id observer, the name observer
                    // and the load-more listener.
                    viewModel.curCategorySearchId.value = -1
                    binding.btnClear.visibility = View.GONE
                    binding.btnSearch.setBackgroundResource(R.drawable.bg_btn_search_inactive)
                    binding.btnSearch.setColorFilter(Color.parseColor("#828282"))
                } else {
                    binding.btnClear.visibility = View.VISIBLE
                    binding.btnSearch.setBackgroundResource(R.drawable.bg_btn_search)
                    binding.btnSearch.setColorFilter(Color.parseColor("#FFFFFF"))
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // The IME Search key goes through the search button's click listener, so tracking and
        // searching match a tap. Returning false leaves the action to the default handling as
        // well.
        binding.editQuery.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    binding.btnSearch.performClick()
                }
            }
            false
        }

        // The tracking state is read before the text is cleared. setText("") then runs the
        // watcher's empty-text branch, and showAds makes the banner view visible again.
        binding.btnClear.setOnClickListener {
            if (binding.editQuery.text.toString().isEmpty()) {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "delete")
                }
            } else if (binding.svNoResultFound.visibility == View.VISIBLE) {
                Tracking.logEvent("button_click") {
                    param("screen_name", "SEARCH_NO_RESULT")
                    param("button", "delete")
                }
            } else {
                Tracking.logEvent("button_click") {
                    param("screen_name", "SEARCH_RESULT")
                    param("button", "delete")
                }
            }
            binding.editQuery.setText("")
            showAds()
        }

        // Same branching as the system back callback, but it logs the BTN_BACK events instead of
        // the PHO_BACK events.
        binding.imgBack.setOnClickListener {
            if (binding.editQuery.text.toString().isEmpty()) {
                Tracking.logEvent("screen_go") {
                    param("screen_start", adsPosition)
                    param("button", "phone_back")
                    param("screen_destination", "MAIN")
                }
            } else if (binding.svNoResultFound.visibility == View.VISIBLE) {
                Tracking.logEvent("screen_go") {
                    param("screen_start", "SEARCH_NO_RESULT")
                    param("button", "phone_back")
                    param("screen_destination", "MAIN")
                }
            } else {
                Tracking.logEvent("screen_go") {
                    param("screen_start", "SEARCH_RESULT")
                    param("button", "phone_back")
                    param("screen_destination", "MAIN")
                }
            }
            TrackingEvent.init(this).logEvent("SEARCH_CLICK_BTN_BACK")
            if (MyPreferences(this).getPrefFirstOpenSearch(this)) {
                TrackingEvent.init(this).logEvent("SEARCH_CLICK_BTN_BACK_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("SEARCH_CLICK_BTN_BACK_U_FO")
            }
            InterAds.showInter(
                "inter_screen_search_click_back",
                callbackShowAds = TrackingUtil.getAdCallbackInterAll(this, adsPosition)
            ) {
                this.finish()
            }
        }

        // Logs see_less when the categories are currently expanded and see_more otherwise, then
        // flips the flag. The observer redraws the list and the label.
        binding.btnSeeMore.setOnClickListener {
            if (viewModel.isShowedCategory.value == true) {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "see_less")
                }
                TrackingEvent.init(this).logEvent("SEARCH_CLICK_BTN_SEELESS")
                if (MyPreferences(this).getPrefFirstOpenSearch(this)) {
                    TrackingEvent.init(this).logEvent("SEARCH_CLICK_BTN_SEELESS_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this).logEvent("SEARCH_CLICK_BTN_SEELESS_U_FO")
                }
            } else {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "see_more")
                }

                TrackingEvent.init(this).logEvent("SEARCH_CLICK_BTN_SEEMORE")
                if (MyPreferences(this).getPrefFirstOpenSearch(this)) {
                    TrackingEvent.init(this).logEvent("SEARCH_CLICK_BTN_SEEMORE_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this).logEvent("SEARCH_CLICK_BTN_SEEMORE_U_FO")
                }
            }
            // A null flag counts as true before the negation. A tap therefore turns null into
            // false, false into true and true into false.
            viewModel.isShowedCategory.value = !(viewModel.isShowedCategory.value ?: true)
        }

        // Records search type, keyword and start time for search_item, clears the current results
        // and hides the keyboard before queryData runs. An empty box still runs queryData, but the
        // description observer ignores an empty string, so no request is made.
        binding.btnSearch.setOnClickListener {
            if (binding.editQuery.text.toString().isEmpty()) {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "search")
                }
            } else if (binding.svNoResultFound.visibility == View.VISIBLE) {
                Tracking.logEvent("button_click") {
                    param("screen_name", "SEARCH_NO_RESULT")
                    param("button", "search")
                }
            } else {
                Tracking.logEvent("button_click") {
                    param("screen_name", "SEARCH_RESULT")
                    param("button", "search")
                }
            }
            // This is the start time that search_time is measured from for this search's pages.
            startSearchTime = System.currentTimeMillis()
            searchType = "text"
            searchKeyword = binding.editQuery.text.toString()
            adapterWallpaperResult?.clearData()
            hideKeyboard(this@SearchActivity)
            queryData()
        }
    }

    /**
     * The *State values serve only as triggers. Each observer reads the matching list from the
     * view model, and an empty list is skipped, which leaves the previous content in place.
     */
    override fun observerViewModel() {
        viewModel.listCategoryModelState.observe(this) {
            if (viewModel.listCategoryModel.isNotEmpty()) {
                onGetCategorySuccess(viewModel.listCategoryModel)
            }
        }

        viewModel.listDataWallpaperRecommendState.observe(this) {
            if (viewModel.listDataWallpaperRecommend.isNotEmpty()) {
                initWallpaperAdapter()
            }
        }

        // Passes the expanded flag to the adapter, with null meaning collapsed, and switches the
        // label and the arrow icon to match.
        viewModel.isShowedCategory.observe(this) {
            adapterSearchCategory?.setIsShowAllCategory(viewModel.isShowedCategory.value ?: false)
            binding.tvSeeMore.text = getString(if (viewModel.isShowedCategory.value == true) R.string.see_less else R.string.see_more)
            binding.imgSeeMore.setImageResource(if (viewModel.isShowedCategory.value == true) R.drawable.ic_drop_up else R.drawable.ic_drop_down)
        }

        // Pages are dropped while the box is empty, so a page that arrives after the user cleared
        // the search is not shown. The screen_go destination is chosen after onGetWallpaperSuccess
        // has set the visibility, so it reflects this page's outcome.
        viewModel.listWallpaperResultState.observe(this) {
            if (binding.editQuery.text.toString() != "") {
                onGetWallpaperSuccess(viewModel.listWallpaperResult)
                if (binding.svNoResultFound.visibility == View.VISIBLE) {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", "SEARCH")
                        param("button", "search")
                        param("screen_destination", "SEARCH_NO_RESULT")
                    }
                } else {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", "SEARCH")
                        param("button", "search")
                        param("screen_destination", "SEARCH_RESULT")
                    }
                }
            }
        }

        // Every change of the category id, including a change to -1, scrolls the three containers
        // to the top and ends with setLoadMoreListResult. That call replaces the layout manager
        // and the scroll listener, which restarts page counting for the new search.
        viewModel.curCategorySearchId.observe(this) {
            binding.svSearch.scrollTo(0, 0)
            binding.svResult.scrollTo(0, 0)
            binding.svNoResultFound.scrollTo(0, 0)

            // A real id clears the results, requests page 1 of that category and shows the loading
            // view. -1 returns to the search view.
            if (it != -1) {
                adapterWallpaperResult?.clearData()
                viewModel.getListWallpaperByCategory(listOf(it), 1)

                binding.svSearch.visibility = View.GONE
                binding.frLoading.visibility = View.VISIBLE
            } else {
                binding.svSearch.visibility = View.VISIBLE
                binding.svNoResultFound.visibility = View.GONE
                binding.svResult.visibility = View.GONE
            }

            setLoadMoreListResult()
        }

        // The name is written into the box only during a category search, which is why the
        // category tap sets the id before the name. Setting the text runs the watcher's non-empty
        // branch and shows the clear button. The cursor goes after the name: "Anime" puts the
        // selection at 5.
        viewModel.curCategorySearchName.observe(this) {
            if (viewModel.curCategorySearchId.value != -1) {
                binding.editQuery.setText(viewModel.curCategorySearchName.value ?: "")
                binding.tvSearchResult.text = it
                binding.editQuery.setSelection(it.length)
            }
        }

        // A non-empty description starts a text search. It hides the search view, shows loading,
        // sets the result title and requests page 1. An empty string, as set by an empty box, does
        // nothing.
        viewModel.curCategorySearchDescription.observe(this) {
            if (it.isNotEmpty()) {
                binding.svSearch.visibility = View.GONE
                binding.frLoading.visibility = View.VISIBLE

                binding.tvSearchResult.text = it
                viewModel.getListWallpaperByDescription(it, 1)
            }
        }
    }

    /**
     * The order matters. Setting the id to -1 first lets the id observer reset the views and the
     * scroll listener, and it routes later pages to the description. Setting the description
     * second then starts the page-1 request.
     */
    private fun queryData() {
        viewModel.curCategorySearchId.value = -1
        viewModel.curCategorySearchDescription.value = binding.editQuery.text.toString()
    }

    /**
     * The hint text holds two six-character marker tokens around the part to be colored. For
     * "ab130402cd204031", startIndex is 2 and the end marker sits at 10; minus 6 that gives 4, so
     * the stripped text "abcd" gets the gradient over "cd".
     */
    private fun addGradientForTextEmptyHint() {
        try {
            binding.tvHintEmpty.setTextColor(Color.parseColor("#FFFFFF"))
            val textBase = binding.tvHintEmpty.text.toString()

            val startIndex = textBase.indexOf("130402")
            // The 6 is the length of the start marker, which comes before the end marker and is
            // removed from the text.
            val endIndex = textBase.indexOf("204031") - 6
            val spannableTextBase = textBase.replace("130402", "").replace("204031", "")
            val spannableString = SpannableString(spannableTextBase)
            val textCreateFreeApp = spannableTextBase.substring(startIndex, endIndex)
            val textGradientStart = Color.parseColor("#FF39BC")
            val textGradientEnd = Color.parseColor("#9326FF")
            spannableString.setSpan(
                LinearGradientSpan(
                    spannableTextBase,
                    textCreateFreeApp,
                    textGradientStart,
                    textGradientEnd
                ),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvHintEmpty.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a dialog at once when offline, then collects the connectivity flow in lifecycleScope,
     * so collection stops when the activity is destroyed. Each status is also passed to the base
     * class handler.
     */
    private fun checkStateConnection() {
        val networkConnectivityObserver = NetworkConnectivityObserver(applicationContext)

        if (!ConnectionUtil.isInternetConnected(this)) {
            DialogNoInternet(this,
                onClickOk = {
                    AdsSDK.preventShowNextOpenResume()
                    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                },
                onClickNo = {
                    if (dialogNoInternet.isShowing) {
                        Toast.makeText(
                            this,
                            getString(R.string.error_connection), Toast.LENGTH_SHORT
                        ).show()
                    }
                }).apply {
                dialogNoInternet = this
                setCancelable(false)
                show()
                Utils.closeCollapseBanner()
            }
        }

        // Unavailable, losing and lost each create and show a new dialog. Any other status marks
        // the network as available and closes the latest dialog.
        networkConnectivityObserver.observe().onEach { connectivityObserver ->
            super.checkStateConnection(connectivityObserver)
            when (connectivityObserver) {
                ConnectivityObserver.Status.Unavailable, ConnectivityObserver.Status.Losing, ConnectivityObserver.Status.Lost -> {
                    isNetWork = false
                    DialogNoInternet(this,
                        onClickOk = {
                            App.self()?.setHasNetworkConnected(false)
                            binding.root.postDelayed({
                                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                            }, 200)
                        },
                        onClickNo = {
                            if (::dialogNoInternet.isInitialized && dialogNoInternet.isShowing) {
                                Toast.makeText(
                                    this,
                                    getString(R.string.error_connection), Toast.LENGTH_SHORT
                                ).show()
                            }
                        }).apply {
                        dialogNoInternet = this
                        setCancelable(false)
                        show()
                        Utils.closeCollapseBanner()
                    }
                }

                else -> {
                    isNetWork = true
                    if (::dialogNoInternet.isInitialized) {
                        dialogNoInternet.dismiss()
                        dialogNoInternet.onBackPressed()
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Creates a new category adapter on each call and attaches it to rvCategory; onAvailable calls
     * this on every reconnect. A tap records search type "click" with the category name as
     * keyword, logs the mapped event and hides the keyboard. The id change alone starts the page-1
     * request. The name is set after the id so that the name observer sees a real id.
     */
    internal fun setUpWallpaperList() {
        adapterSearchCategory = AdapterSearchCategory(this, object : AdapterSearchCategory.OnClickItemListener {
            override fun onItemClick(categoryModel: CategoryModel, position: Int) {
                startSearchTime = System.currentTimeMillis()
                searchType = "click"
                searchKeyword = categoryModel.attributes?.categoryName ?: ""

                TrackingEvent.init(this@SearchActivity)
                    .logEvent(CategoryImageMapper.getCategorySearchEvent(categoryModel.attributes?.categoryName ?: ""))
                viewModel.curCategorySearchId.value = categoryModel.id
                viewModel.curCategorySearchName.value = categoryModel.attributes?.categoryName
                hideKeyboard(this@SearchActivity)
            }
        })
        binding.rvCategory.adapter = adapterSearchCategory
    }

    /**
     * Shows the banner that initData started loading.
     */
    override fun onResume() {
        super.onResume()
        BannerNativeAds.show(
            binding.adView,
            "space_screen_search",
            TrackingUtil.getAdCallbackBannerNative(
                adsPosition,
                "space_screen_search"
            )
        )

        // A non-blank query is cleared each time the screen resumes, for example on return from a
        // wallpaper screen. Through the watcher, this sets the category id to -1 and returns to
        // the search view. Whitespace-only text is left as it is.
        if (binding.editQuery.text.toString().trim().isNotEmpty()) {
            binding.editQuery.setText("")
            binding.editQuery.clearFocus()
        }
    }

    /**
     * Builds the recommended adapter from the view model's current list each time the state fires,
     * and attaches it to rvRecommend.
     */
    private fun initWallpaperAdapter() {
        adapterWallpaperRecommend =
            AdapterReCommentWallpaper(this, object : AdapterReCommentWallpaper.OnClickItemListener {
                override fun onItemClick(item: WallpaperModel, position: Int) {
                    // Clicks less than 1000 ms after the last accepted one are ignored: with an
                    // accepted click at 5000 ms, a click at 5800 ms is dropped and one at 6100 ms
                    // passes.
                    if (System.currentTimeMillis() - timeDelayClick > 1000) {
                        Tracking.logEvent("content_click") {
                            param("content_id", item?.id.toString())
                            param("type", "image")
                            param("premium", if (item?.attributes?.pricingType == "ads") "yes" else "no")
                            param("from_screen", adsPosition)
                            param("cate_name", DetailCategoryActivity.selectedCategory)
                            param("sort_type", "none")
                        }

                        timeDelayClick = System.currentTimeMillis()

                        val intent = Intent(this@SearchActivity, NewWallpaperActivity::class.java)
                        intent.putExtra(
                            "WALLPAPER_ARGS",
                            adapterWallpaperRecommend!!.getItem(position)
                        )
                        intent.putExtra(
                            "WALLPAPER_ARGS_POSITION",
                            adapterWallpaperRecommend!!.getData().indexOf(item)
                        )
                        intent.putExtra("TYPE_ARG", "holographic")
                        intent.putExtra("EXTRA_FROM_SEARCH", true)
                        // Appends the whole recommended list to the MyList singleton. The list is
                        // not cleared here before the append.
                        val myList = MyList.getInstance()
                        myList.addAll(adapterWallpaperRecommend!!.getData())

                        val callback =
                            TrackingUtil.getAdCallbackInterAll(this@SearchActivity, adsPosition)

                        InterAds.showInter(
                            "inter_screen_search_click_item",
                            callbackShowAds = callback
                        ) {
                            this@SearchActivity.startActivity(intent)
                        }
                    }
                }
            })
        // The !! relies on the adapter assigned just above.
        adapterWallpaperRecommend!!.setItems(viewModel.listDataWallpaperRecommend)
        binding.rvRecommend.adapter = adapterWallpaperRecommend
    }

    /**
     * Writes false to the first-open preference, so the _FO events stop for later visits. It also
     * unregisters the network callback from initData before super runs.
     */
    override fun onDestroy() {
        MyPreferences(this).putPrefFirstOpenSearch(this, false)
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showAds() {
        binding.adView.visibility = View.VISIBLE
    }

    /**
     * The Flexbox rows wrap the category chips from the left and center them vertically. setItems
     * goes through ?., so nothing appears until setUpWallpaperList has run, but the loading view
     * is hidden either way.
     */
    private fun onGetCategorySuccess(data: List<CategoryModel>) {
        binding.rvCategory.layoutManager = FlexboxLayoutManager(this).apply {
            this.flexDirection = FlexDirection.ROW
            this.justifyContent = JustifyContent.FLEX_START
            this.alignItems = AlignItems.CENTER
        }
        adapterSearchCategory?.setItems(data)
        binding.frLoading.visibility = View.GONE
    }

    /**
     * Runs for every page and logs search_item with the view model's total. A total of 0 shows the
     * no-result view. Otherwise the result view is shown and this page's wallpapers, mixed with
     * category blocks, are appended to the adapter. Any exception is printed and leaves the views
     * as they were.
     */
    private fun onGetWallpaperSuccess(data: List<WallpaperModel>) {
        try {
            Tracking.logEvent("search_item") {
                param("search_type", searchType)
                param("search_keyword", searchKeyword)
                param("result", if (viewModel.totalWallpaperResult == 0) "no" else "yes")
                param(
                    "search_time",
                    (System.currentTimeMillis() - startSearchTime).toString()
                )
                param("search_size", viewModel.totalWallpaperResult.toString())
                param("position", if (searchType == "text") "box_search" else "suggestion")
            }

            // The view model's total decides which view shows, not the size of this page.
            if (viewModel.totalWallpaperResult == 0) {
                binding.svSearch.visibility = View.GONE
                binding.svResult.visibility = View.GONE
                binding.frLoading.visibility = View.GONE
                binding.svNoResultFound.visibility = View.VISIBLE
                Log.e("ANCUKTO", "Empty")
            } else {
                binding.svSearch.visibility = View.GONE
                binding.svResult.visibility = View.VISIBLE
                binding.svNoResultFound.visibility = View.GONE

                // The stored categories are parsed again for each page, so each page's blocks
                // start again from the first stored category.
                val responseStringMixCat = SharePreferenceUtils.getListCatOfMix(
                    this
                )
                val typeResponseMixCat =
                    object : TypeToken<java.util.ArrayList<CategoryModel?>?>() {}.type
                var listSuggest: ArrayList<CategoryModel>? = ArrayList()
                // With no stored categories the page is added without category blocks. Malformed
                // JSON throws and is caught below, which also leaves the loading view visible.
                listSuggest = App.self()?.gSon?.fromJson(responseStringMixCat, typeResponseMixCat) ?: ArrayList()
                if (listSuggest != null) {
                    val listMix = queryListItemMixCatAndBackground(data, listSuggest)
                    Log.e(
                        "ANCUKTO",
                        listMix.size.toString()
                    )
                    adapterWallpaperResult?.addData(listMix)
                }

                binding.frLoading.visibility = View.GONE

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets up two columns in which suggestion blocks span both columns and wallpapers take one. A
     * new layout manager and a new listener are created on each call, so page counting starts
     * fresh for each search.
     */
    private fun setLoadMoreListResult() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The mixed list holds six wallpapers before its first block: positions 0 to 5
                // take one column each, and position 6, the block, fills a full row.
                if (adapterWallpaperResult?.getItemViewType(position) == AdapterWallpaper.TYPE_SUGGEST) {
                    return 2
                }
                return 1
            }
        }

        val scrollListener = object : EndlessRecyclerViewScrollListener(gridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                val categoryId = viewModel.curCategorySearchId.value ?: -1
                if (categoryId != -1) {
                    // The listener's first page is 2. This continues after the page-1 request made
                    // by the observers.
                    viewModel.getListWallpaperByCategory(listOf(categoryId), page)
                } else {
                    viewModel.getListWallpaperByDescription(viewModel.curCategorySearchDescription.value ?: "", page)
                }
            }
        }
        // The listener of an earlier search is dropped, so each page is requested once.
        binding.rvResult.clearOnScrollListeners()
        binding.rvResult.addOnScrollListener(scrollListener)
        binding.rvResult.layoutManager = gridLayoutManager
    }

    /**
     * Creates and attaches the result adapter, passes it five localized titles in order, and sets
     * two listeners. A category-block tap logs events and opens the category detail marked as
     * coming from the mixed list. A wallpaper tap opens NewWallpaperActivity inside the
     * interstitial callback.
     */
    private fun initResultWallpaperAdapter() {
        adapterWallpaperResult = AdapterWallpaper(this)
        binding.rvResult.adapter = adapterWallpaperResult

        val mListTitle = java.util.ArrayList<String>()
        mListTitle.add(getString(R.string.suggested_just_for_you))
        mListTitle.add(getString(R.string.title2))
        mListTitle.add(getString(R.string.title3))
        mListTitle.add(getString(R.string.title4))
        mListTitle.add(getString(R.string.title5))
        adapterWallpaperResult?.setDataTitle(mListTitle)

        adapterWallpaperResult?.setOnClickItemCatListener(object : AdapterWallpaper.OnClickItemCatListener {
            // The name goes into the event name directly: "Anime" gives DETAIL_CAT_CLICK_Anime.
            override fun onItemCategoryClick(id: Int, name: String) {
                Tracking.logEvent("cate_click") {
                    param("cate_name", name)
                    param("location", adsPosition)
                }
                val intent = Intent(this@SearchActivity, DetailCategorySuccessfullyActivity::class.java)
                intent.putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, id)
                intent.putExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY, name)
                intent.putExtra("CATEGORY_FROM_LIST_MIX", true)
                TrackingEvent.init(this@SearchActivity)
                    .logEvent("DETAIL_CAT_CLICK_" + name)
                val callback = TrackingUtil.getAdCallbackInterAll(this@SearchActivity, adsPosition)
                InterAds.showInter(
                    "inter_screen_search_click_category",
                    callbackShowAds = callback
                ) {
                    startActivity(intent)
                }
            }
        })

        adapterWallpaperResult?.setClickListener(object : AdapterWallpaper.OnClickItemListener {
            @SuppressLint("LogNotTimber")
            override fun onItemClick(item: WallpaperModel, position: Int) {
                Tracking.logEvent("content_click") {
                    param("content_id", item.id.toString())
                    param("type", "image")
                    param("premium", if (item.attributes?.pricingType == "ads") "yes" else "no")
                    param("from_screen", adsPosition)
                    param("cate_name", DetailCategoryActivity.selectedCategory)
                    param("sort_type", "none")
                }
                val intent = Intent(this@SearchActivity, NewWallpaperActivity::class.java)
                intent.putExtra("CATEGORY", "CATEGORY")

                intent.putExtra("TYPE_ARG", "holographic")
                // The position is the item's index in getDataWallpaper(), not the adapter position
                // argument. indexOf gives -1 when the item is not found there.
                intent.putExtra(
                    "POSITION_ARG",
                    adapterWallpaperResult!!.getDataWallpaper().indexOf(item)
                )
                intent.putExtra("WALLPAPER_ARGS", item)
                intent.putExtra("TRACKING_CATEGORY", "")
                intent.putExtra("EXTRA_FROM_SEARCH", true)
                val myList = MyList.getInstance()
                // Appends the adapter's wallpapers to the MyList singleton. No clearing happens
                // here.
                myList.addAll(adapterWallpaperResult!!.getDataWallpaper())
                Log.d(getTAG(), "VuLtGetIdBackground: " + item.id)

                val callback = TrackingUtil.getAdCallbackInterAll(this@SearchActivity, adsPosition)

                InterAds.showInter(
                    "inter_screen_search_click_item",
                    callbackShowAds = callback
                ) {
                    startActivity(intent)
                }
            }

            // Logs the tap, toggles the wallpaper's favourite through SharedPrefs, then calls
            // changeStateSelectedApp so the adapter updates that row. The item at the position is
            // cast to WallpaperModel.
            override fun onFavourite(position: Int) {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "favourite")
                }

                val mWallpaper = adapterWallpaperResult!!.getItem(position) as WallpaperModel
                SharedPrefs.getInstance().onFavouriteClick(mWallpaper)
                adapterWallpaperResult!!.changeStateSelectedApp(position)

            }
        })
    }

    /**
     * Walks the wallpapers in order and consumes dataCat from the front, three categories per
     * block. With 14 wallpapers and 5 categories, a block of 3 goes before index 6 and a block of
     * 2 before index 12, giving 16 items. With 3 categories, only the first block appears.
     */
    private fun queryListItemMixCatAndBackground(
        dataBackground: List<WallpaperModel>,
        dataCat: ArrayList<CategoryModel>?
    ): ArrayList<ItemMixWallpaperAndCategory> {
        val datas = ArrayList<ItemMixWallpaperAndCategory>()
        // The result is empty when dataCat is null. An empty dataCat only leaves out the blocks.
        if (dataCat != null) {
            val size = dataBackground.size

            var entity: Utils.SuggestEntity
            for (i in 0 until size) {
                // every sixth wallpaper is preceded by a block of up to three categories
                if (i != 0 && i % 6 == 0 && dataCat.isNotEmpty()) {
                    entity = Utils.SuggestEntity()
                    if (dataCat.isNotEmpty()) {
                        // removeAt changes the list the caller passed in. onGetWallpaperSuccess
                        // passes a freshly parsed list.
                        dataCat.removeAt(0).let { entity.list3Cate.add(it) }
                    }
                    if (dataCat.isNotEmpty()) {
                        dataCat.removeAt(0).let { entity.list3Cate.add(it) }
                    }
                    if (dataCat.isNotEmpty()) {
                        dataCat.removeAt(0).let { entity.list3Cate.add(it) }
                    }
                    datas.add(entity)
                }
                datas.add(dataBackground[i])
            }
        }
        return datas
    }
}
