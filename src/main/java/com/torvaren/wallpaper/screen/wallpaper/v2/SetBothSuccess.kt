/*
 * Finishes the set-on-both-screens flow: it logs a content_set event, shows a toast, then hands a
 * navigation block to the interstitial ad call. That block caches the dpi URL with the
 * both-screens type, opens the success screen marked as a both-set result, posts a sticky close
 * event, finishes this activity and hides the loading overlay 300 ms later.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.Constants
import com.torvaren.wallpaper.data.eventbus.CloseScreenEvent
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import org.greenrobot.eventbus.EventBus

/**
 * Shows set both wallpaper success.
 */
fun NewWallpaperActivity.showSetBothSuccess() {
    Tracking.logEvent("content_set") {
        it.param("content_id", wallpaperModel.id.toString())
        it.param("type", "image")
        // Yes only when pricingType equals "ads"; null attributes or any other value give "no".
        it.param("premium", if (wallpaperModel.attributes?.pricingType == "ads") "yes" else "no")
        it.param("from_screen", adsPosition)
        it.param("cate_name", "none")
        it.param("sort_type", "none")
        it.param("filter_id", "none")
    }
    Toast.makeText(
        this@showSetBothSuccess, R.string.text_wall_set_successfully, Toast.LENGTH_SHORT
    ).show()
    val callback = TrackingUtil.getAdCallbackInterAll(this, adsPosition)
    InterAds.showInter(
        "inter_screen_slide_show_click_set_wallpaper", callback = callback
    ) {
        val intent = Intent(this, SuccessfullyActivity::class.java)
        intent.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, getUrlWithDpi())
        intent.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false)
        intent.putExtra(SuccessfullyActivity.TYPE_SET_SUCCESS, SuccessfullyActivity.SET_BOTH_SUCCESS)
        // The URL and TYPE_BOTH are stored before startActivity and finish run.
        setUrlAndTypePrefCache(getUrlWithDpi(), Constants.TYPE_BOTH)
        startActivity(intent)
        // Sticky, so subscribers that register after this post still receive the close event.
        EventBus.getDefault().postSticky(CloseScreenEvent(true))
        finish()
        // Runs 300 ms later on the main thread, after finish() has already been called, and still
        // reaches the activity's binding.
        Handler(Looper.getMainLooper()).postDelayed(
            { binding.frLoading.visibility = View.GONE }, 300
        )
    }
}
