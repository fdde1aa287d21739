/*
 * Handles a video save result: on true, requests an interstitial ad whose block opens the success
 * screen with the share path and finishes this activity, then hides the loader a second later.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.content.Intent
import android.view.View
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.inter.InterAds
import kotlinx.coroutines.delay

suspend fun NewWallpaperActivity.onSaveVideoSuccess(isSave: Boolean?){
    // Null or false hides the loader, shows a download error and opens no success screen.
    if (isSave == true){
        // Preview-origin saves use the preview key; others use the slide-show key.
        val typePlacement = if (!isActionFromPreview) "inter_screen_slide_show_click_download_yes" else "inter_screen_preview_click_download"
        InterAds.showInter(typePlacement, callback = TrackingUtil.getAdCallbackInterAll(this@onSaveVideoSuccess, adsPosition)) {
            val i = Intent(this@onSaveVideoSuccess, SuccessfullyActivity::class.java)
            i.putExtra(SuccessfullyActivity.PATH_IMAGE_SHARE_SUCCESS, pathShare)
            // Passes the wallpaper's small-format image URL even for a video save; null if any
            // link is null.
            i.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, wallpaperModel.attributes?.image?.data?.attributes?.formats?.small?.url)
            i.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, true)
            startActivity(i)
            finish()
        }

        // No success snack on this path, only the loader hide.
        delay(1_000)
        binding.frLoading.visibility = View.GONE
    } else {
        binding.frLoading.visibility = View.GONE
        showViewWithAnimation(binding.tvSnack, getString(R.string.error_download))
    }
}
