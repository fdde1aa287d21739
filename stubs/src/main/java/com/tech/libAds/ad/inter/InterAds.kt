// Stand-in for the maker's ad library (not served by any registry here): interstitial ads. None is
// loaded or shown: the callback hears that the ad could not be shown, then the completion runs at
// once. The overloads only carry the parameter names the app's calls use.
package com.tech.libAds.ad.inter

import com.google.android.gms.ads.AdError
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType

object InterAds {
    fun loadInter() {}

    /** Positional (id, showLoading, force, delay, callback) { }, and the callback = forms. */
    fun showInter(
        adUnitId: String,
        isShowLoading: Boolean = false,
        isForce: Boolean = false,
        timeDelay: Long = 0L,
        callback: TAdCallback? = null,
        afterDismiss: () -> Unit = {},
        completion: () -> Unit = {}
    ) {
        notShown(adUnitId, callback)
        afterDismiss()
        completion()
    }

    /** Positional (id, callback) { } and id = / callbackInter =. */
    fun showInter(id: String, callbackInter: TAdCallback?, completion: () -> Unit) {
        notShown(id, callbackInter)
        completion()
    }

    /** adCallback = with a trailing lambda, next = or actionNextScreen =. */
    fun showInter(
        id: String,
        adCallback: TAdCallback?,
        actionNextScreen: () -> Unit = {},
        next: () -> Unit = {}
    ) {
        notShown(id, adCallback)
        actionNextScreen()
        next()
    }

    /** tagActionEvent = / callBack =, and callbackShowAds =. */
    fun showInter(
        tagActionEvent: String,
        callBack: TAdCallback? = null,
        callbackShowAds: TAdCallback? = null,
        completion: () -> Unit
    ) {
        notShown(tagActionEvent, callBack ?: callbackShowAds)
        completion()
    }

    private fun notShown(adUnit: String, callback: TAdCallback?) {
        callback?.onAdFailedToShowFullScreenContent(adUnit, AdType.INTER, AdError(AdsSDK.NO_AD))
    }
}
