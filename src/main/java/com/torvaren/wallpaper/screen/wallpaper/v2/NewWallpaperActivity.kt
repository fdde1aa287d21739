/*
 * Shows a horizontally snapping pager of wallpapers handed over through MyList, and runs the
 * preview, favourite, save, share, edit and set actions for whichever page is current. Each snap
 * replaces wallpaperModel and reloads its image through Glide into currentWallpaperBitmap. Save,
 * share and preview store a step name in flag, send ads or premium items through a reward dialog
 * first, and then call doStuffInBackground, which scales and caches that bitmap and hands off to
 * setWall to act on flag. Image wallpapers go to WallpaperManager, to the edit screen or to a
 * live-wallpaper service, video ones go through VideoWallpaperService and the system picker, and
 * parallax ones are set after WallpaperDownloader has fetched the background. Results come back
 * through activity-result launchers, onActivityResult and the downloader listener, while sticky
 * EventBus events link this screen with the preview fragment and other screens.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.AlertDialog
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.CenterZoomLayoutManager
import com.torvaren.wallpaper.adapter.WallpaperPageAdapter
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.async.WallpaperDownloader
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.callback.RewardCallback
import com.torvaren.wallpaper.common.permission.StoragePermissionUtils
import com.torvaren.wallpaper.common.utils.AppUtils
import com.torvaren.wallpaper.common.utils.DeviceUtils
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.MediaUtils
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.RemoteConfigUtil
import com.torvaren.wallpaper.common.utils.ShareUtils
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.StorageHelper
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.BackToAllHomeEvent
import com.torvaren.wallpaper.data.eventbus.CategoryEvent
import com.torvaren.wallpaper.data.eventbus.ClosePreviewEvent
import com.torvaren.wallpaper.data.eventbus.CloseScreenEvent
import com.torvaren.wallpaper.data.eventbus.FavouriteEvent
import com.torvaren.wallpaper.data.eventbus.PreviewToSliderEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.dialog.DialogWatchVideo
import com.torvaren.wallpaper.screen.main.activityPreview.PreViewItemFragment
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragment
import com.torvaren.wallpaper.screen.main.edit.EditSetWallpaperActivity
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.screen.main.home.SnapPagerScrollListener
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.service.ImageSetWallpaperService
import com.torvaren.wallpaper.service.VideoWallpaperService
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements MyAsync.MyAsyncInterface so WallpaperDownloader can report back through onCompleted
 * and onFailed. Implements BottomSheetFragment.OnItemClickListener so the home, lock or both
 * choice from showDialogAskWallpaperType arrives in onItemClick.
 */
@AndroidEntryPoint
class NewWallpaperActivity :
    Hilt_NewWallpaperActivity<ActivityNewWallpaperBinding>(), MyAsync.MyAsyncInterface,
    BottomSheetFragment.OnItemClickListener {
    companion object {
        /**
         * Request code passed to startActivityForResult in setLiveWallpaper and matched in
         * onActivityResult. No other request in this class uses it.
         */
        const val REQUEST_SET_VIDEO_WALLPAPER = 15112002
        /**
         * Values that flag can hold. setWall compares flag against them, and onItemClick receives
         * the same "HOME", "LOCK" and "BOTH" strings from the bottom sheet and stores them
         * unchanged.
         */
        const val FLAG_HOME = "HOME"
        const val FLAG_LOCK = "LOCK"
        const val FLAG_BOTH = "BOTH"
        const val FLAG_SAVE = "SAVE"
        const val FLAG_PREVIEW = "PREVIEW"
        const val FLAG_SHARE_FILE = "SHARE_FILE"

        /**
         * Companion values are shared by every instance of this activity.
         * Held in the companion, so the bitmap outlives this activity instance and every instance
         * shares it. setWallpaperNew fills it before any set call reads it.
         */
        var curBitmapForSave: Bitmap? = null
        /**
         * Read by setOnBoth to choose between its two branches, and set to true only in the else
         * branch there. Because it sits in the companion, the value carries over to any later
         * instance of this activity in the same process.
         */
        var isFromPreviewClickEdit = false
    }
    /**
     * Starts as the WALLPAPER_ARGS extra in initData and is replaced by data[position] on every
     * snap, so it always describes the page that is centred now. Every action reads this field
     * when it runs. Reading it before initData assigns it throws, because it is lateinit.
     */
    lateinit var wallpaperModel: WallpaperModel
    /**
     * Holds the decoded image of the current page. initWallpaper sets it to null on every page
     * change and fills it only when Glide finishes. doStuffInBackground returns without doing
     * anything while it is null, so save, share and preview do nothing if they are tapped before
     * the image has loaded.
     */
    var currentWallpaperBitmap: Bitmap? = null

    /**
     * Screen name sent as a parameter with tracking events, to the ad callbacks and to
     * SetPropertyUtil.
     */
    val adsPosition = "WALLPAPER_DETAIL"

    /**
     * Logs the screen view before any of the base class setup hooks below run their own tracking.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AirBridgeUtils.trackingEvent("screen_wallpaper_detail")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityNewWallpaperBinding {
        return ActivityNewWallpaperBinding.inflate(layoutInflater)
    }

    /**
     * Only putUidTrending is called on it, from onSetWallpaperClick.
     */
    private val viewModel by viewModels<NewWallpaperActivityViewModel>()

    /**
     * Copy of the list taken from the MyList singleton in initData. It backs the pager, and the
     * snap listener indexes into it.
     */
    private val data: MutableList<WallpaperModel> = mutableListOf()
    private lateinit var wallpaperPageAdapter: WallpaperPageAdapter
    /**
     * Index of the centred page. It starts from the intent extras and the snap listener updates
     * it; the favourite handler and the delayed runnable read it.
     */
    private var mCurPos = 0
    private var trackingCategorySetWallpaper: String? = null
    /**
     * Main-thread handler for the delayed runnable. onDestroy removes the runnable from it so that
     * it cannot reach the adapter after the screen is gone.
     */
    private var previewHandle: Handler = Handler(Looper.getMainLooper())
    /**
     * Tells the adapter which index is current for this openType. It is always posted with a 500
     * ms delay and any earlier post is removed first, so after quick swipes only the last page is
     * reported.
     */
    private val runnable = Runnable {
        wallpaperPageAdapter.setCurrentIndex(openType, mCurPos)
    }
    /**
     * Decides which save, set and preview path runs. The values tested in this class are "video",
     * "preview_parallax", "holographic" and "Trending", and "holographic" is the default when the
     * extra is missing.
     */
    private var openType: String = ""
    /**
     * Pending step for setWall. It must be assigned before doStuffInBackground runs, because
     * setWall reads it only after the bitmap has been scaled. null or "" makes setWall do nothing.
     */
    private var flag: String? = null
    /**
     * Cache path written by doStuffInBackground. onActivityResult passes it to
     * SuccessfullyActivity after a video wallpaper is set.
     */
    var pathShare: String? = null
    /**
     * true after handleEventEdit and false after handleEventSetWallpaper. setImageWallpaper and
     * setWallpaperNew read it to choose between the edit path and the direct set.
     */
    private var isOpenEdit = false
    /**
     * Both flags are recomputed by every isCheckItemAds call, and typePro is passed on to
     * DialogWatchVideo. isCheckItemAds must therefore run before showDialogPurchase.
     */
    private var typePro = false
    private var typeAds = false
    /**
     * Video path received through PreviewToSliderEvent and used as the source for the video
     * preview. It stays empty until that event arrives.
     */
    private var pathProxyData: String = ""
    private var isUserEarnedReward = false// user earn reward or not
    private lateinit var sharedPreferences: SharedPreferences
    var isActionFromPreview = false
    /**
     * Time of the last storage permission request. The permission result logs the wait measured
     * from it, and the accept button's 500 ms check compares against it.
     */
    private var startTimeRequestPermission = 0L
    // set wallpaper
    private var wallpaperBitmap: Bitmap? = null
    /**
     * Fetched lazily from applicationContext by whichever set path runs first, then reused by the
     * others.
     */
    private var wallpaperManager: WallpaperManager? = null

    /**
     * When write access has just been granted, showDialogPermission is called again; its guard now
     * passes, so the save dialog opens. Both outcomes log the time since the request was made.
     */
    private var requestStorageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (StoragePermissionUtils.isWriteStorageGranted(this)) {
                Tracking.logEvent("permission") {
                    param("type", "media")
                    param("status", "success")
                    param("wait_time", System.currentTimeMillis() - startTimeRequestPermission)
                }
                showDialogPermission()
            } else {
                Tracking.logEvent("permission") {
                    param("type", "media")
                    param("status", "fail")
                    param("wait_time", System.currentTimeMillis() - startTimeRequestPermission)
                }
            }
        }

    /**
     * Used by setOnBoth to open EditSetWallpaperActivity for the ON_BOTH case. The result code is
     * read, but no action depends on it.
     */
    private var editActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }

    /**
     * Receives the result of the live-wallpaper picker launched by setWallpaperChinaDevices. On
     * RESULT_OK it clears the cached wallpaper URL and type, shows an interstitial whose ad unit
     * depends on isActionFromPreview, starts SuccessfullyActivity from the ad's next-screen
     * callback, and finishes. On any other result it restores the image whose URL was cached
     * earlier.
     */
    private var setWallpaperActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(this, "")
                SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(this, 0)
                val successIntent = Intent(this, SuccessfullyActivity::class.java)
                // The success screen shows the same density-matched image URL that was loaded for
                // the set.
                successIntent.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, getUrlWithDpi())
                successIntent.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false)
                successIntent.putExtra(
                    SuccessfullyActivity.TYPE_SET_SUCCESS,
                    SuccessfullyActivity.SET_BOTH_SUCCESS
                )
                InterAds.showInter(
                    if (!isActionFromPreview) "inter_screen_slide_show_click_set_wallpaper"
                    else "inter_screen_preview_click_set_wallpaper",
                    callback = TrackingUtil.getAdCallbackInterAll(this, adsPosition)
                ) {
                    startActivity(successIntent)
                }
                // Posted as a sticky event, so screens that register after this point still
                // receive it. Every subscriber in this class removes it as soon as it arrives.
                EventBus.getDefault().postSticky(CloseScreenEvent(true))
                finish()
            } else {
                // Cancelling the picker puts back the wallpaper stored under the cached URL. This
                // only happens when wallpaperManager has already been created.
                wallpaperManager?.let {
                    ImageUtils.setCurrentImage(
                        this,
                        it,
                        SharePreferenceUtils.getPrefUrlImageCurrentWallpaper(this)
                    )
                }
            }
        }

    override fun initData() {
        // Three events are logged: one always, one while the first-open-set-wall preference is
        // still true, and one while the splash first open is not done. The other buttons below
        // follow the same pattern.
        TrackingEvent.init(this).logEvent("SHOW_SLIDE")
        if (MyPreferences(this).getPrefFirstOpenSetWall(this)) {
            TrackingEvent.init(this).logEvent("SHOW_SLIDE_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(this).logEvent("SHOW_SLIDE_U_FO")
        }
        // Takes the list over from the MyList singleton and clears the singleton so the list is
        // not kept there as well. If this fails, the error message is shown and the pager starts
        // with no pages.
        try {
            data.clear()
            data.addAll(MyList.getInstance().list)
            MyList.getInstance().clear()
        } catch (e: Exception) {
            e.printStackTrace()
            showViewWithAnimation(binding.tvSnack, e.message)
        }
        // Index to start on when WALLPAPER_ARGS_POSITION is not given.
        val position = intent.getIntExtra("POSITION_ARG", 0)
        openType = intent.getStringExtra("TYPE_ARG") ?: "holographic"
        BannerNativeAds.load("space_screen_set_wallpaper")

        // Throws if the WALLPAPER_ARGS extra is missing, because the cast is to a non-null type.
        wallpaperModel = intent.getSerializableExtra("WALLPAPER_ARGS") as WallpaperModel
        trackingCategorySetWallpaper = intent.getStringExtra("TRACKING_CATEGORY")
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // initWallpaper returns true only when the model has no attributes. initData then stops
        // here, so no pager or adapter is set up, and onDestroy has to check whether
        // wallpaperPageAdapter was initialised.
        if (initWallpaper()) return
        val layoutManager = CenterZoomLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.viewPager.layoutManager = layoutManager

        // When this extra is true, the adapter may play video and the delayed current-index update
        // runs for video and parallax types.
        val isVideoOrPlaxy = intent.getBooleanExtra("IS_VIDEO_OR_PARALLAX", false)
        wallpaperPageAdapter = WallpaperPageAdapter(this)
        // Tapping a page starts the same preview flow as imgPreview: flag PREVIEW followed by
        // doStuffInBackground. It needs a network connection.
        wallpaperPageAdapter.setOnItemClick {
            AirBridgeUtils.trackingEvent("screen_preview")
            Tracking.logEvent("screen_go") {
                param("screen_start", adsPosition)
                param("button", "theme")
                param("screen_destination", "PREVIEW")
            }
            Utils.closeCollapseBanner()
            if (!AppUtils.haveNetworkConnection(this)) {
                showViewWithAnimation(binding.tvSnack, getString(R.string.error_connection))
            } else {
                flag =
                    "PREVIEW"
                doStuffInBackground()
            }
        }
        // Items with id 25 are left out of favourites entirely. For every other item the message
        // shown reflects the favourite state read back after onFavouriteClick.
        wallpaperPageAdapter.setOnFavoriteClick { model, pos ->
            Tracking.logEvent("button_click") {
                param("screen_name", adsPosition)
                param("button", "favourite")
            }
            if (model.id != 25) {
                SharedPrefs.getInstance().onFavouriteClick(model)
                if (SharedPrefs.getInstance().isFavourite(model)) {
                    TrackingEvent.init(this).logEvent("SHOW_SLIDE_WALLPAPER_SET_WALLPAPER_TYM")
                    showViewWithAnimation(
                        binding.tvSnack,
                        getString(R.string.photo_has_been_added_to_favorites_list)
                    )
                } else {
                    TrackingEvent.init(this).logEvent("SHOW_SLIDE_WALLPAPER_UN_TYM")
                    showViewWithAnimation(
                        binding.tvSnack,
                        getString(R.string.photo_has_been_removed_from_favorites_list)
                    )
                }
                // The "CHANGE_FAVORITE" payload lets the adapter rebind only the favourite part of
                // that page instead of the whole item.
                wallpaperPageAdapter.notifyItemChanged(pos, "CHANGE_FAVORITE")
                // Sends mCurPos, not the tapped pos, as a sticky event, so a list screen that
                // registers later still learns which entry changed.
                EventBus.getDefault().postSticky(FavouriteEvent(mCurPos, openType))
                // The category detail screen is told the position only when this activity was
                // opened with a CATEGORY extra.
                if (intent.getStringExtra("CATEGORY") != null) {
                    CategoryDetailFragment.positionCurrent =
                        mCurPos
                    EventBus.getDefault().postSticky(CategoryEvent(mCurPos))

                }
            }
        }
        // The adapter's video playback is switched off unless IS_VIDEO_OR_PARALLAX was passed as
        // true.
        wallpaperPageAdapter.isNotPlayVideo = !isVideoOrPlaxy
        wallpaperPageAdapter.setItems(data)
        binding.viewPager.adapter = wallpaperPageAdapter

        // PagerSnapHelper settles the horizontal list on exactly one page after each fling, so the
        // list behaves like a pager.
        val snapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(binding.viewPager)
        // WALLPAPER_ARGS_POSITION wins whenever it is present. For example, POSITION_ARG 3 with
        // WALLPAPER_ARGS_POSITION 7 opens on page 7, and with that extra missing it reads -1 and
        // page 3 is used.
        mCurPos = position
        val positionFromList = intent.getIntExtra("WALLPAPER_ARGS_POSITION", -1)
        if (positionFromList != -1) {
            mCurPos = positionFromList
        }
        binding.viewPager.scrollToPosition(mCurPos)
        // For video and parallax lists opened with playback allowed, the adapter learns the
        // starting index 500 ms after the scroll, and the edit button is hidden.
        if ((openType == "video" || openType == "preview_parallax") && isVideoOrPlaxy) {
            previewHandle.removeCallbacks(runnable)
            previewHandle.postDelayed(runnable, 500)

            binding.btnEdit.isVisible = false
        }

        // Each time the snap helper settles on a new page, the index is bounds-checked against
        // data, the current model is swapped, and the bitmap is reloaded through initWallpaper.
        // Without this, every action would keep using the page the screen opened on.
        binding.viewPager.addOnScrollListener(
            SnapPagerScrollListener(
                snapHelper,
                SnapPagerScrollListener.ON_SCROLL,
                false
            ) { position: Int ->
                if (position >= 0 && position < data.size) {
                    mCurPos = position
                    wallpaperModel = data[position]

                    if (openType == "video" || openType == "preview_parallax") {
                        previewHandle.removeCallbacks(runnable)
                        previewHandle.postDelayed(runnable, 500)
                    }
                    initWallpaper()
                }
            })
    }

    override fun setupView() {
        // Records adsPosition as the location property through SetPropertyUtil.
        SetPropertyUtil.setLocationProperty(this, adsPosition)
    }

    override fun handleEvent() {
        // Posted as a sticky event during setup, so the home screen receives it even if it
        // registers later.
        EventBus.getDefault().postSticky(BackToAllHomeEvent())
        // When no fragment is on the back stack, back shows an interstitial and then finishes the
        // activity. When a preview fragment is on the stack, back shows a different interstitial
        // and then pops it. The destination logged is SEARCH or MAIN, depending on the
        // EXTRA_FROM_SEARCH extra.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_PHO_BACK")
                if (MyPreferences(this@NewWallpaperActivity)
                        .getPrefFirstOpenSetWall(this@NewWallpaperActivity)
                ) {
                    TrackingEvent.init(this@NewWallpaperActivity)
                        .logEvent("SHOW_SLIDE_CLICK_PHO_BACK_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this@NewWallpaperActivity)
                        .logEvent("SHOW_SLIDE_CLICK_PHO_BACK_U_FO")
                }
                if (supportFragmentManager.backStackEntryCount == 0) {
                    if (intent.getBooleanExtra("EXTRA_FROM_SEARCH", false)) {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", "WALLPAPER_DETAIL")
                            param("button", "phone_back")
                            param("screen_destination", "SEARCH")
                        }
                    } else {
                        Tracking.logEvent("screen_go") {
                            param("screen_start", "WALLPAPER_DETAIL")
                            param("button", "phone_back")
                            param("screen_destination", "MAIN")
                        }
                    }
                    InterAds.showInter(
                        "inter_screen_slide_show_click_back",
                        false,
                        false,
                        0L,
                        TrackingUtil.getAdCallbackInterAll(
                            this@NewWallpaperActivity,
                            adsPosition
                        )
                    ) { finish() }
                } else {
                    Tracking.logEvent("screen_go") {
                        param("screen_start", "PREVIEW")
                        param("button", "phone_back")
                        param("screen_destination", "WALLPAPER_DETAIL")
                    }
                    InterAds.showInter(
                        "inter_screen_preview_click_back",
                        false,
                        false,
                        0L,
                        TrackingUtil.getAdCallbackInterAll(
                            this@NewWallpaperActivity,
                            adsPosition
                        )
                    ) { popBackStack() }
                }
            }
        }
        // Tied to this activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The on-screen back button always finishes after the interstitial, even while a preview
        // fragment is open, unlike the system back handler above.
        binding.imgBack.setOnClickListener {
            if (intent.getBooleanExtra("EXTRA_FROM_SEARCH", false)) {
                Tracking.logEvent("screen_go") {
                    param("screen_start", "WALLPAPER_DETAIL")
                    param("button", "back")
                    param("screen_destination", "SEARCH")
                }
            } else {
                Tracking.logEvent("screen_go") {
                    param("screen_start", "WALLPAPER_DETAIL")
                    param("button", "back")
                    param("screen_destination", "MAIN")
                }
            }
            TrackingEvent.init(this@NewWallpaperActivity).logEvent("SHOW_SLIDE_CLICK_BTN_BACK")
            if (MyPreferences(this@NewWallpaperActivity).getPrefFirstOpenSetWall(
                    this@NewWallpaperActivity
                )
            ) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_BACK_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_BACK_U_FO")
            }
            InterAds.showInter(
                "inter_screen_slide_show_click_back",
                false,
                false,
                0L,
                TrackingUtil.getAdCallbackInterAll(
                    this@NewWallpaperActivity,
                    adsPosition
                )
            ) { finish() }
        }
        // Logs the edit events and then enters the edit flow, which differs from set only in that
        // isOpenEdit is true.
        binding.btnEdit.setOnClickListener {
            TrackingEvent.init(this@NewWallpaperActivity).logEvent("SHOW_SLIDE_CLICK_BTN_EDIT")
            if (MyPreferences(this@NewWallpaperActivity).getPrefFirstOpenSetWall(
                    this@NewWallpaperActivity
                )
            ) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_EDIT_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_EDIT_U_FO")
            }
            handleEventEdit()
        }
        // Logs the set-wallpaper events and then enters handleEventSetWallpaper with isFromPreview
        // left false.
        binding.btnApplyWallpaper.setOnClickListener {
            AirBridgeUtils.trackingEvent("show_slide_click_set_wallpaper")
            TrackingEvent.init(this@NewWallpaperActivity)
                .logEvent("SHOW_SLIDE_CLICK_BTN_SET_WALLPAPER")
            if (MyPreferences(this@NewWallpaperActivity).getPrefFirstOpenSetWall(
                    this@NewWallpaperActivity
                )
            ) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_SET_WALLPAPER_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_SET_WALLPAPER_U_FO")
            }
            handleEventSetWallpaper()
        }
        binding.imgSave.setOnClickListener { handleEventSave() }
        // Opens the preview of the current page, the same flow as tapping the page itself.
        binding.imgPreview.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", this@NewWallpaperActivity.adsPosition)
                param("button", "preview")
                param("screen_destination", "PREVIEW")
            }
            TrackingEvent.init(this@NewWallpaperActivity).logEvent("SHOW_SLIDE_CLICK_BTN_THEME")
            if (MyPreferences(this@NewWallpaperActivity).getPrefFirstOpenSetWall(
                    this@NewWallpaperActivity
                )
            ) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_THEME_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_THEME_U_FO")
            }
            Utils.closeCollapseBanner()
            if (!AppUtils.haveNetworkConnection(this@NewWallpaperActivity)) {
                showViewWithAnimation(
                    binding.tvSnack,
                    getString(R.string.error_connection)
                )
            } else {
                flag = "PREVIEW"
                doStuffInBackground()
            }
        }
        binding.imgShare.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", adsPosition)
                param("button", "share")
            }
            handleEventShare()
        }
    }

    /**
     * flag is set to SHARE_FILE before the reward gate, so if the reward is earned later,
     * doStuffInBackground still finds the right step. Ads and premium items run the action only
     * after the reward.
     */
    fun handleEventShare() {
        Utils.closeCollapseBanner()
        if (!AppUtils.haveNetworkConnection(this)) {
            showViewWithAnimation(
                binding.tvSnack,
                getString(R.string.error_connection)
            )
        } else {
            flag = "SHARE_FILE"
            if (isCheckItemAds()) {
                showDialogPurchase {
                    doStuffInBackground()
                }
            } else {
                doStuffInBackground()
            }
        }
    }

    /**
     * isFromPreview is true only when the call comes from the preview fragment. It is stored in
     * isActionFromPreview, which later picks the interstitial ad unit and the from_screen tracking
     * value.
     */
    fun handleEventSetWallpaper(isFromPreview: Boolean = false) {
        if (isFromPreview) {
            Tracking.logEvent("button_click") {
                param("screen_name", "PREVIEW")
                param("button", "set_wallpaper")
            }
        } else {
            Tracking.logEvent("button_click") {
                param("screen_name", "WALLPAPER_DETAIL")
                param("button", "set_wallpaper")
            }
        }
        // isOpenEdit is cleared here, so setImageWallpaper and setWallpaperNew take the direct-set
        // path rather than the edit path.
        isActionFromPreview = isFromPreview
        Utils.closeCollapseBanner()
        isOpenEdit = false
        if (!AppUtils.haveNetworkConnection(this)) {
            showViewWithAnimation(
                binding.tvSnack,
                getString(R.string.error_connection)
            )
        } else {
            if (isCheckItemAds()) {
                showDialogPurchase {
                    onSetWallpaperClick()
                }
            } else {
                onSetWallpaperClick()
            }
        }
    }

    /**
     * Takes the same route as handleEventSetWallpaper, through onSetWallpaperClick. The only
     * difference is that isOpenEdit is true, which makes later steps open the edit screen or use
     * the bitmap already held in curBitmapForSave.
     */
    fun handleEventEdit(isFromPreview: Boolean = false) {
        if (isFromPreview) {
            Tracking.logEvent("screen_go") {
                param("screen_start", "PREVIEW")
                param("button", "edit")
                param("screen_destination", "EDIT")
            }
        } else {
            Tracking.logEvent("screen_go") {
                param("screen_start", adsPosition)
                param("button", "edit")
                param("screen_destination", "EDIT")
            }
        }
        isActionFromPreview = isFromPreview
        Utils.closeCollapseBanner()
        isOpenEdit = true
        if (!AppUtils.haveNetworkConnection(this)) {
            showViewWithAnimation(
                binding.tvSnack,
                getString(R.string.error_connection)
            )
        } else {
            if (isCheckItemAds()) {
                showDialogPurchase {
                    onSetWallpaperClick()
                }
            } else {
                onSetWallpaperClick()
            }
        }
    }

    /**
     * With flag SAVE, doStuffInBackground first prepares wallpaperBitmap and then calls setWall,
     * which opens the permission dialog. The image save therefore uses the scaled bitmap.
     */
    fun handleEventSave(isFromPreview: Boolean = false) {
        if (isFromPreview) {
            Tracking.logEvent("button_click") {
                param("screen_name", "PREVIEW")
                param("button", "save")
            }
        } else {
            Tracking.logEvent("button_click") {
                param("screen_name", "WALLPAPER_DETAIL")
                param("button", "save")
            }
        }
        isActionFromPreview = isFromPreview
        Utils.closeCollapseBanner()
        if (!AppUtils.haveNetworkConnection(this)) {
            showViewWithAnimation(
                binding.tvSnack,
                getString(R.string.error_connection)
            )
        } else {
            flag = "SAVE"
            if (isCheckItemAds()) {
                showDialogPurchase {
                    doStuffInBackground()
                }
            } else {
                doStuffInBackground()
            }
        }
    }

    /**
     * Without write access this only starts the permission request and returns; the launcher's
     * callback comes back here once access has been granted. With access, it shows a
     * bottom-anchored confirmation dialog and keeps the loading view shown until Close is tapped
     * or a save starts.
     */
    private fun showDialogPermission() {
        if (!StoragePermissionUtils.isWriteStorageGranted(this)) {
            startTimeRequestPermission = System.currentTimeMillis()
            StoragePermissionUtils.requestWriteStoragePermission(requestStorageLauncher)
            return
        }
        binding.frLoading.visibility = View.VISIBLE
        val alertDialog = AlertDialog.Builder(this)
        // The dialog layout is inflated with the Theme_Dialog style rather than the activity's own
        // theme.
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.Theme_Dialog)
        val view = LayoutInflater.from(contextThemeWrapper).inflate(
            R.layout.dialog_permisstion_alert,
            null
        )
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        val dialog = alertDialog.create()
        val tvAccept = view.findViewById<TextView>(R.id.tv_acp)
        val tvClose = view.findViewById<TextView>(R.id.tv_close)
        tvAccept.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_save")
                param("button", "allow")
            }
            // With write access the accept button saves; the rest handles access taken away since.
            if (StoragePermissionUtils.isWriteStorageGranted(this)) {
                onPermissionDialogSave(dialog, this, view)
                return@setOnClickListener
            }
            // Asks again when at least 500 ms have passed since the last request, or on Android R
            // and above. Otherwise it points to app settings through a Snackbar. For example, a
            // request at t=1000 ms and a tap at t=1300 ms gives 300 ms, so on an older device the
            // Snackbar is shown.
            if (System.currentTimeMillis() - startTimeRequestPermission >= 500L || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Utils.closeCollapseBanner()
                StoragePermissionUtils.requestWriteStoragePermission(requestStorageLauncher)
                AppUtils.hideControlsSystemNavigation(this@NewWallpaperActivity)
            } else {
                Utils.closeCollapseBanner()
                val snack = Snackbar.make(
                    binding.myCoordinatorLayout,
                    getString(R.string.text_please_grant_notification_permission_from_app_settings),
                    Snackbar.LENGTH_LONG
                )
                snack.setAction(R.string.text_settings, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent: Intent?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        } else {
                            intent = Intent(Intent.ACTION_VIEW)
                            intent.setClassName(
                                "com.android.settings",
                                "com.android.setting.InstalledAppDetails"
                            )
                            intent.putExtra("com.android.settings.ApplicationPkgName", packageName)
                        }
                        intent?.apply {
                            addCategory(Intent.CATEGORY_DEFAULT)
                            // NEW_TASK is added so the settings screen opens in its own task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        if (intent != null) {
                            // A settings screen that cannot be started is ignored, and the system
                            // navigation bar is hidden again either way.
                            try {
                                startActivity(intent)
                            } catch (_: Exception) {
                            }
                        }
                        AppUtils.hideControlsSystemNavigation(this@NewWallpaperActivity)
                    }
                })
                val view = snack.view
                val snackBarTextId = com.google.android.material.R.id.snackbar_text
                val textView = view.findViewById<TextView>(snackBarTextId)
                // Raises the Snackbar's line limit to 5 so the longer permission text is not cut
                // short, and colours the text and the action white.
                textView.maxLines = 5
                textView.setTextColor(getColor(R.color.white))
                snack.setActionTextColor(getColor(R.color.white))
                // The 6000 ms duration replaces the LENGTH_LONG passed to make.
                snack.duration = 6000
                snack.show()
                // Hides the system navigation again whenever the Snackbar goes away, whichever way
                // it was dismissed.
                snack.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        AppUtils.hideControlsSystemNavigation(this@NewWallpaperActivity)
                    }
                })
                dialog.dismiss()
            }
        }
        // Close logs a failed status and hides the loading view before dismissing, since no save
        // will follow.
        tvClose.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_save")
                param("status", "fail")
            }
            binding.frLoading.visibility = View.GONE
            dialog.dismiss()
        }
        // A transparent window background lets the layout's own shape show. With BOTTOM gravity
        // the window spans the full width, and y places it 30 px above the bottom edge.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(
                dialog.window!!.attributes
            )
            lp.gravity = Gravity.BOTTOM
            // A full-width dialog of content height.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.y = 30
            dialog.window!!.setAttributes(lp)
        }
        // A dialog is shown only while the activity is not finishing, because showing a window on
        // a finishing activity can fail.
        if (!isFinishing) {
            Utils.closeCollapseBanner()
            dialog.show()
        }
    }

    /**
     * Logs the download event, dismisses the dialog and starts the save that matches openType.
     * Video and parallax save the remote file from the model, and every other type saves
     * wallpaperBitmap.
     */
    private fun onPermissionDialogSave(
        dialog: AlertDialog,
        activity: NewWallpaperActivity,
        view: View
    ) {
        Tracking.logEvent("button_click") {
            param("screen_name", "dialog_save")
            param("status", "success")
        }
        Tracking.logEvent("content_down") {
            param("content_id", wallpaperModel.id.toString())
            param(
                "type",
                when (openType) {
                    "video" -> "video"
                    "preview_parallax" -> "parallax"
                    else -> "image"
                }
            )
            // Only "ads" pricing is reported as premium "yes"; "premium" pricing is reported as
            // "no".
            param("premium", if (wallpaperModel.attributes?.pricingType == "ads") "yes" else "no")
            param("from_screen", if (isActionFromPreview) "PREVIEW" else adsPosition)
            param("cate_name", "none")
            param("sort_type", "none")
        }

        Utils.closeCollapseBanner()
        dialog.dismiss()
        Tracking.logEvent("screen_go") {
            param("screen_start", "WALLPAPER_DETAIL")
            param("button", "non_button")
            param("screen_destination", "SUCCESSFULLY")
        }
        when {
            // Any openType other than "video" and "preview_parallax", including "holographic" and
            // "Trending", is saved as an image.
            openType == "video" -> saveVideoStorage()
            openType == "preview_parallax" -> saveParallaxStorage()
            else -> saveImageStorage()
        }
    }


    /**
     * Runs on the IO dispatcher inside lifecycleScope, so the work is cancelled if the activity is
     * destroyed. A missing video URL gives null instead of an exception, and onSaveVideoSuccess
     * receives that null. Thrown errors are reported on the main thread.
     */
    private fun saveVideoStorage() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val success = wallpaperModel.attributes?.video?.data?.attributes?.url?.let {
                    MediaUtils.saveVideoToGallery(
                        context = this@NewWallpaperActivity,
                        videoFilePath = it
                    )
                }
                withContext(Dispatchers.Main) {
                    // show kết quả
                    onSaveVideoSuccess(success)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showSaveVideoStorageError(e)
                }
            }
        }
    }

    /**
     * Same flow as saveVideoStorage, but it saves the previewParallax file. A missing URL passes
     * null to onSaveParallaxSuccess.
     */
    private fun saveParallaxStorage() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val success = wallpaperModel.attributes?.previewParallax?.data?.attributes?.url?.let {
                    MediaUtils.saveVideoToGallery(
                        context = this@NewWallpaperActivity,
                        videoFilePath = it
                    )
                }

                withContext(Dispatchers.Main) {
                    onSaveParallaxSuccess(success)
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onSaveParallaxFailure(e)
                }
            }
        }
    }

    /**
     * Shared entry for set and edit after the network and reward checks. It shows the loading
     * view, checks that the model has data, adds the wallpaper to the user's list if it is not
     * there yet, reports trending, and then branches on openType.
     */
    private fun onSetWallpaperClick() {
        binding.frLoading.visibility = View.VISIBLE
        // A parallax set clears flag so that downloadBackgroundIfNeed and onCompleted take the set
        // path rather than the preview path if flag still holds PREVIEW from an earlier preview.
        if (openType == "preview_parallax") {
            flag = ""
        }
        // The model must have image, image data and types before anything is set; otherwise "Error
        // Data" is shown.
        if (wallpaperModel.attributes?.image == null || wallpaperModel.attributes?.types == null || wallpaperModel.attributes?.image?.data == null) {
            showViewWithAnimation(binding.tvSnack, "Error Data")
            return
        }
        val myWS = SharedPrefs.getInstance().myWallpaper
        // The list is deduplicated by id. It is written back only when the wallpaper was not
        // already in it.
        if (myWS.stream().noneMatch { element: WallpaperModel -> element.id == wallpaperModel.id }) {
            myWS.add(wallpaperModel)
            SharedPrefs.getInstance().setMyWallpaper(myWS)
        }
        wallpaperModel.attributes?.categories?.data?.let { category ->
            // Reported once when the wallpaper has a category other than id 35.
            if (category.any { it.id != 35 }) {
                wallpaperModel.attributes?.uuid?.let { viewModel.putUidTrending(it) }
            }
        }
        when {
            // holographic and Trending are image types, so flag BOTH is set first; a later
            // doStuffInBackground then ends in setOnBoth. Video goes to the live-wallpaper picker,
            // and every other type, including parallax, goes through the background download.
            openType == "holographic" || openType == "Trending" -> {
                flag = "BOTH"
                setImageWallpaper()
            }

            openType == "video" -> setLiveWallpaper()
            else -> downloadBackgroundIfNeed()
        }
    }

    /**
     * On devices DeviceUtils treats as China, edit opens the edit screen and set goes to
     * setWallpaperNew("ON_BOTH"). Elsewhere, edit with a RAM value of 4 or more runs
     * doStuffInBackground, which reaches setOnBoth through flag BOTH, and set with 4 or more asks
     * home, lock or both. Any lower RAM value shows the optimize dialog instead.
     */
    private fun setImageWallpaper() {
        when {
            DeviceUtils.isDeviceChina() -> {
                if (isOpenEdit) {
                    setOnBoth()
                } else {
                    setWallpaperNew("ON_BOTH")
                }
            }

            isOpenEdit -> {
                if (SharePreferenceUtils.getRamMemory(this) >= 4) {
                    doStuffInBackground()
                } else {
                    showDialogOptimize()
                }
            }

            SharePreferenceUtils.getRamMemory(this) >= 4 -> {
                showDialogAskWallpaperType()
            }

            else -> {
                showDialogOptimize()
            }
        }
        // Hidden straight away because every step started above either opens a dialog or shows the
        // loading view again itself.
        binding.frLoading.visibility = View.GONE
    }

    /**
     * The bottom-sheet choice is stored in flag and turned into setWallpaperNew's type by adding
     * the ON_ prefix. For example, "LOCK" becomes "ON_LOCK".
     */
    override fun onItemClick(selectedItem: String) {
        if (selectedItem == null) return
        flag = selectedItem
        binding.frLoading.visibility = View.VISIBLE
        when (selectedItem) {
            "HOME" -> {
                TrackingEvent.init(this).logEvent("DIALOG_SET_CLICK_BTN_SET_HOME")
                setWallpaperNew("ON_HOME")
            }

            "LOCK" -> {
                TrackingEvent.init(this).logEvent("DIALOG_SET_CLICK_BTN_SET_LOCK")
                setWallpaperNew("ON_LOCK")
            }

            "BOTH" -> {
                TrackingEvent.init(this).logEvent("DIALOG_SET_CLICK_BTN_SET_BOTH")
                setWallpaperNew("ON_BOTH")
            }
        }
    }

    /**
     * Points VideoWallpaperService at the model's video URL, but only when its mime contains
     * "video"; otherwise null is stored. It then clears the current wallpaper and opens the system
     * live-wallpaper picker for that service. An IOException from clear is printed and the picker
     * still opens, while any other failure hides the loading view and shows a message.
     */
    private fun setLiveWallpaper() {
        try {
            // Called before the app leaves for the system picker.
            AdsSDK.preventShowNextOpenResume()
            val url = if (wallpaperModel.attributes?.video?.data?.attributes?.mime?.contains("video") == true) {
                wallpaperModel.attributes?.video?.data?.attributes?.url
            } else {
                null
            }

            VideoWallpaperService.videoUrl = url
            try {
                if (wallpaperManager == null) {
                    wallpaperManager = WallpaperManager.getInstance(this.applicationContext)
                }
                wallpaperManager?.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(this, VideoWallpaperService::class.java)
            )

            // The result arrives in onActivityResult under REQUEST_SET_VIDEO_WALLPAPER.
            startActivityForResult(intent, REQUEST_SET_VIDEO_WALLPAPER)
            binding.frLoading.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
            binding.frLoading.visibility = View.GONE
            showViewWithAnimation(binding.tvSnack, getString(R.string.no_action_found_try_again_later))
        }
    }

    /**
     * On success it clears the cached URL and type and waits until the activity resumes before
     * opening the success screen and finishing. On cancel it restores the cached image, as the
     * picker launcher above does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SET_VIDEO_WALLPAPER) {
            Log.d(TAG, "onActivityResult: $resultCode")
            if (resultCode == RESULT_OK) {
                SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(this, "")
                SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(this, 0)

                // A DefaultLifecycleObserver added now gets onResume when the activity comes back
                // to the front after the picker. The success screen is therefore started from a
                // resumed activity, and finish follows straight after.
                this.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        super.onResume(owner)
                        val intent = Intent(this@NewWallpaperActivity, SuccessfullyActivity::class.java)
                        intent.putExtra(SuccessfullyActivity.PATH_IMAGE_SHARE_SUCCESS, pathShare)
                        intent.putExtra(
                            SuccessfullyActivity.PATH_IMAGE_SUCCESS,
                            wallpaperModel.attributes?.image?.data?.attributes?.url
                        )
                        intent.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false)
                        intent.putExtra(
                            SuccessfullyActivity.TYPE_SET_SUCCESS,
                            SuccessfullyActivity.SET_BOTH_SUCCESS
                        )
                        startActivity(intent)
                        finish()
                    }
                })
            } else {
                wallpaperManager?.let {
                    ImageUtils.setCurrentImage(
                        this, it,
                        SharePreferenceUtils.getPrefUrlImageCurrentWallpaper(this)
                    )
                }
            }
        }
    }

    /**
     * The banner is shown again on every resume; the load for it was requested in initData.
     */
    override fun onResume() {
        BannerNativeAds.show(
            binding.adView,
            "space_screen_set_wallpaper",
            TrackingUtil.getAdCallbackBannerNative(
                adsPosition,
                "space_screen_set_wallpaper"
            )
        )
        super.onResume()
    }


    /**
     * Premium users are never gated. Otherwise "ads" and "premium" pricing both need the reward
     * dialog. As a side effect the call updates typeAds and typePro, and showDialogPurchase reads
     * typePro.
     */
    private fun isCheckItemAds(): Boolean {
        typeAds = wallpaperModel.attributes?.pricingType == "ads"
        typePro = wallpaperModel.attributes?.pricingType == "premium"

        return if (AdsSDK.isPremium()) {
            false
        } else {
            (typeAds || typePro)
        }
    }

    /**
     * Returns true only when the model has no attributes, and initData stops early on that.
     * Otherwise it starts an asynchronous Glide load of the original image and returns false
     * without waiting for it.
     */
    private fun initWallpaper(): Boolean {
        if (wallpaperModel.attributes == null) return true
        // The previous page's bitmap must not stand in for this page's while it loads.
        currentWallpaperBitmap = null
        // The model is captured so a load that finishes late is dropped. For example, after a
        // swipe from page A to page B while A is still loading, wallpaperModel is B, the identity
        // check fails and A's bitmap is not stored.
        val requestedModel = wallpaperModel
        try {
            if (getImageExists() && !isDestroyed) {
                // On failure Glide passes the error drawable to onLoadFailed, which this target
                // does not override, so currentWallpaperBitmap stays null and later actions do
                // nothing.
                Glide.with(this)
                    .asBitmap()
                    .load(wallpaperModel.attributes?.image?.data?.attributes?.url)
                    .error(R.drawable.layer1).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            if (requestedModel === wallpaperModel) currentWallpaperBitmap = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True only when image data exists and its mime contains "image". A model with only a video or
     * parallax file is never loaded as a bitmap.
     */
    private fun getImageExists(): Boolean {
        return (wallpaperModel.attributes?.image != null
                && wallpaperModel.attributes?.image?.data != null
                && wallpaperModel.attributes?.image?.data?.attributes?.mime?.contains("image") == true)
    }


    // Scales the loaded image to the wallpaper size, caches it and sets it off the main thread.
    private fun doStuffInBackground() {
        Utils.closeCollapseBanner()
        // Returns before showing the loading view when no bitmap has loaded yet or it has been
        // recycled, so tapping early does nothing at all.
        currentWallpaperBitmap?.let {
            if (it.isRecycled) {
                return
            }
        } ?: return
        binding.frLoading.visibility = View.VISIBLE
        // The rest runs on the IO dispatcher: scaling the bitmap, writing the cache file and the
        // wallpaper manager calls happen off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            if (wallpaperManager == null) {
                wallpaperManager = WallpaperManager.getInstance(applicationContext)
            }
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            // After the screen size is suggested, the minimum size is read back from the manager
            // and used for scaling, so the bitmap matches what the manager reports rather than the
            // raw metrics.
            wallpaperManager?.suggestDesiredDimensions(width, height)

            val desiredMinimumWidth = wallpaperManager?.desiredMinimumWidth
            val desiredMinimumHeight = wallpaperManager?.desiredMinimumHeight
            try {
                // The previous scaled bitmap is released before a new one replaces it, unless it
                // is the loaded bitmap itself (kept as is when scaling fails or changes nothing).
                wallpaperBitmap?.let {
                    if (!it.isRecycled && it !== currentWallpaperBitmap) {
                        it.recycle()
                        wallpaperBitmap = null
                    }
                }
                currentWallpaperBitmap?.let {
                    // Scales to the reported minimum, for example a 1440x3200 source down to
                    // 1080x2400 when those are the figures reported. A missing manager gives 0x0,
                    // createScaledBitmap throws on that, and the catch below falls back to the
                    // unscaled bitmap.
                    wallpaperBitmap = Bitmap.createScaledBitmap(
                        it,
                        desiredMinimumWidth ?: 0,
                        desiredMinimumHeight ?: 0,
                        true
                    )
                }
            } catch (e: Exception) {
                wallpaperBitmap = currentWallpaperBitmap
                e.printStackTrace()
            }
            // The chosen bitmap is written to the cache, and its path is kept in pathShare for the
            // success screen.
            pathShare = if (wallpaperBitmap != null) {
                ImageUtils.saveImageToCache(this@NewWallpaperActivity, wallpaperBitmap!!)
            } else {
                currentWallpaperBitmap?.let { ImageUtils.saveImageToCache(this@NewWallpaperActivity, it) }
            }
            // setWall is called on this IO coroutine. Its branches that touch views do so inside
            // lifecycleScope.launch, which runs on the main dispatcher.
            setWall()
            withContext(Dispatchers.Main) {
                binding.frLoading.visibility = View.GONE
            }
        }

    }

    /**
     * Shows a bottom dialog offering an optimized set or a set of the original image, with the
     * loading view visible until it is dismissed. Optimize uses the scaled bitmap from
     * doStuffInBackground. Original also starts a load of the large format into
     * WallpaperBitmapTarget.
     */
    private fun showDialogOptimize() {
        TrackingEvent.init(this).logEvent("DIALOG_OPTIMIZE_SHOW_COUNT")
        binding.frLoading.visibility = View.VISIBLE
        val alert = AlertDialog.Builder(this)
        val dialogView =
            LayoutInflater.from(
                ContextThemeWrapper(
                    this,
                    R.style.Theme_Dialog
                )
            ).inflate(R.layout.dialog_optimize, null)
        alert.setView(dialogView)
        val alertDialog = alert.create()

        val tvAcp: TextView = dialogView.findViewById<TextView>(R.id.tv_acp)
        val tvCancel: TextView = dialogView.findViewById<TextView>(R.id.tv_close)
        val txtContent1: TextView = dialogView.findViewById<TextView>(R.id.txt_content1)
        val txtContent2: TextView = dialogView.findViewById<TextView>(R.id.txt_content2)

        txtContent1.setText(getString(R.string.the_image_size_is_too_large_compared_to_your_device_s_capacity))
        txtContent2.setText(getString(R.string.we_have_optimized_the_size_of_this_photo_to_better_fit_your_device_set_it_now))

        // Tìm chuỗi bao gồm "1992"
        val t1 = StyleSpan(Typeface.BOLD) // Đặt thuộc tính BOLD
        val str1 = txtContent1.getText().toString()
        // The text between the first and the last "1992" is made bold, and every "1992" is
        // removed. For example, "a1992bc1992d" gives first 1, last 7, text "abcd" and a span from
        // 1 to 7-4=3, so "bc" is bold.
        val startIndex1 = str1.indexOf("1992")
        val endIndex1 = str1.lastIndexOf("1992")
        val newStr1 = str1.replace("1992".toRegex(), "")
        val spannableString1 = SpannableString(newStr1)
        // Bold only when the text has both markers.
        if (startIndex1 < endIndex1) spannableString1.setSpan(t1, startIndex1, endIndex1 - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Tìm chuỗi bao gồm "1992"
        val t2 = StyleSpan(Typeface.BOLD) // Đặt thuộc tính BOLD
        val str2 = txtContent2.getText().toString()
        // txtContent1 gets its styled text only after txtContent2's plain text has been read. Each
        // string is handled on its own.
        txtContent1.setText(spannableString1)

        val startIndex2 = str2.indexOf("1992")
        val endIndex2 = str2.lastIndexOf("1992")
        val newStr2 = str2.replace("1992".toRegex(), "")
        val spannableString2 = SpannableString(newStr2)
        // With fewer than two markers, first and last are equal, or both are -1, so no span is
        // applied.
        if (startIndex2 < endIndex2) spannableString2.setSpan(t2, startIndex2, endIndex2 - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        txtContent2.setText(spannableString2)

        // Every way of closing the dialog hides the loading view. doStuffInBackground shows it
        // again while it works.
        alertDialog.setOnDismissListener {
            binding.frLoading.visibility = View.GONE
        }


        tvAcp.setOnClickListener(View.OnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_optimize")
                param("button", "optimize")
            }
            TrackingEvent.init(this).logEvent("DIALOG_OPTIMIZE_CLICK_OPTIMIZE")
            // Runs with the flag already set by the caller, normally BOTH, so setWall continues to
            // setOnBoth.
            doStuffInBackground()
            alertDialog.dismiss()
        })

        tvCancel.setOnClickListener(View.OnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_optimize")
                param("button", "set_original")
            }
            TrackingEvent.init(this).logEvent("DIALOG_OPTIMIZE_CLICK_ORIGINAL")
            // The large-format load is only started here. doStuffInBackground runs at once with
            // currentWallpaperBitmap as it stands, and the large image arrives separately through
            // WallpaperBitmapTarget.
            if (getImageExists() && !this.isDestroyed) {
                try {
                    Glide.with(this@NewWallpaperActivity)
                        .asBitmap()
                        .load(wallpaperModel.attributes?.image?.data?.attributes?.formats?.large?.url)
                        .error(R.drawable.layer1)
                        .into(WallpaperBitmapTarget(this@NewWallpaperActivity))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            doStuffInBackground()
            alertDialog.dismiss()
        })


        if (alertDialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, the same as Color.TRANSPARENT in the
            // permission dialog.
            alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(alertDialog.getWindow()!!.getAttributes())
            wlp.gravity = Gravity.BOTTOM
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp.y = 30
            alertDialog.getWindow()!!.setAttributes(wlp)
        }

        if (!isFinishing) {
            Utils.closeCollapseBanner()
            alertDialog.show()
        }
    }


    // picks the image size that matches the screen density, empty when it is missing
    fun getUrlWithDpi(): String {
        // getRealMetrics gives the full display, including system bars. Only densityDpi is used.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        val density = displayMetrics.densityDpi
        var url: String = ""

        // Ranges: 400 dpi and above gets the original, 321 to 399 large, 241 to 320 medium, 161 to
        // 240 small, and 160 or less medium again. For example, 420 dpi gives the original, 320
        // gives medium and 240 gives small. A missing format gives an empty string.
        if (density >= 400) {
            url = wallpaperModel.attributes?.image?.data?.attributes?.url ?: ""
        } else if (density > 320) {
            url = wallpaperModel.attributes?.image?.data?.attributes?.formats?.large?.url ?: ""
        } else if (density > 240) {
            url = wallpaperModel.attributes?.image?.data?.attributes?.formats?.medium?.url ?: ""
        } else if (density > 160) {
            url = wallpaperModel.attributes?.image?.data?.attributes?.formats?.small?.url ?: ""
        } else {
            url = wallpaperModel.attributes?.image?.data?.attributes?.formats?.medium?.url ?: ""
        }
        return url
    }


    /**
     * Saves wallpaperBitmap, the scaled copy from doStuffInBackground, to the gallery on the IO
     * dispatcher, and reports the outcome on the main thread.
     */
    private fun saveImageStorage() {
        // start save bitmap
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The counter goes up before the save is tried, so a failed save is counted too.
                SharePreferenceUtils.setCountNumberSaveImage(
                    this@NewWallpaperActivity,
                    SharePreferenceUtils.getCountNumberSaveImage(this@NewWallpaperActivity) + 1
                )
                val imagePath: String? =
                    wallpaperBitmap?.let {
                        ImageUtils.saveImageToGallery(
                            this@NewWallpaperActivity,
                            it
                        )
                    }
                Log.d(TAG, "saveImageStorage: $imagePath")
                // Save the image path to shared preferences
                if (SharePreferenceUtils.getListImageOfFolder(this@NewWallpaperActivity).length > 0) {
                    // The new path is added after a comma, and only when the stored list already
                    // has content. For example, "a.jpg" becomes "a.jpg,b.jpg", while an empty list
                    // stays empty.
                    SharePreferenceUtils.setListImageOfFolder(
                        this@NewWallpaperActivity,
                        SharePreferenceUtils.getListImageOfFolder(this@NewWallpaperActivity) + "," + imagePath
                    )
                }
                // go to main thread
                withContext(Dispatchers.Main) {
                    onSaveImageSuccess()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // go to main thread
                withContext(Dispatchers.Main) {
                    onSaveImageFailure(ex)
                }
            }
        }
    }

    /**
     * Starts the view one view-height below its place and transparent, slides it in over 500 ms,
     * waits 2000 ms and then hides it. The coroutine runs on lifecycleScope, so a pending hide is
     * dropped when the activity is destroyed.
     */
    fun showViewWithAnimation(view: TextView, message: String?) {
        lifecycleScope.launch {
            view.text = message
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.translationY = view.height.toFloat()
            // setListener(null) clears the listener that hideViewWithAnimation set.
            // ViewPropertyAnimator keeps its listener across animations, so without this the end
            // of the fade-in would set the view to GONE.
            view.animate().translationY(0f).alpha(1f).setDuration(500L).setListener(null)
            delay(2000L)
            hideViewWithAnimation()
        }
    }

    /**
     * Always animates binding.tvSnack, whatever view was passed to showViewWithAnimation. It
     * slides the view down by its height and fades it over 500 ms, setting it to GONE at the end.
     */
    fun hideViewWithAnimation() {
        binding.tvSnack.animate()
            .translationY(binding.tvSnack.height.toFloat()).alpha(0f)
            .setDuration(500L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    binding.tvSnack.visibility = View.GONE
                }
            })
    }

    // when see ads
    private fun showDialogPurchase(runnable: Runnable) {
        // Wraps an action that needs a reward. DialogWatchVideo shows the ad, typePro comes from
        // the last isCheckItemAds call, and the action runs only after onUserEarnedReward, once
        // the wallpaper id has been recorded in preferences.
        val dialogWatchVideo = DialogWatchVideo(
            this,
            this.typePro,
            PurchaseAdCallback(),
            object : RewardCallback {
                override fun onUserEarnedReward() {
                    isUserEarnedReward = true
                    // The first id is stored on its own; later ids are passed with a leading
                    // comma.
                    if (SharePreferenceUtils.getListIdWallpaper(this@NewWallpaperActivity).isEmpty()) {
                        SharePreferenceUtils.setListIdWallpaper(
                            this@NewWallpaperActivity,
                            wallpaperModel.id.toString()
                        )
                    } else {
                        SharePreferenceUtils.setListIdWallpaper(
                            this@NewWallpaperActivity,
                            "," + wallpaperModel.id
                        )
                    }

                    runnable.run()
                }

                // When the ad cannot be shown, only the failure message appears, and the pending
                // action is dropped.
                override fun onRewardedAdFailedToShow() {
                    isUserEarnedReward = false
                    showViewWithAnimation(
                        binding.tvSnack,
                        getString(R.string.failed_to_unlock)
                    )
                }
            })
        dialogWatchVideo.show()
    }

    /**
     * Opens EditSetWallpaperActivity for the ON_BOTH case after an interstitial. It passes the
     * density-matched image URL, the id and whether the item is priced "ads". Devices whose RAM
     * value is below 4 are first sent to the home, lock or both sheet, unless the call is part of
     * an edit.
     */
    private fun setOnBoth() {

        try {

            // Devices with little RAM ask for the wallpaper target first
            if (!isOpenEdit && SharePreferenceUtils.getRamMemory(this) < 4) {
                lifecycleScope.launch { showDialogAskWallpaperType() }
                return
            }

            trackingCategorySetWallpaper?.let {
                // A category stored as the text "null" is not tracked. Any other value is
                // upper-cased into the event name, so "anime" gives SHOW_SLIDE_ANIME_SET_BOTH.
                if (it != "null") {
                    TrackingEvent.init(this@NewWallpaperActivity)
                        .logEvent("SHOW_SLIDE_${it.uppercase(Locale.getDefault())}_SET_BOTH")
                }
            }

            // Runs on the main dispatcher because it may be reached from doStuffInBackground's IO
            // coroutine.
            lifecycleScope.launch {
                // Both branches open the same edit screen through editActivityResultLauncher. Only
                // the else branch sets isFromPreviewClickEdit, which then stays true for the rest
                // of the process.
                if (!isFromPreviewClickEdit) {
                    val adUnit = if (!isActionFromPreview) {
                        "inter_screen_slide_show_click_edit"
                    } else {
                        "inter_screen_preview_click_edit"
                    }
                    InterAds.showInter(
                        adUnit,
                        adCallback = TrackingUtil.getAdCallbackInterAll(this@NewWallpaperActivity, adsPosition)
                    ) {
                        val intent =
                            Intent(this@NewWallpaperActivity, EditSetWallpaperActivity::class.java)
                        intent.putExtra("PATH_IMAGE", getUrlWithDpi())
                        intent.putExtra("TYPE", "ON_BOTH")
                        intent.putExtra("ID_EDIT", wallpaperModel.id.toString())
                        val wallpaperAttr = wallpaperModel.attributes
                        intent.putExtra(
                            "IS_PREMIUM_EDIT",
                            if (wallpaperAttr?.pricingType == "ads") "yes" else "no"
                        )
                        editActivityResultLauncher.launch(intent)
                    }

                    // The loading view is hidden 300 ms after showInter returns, whether or not
                    // the ad has closed by then.
                    delay(300L)
                    binding.frLoading.visibility = View.GONE
                } else {
                    isFromPreviewClickEdit = true
                    val adUnit = if (!isActionFromPreview) {
                        "inter_screen_slide_show_click_edit"
                    } else {
                        "inter_screen_preview_click_edit"
                    }
                    InterAds.showInter(
                        adUnit,
                        adCallback = TrackingUtil.getAdCallbackInterAll(this@NewWallpaperActivity, adsPosition)
                    ) {
                        val intent =
                            Intent(this@NewWallpaperActivity, EditSetWallpaperActivity::class.java)
                        intent.putExtra("PATH_IMAGE", getUrlWithDpi())
                        intent.putExtra("TYPE", "ON_BOTH")
                        intent.putExtra("ID_EDIT", wallpaperModel.id.toString())
                        val wallpaperAttr = wallpaperModel.attributes
                        intent.putExtra(
                            "IS_PREMIUM_EDIT",
                            if (wallpaperAttr?.pricingType == "ads") "yes" else "no"
                        )
                        editActivityResultLauncher.launch(intent)
                    }

                    delay(300L)
                    binding.frLoading.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The error path also hides the loading view after 300 ms and shows the exception
            // message.
            lifecycleScope.launch {
                delay(300L)
                binding.frLoading.visibility = View.GONE
                binding.tvSnack.run {
                    showViewWithAnimation(this, e.message)
                }
            }
        }
    }

    /**
     * Used on devices DeviceUtils treats as China. It hands an immutable ARGB_8888 copy of
     * curBitmapForSave to ImageSetWallpaperService and opens the system live-wallpaper picker for
     * that service. The result goes to setWallpaperActivityResultLauncher; if curBitmapForSave is
     * null, the service receives null.
     */
    private fun setWallpaperChinaDevices() {
        AdsSDK.preventShowNextOpenResume()
        try {
            ImageSetWallpaperService.wallpaperBitmap = curBitmapForSave?.copy(Bitmap.Config.ARGB_8888,false)
            val setWallpaper =
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                    putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(this@NewWallpaperActivity, ImageSetWallpaperService::class.java)
                    )
                }

            setWallpaperActivityResultLauncher.launch(setWallpaper)

        } catch (e: Exception) {
            if (!isFinishing && !isDestroyed)
                Toast.makeText(
                    this@NewWallpaperActivity,
                    getString(R.string.no_action_found_try_again_later),
                    Toast.LENGTH_SHORT
                ).show()
            e.printStackTrace()
        }
        // The loading view is hidden 300 ms later whether the picker opened or failed.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.frLoading.visibility = View.GONE
        }, 300L)
    }

    private fun setOnBothWhenEdited() {
        // Sets the same bitmap on the home screen and then on the lock screen, off the main
        // thread. A null crop hint uses the whole bitmap, and the success screen is opened on the
        // main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (wallpaperManager == null) {
                    // clear is only reached when the manager is first obtained here; a manager
                    // created by an earlier path is used without clearing.
                    wallpaperManager = WallpaperManager.getInstance(applicationContext)
                    wallpaperManager?.clear()
                }
                // A null or recycled bitmap is skipped, so nothing is set, but the success screen
                // still follows below.
                if (curBitmapForSave != null && curBitmapForSave?.isRecycled == false) {
                    wallpaperManager?.setBitmap(curBitmapForSave, null, true, WallpaperManager.FLAG_SYSTEM)
                    wallpaperManager?.setBitmap(curBitmapForSave, null, true, WallpaperManager.FLAG_LOCK)
                }
                withContext(Dispatchers.Main) {
                    showSetBothSuccess()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.frLoading.visibility = View.GONE
                    Toast.makeText(
                        this@NewWallpaperActivity,
                        e.message,
                        Toast.LENGTH_LONG
                    ).show()
                }, 300L)
            }
        }
    }

    /**
     * Shows the home, lock or both bottom sheet. The choice comes back through onItemClick, since
     * this activity is registered as its listener.
     */
    private fun showDialogAskWallpaperType() {
        TrackingEvent.init(this@NewWallpaperActivity).logEvent("DIALOG_SET")
        val bottomSheetDialog: BottomSheetFragment = BottomSheetFragment.newInstance()
        bottomSheetDialog.setOnItemClickListener(this@NewWallpaperActivity)
        bottomSheetDialog.show(
            this@NewWallpaperActivity.supportFragmentManager,
            "Bottom Sheet Dialog Fragment"
        )
    }

    /**
     * Shows the loading view and applies curBitmapForSave to the target named by type. Without
     * edit, the density-matched image is first reloaded through Glide and copied into
     * curBitmapForSave. With edit, whatever curBitmapForSave already holds is used as it is.
     */
    private fun setWallpaperNew(type: String) {

        binding.frLoading.visibility = View.VISIBLE


        if (!isOpenEdit) {
            Glide.with(this).asBitmap()
                .load(getUrlWithDpi())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?,
                    ) {
                        // An immutable ARGB_8888 copy is stored, so the bitmap kept in the
                        // companion does not depend on the resource Glide manages.
                        curBitmapForSave = resource.copy(Bitmap.Config.ARGB_8888, false)

                        Log.d("VuLT", "initAction: ${DeviceUtils.isDeviceChina()}")
                        // Devices DeviceUtils treats as China always go through the live-wallpaper
                        // service and picker, whatever type was asked for. Other devices set the
                        // bitmap directly through WallpaperManager.
                        if (DeviceUtils.isDeviceChina()) {
                            setWallpaperChinaDevices()
                        } else {
                            if (type.isNotEmpty()) {
                                when (type) {
                                    "ON_BOTH" -> {
                                        setOnBothWhenEdited()
                                    }

                                    "ON_HOME" -> {
                                        setOnHomeWhenEdited()
                                    }

                                    "ON_LOCK" -> {
                                        setOnLockWhenEdited()
                                    }
                                }
                            } else {
                                // An empty type applies nothing and only hides the loading view
                                // after 300 ms.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    binding.frLoading.visibility = View.GONE
                                }, 300L)

                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // A failed download hides the loading view and shows the download error.
                    // curBitmapForSave keeps its previous value.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.frLoading.visibility = View.GONE
                        showViewWithAnimation(binding.tvSnack, getString(R.string.error_download))
                    }
                })
        } else {
            Log.d("VuLT", "initAction: ${DeviceUtils.isDeviceChina()}")
            if (DeviceUtils.isDeviceChina()) {
                setWallpaperChinaDevices()
            } else {
                if (type.isNotEmpty()) {
                    when (type) {
                        "ON_BOTH" -> {
                            setOnBothWhenEdited()
                        }

                        "ON_HOME" -> {
                            setOnHomeWhenEdited()
                        }

                        "ON_LOCK" -> {
                            setOnLockWhenEdited()
                        }
                    }
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.frLoading.visibility = View.GONE
                    }, 300L)

                }
            }
        }


    }

    /**
     * Sets curBitmapForSave on the home screen only and then opens the home success screen. Unlike
     * the lock and both variants, it handles every Exception, showing its message 300 ms later.
     */
    private fun setOnHomeWhenEdited() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (wallpaperManager == null)
                    wallpaperManager = WallpaperManager.getInstance(applicationContext)
                if (curBitmapForSave != null && curBitmapForSave?.isRecycled == false)
                    wallpaperManager?.setBitmap(
                        curBitmapForSave,
                        null,
                        true,
                        WallpaperManager.FLAG_SYSTEM
                    )
                withContext(Dispatchers.Main) {
                    showSetHomeSuccess()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.frLoading.visibility = View.GONE
                    Toast.makeText(
                        this@NewWallpaperActivity,
                        e.message,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }, 300)
            }
        }
    }

    /**
     * Sets curBitmapForSave on the lock screen only; a null or recycled bitmap is skipped, but the
     * success screen still follows. Only an IOException is handled.
     */
    private fun setOnLockWhenEdited() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (wallpaperManager == null)
                    wallpaperManager = WallpaperManager.getInstance(applicationContext)
                if (curBitmapForSave != null && curBitmapForSave?.isRecycled == false) wallpaperManager?.setBitmap(
                    curBitmapForSave,
                    null,
                    true,
                    WallpaperManager.FLAG_LOCK
                )

                withContext(Dispatchers.Main) {
                    showSetLockSuccess()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.frLoading.visibility = View.GONE
                    Toast.makeText(
                        this@NewWallpaperActivity,
                        e.message,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }, 300)
            }
        }
    }

    /**
     * Reached from setWall when flag is HOME. After an interstitial chosen by isActionFromPreview,
     * it starts EditSetWallpaperActivity with TYPE ON_HOME through startActivity, not through the
     * launcher.
     */
    private fun setOnHome() {
        lifecycleScope.launch {
            try {
                trackingCategorySetWallpaper?.let {
                    if (it != "null") {
                        TrackingEvent.init(this@NewWallpaperActivity)
                            .logEvent("SHOW_SLIDE_${it.uppercase(Locale.getDefault())}_SET_HOME")
                    }
                }
                val adCallback = TrackingUtil.getAdCallbackInterAll(this@NewWallpaperActivity, adsPosition)
                InterAds.showInter(
                    if (isActionFromPreview) "inter_screen_preview_click_edit" else "inter_screen_slide_show_click_edit",
                    adCallback = adCallback,
                    actionNextScreen = {
                        startActivity(Intent(this@NewWallpaperActivity, EditSetWallpaperActivity::class.java).apply {
                            putExtra("PATH_IMAGE", getUrlWithDpi())
                            putExtra("TYPE", "ON_HOME")
                            putExtra("ID_EDIT", wallpaperModel.id.toString())
                            putExtra("IS_PREMIUM_EDIT", if (wallpaperModel.attributes?.pricingType == "ads") "yes" else "no")
                        })
                    })
                // The loading view is hidden 300 ms after showInter returns. Errors hide it too
                // and show the message.
                delay(300)
                binding.frLoading.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
                delay(300)
                binding.frLoading.visibility = View.GONE
                showViewWithAnimation(binding.tvSnack, e.message)
            }
        }
    }

    /**
     * The lock counterpart of setOnHome, opening the edit screen with TYPE ON_LOCK.
     */
    private fun setOnLock() {
        lifecycleScope.launch {
            try {
                trackingCategorySetWallpaper?.let {
                    if (it != "null") {
                        TrackingEvent.init(this@NewWallpaperActivity)
                            .logEvent("SHOW_SLIDE_${it.uppercase(Locale.getDefault())}_SET_LOCK")
                    }
                }
                val adCallback = TrackingUtil.getAdCallbackInterAll(this@NewWallpaperActivity, adsPosition)
                InterAds.showInter(
                    if (isActionFromPreview) "inter_screen_preview_click_edit" else "inter_screen_slide_show_click_edit",
                    adCallback = adCallback,
                    actionNextScreen = {
                        startActivity(Intent(this@NewWallpaperActivity, EditSetWallpaperActivity::class.java).apply {
                            putExtra("PATH_IMAGE", getUrlWithDpi())
                            putExtra("TYPE", "ON_LOCK")
                            putExtra("ID_EDIT", wallpaperModel.id.toString())
                            putExtra("IS_PREMIUM_EDIT", if (wallpaperModel.attributes?.pricingType == "ads") "yes" else "no")
                        })
                    })
                delay(300)
                binding.frLoading.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
                delay(300)
                binding.frLoading.visibility = View.GONE
                showViewWithAnimation(binding.tvSnack, e.message)
            }

        }
    }

    /**
     * Writes the URL and target type that the picker results read. Both result handlers reset them
     * to "" and 0 on success and restore the URL's image on cancel.
     */
    fun setUrlAndTypePrefCache(url: String?, typeSetWallpaper: Int) {
        //Save cache
        SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(this@NewWallpaperActivity, url)
        SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(
            this@NewWallpaperActivity,
            typeSetWallpaper
        )
    }

    /**
     * Shows the preview container and puts a PreViewItemFragment for the image path into it. The
     * loading view is hidden after 300 ms.
     */
    private fun showPreviewItemCurrentImage(openTypePost: String, pathImage: String?) {
        binding.ctnRoot.visibility = View.VISIBLE
        replaceFragment(
            PreViewItemFragment.newInstance(
                openTypePost,
                pathImage,
                null
            ), binding.ctnRoot.id
        )
        Handler(Looper.getMainLooper()).postDelayed({
            binding.frLoading.visibility = View.GONE
        }, 300)
    }

    /**
     * Same as the image preview, but the fragment gets a video path, which setWall takes from
     * pathProxyData.
     */
    private fun showPreviewItemCurrentVideo(openTypePost: String, pathVideo: String) {
        binding.ctnRoot.visibility = View.VISIBLE
        replaceFragment(
            PreViewItemFragment.newInstance(
                openTypePost,
                null,
                pathVideo
            ), binding.ctnRoot.id
        )


        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.frLoading.visibility = View.GONE
            },
            300
        )
    }

    /**
     * The parallax preview is built from the model id and openType. When the id is null or
     * newInstance returns null, the container is shown with no new fragment in it.
     */
    private fun showPreviewItemCurrentParallax() {
        binding.ctnRoot.visibility = View.VISIBLE
        wallpaperModel.id?.let { it ->
            PreViewItemFragment.newInstance(
                openType,
                it
            )?.let { fragment ->
                replaceFragment(
                    fragment,
                    binding.ctnRoot.id
                )
            }
        }


        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.frLoading.visibility = View.GONE
            },
            300
        )
    }

    /**
     * Runs the step stored in flag once doStuffInBackground has prepared the bitmap. An unknown,
     * empty or null flag does nothing, and the loading view is then hidden by doStuffInBackground
     * itself.
     */
    private fun setWall() {
        when (flag) {
            FLAG_BOTH -> {
                setOnBoth()
            }

            FLAG_HOME -> {
                setOnHome()
            }

            FLAG_LOCK -> {
                setOnLock()
            }

            FLAG_SAVE -> {
                // Posted to the main dispatcher because setWall runs on an IO coroutine. It is
                // skipped once the activity is finishing or destroyed.
                lifecycleScope.launch {
                    if (!isFinishing && !isDestroyed) {
                        showDialogPermission()
                    }
                }
            }

            FLAG_PREVIEW -> {
                lifecycleScope.launch {
                    // Ad-priced items open without an interstitial unless remote config asks for one
                    if (RemoteConfigUtil.isShowInterPremiumItemInList() || wallpaperModel.attributes?.pricingType != "ads") {
                        InterAds.showInter(
                            "inter_screen_slide_show_click_preview",
                            callback = TrackingUtil.getAdCallbackInterAll(this@NewWallpaperActivity, adsPosition)
                        ) {
                            // Video previews use pathProxyData from PreviewToSliderEvent. Parallax
                            // goes through downloadBackgroundIfNeed, which sees flag PREVIEW and
                            // opens the parallax preview. Every other type previews the original
                            // image URL under "holographic".
                            if (openType == "video") {
                                Tracking.logEvent("content_preview") {
                                    param("content_id", wallpaperModel.id.toString())
                                    param("type", "video")
                                    param("premium", if(wallpaperModel.attributes?.pricingType == "ads") {
                                        "yes"
                                    } else {
                                        "no"} )
                                    param("from_screen", adsPosition)
                                    param("cate_name", "none")
                                    param("sort_type", "none")
                                }
                                showPreviewItemCurrentVideo(
                                    openType,
                                    pathProxyData
                                )
                            } else if (openType == "preview_parallax") {
                                Tracking.logEvent("content_preview") {
                                    param("content_id", wallpaperModel.id.toString())
                                    param("type", "parallax")
                                    param("premium", if(wallpaperModel.attributes?.pricingType == "ads") {
                                        "yes"
                                    } else {
                                        "no"} )
                                    param("from_screen", adsPosition)
                                    param("cate_name", "none")
                                    param("sort_type", "none")
                                }
                                downloadBackgroundIfNeed()
                            } else {
                                Tracking.logEvent("content_preview") {
                                    param("content_id", wallpaperModel.id.toString())
                                    param("type", "image")
                                    param("premium", if(wallpaperModel.attributes?.pricingType == "ads") {
                                        "yes"
                                    } else {
                                        "no"} )
                                    param("from_screen", adsPosition)
                                    param("cate_name", "none")
                                    param("sort_type", "none")
                                }
                                showPreviewItemCurrentImage(
                                    "holographic",
                                    wallpaperModel.attributes?.image?.data?.attributes?.url
                                )
                            }
                        }

                    } else {
                        if (openType == "video") {
                            Tracking.logEvent("content_preview") {
                                param("content_id", wallpaperModel.id.toString())
                                param("type", "video")
                                param("premium", if(wallpaperModel.attributes?.pricingType == "ads") {
                                    "yes"
                                } else {
                                    "no"} )
                                param("from_screen", adsPosition)
                                param("cate_name", "none")
                                param("sort_type", "none")
                            }
                            showPreviewItemCurrentVideo(
                                openType,
                                pathProxyData
                            )
                        } else if (openType == "preview_parallax") {
                            Tracking.logEvent("content_preview") {
                                param("content_id", wallpaperModel.id.toString())
                                param("type", "parallax")
                                param("premium", if(wallpaperModel.attributes?.pricingType == "ads") {
                                    "yes"
                                } else {
                                    "no"} )
                                param("from_screen", adsPosition)
                                param("cate_name", "none")
                                param("sort_type", "none")
                            }
                            downloadBackgroundIfNeed()
                        } else {
                            Tracking.logEvent("content_preview") {
                                param("content_id", wallpaperModel.id.toString())
                                param("type", "image")
                                param("premium", if(wallpaperModel.attributes?.pricingType == "ads") {
                                    "yes"
                                } else {
                                    "no"} )
                                param("from_screen", adsPosition)
                                param("cate_name", "none")
                                param("sort_type", "none")
                            }
                            showPreviewItemCurrentImage(
                                "holographic",
                                wallpaperModel.attributes?.image?.data?.attributes?.url
                            )
                        }
                    }
                }
            }

            // Writes wallpaperBitmap to the cache a second time, on the IO thread setWall was
            // called from, and shares it on the main thread. With no bitmap the list stays empty.
            FLAG_SHARE_FILE -> {
                val list = arrayListOf<String>()
                wallpaperBitmap?.let {
                    list.add(ImageUtils.saveImageToCache(this@NewWallpaperActivity, it))
                }
                lifecycleScope.launch {
                    ShareUtils.shareMultiImage(this@NewWallpaperActivity, list)
                    delay(300)
                    binding.frLoading.visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    /**
     * Saves the model's transition setting first. If the parallax background for this id is not
     * stored yet, WallpaperDownloader fetches it and reports to onCompleted or onFailed. Otherwise
     * the preview or the set runs at once, depending on flag.
     */
    private fun downloadBackgroundIfNeed() {
        SharedPrefs.getInstance().put("PREF_TRANSITION", wallpaperModel.attributes?.transition)
        if (!StorageHelper.backgroundExist(wallpaperModel.id.toString(), this)) {
            val myAsync = WallpaperDownloader(this, wallpaperModel)
            myAsync.setListener(this).execute()
        } else {
            if(flag == FLAG_PREVIEW) {
                showPreviewItemCurrentParallax()
            }else{
                setWallpaper()
            }
        }
    }

    /**
     * A successful download continues exactly like an already stored background: the preview when
     * flag is PREVIEW, otherwise setWallpaper. Other codes, or an exception on the way, show an
     * error in the snack view.
     */
    override fun onCompleted(code: Int, extra: Bundle) {
        try {
            if (code == WallpaperDownloader.CODE) {
                if (flag == FLAG_PREVIEW) {
                    showPreviewItemCurrentParallax()
                } else {
                    setWallpaper()
                }
            } else {
                showViewWithAnimation(binding.tvSnack, "Error Data")
            }
        } catch (e: Exception) {
            showViewWithAnimation(binding.tvSnack, e.message)
            e.printStackTrace()
        }
    }

    /**
     * Only failures carrying WallpaperDownloader.CODE are reported; any other code is ignored.
     */
    override fun onFailed(code: Int, extra: Bundle) {
        if (code == WallpaperDownloader.CODE) {
            // A timeout has its own message; any other failure is shown as a download error.
            if (extra.getInt(WallpaperDownloader.FAIL_CODE) == WallpaperDownloader.FAIL_TIMEOUT) {
                showTimeoutError()
            } else {
                showBackgroundDownloadError()
            }
        }
    }

    private fun showBackgroundDownloadError() {
        showViewWithAnimation(binding.tvSnack,getString(R.string.error_download))

    }

    private fun showTimeoutError() {
        showViewWithAnimation(binding.tvSnack,getString(R.string.error_timeout))

    }

    /**
     * Asks WallpaperManager which live wallpaper is running; setWallpaper calls it off the main
     * thread.
     */
    @Suppress("DEPRECATION")
    fun isParallaxServiceLiveWallpaper(): Boolean {
        val wallpaper: WallpaperInfo? = WallpaperManager.getInstance(this).wallpaperInfo
        // A static wallpaper has no WallpaperInfo, so it counts as not live; true only when the
        // current live service is this app's parallax service.
        return if (wallpaper == null) false else wallpaper.serviceName == com.torvaren.wallpaper.service.ParallaxWallpaperService::class.java.name
    }



    /**
     * Stores the wallpaper id as "background" in the default SharedPreferences and the transition
     * in SharedPrefs. It then opens the live-wallpaper setter, unless the parallax service is
     * already live, in which case only the text_wall_set_on_lock message is shown.
     */
    private fun setWallpaper() {
        sharedPreferences.edit().putString("background", wallpaperModel.id.toString()).apply()
        val mSharedPref = SharedPrefs.getInstance()
        mSharedPref.put(
            "PREF_TRANSITION", wallpaperModel.attributes?.transition
        )
        lifecycleScope.launch {
            // The live wallpaper check runs off the main thread
            val parallaxAlreadyLive = withContext(Dispatchers.IO) {
                isParallaxServiceLiveWallpaper()
            }
            if (!parallaxAlreadyLive) {
                // Called just before the live-wallpaper setter opens.
                AdsSDK.preventShowNextOpenResume()
                com.torvaren.wallpaper.common.utils.Utils.openLWSetter(this@NewWallpaperActivity)
            } else showViewWithAnimation(binding.tvSnack,getString(R.string.text_wall_set_on_lock))
            // Runs after either branch, so the loading view is hidden whether the setter opened or
            // the message was shown.
            binding.frLoading.visibility = View.GONE
        }
    }




    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen returns to the foreground, so a second registration is
        // avoided. Because unregistering happens only in onDestroy, events keep arriving while the
        // activity is stopped, and sticky ones are delivered when registration happens.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Sets the first-open-set-wall preference to false, so the _FO events are logged only
        // during the first visit to this screen.
        MyPreferences(this).putPrefFirstOpenSetWall(this,false)
        // Drops a pending index update so that it cannot reach the adapter after destruction.
        previewHandle.removeCallbacks(runnable)
        // The adapter exists only when initData got past initWallpaper, so it is checked before
        // its player is stopped.
        if (::wallpaperPageAdapter.isInitialized) wallpaperPageAdapter.stopPlayer()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        Log.d("VuLT", "onDestroy: ")
    }

    override fun observerViewModel() {

    }



    /**
     * Keeps the path from the preview side for the next video preview. Removing the sticky event
     * means it is handled once and is not delivered again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PreviewToSliderEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        pathProxyData  = event.path
    }

    /**
     * Lắng nghe sự kiện đóng màn, nếu sự kiện cho phép đóng thì màn này sẽ tự đóng lại
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseScreenEvent) {
        // Removing the sticky copy keeps it from closing the next instance that registers.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.isClose) finish()
    }

    /**
     * Lắng nghe sự kiện ẩn phần preview ở màn này
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClosePreviewEvent?) {
        // Hides the preview container. The event is also removed, so a later registration does not
        // hide it again.
        EventBus.getDefault().removeStickyEvent(event)
        binding.ctnRoot.visibility = View.GONE
    }
}
