/*
 * Turns purchase and ad lifecycle events into analytics events. A purchase is reported directly
 * through Tracking.logEvent. Ad events come from TAdCallback objects built by three factory
 * methods. Each override calls the super implementation first, then chains a LogAdEventBuilder
 * with an event name, format, position and unit, and ends with log(). Each factory call creates
 * fresh local timers that only its returned callback captures, so load and show durations are kept
 * per callback. The splash callback also starts a banner or native ad in a caller-supplied
 * FrameLayout whenever its own load begins.
 */
package com.torvaren.wallpaper.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType
import com.tech.libAds.utils.Tracking

/**
 * Holds no state of its own. Every timer lives in locals captured by the callbacks it returns, so
 * two callbacks from separate calls never share timings.
 */
object TrackingUtil {
    /**
     * Sends one iap_purchase_success event whose parameters come straight from the Play Billing
     * ProductDetails plus the caller's screen name, which is recorded as iap_position.
     */
    fun logPurchaseSuccess(productDetails: ProductDetails, screenName: String) {

        val productId = productDetails.productId
        val name = productDetails.name

        // oneTimePurchaseOfferDetails is null for products without a one-time offer, such as
        // subscriptions. In that case both price and currency below are null.
        val offerDetails = productDetails.oneTimePurchaseOfferDetails
        val formattedPrice = offerDetails?.formattedPrice
        val currencyCode = offerDetails?.priceCurrencyCode


        Tracking.logEvent("iap_purchase_success") {
            // Calling toString on a null String? yields the text "null". A missing offer therefore
            // still sends value and currency parameters, with that literal text as their content.
            param("value", formattedPrice.toString())
            param("currency", currencyCode.toString())
            param("product_id", productId)
            param("product_name", name)
            param("iap_position", screenName)
        }
    }
    /**
     * Builds the callback for the interstitial placement named by adsPosition. The format label
     * stays fixed for every event, and the context is kept only for the property call made when a
     * show starts.
     */
    fun getAdCallbackInterAll(context: Context,adsPosition: String): TAdCallback {
        // Epoch-millisecond marks written by onLoadAd and onAdCallToShow and read by onAdLoaded
        // and onAdDismissedFullScreenContent. Both start at 0 until their start event arrives.
        var timeLoadAds = 0L
        var timeShowAds = 0L
        return object : TAdCallback {
            override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
                super.onAdFailedToLoad(adUnit, adType, error)
                val messageError = error.message
                // A load failure carries the LoadAdError message as its reason and has no load
                // time or network, because no ad was returned.
                LogAdEventBuilder("ad_load")
                    .setAdFormat("IntersitialAll")
                    .setPosition(adsPosition)
                    .setAdUnit(adUnit)
                    .setStatus("fail")
                    .setReasonMessage(messageError)
                    .log()
            }

            override fun onLoadAd(adUnit: String, adType: AdType) {
                super.onLoadAd(adUnit, adType)
                // Marks the start of a load. The later ad_load success event subtracts this value,
                // so the measured time only covers a load when this ran first for the same
                // callback.
                timeLoadAds = System.currentTimeMillis()
            }

            override fun onAdLoaded(
                adUnit: String,
                adType: AdType,
                bundle: Bundle
            ) {
                super.onAdLoaded(adUnit, adType, bundle)
                // The load time is the current time minus the start mark. For example, a start at
                // 1000 and a load at 3500 give 2500 ms. The network name is read from the bundle,
                // and a missing key becomes "null".
                LogAdEventBuilder("ad_load")
                    .setAdFormat("IntersitialAll")
                    .setPosition(adsPosition)
                    .setAdUnit(adUnit)
                    .setStatus("success")
                    .setLoadTime(System.currentTimeMillis() - timeLoadAds)
                    .setAdNetwork(bundle.getString("ad_source_name").toString())
                    .log()
            }

            override fun onPaidValueListener(bundle: Bundle) {
                super.onPaidValueListener(bundle)
                // This override receives no adUnit argument, so the unit, network, currency and
                // value all come from the bundle. The value is passed on as the raw revenue_micros
                // text, with no unit conversion.
                LogAdEventBuilder("Impression_level_ad_rev")
                    .setAdFormat("IntersitialAll")
                    .setAdUnit(bundle.getString("ad_unit_id").toString())
                    .setPosition(adsPosition)
                    .setAdNetwork(bundle.getString("ad_source_name").toString())
                    .setCurrency(bundle.getString("currency_code").toString())
                    .setValue(bundle.getString("revenue_micros").toString())
                    .log()
            }

            override fun onAdFailedToShowFullScreenContent(
                adUnit: String,
                adType: AdType,
                adError: AdError
            ) {
                super.onAdFailedToShowFullScreenContent(adUnit, adType, adError)
                val messageError = adError.message
                // Show failures reuse the ad_show event name but add a fail status and the AdError
                // message, which separates them from the plain show event logged at call-to-show.
                LogAdEventBuilder("ad_show")
                    .setAdFormat("IntersitialAll")
                    .setAdUnit(adUnit)
                    .setPosition(adsPosition)
                    .setStatus("fail")
                    .setReasonMessage(messageError)
                    .log()
            }

            override fun onAdCallToShow(adUnit: String, adType: AdType) {
                super.onAdCallToShow(adUnit, adType)
                // Starts the display timer and hands the context to
                // SetPropertyUtil.setInterCountProperty before logging. The ad_show event itself
                // carries no status.
                timeShowAds = System.currentTimeMillis()
                SetPropertyUtil.setInterCountProperty(context)
                LogAdEventBuilder("ad_show")
                    .setAdFormat("IntersitialAll")
                    .setPosition(adsPosition)
                    .setAdUnit(adUnit)
                    .log()

            }

            override fun onAdClicked(
                adUnit: String,
                adType: AdType,
                bundle: Bundle
            ) {
                super.onAdClicked(adUnit, adType, bundle)
                LogAdEventBuilder("ads_click")
                    .setAdFormat("IntersitialAll")
                    .setAdUnit(adUnit)
                    .setPosition(adsPosition)
                    .log()
            }

            override fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {
                super.onAdDismissedFullScreenContent(adUnit, adType)
                // The displayed duration is the dismiss time minus the show mark. For example, a
                // show at 20000 and a dismiss at 27500 give 7500 ms.
                val timeUsed = System.currentTimeMillis()- timeShowAds
                LogAdEventBuilder("ads_close")
                    .setAdFormat("IntersitialAll")
                    .setAdUnit(adUnit)
                    .setPosition(adsPosition)
                    .setDuration(timeUsed)
                    .log()
            }
        }
    }
    /**
     * Builds the callback for a banner or native slot. nameSpace selects the config whose type
     * becomes the format label, and adsPosition is recorded as the position.
     */
    fun getAdCallbackBannerNative( adsPosition: String,nameSpace: String): TAdCallback {
        // The config is read once, when the callback is created, so every event reports the same
        // format. If no config exists, typeAds is null and the format becomes the text "null".
        val typeAds = AdsSDK.getConfigNativeBannerAds(nameSpace)
        var timeLoadAds = 0L
        return object : TAdCallback {
            override fun onLoadAd(adUnit: String, adType: AdType) {
                super.onLoadAd(adUnit, adType)
                // Only a load start is timed here. This callback keeps no show timer and has no
                // dismiss handler.
                timeLoadAds = System.currentTimeMillis()
            }

            override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
                super.onAdFailedToLoad(adUnit, adType, error)
                val messageError = error.message
                LogAdEventBuilder("ad_load")
                    .setAdFormat(typeAds?.type.toString())
                    .setAdUnit( adUnit)
                    .setPosition(adsPosition)
                    .setStatus("fail")
                    .setReasonMessage(messageError)
                    .log()
            }

            override fun onAdLoaded(
                adUnit: String,
                adType: AdType,
                bundle: Bundle
            ) {
                super.onAdLoaded(adUnit, adType, bundle)
                // The load time is computed the same way as for interstitials: the current time
                // minus the onLoadAd mark, with the network name taken from the bundle.
                LogAdEventBuilder("ad_load")
                    .setAdFormat(typeAds?.type.toString())
                    .setAdUnit( adUnit)
                    .setPosition(adsPosition)
                    .setStatus("success")
                    .setLoadTime(System.currentTimeMillis()- timeLoadAds)
                    .setAdNetwork(bundle.getString("ad_source_name").toString())
                    .log()

            }

            override fun onPaidValueListener(bundle: Bundle) {
                super.onPaidValueListener(bundle)
                // Writes the whole revenue bundle to logcat under the AdTracker tag before the
                // analytics event is built.
                Log.d("AdTracker", "BannerNative onPaidValueListener: "+bundle)
                LogAdEventBuilder("Impression_level_ad_rev")
                    .setAdFormat(typeAds?.type.toString())
                    .setAdUnit( bundle.getString("ad_unit_id").toString())
                    .setPosition(adsPosition)
                    .setAdNetwork(bundle.getString("ad_source_name").toString())
                    .setCurrency(bundle.getString("currency_code").toString())
                    .setValue(bundle.getString("revenue_micros").toString())
                    .log()
            }

            override fun onAdFailedToShowFullScreenContent(adUnit: String, adType: AdType, adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adUnit, adType, adError)
                val messageError = adError.message
                // The format and reason message follow the other failure events, and the event is
                // recorded under this slot's position.
                LogAdEventBuilder("ad_show")
                    .setAdFormat(typeAds?.type.toString())
                    .setPosition(adsPosition)
                    .setStatus("fail")
                    .setReasonMessage(messageError)
                    .log()
            }
            override fun onAdCallToShow(adUnit: String, adType: AdType) {
                super.onAdCallToShow(adUnit, adType)
                LogAdEventBuilder("ad_show")
                    .setAdFormat(typeAds?.type.toString())
                    .setPosition(adsPosition)
                    .setAdUnit(adUnit)
                    .log()

            }

            override fun onAdClicked(adUnit: String, adType: AdType, bundle: Bundle) {
                super.onAdClicked(adUnit, adType, bundle)
                LogAdEventBuilder("ads_click")
                    .setAdFormat(typeAds?.type.toString())
                    .setAdUnit( adUnit)
                    .setPosition(adsPosition)
                    .log()
            }
        }
    }

    /**
     * Builds the splash callback. The position is always SPLASH, and adView is the container that
     * receives the splash banner or native ad once loading starts.
     */
    fun getAdCallbackSplash(context: Context,adView: FrameLayout): TAdCallback {
        var timeLoadAds = 0L
        var timeShowAds = 0L
        return object : TAdCallback {
            override fun onLoadAd(adUnit: String, adType: AdType) {
                super.onLoadAd(adUnit, adType)
                timeLoadAds = System.currentTimeMillis()
                // Each onLoadAd starts a banner or native show in adView for the
                // space_screen_splash namespace. It passes a nested callback from
                // getAdCallbackBannerNative, so that ad's events are logged separately under the
                // SPLASH position.
                BannerNativeAds.show(adView,"space_screen_splash",getAdCallbackBannerNative("SPLASH","space_screen_splash"))
            }

            override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
                super.onAdFailedToLoad(adUnit, adType, error)
                val messageError = error.message
                // Load failures here set no format. Unlike the other splash events, they never
                // consult the splash config.
                LogAdEventBuilder("ad_load")
                    .setAdUnit(adUnit)
                    .setPosition("SPLASH")
                    .setStatus("fail")
                    .setReasonMessage(messageError)
                    .log()
            }

            override fun onAdLoaded(
                adUnit: String,
                adType: AdType,
                bundle: Bundle
            ) {
                super.onAdLoaded(adUnit, adType, bundle)
                // The format is re-read from the splash config on every event. isUseOpen == true
                // gives "AppOpen", while false, null or a missing config gives
                // "IntersittialSplash".
                val typeAds = if(AdsSDK.getConfigSplashAds()?.isUseOpen == true){"AppOpen"}else{"IntersittialSplash"}
                LogAdEventBuilder("ad_load")
                    .setAdUnit(adUnit)
                    .setPosition("SPLASH")
                    .setStatus("success")
                    .setLoadTime(System.currentTimeMillis()- timeLoadAds)
                    .setAdNetwork(bundle.getString("ad_source_name").toString())
                    .setAdFormat(typeAds)
                    .log()
            }

            override fun onPaidValueListener(bundle: Bundle) {
                super.onPaidValueListener(bundle)
                val typeAds = if(AdsSDK.getConfigSplashAds()?.isUseOpen == true){"AppOpen"}else{"IntersittialSplash"}
                // The revenue fields come from the bundle exactly as in the other callbacks. Only
                // the format and the fixed SPLASH position differ.
                LogAdEventBuilder("Impression_level_ad_rev")
                    .setAdFormat(typeAds)
                    .setAdUnit(bundle.getString("ad_unit_id").toString())
                    .setPosition("SPLASH")
                    .setAdNetwork(bundle.getString("ad_source_name").toString())
                    .setCurrency(bundle.getString("currency_code").toString())
                    .setValue(bundle.getString("revenue_micros").toString())
                    .log()
            }

            override fun onAdFailedToShowFullScreenContent(
                adUnit: String,
                adType: AdType,
                adError: AdError
            ) {
                super.onAdFailedToShowFullScreenContent(adUnit, adType, adError)
                val typeAds = if(AdsSDK.getConfigSplashAds()?.isUseOpen == true){"AppOpen"}else{"IntersittialSplash"}
                val messageError = adError.message

                LogAdEventBuilder("ad_show")
                    .setAdFormat(typeAds)
                    .setPosition("SPLASH")
                    .setAdUnit(adUnit)
                    .setStatus("fail")
                    .setReasonMessage(messageError)
                    .log()

            }

            override fun onAdCallToShow(adUnit: String, adType: AdType) {
                super.onAdCallToShow(adUnit, adType)
                val typeAds = if(AdsSDK.getConfigSplashAds()?.isUseOpen == true){"AppOpen"}else{"IntersittialSplash"}
                // The property call runs only when the interstitial label is chosen, so app-open
                // shows never reach SetPropertyUtil.
                if(typeAds == "IntersittialSplash"){SetPropertyUtil.setInterCountProperty(context)}
                LogAdEventBuilder("ad_show")
                    .setAdFormat(typeAds)
                    .setPosition("SPLASH")
                    .setAdUnit(adUnit)
                    .log()
                // The show mark is set after the ad_show log. The log does not use it, so the
                // order does not change the event.
                timeShowAds = System.currentTimeMillis()
            }

            override fun onAdClicked(
                adUnit: String,
                adType: AdType,
                bundle: Bundle
            ) {
                super.onAdClicked(adUnit, adType, bundle)
                val typeAds = if(AdsSDK.getConfigSplashAds()?.isUseOpen == true){"AppOpen"}else{"IntersittialSplash"}
                LogAdEventBuilder("ads_click")
                    .setAdFormat(typeAds)
                    .setAdUnit(adUnit)
                    .setPosition("SPLASH")
                    .log()
            }

            override fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {
                super.onAdDismissedFullScreenContent(adUnit, adType)
                // The duration is measured from the onAdCallToShow mark. For example, a show at
                // 5000 and a dismiss at 9000 give 4000 ms.
                val timeUsed = System.currentTimeMillis()- timeShowAds
                val typeAds = if(AdsSDK.getConfigSplashAds()?.isUseOpen == true){"AppOpen"}else{"IntersittialSplash"}

                LogAdEventBuilder("ads_close")
                    .setAdFormat(typeAds)
                    .setAdUnit(adUnit)
                    .setPosition("SPLASH")
                    .setDuration(timeUsed)
                    .log()
            }
        }
    }
}
