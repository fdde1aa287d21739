package com.torvaren.wallpaper.screen.wallpaper.v2

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.DeviceUtils
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.main.edit.EditSetWallpaperActivity
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.service.ImageSetWallpaperService
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NewWallpaperActivity : Hilt_NewWallpaperActivity<ActivityNewWallpaperBinding>()
    , MyAsync.MyAsyncInterface, BottomSheetFragment.OnItemClickListener {
    lateinit var wallpaperModel: WallpaperModel


    companion object {
        /**
         * Held in the companion, so the bitmap outlives this activity instance and every instance
         * shares it. setWallpaperNew fills it before any set call reads it.
         */
        var curBitmapForSave: Bitmap? = null
        var isFromPreviewClickEdit = false
    }

    /**
     * When true, setWallpaperNew skips the download and uses curBitmapForSave as it stands.
     * setOnBoth also skips the low-RAM wallpaper-type dialog.
     */
    private var isOpenEdit = false
    private var trackingCategorySetWallpaper: String? = null
    private var wallpaperManager: WallpaperManager? = null
    lateinit var editActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var setWallpaperActivityResultLauncher: ActivityResultLauncher<Intent>

    var isActionFromPreview = false
    val adsPosition = "NewWallpaperActivity"

    private fun setOnBoth() {

        try {

            // Devices with little RAM ask for the wallpaper target first
            if (!isOpenEdit && SharePreferenceUtils.getRamMemory(this) < 4) {
                showDialogAskWallpaperType()
                return
            }

            trackingCategorySetWallpaper?.let {
                // Skips the literal text "null", not only a null reference, so no event name gets
                // "NULL" in it.
                if (it != "null") {
                    TrackingEvent.init(this@NewWallpaperActivity)
                        .logEvent("SHOW_SLIDE_${it.uppercase(Locale.getDefault())}_SET_BOTH")
                }
            }

            lifecycleScope.launch {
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

                    // Runs once showInter returns, without waiting for its completion block. The
                    // loading overlay is cleared 300 ms later whether or not the edit screen has
                    // opened.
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
            lifecycleScope.launch {
                delay(300L)
                binding.frLoading.visibility = View.GONE
                binding.tvSnack.run {
                    showViewWithAnimation(this, e.message)
                }
            }
        }
    }

    private fun setWallpaperChinaDevices() {
        // The wallpaper picker sends the app to the background, and returning resumes it. This is
        // called first so that round trip does not bring up the next open-on-resume ad.
        AdsSDK.preventShowNextOpenResume()
        try {
            // The service gets its own immutable copy, so later changes to curBitmapForSave do not
            // touch the image it draws. If curBitmapForSave is null, null is passed.
            ImageSetWallpaperService.setWallpaperBitmap(curBitmapForSave?.copy(Bitmap.Config.ARGB_8888,false))
            val setWallpaper =
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                    putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(this@NewWallpaperActivity, ImageSetWallpaperService::class.java)
                    )
                }

            // Opens the system live-wallpaper preview for this service. If no activity can handle
            // the intent, the exception is caught below, and a toast is shown only while the
            // activity is still alive.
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
        // Clears the overlay 300 ms later, whether or not the picker opened.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.frLoading.visibility = View.GONE
        }, 300L)
    }

    private fun setOnBothWhenEdited() {
        try {

            lifecycleScope.launch(Dispatchers.IO) {
                // The manager is created once per activity. clear() runs only on that first
                // creation, resetting the current wallpaper before the first new bitmap is set.
                if (wallpaperManager == null) {
                    wallpaperManager = WallpaperManager.getInstance(applicationContext)
                    wallpaperManager?.clear()
                }
                // A null or recycled bitmap is skipped, so nothing is set, but the overlay is
                // still cleared below.
                if (curBitmapForSave != null && curBitmapForSave?.isRecycled == false) {
                    // A null crop hint uses the whole bitmap, and true allows backup. Home and
                    // lock screens are set in two calls, one flag each, on the IO dispatcher.
                    wallpaperManager?.setBitmap(curBitmapForSave, null, true, WallpaperManager.FLAG_SYSTEM)
                    wallpaperManager?.setBitmap(curBitmapForSave, null, true, WallpaperManager.FLAG_LOCK)
                }
                withContext(Dispatchers.Main) {
                    // View changes must go back to the main thread.
                    binding.frLoading.visibility = View.GONE
                }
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

    private fun showDialogAskWallpaperType() {
        TrackingEvent.init(this@NewWallpaperActivity).logEvent("DIALOG_SET")
        val bottomSheetDialog: BottomSheetFragment = BottomSheetFragment.newInstance()
        bottomSheetDialog.setOnItemClickListener(this@NewWallpaperActivity)
        bottomSheetDialog.show(
            this@NewWallpaperActivity.supportFragmentManager,
            "Bottom Sheet Dialog Fragment"
        )
    }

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
                        // Glide may reuse or recycle the bitmap it hands out once the target is
                        // cleared. Keeping an immutable copy is why onLoadCleared can stay empty.
                        curBitmapForSave = resource.copy(Bitmap.Config.ARGB_8888, false)

                        Log.d("VuLT", "initAction: ${DeviceUtils.isDeviceChina}")
                        // On these devices the type is ignored, and the live-wallpaper route
                        // always applies the image.
                        if (DeviceUtils.isDeviceChina) {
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
                                // An empty type sets nothing and only clears the overlay after 300
                                // ms.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    binding.frLoading.visibility = View.GONE
                                }, 300L)

                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            // Opened from the edit screen, curBitmapForSave already holds the edited image, so
            // nothing is downloaded.
            Log.d("VuLT", "initAction: ${DeviceUtils.isDeviceChina}")
            if (DeviceUtils.isDeviceChina) {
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

}
