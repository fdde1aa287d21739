// Stand-in for the maker's ad library (not served by any registry here): the listener of ad
// events. Every method has an empty default body, as implementers override a few and call super.
package com.tech.libAds.callback

import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.config.data.enums.AdType

interface TAdCallback {
    fun onLoadAd(adUnit: String, adType: AdType) {}

    fun onAdLoaded(adUnit: String, adType: AdType, bundle: Bundle) {}

    fun onAdOpened(adUnit: String, adType: AdType) {}

    fun onAdShowedFullScreenContent(adUnit: String, adType: AdType) {}

    fun onAdSwipeGestureClicked(adUnit: String, adType: AdType) {}

    fun onAdImpression(adUnit: String, adType: AdType) {}

    fun onAdClosed(adUnit: String, adType: AdType) {}

    fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {}

    fun onAdCallToShow(adUnit: String, adType: AdType) {}

    fun onAdClicked(adUnit: String, adType: AdType, bundle: Bundle) {}

    fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {}

    fun onAdFailedToShowFullScreenContent(adUnit: String, adType: AdType, adError: AdError) {}

    fun onPaidValueListener(bundle: Bundle) {}
}
