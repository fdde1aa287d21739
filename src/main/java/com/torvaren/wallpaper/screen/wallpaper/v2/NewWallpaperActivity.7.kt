package com.torvaren.wallpaper.screen.wallpaper.v2

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.main.activityPreview.PreViewItemFragment
import com.torvaren.wallpaper.screen.main.edit.EditSetWallpaperActivity
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.inter.InterAds
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NewWallpaperActivity : Hilt_NewWallpaperActivity<ActivityNewWallpaperBinding>(),
    MyAsync.MyAsyncInterface, BottomSheetFragment.OnItemClickListener {

    lateinit var wallpaperModel: WallpaperModel
    var isActionFromPreview: Boolean = false
    private var trackingCategorySetWallpaper: String? = null

    /**
     * Fetched lazily on first use and then reused by both edited-set paths.
     */
    private var wallpaperManager: WallpaperManager? = null

    private fun setOnHomeWhenEdited() {
        try {
            // setBitmap is blocking work, so it runs on IO; the UI follow-up is switched back to
            // Main.
            lifecycleScope.launch(Dispatchers.IO) {
                if (wallpaperManager == null)
                    wallpaperManager = WallpaperManager.getInstance(applicationContext)
                // The wallpaper is written only when a bitmap is present and not recycled.
                // Otherwise the write is skipped, but the main-thread callback below still runs.
                if (curBitmapForSave != null && curBitmapForSave?.isRecycled == false)
                    // A null crop hint uses the whole bitmap, true allows backup, and FLAG_SYSTEM
                    // sets the home screen only.
                    wallpaperManager?.setBitmap(
                        curBitmapForSave,
                        null,
                        true,
                        WallpaperManager.FLAG_SYSTEM
                    )
                withContext(Dispatchers.Main) {
                    setOnHomeWhenEditedOnMain(this@NewWallpaperActivity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The overlay and toast are updated through the main looper, after 300 ms.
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

    private fun setOnLockWhenEdited() {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                if (wallpaperManager == null)
                    wallpaperManager = WallpaperManager.getInstance(applicationContext)
                // Same guard as the home variant, but FLAG_LOCK sets only the lock screen.
                if (curBitmapForSave != null && curBitmapForSave?.isRecycled == false) wallpaperManager?.setBitmap(
                    curBitmapForSave,
                    null,
                    true,
                    WallpaperManager.FLAG_LOCK
                )

                withContext(Dispatchers.Main) {
                    setOnLockWhenEditedOnMain(this@NewWallpaperActivity)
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
                )
                    .show()
            }, 300)
        }
    }

    private fun setOnHome() {
        lifecycleScope.launch {
            try {
                trackingCategorySetWallpaper?.let {
                    // Logging is skipped when the category is unset or holds the literal text
                    // "null". Example: "nature" logs SHOW_SLIDE_NATURE_SET_HOME.
                    if (it != "null") {
                        TrackingEvent.init(this@NewWallpaperActivity)
                            .logEvent("SHOW_SLIDE_${it.uppercase(Locale.getDefault())}_SET_HOME")
                    }
                }
                val adCallback = TrackingUtil.getAdCallbackInterAll(this@NewWallpaperActivity, adsPosition)
                // The ad placement key depends on whether the screen was opened from preview. The
                // edit screen opens only through actionNextScreen.
                InterAds.showInter(
                    if (isActionFromPreview) "inter_screen_preview_click_edit" else "inter_screen_slide_show_click_edit",
                    adCallback = adCallback,
                    actionNextScreen = {
                        startActivity(Intent(this@NewWallpaperActivity, EditSetWallpaperActivity::class.java).apply {
                            putExtra("PATH_IMAGE", getUrlWithDpi())
                            // TYPE tells the edit screen which target to set; this path uses
                            // ON_HOME and setOnLock uses ON_LOCK.
                            putExtra("TYPE", "ON_HOME")
                            // wallpaperModel must be assigned before this runs, since it is
                            // lateinit.
                            putExtra("ID_EDIT", wallpaperModel.id.toString())
                            // This is "yes" only when pricingType is exactly "ads"; null
                            // attributes give "no".
                            putExtra("IS_PREMIUM_EDIT", if (wallpaperModel.attributes?.pricingType == "ads") "yes" else "no")
                        })
                    })
                delay(300)
                binding.frLoading.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
                delay(300)
                binding.frLoading.visibility = View.GONE
                // On failure the overlay is hidden and the exception message is shown in the snack
                // view.
                showViewWithAnimation(binding.tvSnack, e.message)
            }
        }
    }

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

    fun setUrlAndTypePrefCache(url: String?, typeSetWallpaper: Int) {
        //Save cache
        SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(this@NewWallpaperActivity, url)
        // The URL and the set-type int are persisted together, so later reads see the matching
        // pair.
        SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(
            this@NewWallpaperActivity,
            typeSetWallpaper
        )
    }

    private fun showPreviewItemCurrentImage(openTypePost: String, pathImage: String) {
        binding.ctnRoot.visibility = View.VISIBLE
        replaceFragment(
            PreViewItemFragment.newInstance(
                openTypePost,
                pathImage,
                null
            ), binding.ctnRoot.id
        )
        // The loading overlay is hidden 300 ms after the preview fragment replacement is
        // requested.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.frLoading.visibility = View.GONE
        }, 300)
    }


    companion object {
        /**
         * Shared across all instances. It must hold the edited bitmap before setOnHomeWhenEdited
         * or setOnLockWhenEdited runs; it is never cleared or recycled here.
         */
        var curBitmapForSave: Bitmap? = null
        var isFromPreviewClickEdit: Boolean = false
    }
}
