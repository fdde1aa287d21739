/*
 * Runs the app's four-tab main screen: a ViewPager2 with swiping turned off, driven by a
 * MeowBottomNavigation bar and a row of text labels, with currentFragment as the one shared record
 * of the selected tab. Startup checks connectivity first. The tabs, pager, ads, intent-driven
 * jumps and the tutorial are built by initUIData only once a connection exists, while a
 * connectivity flow opens and closes the offline dialogs. Every tab-change path writes
 * currentFragment before moving the pager, so the page-change callback finds nothing left to do.
 * EventBus sticky events, the exit and rating dialogs, the notification permission request and a
 * step-by-step guide overlay also switch tabs or end the activity, and most user actions are
 * logged through the Tracking, TrackingEvent and AirBridgeUtils helpers.
 */
package com.torvaren.wallpaper.screen.main

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.InAppUpdateObserver
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.PageNavAdapter
import com.torvaren.wallpaper.common.permission.NotifyToolUtil
import com.torvaren.wallpaper.common.utils.ConnectionUtil
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.RemoteConfigUtil
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.BackToHomeEvent
import com.torvaren.wallpaper.data.eventbus.OnClickToSlider
import com.torvaren.wallpaper.databinding.ActivityMainBinding
import com.torvaren.wallpaper.observer.ConnectivityObserver
import com.torvaren.wallpaper.observer.NetworkConnectivityObserver
import com.torvaren.wallpaper.screen.bottomnavigation.MeowBottomNavigation
import com.torvaren.wallpaper.screen.dialog.DialogNoInternet
import com.torvaren.wallpaper.screen.dialog.DialogNoInternetHaveData
import com.torvaren.wallpaper.screen.dialog.ExitDialog
import com.torvaren.wallpaper.screen.main.guideView.DismissType
import com.torvaren.wallpaper.screen.main.guideView.Gravity
import com.torvaren.wallpaper.screen.main.guideView.GuideView
import com.torvaren.wallpaper.screen.main.guideView.PointerType
import com.torvaren.wallpaper.screen.main.rating.RatingAppDialog
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.service.ImageWallpaperService
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(),
    ExitDialog.ExitDialogOldListener {
    /**
     * Tab ids 0 to 3 serve as both MeowBottomNavigation model ids and ViewPager2 page indices.
     */
    private var HOME_FRAGMENT: Int = 0
    /**
     * Location tag for ads and tracking. It is passed to SetPropertyUtil, the rating dialog and
     * the ad callbacks, and is sent as the "position" param of app_rate events.
     */
    private val adsPosition = "MAIN"
    private val CATEGORY_FRAGMENT = 1
    private val ALL_FRAGMENT = 2
    private val FAVORITE_FRAGMENT = 3
    /**
     * Holds the selected tab id, which is also the pager page index. Each change path compares
     * against it first and assigns it before touching the pager, and that is what stops the pager
     * callback and the label handlers from re-entering one another.
     */
    private var currentFragment: Int = HOME_FRAGMENT
    /**
     * Read from the launching intent in initUIData. A non-null, non-empty value opens the category
     * tab, and action_show_rate works the same way for the rating dialog.
     */
    private var action_categories: String? = ""
    private var action_show_rate: String? = ""
    /**
     * At most one of each offline dialog is kept here. Each show method dismisses the stored
     * instance before replacing it.
     */
    private var dialogNoInternet: DialogNoInternet? = null
    private var dialogNoInternetHaveData: DialogNoInternetHaveData? = null

    /**
     * Set just before each permission launch so the result callback can report wait_time in
     * milliseconds; for example, launched at 1000 and answered at 4500 gives 3500.
     */
    private var startTimeRequestPermission: Long = 0
    /**
     * Registered in a field initializer because the activity result API requires registration
     * before the activity is started. Granting sends the stop-service notification; refusing only
     * logs and shows a toast, with no retry.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Tracking.logEvent("permission") { param("type", "notification"); param("status", "success"); param("wait_time", System.currentTimeMillis() - startTimeRequestPermission) }
                NotifyToolUtil.sendNotificationStopService(this)
            } else {
                Tracking.logEvent("permission") { param("type", "notification"); param("status", "fail"); param("wait_time", System.currentTimeMillis() - startTimeRequestPermission) }
                Toast.makeText(this, R.string.text_please_grant_notification_permission_from_app_settings, Toast.LENGTH_SHORT).show()
            }
        }
    /**
     * The guide overlay currently on screen and the builder reused for every tutorial step. Both
     * stay null unless initShowCase runs.
     */
    private var mGuideView: GuideView? = null
    private var builder: GuideView.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // screen_home is sent once per creation here. Tab switches made with the labels send their
        // own screen events from setOnClickItemTab.
        AirBridgeUtils.trackingEvent("screen_home")
    }

    override fun createViewBinding(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)

    override fun beforeSetContentView() {
        super.beforeSetContentView()
        // Called from this hook so the splash screen is installed before any content view is set.
        installSplashScreen()
    }

    override fun initData() {
        // Each tracked action here and below is logged up to three times: the plain name, a _FO
        // variant while the first-open-main preference is still true (onStop clears it), and a
        // _U_FO variant while SplashActivity.isUserFirstOpenDone is false. The !! throws if
        // getPrefFirstOpenMain returns null.
        TrackingEvent.init(this).logEvent("SCREEN_MAIN")
            if (MyPreferences(this).getPrefFirstOpenMain(this)!!) {
                TrackingEvent.init(this).logEvent("SCREEN_MAIN_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("SCREEN_MAIN_U_FO")
            }
        // The confirm callback accepts the flexible update at once, so this activity shows no
        // confirmation UI of its own.
        lifecycle.addObserver(InAppUpdateObserver(this, object : InAppUpdateObserver.IConfirmUpdate {
            override fun onShowUiConfirmUpdate(inAppUpdate: InAppUpdateObserver) {
                inAppUpdate.confirmUpdateFlexible()
            }
        }))
        // Cleared again in onDestroy, so it is true only between initData and the destruction of
        // this activity.
        App.isAppRunning = true
        // Builds the main UI now when online. When offline, the UI waits until the connectivity
        // flow reports Available.
        checkStateConnection()
    }

    override fun setupView() {
        SetPropertyUtil.setLocationProperty(this, adsPosition)
    }

    override fun handleEvent() {
        // Registered with this activity as lifecycle owner, so it is removed when the activity is
        // destroyed. Being enabled, it takes every back press, so the default finish never runs
        // directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Tracking.logEvent("button_click") {
                    param("screen_name", "MAIN")
                    param("button", "phone_back")
                }
                // The tab-specific event name comes from currentFragment. A value outside 0 to 3
                // logs only the MAIN_ events below.
                if (currentFragment == HOME_FRAGMENT) {
                    TrackingEvent.init(this@MainActivity).logEvent("HOME_CLICK_PHO_BACK")
                    if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                        TrackingEvent.init(this@MainActivity).logEvent("HOME_CLICK_PHO_BACK_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(this@MainActivity).logEvent("HOME_CLICK_PHO_BACK_U_FO")
                    }
                } else if (currentFragment == CATEGORY_FRAGMENT) {
                    TrackingEvent.init(this@MainActivity).logEvent("CATEGORY_CLICK_PHO_BACK")
                    if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                        TrackingEvent.init(this@MainActivity).logEvent("CATEGORY_CLICK_PHO_BACK_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(this@MainActivity).logEvent("CATEGORY_CLICK_PHO_BACK_U_FO")
                    }
                } else if (currentFragment == ALL_FRAGMENT) {
                    TrackingEvent.init(this@MainActivity).logEvent("SCREEN_ALL_CLICK_PHO_BACK")
                    if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                        TrackingEvent.init(this@MainActivity).logEvent("SCREEN_ALL_CLICK_PHO_BACK_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(this@MainActivity).logEvent("SCREEN_ALL_CLICK_PHO_BACK_U_FO")
                    }
                } else if (currentFragment == FAVORITE_FRAGMENT) {
                    TrackingEvent.init(this@MainActivity).logEvent("COLLECTION_CLICK_PHO_BACK")
                    if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                        TrackingEvent.init(this@MainActivity).logEvent("COLLECTION_CLICK_PHO_BACK_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(this@MainActivity).logEvent("COLLECTION_CLICK_PHO_BACK_U_FO")
                    }
                }
                // Logged on every back press regardless of tab, after the tab-specific events.
                TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_PHO_BACK")
                if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_PHO_BACK_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_PHO_BACK_U_FO")
                }
                // With no fragment back stack, the press asks to quit through ExitDialog, whose
                // listener is this activity. Otherwise popBackStack handles it and no dialog
                // appears.
                if (supportFragmentManager.backStackEntryCount == 0) {
                    TrackingEvent.logEvent("MAIN_CLICK_BACK_DEVICE")
                    showDialogExit()
                } else {
                    popBackStack()
                }
            }
        })
        Log.d("DevLog", "onCreate: baseURl = " + RemoteConfigUtil.pathBaseUrl())
        //Set trạng thái chưa bật set auto khi service đã tat0
        if (!isMyServiceRunning) {
            // Without this reset, the stored flag could still say auto-set is on while
            // ImageWallpaperService is not among the running services.
            SharePreferenceUtils.setIsStateTurnOnSetAuto(this, false)
        }
        // The label click handlers and the pager callback are attached here, whether or not
        // initUIData has run yet.
        setClickItemBottomNav()
    }

    /**
     * TIRAMISU is API 33, the level where POST_NOTIFICATIONS became a runtime permission.
     */
    private val isApi33orHigher: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Below API 33 this returns true, since the permission is granted implicitly there, so callers
     * send the notification directly.
     */
    private fun MainActivity.hasPostNotificationGranted(context: Context): Boolean {
        if (isApi33orHigher) {
            val hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
            return hasPermission == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * Scans running services for ImageWallpaperService by class name, asking for up to
     * Int.MAX_VALUE entries so none is cut off. On current platform versions getRunningServices
     * reports only the caller's own services, which includes this one.
     */
    private val isMyServiceRunning: Boolean
        get() {
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (ImageWallpaperService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

    /**
     * Does an immediate check first so the right screen shows at once, then collects the observer
     * flow in lifecycleScope, so collection ends with the activity. Offline with an empty string
     * from getPrefListReCommentSearch shows the no-data dialog; offline with a non-empty one shows
     * the have-data dialog. Back online, whichever dialogs are showing get dismissed.
     */
    private fun checkStateConnection() {
        var x = applicationContext
        val connectivityObserver = NetworkConnectivityObserver(x)
        // Only mirrors the latest status inside the collector; nothing outside it reads this
        // value.
        var internetState = ConnectivityObserver.Status.Available
        if (!ConnectionUtil.isInternetConnected(this)) {
            showDialogNoDataNoInternet()
        } else {
            initUIData()
        }
        connectivityObserver.observe().onEach {
            internetState = it
            if (internetState != ConnectivityObserver.Status.Available) {
                val firstList: String =
                    SharePreferenceUtils.getPrefListReCommentSearch(this)
                if (firstList.isEmpty()) {
                    showDialogNoDataNoInternet()
                } else {
                    showDialogHaveDataNoInternet()
                }
            } else {
                //Has internet
                if (dialogNoInternet != null) {
                    if (dialogNoInternet!!.isShowing) {
                        dialogNoInternet!!.dismiss()
                        // The UI is built here only if the no-data dialog was showing and the
                        // pager still has no adapter, meaning initUIData has not run yet. The
                        // adapter check keeps initUIData from running twice and adding the four
                        // bar models again.
                        if (binding.viewPagerMain.adapter == null) initUIData()
                    }
                }
                // Closing this dialog never calls initUIData.
                if (dialogNoInternetHaveData != null) {
                    if (dialogNoInternetHaveData!!.isShowing) {
                        dialogNoInternetHaveData!!.dismiss()
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Each call dismisses the stored dialog, then builds a new one in its place. Because it is not
     * cancelable, only the connectivity flow or its own callbacks close it. The second callback
     * only toasts while the dialog is showing and leaves it open.
     */
    internal fun showDialogNoDataNoInternet() {
        dialogNoInternet?.dismiss()
        // The first lambda opens the system wireless settings screen.
        dialogNoInternet = DialogNoInternet(this,
            {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        ) {
            if (dialogNoInternet!!.isShowing) {
                Toast.makeText(this@MainActivity, getString(R.string.error_connection), Toast.LENGTH_SHORT).show()

            }
        }
        dialogNoInternet!!.setCancelable(false)
        if (!dialogNoInternet!!.isShowing) {
            dialogNoInternet!!.show()
        }
    }

    internal fun showDialogHaveDataNoInternet() {
        dialogNoInternetHaveData?.dismiss()
        // Unlike the no-data dialog, its second callback toasts and then dismisses, so the user
        // can close it with that action even while offline.
        dialogNoInternetHaveData = DialogNoInternetHaveData(this,
            {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        ) {
            if (dialogNoInternetHaveData!!.isShowing) {
                Toast.makeText(this@MainActivity, getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
                dialogNoInternetHaveData!!.dismiss()
            }
        }
        // Not cancelable, so back presses and outside taps do not close it.
        dialogNoInternetHaveData!!.setCancelable(false)
        if (!dialogNoInternetHaveData!!.isShowing) {
            dialogNoInternetHaveData!!.show()
        }
    }


    private fun setUpViewPager() {
        // Four pages, one for each tab id.
        val pageAdapter = PageNavAdapter(this, 4)
        binding.viewPagerMain.adapter = pageAdapter
        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves page retention to
        // RecyclerView's own caching instead of keeping a fixed number of pages alive.
        binding.viewPagerMain.offscreenPageLimit = -1
        // Opens on whatever tab currentFragment holds, without animation.
        binding.viewPagerMain.setCurrentItem(currentFragment, false)
        // Swiping is off, so pages change only through code: the bar, the labels, EventBus events
        // and the tutorial.
        binding.viewPagerMain.isUserInputEnabled = false
    }

    override fun observerViewModel() {

    }

    /**
     * Stores total RAM in whole gibibytes, rounded down by Long division. A device reporting
     * 3,900,000,000 bytes gives 3,900,000,000 / 1,073,741,824 ≈ 3.63, stored as 3; anything under
     * 1 GiB stores 0.
     */
    private fun getRamDevice() {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val ramMemory = (memoryInfo.totalMem / (1024 * 1024 * 1024)).toInt()
        SharePreferenceUtils.setRamMemory(this, ramMemory)
    }

    /**
     * Shown only while the activity is alive and the rated-app preference is false. The first
     * callback logs the star value and show count, calls AdsSDK.preventShowNextOpenResume and
     * finishes the activity. The second callback only logs maybe_later.
     */
    private fun showDialogRate() {
        if (!isDestroyed && !isFinishing && isShowRating) {
            val rateDialog = RatingAppDialog(this, adsPosition, { value ->
                Tracking.logEvent("app_rate") {
                    param("star", value.toString())
                    param("show_count", MyPreferences(this@MainActivity).getPrefCntShowRateUs(this@MainActivity).toString())
                    param("button", "rate_us")
                    param("position", adsPosition)
                }
                AdsSDK.preventShowNextOpenResume()
                killApp()
            }, {
                Tracking.logEvent("app_rate") {
                    param("show_count", MyPreferences(this@MainActivity).getPrefCntShowRateUs(this@MainActivity).toString())
                    param("button", "maybe_later")
                    param("position", adsPosition)
                }
            })
            rateDialog.show()
        }
    }

    /**
     * Creates a fresh ExitDialog each time and shows it only if the activity is not finishing. Its
     * buttons report back through onExitOldClicked and onCancelOldClicked.
     */
    private fun showDialogExit() {
        val dialogExit = ExitDialog()
        if (!this.isFinishing) {
            dialogExit.setExitDialogListener(this) // set listener
            dialogExit.show(supportFragmentManager, dialogExit.tag)

        }
    }

    /**
     * Finishing this activity is all it does; nothing else is stopped here.
     */
    private fun killApp() {
        finish()
    }

    /**
     * True until SharedPrefs records that the app was rated.
     */
    private val isShowRating: Boolean
        private get() = if (SharedPrefs.getInstance().getPrefRatedApp()) false else true

    /**
     * Builds the bar, then the pager. A pending tutorial defers both the main banner and the
     * notification request to the last tutorial step; otherwise both happen here. Intent extras
     * are applied after the pager exists, since they move it.
     */
    internal fun initUIData() {
        SharePreferenceUtils.setPrefFirstWelcome(this, true)
        initBottomNav()
        setUpViewPager()
        // Loads the space_dialog_exit slot whether or not the tutorial is pending.
        BannerNativeAds.load("space_dialog_exit")
        //Hiển thị hướng dẫn
        if (SharedPrefs.getInstance().getPrefShowTutorial()) {
            // initShowCase posts again to the bar, so the guide is built after the bar has had a
            // layout pass.
            Handler(Looper.getMainLooper()).postDelayed({
                initShowCase()
            }, 100)
        } else {
            // Loaded only on the no-tutorial path; onResume shows it.
            BannerNativeAds.load("space_screen_main")
            if (!this@MainActivity.hasPostNotificationGranted(this)) {
                startTimeRequestPermission = System.currentTimeMillis()
                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                NotifyToolUtil.sendNotificationStopService(this)
            }
        }
        action_categories = intent.getStringExtra("ACTION_CATEGORIES")
        action_show_rate = intent.getStringExtra("ACTION_SHOW_RATE")
        if (action_categories != null) {
            if (action_categories!!.isNotEmpty()) {
                // Jumps straight to the category tab without animating the bar, and the guard
                // leaves things alone if it is already selected. This path sends no AirBridge
                // screen event, because setOnClickItemTab is not used.
                if (currentFragment != CATEGORY_FRAGMENT) {
                    currentFragment = CATEGORY_FRAGMENT
                    binding.meowBottomNavigation.show(currentFragment, false)
                    binding.viewPagerMain.currentItem = currentFragment
                }
            }
        }
        if (action_show_rate != null) {
            if (action_show_rate!!.isNotEmpty()) {
                showDialogRate()
            }
        }
        getRamDevice()
    }

    private fun initBottomNav() {
        // Model ids equal the pager indices, so it.id can go straight into setTextSelectedMenu and
        // the pager.
        binding.meowBottomNavigation.add(MeowBottomNavigation.Model(HOME_FRAGMENT, R.drawable.ic_home))
        binding.meowBottomNavigation.add(MeowBottomNavigation.Model(CATEGORY_FRAGMENT, R.drawable.ic_category_unselected))
        binding.meowBottomNavigation.add(MeowBottomNavigation.Model(ALL_FRAGMENT, R.drawable.ic_all))
        binding.meowBottomNavigation.add(MeowBottomNavigation.Model(FAVORITE_FRAGMENT, R.drawable.ic_heart))
        // A bar tap logs the tab, then setTextSelectedMenu sets currentFragment before moving the
        // pager. The pager's onPageSelected then calls setOnClickItemTab with an equal id and
        // returns, so bar taps send no AirBridge screen event.
        binding.meowBottomNavigation.setOnClickMenuListener {
            when (it.id) {
                HOME_FRAGMENT -> {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "MAIN")
                        param("button", "home")
                    }
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_HOME")
                    if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                        TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_HOME_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_HOME_U_FO")
                    }
                }
                CATEGORY_FRAGMENT -> {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "MAIN")
                        param("button", "category")
                    }
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_CATEGORY")
                    if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                        TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_CATEGORY_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_CATEGORY_U_FO")
                    }
                }
                ALL_FRAGMENT -> {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "MAIN")
                        param("button", "all")
                    }
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_ALL")
                    if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                        TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_ALL_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_ALL_U_FO")
                    }
                }
                FAVORITE_FRAGMENT -> {
                    Tracking.logEvent("button_click") {
                        param("screen_name", "MAIN")
                        param("button", "collection")
                    }
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_COLLECTIONS")
                    if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                        TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_COLLECTIONS_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_COLLECTIONS_U_FO")
                    }
                }
            }
            setTextSelectedMenu(it.id)
        }
        // Show and reselect reuse the same label update. For an id equal to currentFragment, it
        // only recolours the labels.
        binding.meowBottomNavigation.setOnShowListener {
            setTextSelectedMenu(it.id)
        }

        binding.meowBottomNavigation.setOnReselectListener {
            setTextSelectedMenu(it.id)
        }
        // Selects the current tab without animation once the four models exist.
        binding.meowBottomNavigation.show(currentFragment, false)
    }

    /**
     * The text labels mirror the bar. Each logs the same events as the matching bar tap, then goes
     * through setOnClickItemTab, which also animates the bar and sends the AirBridge screen event.
     */
    private fun setClickItemBottomNav() {
        binding.tvHome.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "MAIN")
                param("button", "home")
            }
                TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_HOME")
                if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_HOME_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_HOME_U_FO")
                }
            setOnClickItemTab(HOME_FRAGMENT)
        }
        binding.tvCat.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "MAIN")
                param("button", "category")
            }
                TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_CATEGORY")
                if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_CATEGORY_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_CATEGORY_U_FO")
                }
            setOnClickItemTab(CATEGORY_FRAGMENT)
        }
        binding.tvAll.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "MAIN")
                param("button", "all")
            }
                TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_ALL")
                if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_ALL_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_ALL_U_FO")
                }
            setOnClickItemTab(ALL_FRAGMENT)
        }
        binding.tvFav.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "MAIN")
                param("button", "collection")
            }
                TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_COLLECTIONS")
                if (MyPreferences(this@MainActivity).getPrefFirstOpenMain(this@MainActivity)!!) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_COLLECTIONS_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this@MainActivity).logEvent("MAIN_CLICK_BTN_COLLECTIONS_U_FO")
                }
            setOnClickItemTab(FAVORITE_FRAGMENT)
        }

        setPaddingBottomNav()

        // Routes any page change back through setOnClickItemTab. Because every path sets
        // currentFragment first, this usually does nothing; it acts only if the pager moves some
        // other way.
        binding.viewPagerMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setOnClickItemTab(position)
            }
        })
    }

    /**
     * After 5 seconds, and only for non-premium users with no tutorial pending, adds 10 px bottom
     * padding to the label row if the ad view is visible by then. The check runs once and is not
     * repeated.
     */
    private fun setPaddingBottomNav() {
        if (!AdsSDK.isPremium() && !SharedPrefs.getInstance().getPrefShowTutorial()) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (binding.adView.visibility == View.VISIBLE) {
                    binding.llTextMenu.setPadding(0, 0, 0, 10)
                }
            }, 5000)
        }
    }

    /**
     * An equal id returns early, which ends the round trip through onPageSelected. Otherwise order
     * matters: currentFragment is set first, so setTextSelectedMenu only recolours and the pager
     * callback finds nothing to do. For example, on Home, tapping the All label sets 2, logs
     * screen_all, recolours, animates the bar to 2 and moves the pager to page 2. Home sends no
     * screen event here.
     */
    private fun setOnClickItemTab(pos: Int) {
        if (currentFragment != pos) {
            currentFragment = pos
            if (pos == CATEGORY_FRAGMENT) {
                AirBridgeUtils.trackingEvent("screen_category")
            }
            if (currentFragment==FAVORITE_FRAGMENT) {
                AirBridgeUtils.trackingEvent("screen_collection")
            }
            if (currentFragment==ALL_FRAGMENT) {
                AirBridgeUtils.trackingEvent("screen_all")
            }
            setTextSelectedMenu(currentFragment)
            binding.meowBottomNavigation.show(currentFragment, true)
            binding.viewPagerMain.currentItem = currentFragment
        }
    }

    /**
     * Any value other than the four tab ids changes nothing. This recolours the text labels and
     * moves the pager, but never the meow bar, because it is itself called from that bar's
     * listeners.
     */
    private fun setTextSelectedMenu(pos: Int) {
        when (pos) {
            HOME_FRAGMENT -> {
                // The selected label is white; the other three use clr_808191.
                binding.tvCat.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvFav.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                if (currentFragment != HOME_FRAGMENT) {
                    currentFragment = HOME_FRAGMENT
                    binding.viewPagerMain.currentItem = currentFragment
                }
            }
            CATEGORY_FRAGMENT -> {
                binding.tvCat.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                binding.tvFav.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                if (currentFragment != CATEGORY_FRAGMENT) {
                    currentFragment = CATEGORY_FRAGMENT
                    binding.viewPagerMain.currentItem = currentFragment
                }
            }
            ALL_FRAGMENT -> {
                binding.tvCat.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                binding.tvFav.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.white))
                if (currentFragment != ALL_FRAGMENT) {
                    currentFragment = ALL_FRAGMENT
                    binding.viewPagerMain.currentItem = currentFragment
                }
            }
            FAVORITE_FRAGMENT -> {
                binding.tvCat.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                binding.tvFav.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.clr_808191))
                if (currentFragment != FAVORITE_FRAGMENT) {
                    currentFragment = FAVORITE_FRAGMENT
                    binding.viewPagerMain.currentItem = currentFragment
                }
            }
        }
    }

    /**
     * Registers on start and unregisters on stop, so sticky events posted while stopped arrive on
     * the next start. The isRegistered check avoids registering the same subscriber twice, which
     * EventBus rejects.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Cleared before super.onStop, so _FO events stop after this screen first leaves the
        // foreground.
        MyPreferences(this).putPrefFirstOpenMain(this, false)
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        App.isAppRunning = false
        super.onDestroy()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: BackToHomeEvent?) {
        // Removing the sticky event at once makes it act only one time; otherwise EventBus would
        // deliver it again on every onStart registration.
        EventBus.getDefault().removeStickyEvent(event)
        // Switches to Home without animating the bar, and only if another tab is selected.
        if (currentFragment != HOME_FRAGMENT) {
            currentFragment = HOME_FRAGMENT
            binding.meowBottomNavigation.show(currentFragment, false)
            binding.viewPagerMain.currentItem = currentFragment
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnClickToSlider) {
        EventBus.getDefault().removeStickyEvent(event)
        // The tab switch happens only in the completion lambda of InterAds.showInter, after the
        // interstitial step ends. Slider position 0 opens All, and any other position, such as 2,
        // opens Category.
        InterAds.showInter(
            "inter_screen_home_click_banner",
            callback = TrackingUtil.getAdCallbackInterAll(this, adsPosition)
        ) {
            if (event.position == 0) {
                if (currentFragment != ALL_FRAGMENT) {
                    currentFragment = ALL_FRAGMENT
                    binding.meowBottomNavigation.show(currentFragment, false)
                    binding.viewPagerMain.currentItem = currentFragment
                }
            } else {
                if (currentFragment != CATEGORY_FRAGMENT) {
                    currentFragment = CATEGORY_FRAGMENT
                    binding.meowBottomNavigation.show(currentFragment, false)
                    binding.viewPagerMain.currentItem = currentFragment
                }

            }
        }
    }

    /**
     * Runs inside a post on the bar so the cells exist and the root and bar heights are measured.
     * Category is selected and targeted first. Each time the guide is dismissed, the listener gets
     * its target cell, moves to the next tab and cell, and builds a new guide. After Favorite, the
     * tutorial flag is cleared, Home is selected, the main banner is shown, notification
     * permission is handled, and no further guide is built.
     */
    private fun initShowCase() {
        binding.meowBottomNavigation.post(Runnable {
            val firstCal = binding.meowBottomNavigation.getCellById(CATEGORY_FRAGMENT)
            val twoCal = binding.meowBottomNavigation.getCellById(ALL_FRAGMENT)
            val threeCal = binding.meowBottomNavigation.getCellById(FAVORITE_FRAGMENT)
            setOnClickItemTab(CATEGORY_FRAGMENT)
            // builder is kept in a field because the listener reuses it for later steps. setTarget
            // receives root height minus bar height minus 100 as a float, and the root height; a
            // 2000 px root with a 150 px bar gives 1750f and 2000.
            builder = GuideView.Builder(this@MainActivity).setContentText(getString(R.string.preview_category)).setGravity(Gravity.center)
                .setDismissType(DismissType.anywhere).setPointerType(PointerType.circle).setTarget(binding.root.height - binding.meowBottomNavigation.height - 100f, binding.root.height).setContentTextSize(16).setTargetView(firstCal)
                .setGuideListener { view ->
                    when (view) {
                        firstCal -> {
                            setOnClickItemTab(ALL_FRAGMENT)
                            // The build() result here is dropped. The guide that is shown comes
                            // from the build after the when, which already carries the new text.
                            builder!!.setTargetView(twoCal).build()
                            builder!!.setContentText(getString(R.string.preview_all))

                        }
                        twoCal -> {
                            setOnClickItemTab(FAVORITE_FRAGMENT)
                            builder!!.setTargetView(threeCal).build()
                            builder!!.setContentText(getString(R.string.preview_favorite))
                        }
                        threeCal -> {
                            setOnClickItemTab(HOME_FRAGMENT)
                            // Clearing the flag here lets onResume show the main banner from now
                            // on.
                            SharedPrefs.getInstance().putPrefShowTutorial(false)
                            BannerNativeAds.show(
                                binding.adView, "space_screen_main", TrackingUtil.getAdCallbackBannerNative(adsPosition, "space_screen_main")
                            )
                            if (!this@MainActivity.hasPostNotificationGranted(this@MainActivity)) {
                                startTimeRequestPermission = System.currentTimeMillis()
                                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                            } else {
                                NotifyToolUtil.sendNotificationStopService(this@MainActivity)
                            }
                            // Returning skips the build-and-show after the when, which ends the
                            // tutorial.
                            return@setGuideListener
                        }
                    }
                    // Reached after the first two steps, and also for any other view, in which
                    // case the same step is shown again.
                    mGuideView = builder!!.build()
                    mGuideView!!.show()
                }
            mGuideView = builder!!.build()
            mGuideView!!.show()
        })
    }

    /**
     * Exit confirmed: logs, then finishes this activity.
     */
    override fun onExitOldClicked() {
        TrackingEvent.logEvent("POP_UP_EXIT_CLICK_OK")
        killApp()
    }

    /**
     * Cancel only logs; the activity stays as it is.
     */
    override fun onCancelOldClicked() {
        TrackingEvent.logEvent("POP_UP_EXIT_CLICK_CANCEL")
    }

    override fun onResume() {
        // Shows the main banner on every resume unless the tutorial is pending, in which case the
        // last tutorial step shows it. This runs before super.onResume.
        if (!SharedPrefs.getInstance().getPrefShowTutorial()) BannerNativeAds.show(
            binding.adView, "space_screen_main", TrackingUtil.getAdCallbackBannerNative(adsPosition, "space_screen_main")
        )
        super.onResume()
    }

}
