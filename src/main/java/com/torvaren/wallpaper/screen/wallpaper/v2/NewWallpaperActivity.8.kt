package com.torvaren.wallpaper.screen.wallpaper.v2

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.async.WallpaperDownloader
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.RemoteConfigUtil
import com.torvaren.wallpaper.common.utils.ShareUtils
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.StorageHelper
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.main.activityPreview.PreViewItemFragment
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows or applies one wallpaper according to flag, and receives download callbacks and
 * bottom-sheet clicks.
 */
@AndroidEntryPoint
class NewWallpaperActivity : NewWallpaperBaseActivity<ActivityNewWallpaperBinding>(),
    MyAsync.MyAsyncInterface, BottomSheetFragment.OnItemClickListener {

    companion object {
        const val FLAG_HOME = "HOME"
        const val FLAG_LOCK = "LOCK"
        const val FLAG_BOTH = "BOTH"
        const val FLAG_SAVE = "SAVE"
        const val FLAG_PREVIEW = "PREVIEW"
        const val FLAG_SHARE_FILE = "SHARE_FILE"

        /**
         * Because these live in the companion object, they are shared by every instance and
         * outlive this activity.
         */
        var curBitmapForSave: Bitmap? = null
        var isFromPreviewClickEdit = false
    }

    private var flag: String? = null
    lateinit var wallpaperModel: WallpaperModel
    private val data: List<WallpaperModel> = arrayListOf()
    val adsPosition: String = ""
    private var wallpaperBitmap: Bitmap? = null
    private var openType: String = ""
    private var pathProxyData: String = ""

    private fun showPreviewItemCurrentVideo(openTypePost: String, pathVideo: String) {
        binding.ctnRoot.visibility = View.VISIBLE
        replaceFragment(
            PreViewItemFragment.newInstance(
                openTypePost,
                null,
                pathVideo
            ), binding.ctnRoot.id
        )


        // The loading overlay stays up for 300 ms after the fragment swap, so the preview is laid
        // out before the overlay is removed.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.frLoading.visibility = View.GONE
            },
            300
        )
    }

    private fun showPreviewItemCurrentParallax() {
        binding.ctnRoot.visibility = View.VISIBLE
        // If the model has no id, or newInstance returns null, the container is still made visible
        // but nothing is placed in it.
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


        // The overlay is hidden after 300 ms even when no fragment was attached because the id or
        // the new fragment was null.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.frLoading.visibility = View.GONE
            },
            300
        )
    }

    /**
     * Acts on the current flag. A null or unknown flag does nothing.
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
                lifecycleScope.launch {
                    // By the time the coroutine runs, the activity may be finishing. The dialog is
                    // skipped then.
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
                            if (openType == "video") {
                                Tracking.logEvent("content_preview") {
                                    param("content_id", wallpaperModel.id.toString())
                                    param("type", "video")
                                    // Only a pricingType of exactly "ads" counts as premium. A
                                    // missing attributes object reports "no".
                                    param("premium", if(wallpaperModel.attributes?.pricingType == "ads") {
                                        "yes"
                                    } else {
                                        "no"} )
                                    param("from_screen", adsPosition)
                                    param("cate_name", "none")
                                    param("sort_type", "none")
                                }
                                // A video preview plays from pathProxyData, not from a URL on the
                                // model.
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
                                // A parallax preview opens only once its background is on disk.
                                // Otherwise the download runs first and this activity, as
                                // listener, takes over.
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
                                // Every non-video, non-parallax item previews with the
                                // "holographic" type whatever openType holds. The URL may be null
                                // when any part of the attribute chain is missing.
                                showPreviewItemCurrentImage(
                                    "holographic",
                                    wallpaperModel.attributes?.image?.data?.attributes?.url
                                )
                            }
                        }

                    } else {
                        // Same three preview branches and events as above, reached without showing
                        // an interstitial.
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

            FLAG_SHARE_FILE -> {
                val list = arrayListOf<String>()
                // Without a bitmap the share list stays empty, and shareMultiImage is still called
                // with it.
                wallpaperBitmap?.let {
                    list.add(ImageUtils.saveImageToCache(this@NewWallpaperActivity, it))
                }
                lifecycleScope.launch {
                    ShareUtils.shareMultiImage(this@NewWallpaperActivity, list)
                    // The overlay is hidden 300 ms after the share call returns rather than at
                    // once.
                    delay(300)
                    binding.frLoading.visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    private fun downloadBackgroundIfNeed() {
        // The transition is stored before either path runs, so the download and the preview both
        // see it. A null transition is passed through as is.
        SharedPrefs.getInstance().put("PREF_TRANSITION", wallpaperModel.attributes?.transition)
        // With a null id, toString() gives "null", so the existence check looks up that name.
        if (!StorageHelper.backgroundExist(wallpaperModel.id.toString(), this)) {
            val myAsync = WallpaperDownloader(this, wallpaperModel)
            myAsync.setListener(this).execute()
        } else {
            // The same check serves two flags. In preview mode it opens the parallax preview, and
            // in any other mode it applies the wallpaper.
            if(flag == FLAG_PREVIEW) {
                showPreviewItemCurrentParallax()
            }else{
                setWallpaper()
            }
        }
    }
}
