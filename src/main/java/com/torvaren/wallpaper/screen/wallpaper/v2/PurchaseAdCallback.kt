/*
 * Implements the ad library's callback interface; its onAdClosed override only defers to the
 * interface's default behaviour.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType

class PurchaseAdCallback : TAdCallback {
    override fun onAdClosed(adUnit: String, adType: AdType) {
        super.onAdClosed(adUnit, adType)
    }
}
