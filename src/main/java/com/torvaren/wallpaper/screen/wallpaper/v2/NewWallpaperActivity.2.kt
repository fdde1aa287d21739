package com.torvaren.wallpaper.screen.wallpaper.v2

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.snackbar.Snackbar
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.permission.StoragePermissionUtils
import com.torvaren.wallpaper.common.utils.AppUtils
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.BackToAllHomeEvent
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class NewWallpaperActivity : Hilt_NewWallpaperActivity<ActivityNewWallpaperBinding>(),
    MyAsync.MyAsyncInterface, BottomSheetFragment.OnItemClickListener {
    private var flag: String? = null

    private var isActionFromPreview = false

    private var isOpenEdit = false

    private var startTimeRequestPermission = 0L

    private val adsPosition = ""

    private lateinit var requestStorageLauncher: ActivityResultLauncher<String>

    override fun handleEvent() {
        // Posted sticky, so subscribers that register after this point still receive the latest
        // BackToAllHomeEvent.
        EventBus.getDefault().postSticky(BackToAllHomeEvent())
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_PHO_BACK")
                // Each click logs its base event. It may also log a _FO event (first-open-set-wall
                // pref) and a _U_FO event (first open not finished), and both can fire on the same
                // click.
                if (MyPreferences(this@NewWallpaperActivity)
                        .getPrefFirstOpenSetWall(this@NewWallpaperActivity)
                ) {
                    TrackingEvent.init(this@NewWallpaperActivity)
                        .logEvent("SHOW_SLIDE_CLICK_PHO_BACK_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone()) {
                    TrackingEvent.init(this@NewWallpaperActivity)
                        .logEvent("SHOW_SLIDE_CLICK_PHO_BACK_U_FO")
                }
                // An empty back stack means the detail screen itself is on top, so back finishes
                // the activity after the ad. Otherwise the top entry is logged as PREVIEW and only
                // that entry is popped.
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
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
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
            if (!SplashActivity.isUserFirstOpenDone()) {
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
        binding.btnEdit.setOnClickListener {
            TrackingEvent.init(this@NewWallpaperActivity).logEvent("SHOW_SLIDE_CLICK_BTN_EDIT")
            if (MyPreferences(this@NewWallpaperActivity).getPrefFirstOpenSetWall(
                    this@NewWallpaperActivity
                )
            ) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_EDIT_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone()) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_EDIT_U_FO")
            }
            handleEventEdit()
        }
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
            if (!SplashActivity.isUserFirstOpenDone()) {
                TrackingEvent.init(this@NewWallpaperActivity)
                    .logEvent("SHOW_SLIDE_CLICK_BTN_SET_WALLPAPER_U_FO")
            }
            handleEventSetWallpaper()
        }
        binding.imgSave.setOnClickListener { handleEventSave() }
        // This first-open logging duplicates the other buttons' pattern but uses the THEME event
        // names.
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
            if (!SplashActivity.isUserFirstOpenDone()) {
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
                // Preview skips the purchase check that share, save, set and edit go through.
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

    fun handleEventShare() {
        Utils.closeCollapseBanner()
        if (!AppUtils.haveNetworkConnection(this)) {
            showViewWithAnimation(
                binding.tvSnack,
                getString(R.string.error_connection)
            )
        } else {
            // flag is set before the purchase dialog, so the deferred doStuffInBackground call
            // sees "SHARE_FILE".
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
        // This is recorded before the network check, so an offline attempt still overwrites the
        // previous value.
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
        // Edit and set-wallpaper both end in onSetWallpaperClick. isOpenEdit is the only thing
        // telling them apart, and it is set even when the network check then fails.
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
            // flag is assigned before the purchase dialog for the same deferred-call reason as
            // share.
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

    private fun showDialogPermission() {
        // Without write permission this only starts a request and returns. The dialog below is
        // built only once permission is already granted.
        if (!StoragePermissionUtils.isWriteStorageGranted(this)) {
            // This timestamp feeds the 500 ms test in the accept handler. It starts at 0, so a
            // first tap always passes that test.
            startTimeRequestPermission = System.currentTimeMillis()
            StoragePermissionUtils.requestWriteStoragePermission(requestStorageLauncher)
            return
        }
        // The loading overlay stays visible until the close button hides it.
        binding.frLoading.visibility = View.VISIBLE
        val alertDialog = AlertDialog.Builder(this)
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.Theme_Dialog)
        val view = LayoutInflater.from(contextThemeWrapper).inflate(
            R.layout.dialog_permisstion_alert,
            null
        )
        alertDialog.setView(view)
        // The dialog is not cancelable, so only tv_acp or tv_close can close it. tv_close also
        // hides frLoading, which was shown just above.
        alertDialog.setCancelable(false)
        val dialog = alertDialog.create()
        val tvAccept = view.findViewById<TextView>(R.id.tv_acp)
        val tvClose = view.findViewById<TextView>(R.id.tv_close)
        tvAccept.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_save")
                param("button", "allow")
            }
            // Re-requesting happens only when at least 500 ms have passed since the last request,
            // or on Android 11 (R) and up. Otherwise the user gets a snackbar that opens this
            // app's settings page. For example, a request at t and a tap at t+300 ms on API 29
            // shows the snackbar.
            if (System.currentTimeMillis() - startTimeRequestPermission >= 500L || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Utils.closeCollapseBanner()
                StoragePermissionUtils.requestWriteStoragePermission(requestStorageLauncher)
                AppUtils.hideControlsSystemNavigation(this@NewWallpaperActivity)
            } else {
                Utils.closeCollapseBanner()
                val snack = Snackbar.make(
                    binding.myCoordinatorLayout,
                    getString(R.string.please_go_to_the_settings_screen_to_enable_permissions),
                    Snackbar.LENGTH_LONG
                )
                snack.setAction(R.string.settings, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent: Intent?
                        if (Build.VERSION.SDK_INT >= 21) {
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
                            // NEW_TASK puts the settings screen in its own task instead of this
                            // activity's stack.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        if (intent != null) {
                            // A missing settings screen throws an exception here. It is swallowed,
                            // so the tap does nothing instead of crashing.
                            try {
                                startActivity(intent)
                            } catch (_: Exception) {
                            }
                        }
                        // System navigation is hidden again after each path that can bring it
                        // back: the permission request, the settings launch and the snackbar
                        // dismissal.
                        AppUtils.hideControlsSystemNavigation(this@NewWallpaperActivity)
                    }
                })
                val view = snack.view
                val snackBarTextId = com.google.android.material.R.id.snackbar_text
                val textView = view.findViewById<TextView>(snackBarTextId)
                // Snackbar text is short by default. Five lines fit the full settings hint.
                textView.maxLines = 5
                textView.setTextColor(getColor(R.color.white))
                snack.setActionTextColor(getColor(R.color.white))
                // This overrides LENGTH_LONG with an explicit 6000 ms.
                snack.duration = 6000
                snack.show()
                snack.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        AppUtils.hideControlsSystemNavigation(this@NewWallpaperActivity)
                    }
                })
                // Only the settings-snackbar branch dismisses the dialog. After a re-request, the
                // dialog stays open.
                dialog.dismiss()
            }
        }
        tvClose.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_save")
                param("status", "fail")
            }
            binding.frLoading.visibility = View.GONE
            dialog.dismiss()
        }
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(
                dialog.window!!.attributes
            )
            lp.gravity = Gravity.BOTTOM
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog of content
            // height.
            lp.width = -1
            lp.height = -2
            // With BOTTOM gravity, y offsets the dialog 30 px up from the bottom edge.
            lp.y = 30
            dialog.window!!.setAttributes(lp)
        }
        // Showing a dialog on a finishing activity throws BadTokenException, so it is skipped
        // then.
        if (!isFinishing) {
            Utils.closeCollapseBanner()
            dialog.show()
        }
    }

    /**
     * These live in the companion object, so they are shared process-wide and outlive any single
     * activity instance. Callers must clear them explicitly.
     */
    companion object {
        var curBitmapForSave: Bitmap? = null
        var isFromPreviewClickEdit = false
    }
}
