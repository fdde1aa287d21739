// Stand-in for the maker's ad library (not served by any registry here): rewarded ads. No ad can
// be had, so the callback hears that it failed to load and onFailed runs; no reward is granted.
package com.tech.libAds.ad.reward

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType

object RewardAds {
    fun loadAndShow(
        activity: AppCompatActivity,
        callback: TAdCallback,
        onLoading: () -> Unit,
        onFailed: () -> Unit,
        onRewarded: (Any) -> Unit,
        onClosed: () -> Unit
    ) {
        callback.onAdFailedToLoad("reward", AdType.REWARD, LoadAdError(AdsSDK.NO_AD))
        onFailed()
    }
}
