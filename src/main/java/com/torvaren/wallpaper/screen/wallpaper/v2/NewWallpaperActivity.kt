package com.torvaren.wallpaper.screen.wallpaper.v2

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.CenterZoomLayoutManager
import com.torvaren.wallpaper.adapter.WallpaperPageAdapter
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.permission.StoragePermissionUtils
import com.torvaren.wallpaper.common.utils.AppUtils
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.CategoryEvent
import com.torvaren.wallpaper.data.eventbus.CloseScreenEvent
import com.torvaren.wallpaper.data.eventbus.FavouriteEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragment
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.screen.main.home.SnapPagerScrollListener
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class NewWallpaperActivity :
    BindingActivity<ActivityNewWallpaperBinding>(), MyAsync.MyAsyncInterface,
    BottomSheetFragment.OnItemClickListener {
    companion object {
        const val REQUEST_SET_VIDEO_WALLPAPER = 15112002
        /**
         * Companion values are shared by every instance of this activity.
         */
        var curBitmapForSave: Bitmap? = null
        var isFromPreviewClickEdit = false
    }
    var wallpaperModel: WallpaperModel? = null
    var currentWallpaperBitmap: Bitmap? = null

    val adsPosition = "WALLPAPER_DETAIL"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AirBridgeUtils.trackingEvent("screen_wallpaper_detail")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityNewWallpaperBinding {
        return ActivityNewWallpaperBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<NewWallpaperActivityViewModel>()

    private val data: MutableList<WallpaperModel> = mutableListOf()
    private lateinit var wallpaperPageAdapter: WallpaperPageAdapter
    private var mCurPos = 0
    private var trackingCategorySetWallpaper: String? = null
    private var previewHandle: Handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable {
        wallpaperPageAdapter.setCurrentIndex(typeOpen, mCurPos)
    }
    private var typeOpen: String = ""
    private var flag: String? = null
    var pathShare: String? = null
    private var isOpenEdit = false
    private var typePro = false
    private var typeAds = false
    private var pathProxyData: String? = null
    private var isUserEarnedReward = false
    private var sharedPreferences: SharedPreferences? = null
    var isActionFromPreview = false
    private var startTimeRequestPermission = 0L
    private var wallpaperBitmap: Bitmap? = null
    private var wallpaperManager: WallpaperManager? = null

    /**
     * The wait time is measured from startTimeRequestPermission, so that field must be set just
     * before launch. showDialogPermission() runs only when write access ends up granted.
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

    private var editActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }

    /**
     * On RESULT_OK, the stored current-wallpaper URL is cleared and the home/lock/all choice is
     * reset to 0. Any other result restores the image from the stored URL, and only when
     * wallpaperManager is set.
     */
    private var setWallpaperActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(this, "")
                SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(this, 0)
                val successIntent = Intent(this, SuccessfullyActivity::class.java)
                successIntent.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, getUrlWithDpi())
                successIntent.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false)
                successIntent.putExtra(
                    SuccessfullyActivity.TYPE_SET_SUCCESS,
                    SuccessfullyActivity.SET_BOTH_SUCCESS
                )
                // The success screen opens from the ad callback. The sticky close event and
                // finish() run right away, without waiting for the ad.
                InterAds.showInter(
                    if (!isActionFromPreview) "inter_screen_slide_show_click_set_wallpaper"
                    else "inter_screen_preview_click_set_wallpaper",
                    callback = TrackingUtil.getAdCallbackInterAll(this, adsPosition)
                ) {
                    startActivity(successIntent)
                }
                // The event is sticky, so subscribers that register later still receive it.
                EventBus.getDefault().postSticky(CloseScreenEvent(true))
                finish()
            } else {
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
        TrackingEvent.init(this).logEvent("SHOW_SLIDE")
        if (MyPreferences(this).getPrefFirstOpenSetWall(this)) {
            TrackingEvent.init(this).logEvent("SHOW_SLIDE_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone()) {
            TrackingEvent.init(this).logEvent("SHOW_SLIDE_U_FO")
        }
        // The shared MyList is copied and then emptied. A second initData() would therefore find
        // no items. On failure the pager stays empty and the error message is shown.
        try {
            data.clear()
            data.addAll(MyList.getInstance().list)
            MyList.getInstance().clear()
        } catch (e: Exception) {
            e.printStackTrace()
            showViewWithAnimation(binding.tvSnack, e.message)
        }
        // POSITION_ARG is the fallback start page. WALLPAPER_ARGS_POSITION replaces it below
        // unless it is -1.
        val position = intent.getIntExtra("POSITION_ARG", 0)
        typeOpen = intent.getStringExtra("TYPE_ARG") ?: "holographic"
        BannerNativeAds.load("space_screen_set_wallpaper")

        // WALLPAPER_ARGS must be present. This cast does not accept null.
        wallpaperModel = intent.getSerializableExtra("WALLPAPER_ARGS") as WallpaperModel
        trackingCategorySetWallpaper = intent.getStringExtra("TRACKING_CATEGORY")
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // When initWallpaper() returns true, the pager, adapter and listeners are never set up.
        if (initWallpaper()) return
        val layoutManager = CenterZoomLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.viewPager.layoutManager = layoutManager

        val isVideoOrPlaxy = intent.getBooleanExtra("IS_VIDEO_OR_PARALLAX", false)
        wallpaperPageAdapter = WallpaperPageAdapter(this)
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
                // flag is set before doStuffInBackground() so the value is already in place when
                // that work runs.
                flag =
                    "PREVIEW"
                doStuffInBackground()
            }
        }
        wallpaperPageAdapter.setOnFavoriteClick { model, pos ->
            val posHolder = pos.toInt()
            Tracking.logEvent("button_click") {
                param("screen_name", adsPosition)
                param("button", "favourite")
            }
            // The item with id 25 never toggles favourite state, and no event is posted for it.
            if (model.id != 25) {
                SharedPrefs.getInstance().onFavouriteClick(model)
                // This is checked after the toggle, so true means the item was just added.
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
                // The payload lets the adapter rebind only the favourite state instead of the
                // whole page.
                wallpaperPageAdapter.notifyItemChanged(posHolder, "CHANGE_FAVORITE")
                EventBus.getDefault().postSticky(FavouriteEvent(mCurPos, typeOpen))
                // Category screens are told the new position only when the CATEGORY extra was
                // passed.
                if (intent.getStringExtra("CATEGORY") != null) {
                    CategoryDetailFragment.setPositionCurrent(
                        mCurPos
                    )
                    EventBus.getDefault().postSticky(CategoryEvent(mCurPos))

                }
            }
        }
        // Videos are allowed to play only when IS_VIDEO_OR_PARALLAX is true.
        wallpaperPageAdapter.setNotPlayVideo(!isVideoOrPlaxy)
        wallpaperPageAdapter.setItems(data)
        binding.viewPager.adapter = wallpaperPageAdapter

        // The same snap helper is passed to the scroll listener so it can report the snapped page.
        val layoutManagers = PagerSnapHelper()

        layoutManagers.attachToRecyclerView(binding.viewPager)
        mCurPos = position
        val positionFromList = intent.getIntExtra("WALLPAPER_ARGS_POSITION", -1)
        if (positionFromList != -1) {
            mCurPos = positionFromList
        }
        // This scrolls without animation. Playback for video and parallax pages is started
        // separately through the delayed runnable.
        binding.viewPager.scrollToPosition(mCurPos)
        // The runnable is posted here only after the adapter is assigned, because it reads the
        // lateinit adapter. Removing it first keeps at most one call pending, 500 ms after the
        // last change.
        if ((typeOpen == "video" || typeOpen == "preview_parallax") && isVideoOrPlaxy) {
            previewHandle.removeCallbacks(runnable)
            previewHandle.postDelayed(runnable, 500)

            binding.btnEdit.isVisible = false
        }

        binding.viewPager.addOnScrollListener(
            SnapPagerScrollListener(
                layoutManagers,
                0,
                false
            ) { position: Int ->
                if (position >= 0 && position < data.size) {
                    mCurPos = position
                    wallpaperModel = data[position]

                    // After a scroll the start is re-posted for these types even when
                    // IS_VIDEO_OR_PARALLAX is false.
                    if (typeOpen == "video" || typeOpen == "preview_parallax") {
                        previewHandle.removeCallbacks(runnable)
                        previewHandle.postDelayed(runnable, 500)
                    }
                    initWallpaper()
                }
            })
    }

    override fun setupView() {
        SetPropertyUtil.setLocationProperty(this, adsPosition)
    }



}
