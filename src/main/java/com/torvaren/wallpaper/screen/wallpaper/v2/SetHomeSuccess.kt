/*
 * Finishes the set-on-home flow: it logs a content_set event, shows a toast, and picks the
 * interstitial ad unit from isActionFromPreview. The navigation block passed to the ad call caches
 * the dpi URL with TYPE_HOME, opens the success screen as a home-set result, posts a sticky close
 * event, finishes this activity and hides the loading overlay after 300 ms.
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
 * Shows set home wallpaper success.
 */
fun NewWallpaperActivity.showSetHomeSuccess() {
    Tracking.logEvent("content_set") {
        it.param("content_id", wallpaperModel.id.toString())
        it.param("type", "image")
        it.param("premium", if (wallpaperModel.attributes?.pricingType == "ads") "yes" else "no")
        // When the action came from preview the literal "PREVIEW" is sent; otherwise adsPosition
        // is sent.
        it.param(
            "from_screen",
            if (isActionFromPreview) "PREVIEW" else adsPosition
        )
        it.param("cate_name", "none")
        it.param("sort_type", "none")
    }
    Toast.makeText(
        this@showSetHomeSuccess, R.string.text_wall_set_on_home, Toast.LENGTH_SHORT
    ).show()

    // For example, isActionFromPreview false selects the slide-show unit, and true selects the
    // preview unit.
    val adId =
        if (!isActionFromPreview) "inter_screen_slide_show_click_set_wallpaper" else "inter_screen_preview_click_set_wallpaper"
    val callback = TrackingUtil.getAdCallbackInterAll(this, adsPosition)
    InterAds.showInter(adId, callback = callback) {
        val intent = Intent(this, SuccessfullyActivity::class.java)
        intent.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, getUrlWithDpi())
        intent.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false)
        intent.putExtra(SuccessfullyActivity.TYPE_SET_SUCCESS, SuccessfullyActivity.SET_HOME_SUCCESS)
        setUrlAndTypePrefCache(getUrlWithDpi(), Constants.TYPE_HOME)
        startActivity(intent)
        // Posted as sticky so that a subscriber registering after this point still gets the event.
        EventBus.getDefault().postSticky(CloseScreenEvent(true))
        finish()
        Handler(Looper.getMainLooper()).postDelayed(
            { binding.frLoading.visibility = View.GONE }, 300
        )
    }
}
