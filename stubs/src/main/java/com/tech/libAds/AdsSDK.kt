// Stand-in for the maker's ad library (not served by any registry here): its entry point. No ad
// network is started and no ad is ever shown; the user is never premium (no purchase can complete,
// see com.tech.libPurchase), and every completion the app waits for runs at once.
package com.tech.libAds

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.NativeBannerConfig
import com.tech.libAds.config.data.SplashConfig
import com.tech.libAds.config.data.enums.AdType
import com.tech.libPurchase.PurchaseSDK

object AdsSDK {
    private var initialized = false

    /** Read as a property by some callers and called as isPremium() by others. */
    @get:JvmName("isPremiumProperty")
    val isPremium: Boolean
        get() = isPremium()

    /** Premium once the billing library owns a product, which no purchase here achieves. */
    fun isPremium(): Boolean = PurchaseSDK.isPurchased()

    /** Runs the app's hooks around an initialisation that starts no ad network. */
    fun init(
        application: Application,
        isDebug: Boolean,
        listSubsId: List<String>,
        listInAppId: List<String>,
        listDevice: List<OrecaDevices>,
        listActivityShowFirstUMP: List<Class<*>>,
        iMobileAds: IMobileAds,
        callback: TAdCallback
    ) {
        iMobileAds.onBeforeInitialize()
        PurchaseSDK.init(listSubsId, listInAppId)
        initialized = true
        iMobileAds.onAfterInitialize()
    }

    fun isAdsInitialized(): Boolean = initialized

    /** There is no app-open ad to hold back. */
    fun preventShowNextOpenResume() {}

    /** No splash ad: the callback hears that it failed to load, then the app goes on. */
    fun loadSplash(
        activity: Activity,
        isDebug: Boolean,
        callback: TAdCallback,
        splashConfig: Any?,
        nextConfig: Any?,
        onDone: () -> Unit
    ) {
        callback.onAdFailedToLoad("splash", AdType.SPLASH, LoadAdError(NO_AD))
        onDone()
    }

    /** No ad settings are loaded, so no space has one. */
    fun getConfigNativeBannerAds(space: String): NativeBannerConfig? = null

    fun getConfigSplashAds(): SplashConfig? = null

    internal const val NO_AD = "No ad: the ad service is not part of this build"
}
