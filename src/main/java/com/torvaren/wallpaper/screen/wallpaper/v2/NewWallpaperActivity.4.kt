package com.torvaren.wallpaper.screen.wallpaper.v2

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.torvaren.wallpaper.async.MyAsync
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NewWallpaperActivity : BaseActivity<ActivityNewWallpaperBinding>(), MyAsync.MyAsyncInterface,
    BottomSheetFragment.OnItemClickListener {

    companion object {
        var curBitmapForSave: Bitmap? = null
        var isFromPreviewClickEdit: Boolean = false
    }


    lateinit var wallpaperModel: WallpaperModel

    private var currentWallpaperBitmap: Bitmap? = null
    private var wallpaperBitmap: Bitmap? = null

    private var typeAds = false
    private var typePro = false

    private var wallpaperManager: WallpaperManager? = null
    private val data: List<WallpaperModel>? = emptyList()
    var pathShare: String? = null
    private val adsPosition = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code must match the one used when this flow was launched.
        if (requestCode == 15112002) {
            Log.d(TAG, "onActivityResult: $resultCode")
            if (resultCode == RESULT_OK) {
                // After a successful set, the stored previous wallpaper URL is cleared and the
                // home/lock/all choice is reset to 0.
                SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(this, "")
                SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(this, 0)

                // onActivityResult is delivered before onResume, so opening the success screen
                // waits until this activity resumes, then finishes it.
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
                // On any non-OK result, the wallpaper saved in preferences is restored; nothing
                // happens if the manager was never created.
                wallpaperManager?.let {
                    ImageUtils.setCurrentImage(
                        this, it,
                        SharePreferenceUtils.getPrefUrlImageCurrentWallpaper(this)
                    )
                }
            }
        }
    }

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
     * Also updates typeAds and typePro. Premium users are never gated; others are gated only for
     * "ads" or "premium" items.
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
     * Returns true only when attributes is null. The bitmap arrives later in
     * currentWallpaperBitmap, so false does not mean it has loaded.
     */
    private fun initWallpaper(): Boolean {
        if (wallpaperModel.attributes == null) return true
        try {
            // Glide rejects loads started for a destroyed activity.
            if (getImageExists() && !isDestroyed) {
                Glide.with(this)
                    .asBitmap()
                    .load(wallpaperModel.attributes?.image?.data?.attributes?.url)
                    .error(R.drawable.layer1).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            currentWallpaperBitmap = resource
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
     * A null or non-image mime type, such as "video/mp4", yields false; "image/jpeg" passes.
     */
    private fun getImageExists(): Boolean {
        return (wallpaperModel.attributes?.image != null
                && wallpaperModel.attributes?.image?.data != null
                && wallpaperModel.attributes?.image?.data?.attributes?.mime?.contains("image") == true)
    }


    // Scales the loaded image to the wallpaper size, caches it and sets it off the main thread.
    private fun doStuffInBackground() {
        Utils.closeCollapseBanner()
        // Does nothing until a bitmap has loaded and while it is still usable.
        currentWallpaperBitmap?.let {
            if (it.isRecycled) {
                return
            }
        } ?: return
        binding.frLoading.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            if (wallpaperManager == null) {
                wallpaperManager = WallpaperManager.getInstance(applicationContext)
            }
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            // With a 1080x2340 display, the desired minimum is read back as 1080x2340 and the
            // image is scaled to that.
            wallpaperManager?.suggestDesiredDimensions(width, height)

            val desiredMinimumWidth = wallpaperManager?.desiredMinimumWidth
            val desiredMinimumHeight = wallpaperManager?.desiredMinimumHeight
            try {
                // The previous scaled bitmap is released before a new one replaces it.
                wallpaperBitmap?.let {
                    if (!it.isRecycled) {
                        it.recycle()
                        wallpaperBitmap = null
                    }
                }
                currentWallpaperBitmap?.let {
                    wallpaperBitmap = Bitmap.createScaledBitmap(
                        it,
                        desiredMinimumWidth ?: 0,
                        desiredMinimumHeight ?: 0,
                        true
                    )
                }
            } catch (e: Exception) {
                // If scaling fails, the original loaded bitmap is used as is.
                wallpaperBitmap = currentWallpaperBitmap
                e.printStackTrace()
            }
            // This cached file path is passed to the success screen for sharing.
            pathShare = if (wallpaperBitmap != null) {
                ImageUtils.saveImageToCache(this@NewWallpaperActivity, wallpaperBitmap!!)
            } else {
                currentWallpaperBitmap?.let { ImageUtils.saveImageToCache(this@NewWallpaperActivity, it) }
            }
            setWall()
            // The loading view may only be changed on the main thread.
            withContext(Dispatchers.Main) {
                binding.frLoading.visibility = View.GONE
            }
        }

    }


}
