/*
 * Handles a finished image save by requesting an interstitial ad and handing it a block that opens
 * the success screen and finishes this activity; a delayed loader hide and success snack follow.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.content.Intent
import android.view.View
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.inter.InterAds
import kotlinx.coroutines.delay

suspend fun NewWallpaperActivity.onSaveImageSuccess(){
    // Preview-origin saves use the preview placement key; all others use the slide-show key.
    val typePlacement = if (!isActionFromPreview) "inter_screen_slide_show_click_download_yes" else "inter_screen_preview_click_download"

    InterAds.showInter(typePlacement, callback = TrackingUtil.getAdCallbackInterAll(this@onSaveImageSuccess, adsPosition)) {
        val i = Intent(this@onSaveImageSuccess, SuccessfullyActivity::class.java)
        i.putExtra(SuccessfullyActivity.PATH_IMAGE_SHARE_SUCCESS, pathShare)
        // Small-format URL; null if any link in the attribute chain is null.
        i.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, wallpaperModel.attributes?.image?.data?.attributes?.formats?.small?.url)
        i.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, true)
        startActivity(i)
        finish()
    }

    delay(1_000)
    binding.frLoading.visibility = View.GONE
    showViewWithAnimation(binding.tvSnack, getString(R.string.text_wall_save_successfully))
}
