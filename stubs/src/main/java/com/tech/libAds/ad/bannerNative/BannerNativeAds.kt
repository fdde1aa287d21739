// Stand-in for the maker's ad library (not served by any registry here): banner and native ads.
// Nothing is loaded; show() leaves the container as it is and tells the callback the ad failed to
// load.
package com.tech.libAds.ad.bannerNative

import android.widget.FrameLayout
import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType

object BannerNativeAds {
    @JvmStatic
    fun load(id: String) {}

    @JvmStatic
    fun show(container: FrameLayout, space: String, adCallback: TAdCallback) {
        adCallback.onAdFailedToLoad(space, AdType.BANNER_NATIVE, LoadAdError(AdsSDK.NO_AD))
    }
}
