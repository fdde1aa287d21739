package com.torvaren.wallpaper.screen.wallpaper.v2

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.WallpaperPageAdapter
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.base.BaseActivity
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.Utils
import com.torvaren.wallpaper.data.eventbus.ClosePreviewEvent
import com.torvaren.wallpaper.data.eventbus.CloseScreenEvent
import com.torvaren.wallpaper.data.eventbus.PreviewToSliderEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.tech.libAds.AdsSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class NewWallpaperActivity : BaseActivity<ActivityNewWallpaperBinding>(), MyAsync.MyAsyncInterface,
    BottomSheetFragment.OnItemClickListener {

    companion object{
        var curBitmapForSave: Bitmap? = null
        var isFromPreviewClickEdit: Boolean = false
    }
    private var flag: String? = null
    private var pathProxyData = ""
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var wallpaperModel : WallpaperModel
    private lateinit var wallpaperPageAdapter: WallpaperPageAdapter
    private var previewHandle: Handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable

    override fun onCompleted(code: Int, extra: Bundle) {
        try {
            // Code 1 is success; flag chooses between showing the preview and applying the
            // wallpaper.
            if (code == 1) {
                if (flag == "PREVIEW") {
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

    override fun onFailed(code: Int, extra: Bundle) {
        if (code == 1) {
            // fail_code 1 means a timeout; any other value is shown as a download error.
            if (extra.getInt("fail_code") == 1) {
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

    @Suppress("DEPRECATION")
    fun checkIfZeroAsLive(): Boolean {
        val wallpaper: WallpaperInfo? = WallpaperManager.getInstance(this).wallpaperInfo
        // A static wallpaper has no WallpaperInfo, so it counts as not live; true only when the
        // current live service matches this exact class name.
        return if (wallpaper == null) false else wallpaper.serviceName == "com.hdwallpapers.livewallpaperapp.hdgif.cutephotos.coolthemes.aestheticbackground.fluidwallpaper.footballwallpaper.service.MyWallpaperService"
    }



    private fun setWallpaper() {
        // The chosen id and transition are stored before the setter opens.
        sharedPreferences.edit().putString("background", wallpaperModel.id.toString()).apply()
        val mSharedPref = SharedPrefs.getInstance()
        mSharedPref.put(
            "PREF_TRANSITION", wallpaperModel.attributes?.transition
        )
        lifecycleScope.launch {
            // The live wallpaper check runs off the main thread
            val zeroAsLive = withContext(Dispatchers.IO) {
                checkIfZeroAsLive()
            }
            // When that service is already the live wallpaper, the setter is not opened and only a
            // message is shown.
            if (!zeroAsLive) {
                // Called just before leaving for the live wallpaper setter, so the next resume
                // does not trigger the open-resume behaviour.
                AdsSDK.preventShowNextOpenResume()
                Utils.openLWSetter(this@NewWallpaperActivity)
            } else showViewWithAnimation(binding.tvSnack,getString(R.string.text_wall_set_on_lock))
            // Runs in both branches, after the check, so the loading view never stays up.
            binding.frLoading.visibility = View.GONE
        }
    }




    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground while the subscription lasts until
        // onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        MyPreferences(this).putPrefFirstOpenSetWall(this,false)
        previewHandle.removeCallbacks(runnable)
        wallpaperPageAdapter.stopPlayer()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        Log.d("VuLT", "onDestroy: ")
    }

    override fun observerViewModel() {

    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PreviewToSliderEvent) {
        // Sticky events stay on the bus after delivery; removing each one here stops it from being
        // delivered again to any later registration.
        EventBus.getDefault().removeStickyEvent(event)
        pathProxyData  = event.path
    }

    /**
     * Lắng nghe sự kiện đóng màn, nếu sự kiện cho phép đóng thì màn này sẽ tự đóng lại
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseScreenEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        if (event.isClose) finish()
    }

    /**
     * Lắng nghe sự kiện ẩn phần preview ở màn này
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClosePreviewEvent?) {
        EventBus.getDefault().removeStickyEvent(event)
        binding.ctnRoot.visibility = View.GONE
    }


}
