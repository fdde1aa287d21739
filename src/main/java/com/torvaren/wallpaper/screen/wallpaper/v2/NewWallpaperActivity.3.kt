package com.torvaren.wallpaper.screen.wallpaper.v2

import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.base.BaseActivity
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.utils.DeviceUtils
import com.torvaren.wallpaper.common.utils.MediaUtils
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.service.VideoWallpaperService
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.tech.libAds.AdsSDK
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NewWallpaperActivity : BaseActivity<ActivityNewWallpaperBinding>(), MyAsync.MyAsyncInterface,
    BottomSheetFragment.OnItemClickListener {
    private val adsPosition: String = ""
    private val data: MutableList<WallpaperModel> = ArrayList()
    private var wallpaperManager: WallpaperManager? = null

    private lateinit var wallpaperModel: WallpaperModel

    private var flag: String? = null

    private var isActionFromPreview: Boolean = false

    private var openType: String = ""

    private var isOpenEdit: Boolean = false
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
            // Reports the same three-way type that picks the save path below.
            param(
                "type",
                when (openType) {
                    "video" -> "video"
                    "preview_parallax" -> "parallax"
                    else -> "image"
                }
            )
            param("premium", if (wallpaperModel.attributes?.pricingType == "ads") "yes" else "no")
            // Saves started from preview report "PREVIEW" instead of the ads position.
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
            // The save path follows openType: video and parallax save a video URL, anything else
            // saves an image.
            openType == "video" -> saveVideoStorage()
            openType == "preview_parallax" -> saveParallaxStorage()
            else -> saveImageStorage()
        }
    }


    private fun saveVideoStorage() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A missing URL skips the save and passes null as the result.
                val success = wallpaperModel.attributes?.video?.data?.attributes?.url?.let {
                    MediaUtils.saveVideoToGallery(
                        context = this@NewWallpaperActivity,
                        videoUrl = it
                    )
                }
                // Results are shown on the main thread because they touch views.
                withContext(Dispatchers.Main) {
                    // show kết quả
                    saveVideoResult(success, this@NewWallpaperActivity)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showVideoSaveError(this@NewWallpaperActivity, e)
                }
            }
        }
    }

    private fun saveParallaxStorage() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val success = wallpaperModel.attributes?.previewParallax?.data?.attributes?.url?.let {
                    MediaUtils.saveVideoToGallery(
                        context = this@NewWallpaperActivity,
                        videoUrl = it
                    )
                }

                withContext(Dispatchers.Main) {
                    saveParallaxResult(success, this@NewWallpaperActivity)
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showParallaxSaveError(this@NewWallpaperActivity, e)
                }
            }
        }
    }

    private fun onSetWallpaperClick() {
        binding.frLoading.visibility = View.VISIBLE
        // Parallax previews start with an empty flag.
        if (openType == "preview_parallax") {
            flag = ""
        }
        // Missing image data or types stops here, before the wallpaper is saved or reported.
        if (wallpaperModel.attributes?.image == null || wallpaperModel.attributes?.types == null || wallpaperModel.attributes?.image?.data == null) {
            showViewWithAnimation(binding.tvSnack, "Error Data")
            return
        }
        val myWS = SharedPrefs.getInstance().myWallpaper
        // Adds the wallpaper to the saved list only if no entry has the same id, so repeated sets
        // never duplicate it.
        if (myWS.stream().noneMatch { element: WallpaperModel -> element.id == wallpaperModel.id }) {
            myWS.add(wallpaperModel)
            SharedPrefs.getInstance().setMyWallpaper(myWS)
        }
        wallpaperModel.attributes?.categories?.data?.let { category ->
            for (item in category) {
                // Runs once for each category whose id is not 35, so one wallpaper can be reported
                // several times.
                if (item.id != 35) {
                    wallpaperModel.attributes?.uuid?.let { viewModel.putUidTrending(it) }
                }
            }
        }
        when {
            // These types skip the home/lock choice and always target both screens.
            openType == "holographic" || openType == "Trending" -> {
                flag = "BOTH"
                setImageWallpaper()
            }

            openType == "video" -> setLiveWallpaper()
            else -> downloadBackgroundIfNeed()
        }
    }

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
                // Edit mode with at least 4 of RAM applies in the background; otherwise the
                // optimize dialog is shown.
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
        // Loading is hidden once a path has started or a dialog is showing.
        binding.frLoading.visibility = View.GONE
    }

    override fun onItemClick(selectedItem: String?) {
        // A null selection leaves the flag and the loading view unchanged.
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

    private fun setLiveWallpaper() {
        try {
            // Leaving for the system live wallpaper picker and coming back counts as a resume, so
            // the next resume ad is suppressed first.
            AdsSDK.preventShowNextOpenResume()
            // Only a video whose mime type contains "video" is used; anything else hands the
            // service a null URL.
            val url = if (wallpaperModel.attributes?.video?.data?.attributes?.mime?.contains("video") == true) {
                wallpaperModel.attributes?.video?.data?.attributes?.url
            } else {
                null
            }

            // The URL is set on the service before the picker opens, so the service can read it
            // when it starts.
            VideoWallpaperService.setVideoUrl(url)
            try {
                if (wallpaperManager == null) {
                    wallpaperManager = WallpaperManager.getInstance(this.applicationContext)
                }
                // Clears the current wallpaper before the live one is chosen; an IOException is
                // only logged and the picker still opens.
                wallpaperManager?.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Naming this component tells the system picker to preview the video wallpaper service
            // directly.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(this, VideoWallpaperService::class.java)
            )

            startActivityForResult(intent, 15112002)
            binding.frLoading.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
