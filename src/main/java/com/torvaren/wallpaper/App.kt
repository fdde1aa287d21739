/*
 * Application entry point that creates the notification channel in every process, then starts
 * Firebase, the ad SDK and Airbridge tracking only in the main process. The shared adCallback
 * receives ad events from AdsSDK. It forwards clicks and paid values to AirBridgeUtils, and it
 * also logs paid values as Facebook purchases. A static sInstance is set in onCreate, and a video
 * cache proxy is built lazily, so other code can reach the application and the cache. The
 * mediation networks get their consent settings from hooks that AdsSDK calls before and after its
 * own initialization.
 */
package com.torvaren.wallpaper

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeLogLevel
import co.ab180.airbridge.AirbridgeOptionBuilder
import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.appevents.AppEventsLogger
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.common.utils.LocaleHelper
import com.torvaren.wallpaper.screen.language.LanguageActivity
import com.torvaren.wallpaper.screen.onboarding.OnboardingActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.welcome.WelcomeActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.rekoj134.videocache.HttpProxyCacheServer
import com.tech.libAds.AdsSDK
import com.tech.libAds.IMobileAds
import com.tech.libAds.OrecaDevices
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import dagger.hilt.android.HiltAndroidApp
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt generates the Hilt_App base class and injects fields from its onCreate, so gSon is set only
 * once super.onCreate() has run.
 */
@HiltAndroidApp
class App : Hilt_App() {
    /**
     * This field is nullable because it stays null until Hilt calls its setter.
     */
    @set:Inject
    var gSon: Gson? = null

    /**
     * One callback object serves every ad format. Most events are only logged or ignored, while
     * clicks and paid events feed attribution.
     */
    private val adCallback = object : TAdCallback {
        override fun onLoadAd(adUnit: String, adType: AdType) {
            Log.e("ANCUTKO", "$adType Load")
        }

        override fun onAdOpened(adUnit: String, adType: AdType) {}

        override fun onAdShowedFullScreenContent(adUnit: String, adType: AdType) {
            Log.e("ANCUTKO", "$adType SHOWED")
        }

        override fun onAdClicked(adUnit: String, adType: AdType, bundle: Bundle) {
            AdsSDK.preventShowNextOpenResume()

            // Missing bundle keys become empty strings, so logClick always receives non-null
            // values.
            val adUnitId = bundle.getString("ad_unit_id") ?: ""
            val adNetworkAdapter = bundle.getString("ad_network_adapter") ?: ""
            val adSourceName = bundle.getString("ad_source_name") ?: ""

            AirBridgeUtils.logClick(
                adId = adUnitId,
                adNetworkAdapter = adNetworkAdapter,
                adNetwork = adSourceName
            )
        }

        override fun onAdSwipeGestureClicked(adUnit: String, adType: AdType) {}

        override fun onAdImpression(adUnit: String, adType: AdType) {}

        override fun onAdClosed(adUnit: String, adType: AdType) {}

        override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
            Log.e("ANCUTKO", "$adType FAILED TO LOAD")
        }

        override fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {}

        override fun onPaidValueListener(bundle: Bundle) {
            val adUnitId = bundle.getString("ad_unit_id") ?: ""
            val adNetworkAdapter = bundle.getString("ad_network_adapter") ?: ""
            // A missing revenue defaults to "0", which logRevenue turns into a value of 0.0. A
            // missing currency defaults to USD.
            val revenueMicros = bundle.getString("revenue_micros") ?: "0"
            val currencyCode = bundle.getString("currency_code") ?: "USD"
            val precisionType = bundle.getString("precision_type") ?: ""
            val adSourceName = bundle.getString("ad_source_name") ?: ""

            AirBridgeUtils.logRevenue(
                adId = adUnitId,
                adNetworkAdapter = adNetworkAdapter,
                valueMicros = revenueMicros,
                currencyCode = currencyCode,
                precision = precisionType,
                adNetwork = adSourceName
            )

            // The Facebook amount is read again from the raw bundle, so a missing revenue_micros
            // gives null here and no purchase is logged. Any exception is swallowed after the
            // Airbridge event has already been sent.
            try {
                val valueMicro = bundle.getString("revenue_micros")?.toDoubleOrNull()
                pushRevAdmobForFacebook(valueMicro)
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This is stored before the process check, so self() returns the instance in every
        // process.
        sInstance = this
        createNotificationChannel()

        // Processes whose full name differs from the package name stop here and never start the ad
        // or Airbridge SDKs.
        if (ProcessUtils.currentProcessFullName != packageName) {
            return
        }

        initAds()
        initAirBridgeSDK()
    }

    private fun initAds() {
        FirebaseApp.initializeApp(applicationContext)

        // An install time of 0 means none has been stored yet, so it is written on the first
        // launch and kept after that.
        if (SharePreferenceUtils.getInstallTime(this) == 0L) SharePreferenceUtils.setInstallTime(this)

        // The two IAP product ids, the device list and the activities under
        // listActivityShowFirstUMP are passed once here. adCallback is registered to receive all
        // later ad events.
        AdsSDK.init(
            this,
            false,
            listOf(IAP_MONTHLY),
            listOf(IAP_LIFETIME),
            listDevice = listOf(
                OrecaDevices.Pixel3_Đỏ,
                OrecaDevices.SamSungA34_Xanh_Lá
            ),
            listActivityShowFirstUMP = listOf(
                SplashActivity::class.java,
                LanguageActivity::class.java,
                OnboardingActivity::class.java,
                WelcomeActivity::class.java
            ),
            iMobileAds = object : IMobileAds {
                // This runs before the mediation networks initialize, so each network has its
                // consent flags before it can request ads. Every flag is a constant, not a value
                // read from stored user input.
                override fun onBeforeInitialize() {
                    // Inmobi
                    val consentObject = JSONObject()
                    try {
                        consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                        consentObject.put("gdpr", "1")
                    } catch (e: JSONException) {
                        // A JSON failure is only printed; updateGDPRConsent is still called with
                        // whatever keys were put before the failure.
                        e.printStackTrace()
                    }
                    InMobiConsent.updateGDPRConsent(consentObject)

                    // Mintegral (1 = consent given)
                    val sdk = MBridgeSDKFactory.getMBridgeSDK()
                    sdk.setConsentStatus(this@App, 1)

                    // Vungle
                    VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                    VunglePrivacySettings.setCCPAStatus(true)

                    // Applovin
                    AppLovinPrivacySettings.setHasUserConsent(true, this@App)
                    AppLovinPrivacySettings.setDoNotSell(true, this@App)

                    // IronSource
                    IronSource.setConsent(true)
                    IronSource.setMetaData("do_not_sell", "true")
                }

                // This runs after AdsSDK initialization. Each Unity MetaData object applies its
                // key only once commit() is called on it.
                override fun onAfterInitialize() {
                    // Mintegral
                    val sdk = MBridgeSDKFactory.getMBridgeSDK()
                    sdk.setDoNotTrackStatus(false)

                    // Unity
                    val metaDataGdpr = MetaData(this@App)
                    metaDataGdpr["gdpr.consent"] = true
                    metaDataGdpr.commit()

                    // Unity
                    val metaDataCcpa = MetaData(this@App)
                    metaDataCcpa["privacy.consent"] = true
                    metaDataCcpa.commit()
                }
            },
            callback = adCallback
        )
    }

    /**
     * This is the same check that onCreate uses. Inside this extension, packageName refers to the
     * receiver Application.
     */
    fun Application.isPrimaryProcess(): Boolean {
        return ProcessUtils.currentProcessFullName == packageName
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel id also serves as the channel's user-visible name. Creating a channel
            // whose id already exists does not add a second channel, so calling this on every
            // process start keeps a single channel.
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance)
            channel.description = "message wallpaper"
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * onCreate calls this after initAds, and only in the main process. The option sets the
     * Airbridge log level to DEBUG.
     */
    fun initAirBridgeSDK() {
        val airbridgeOption = AirbridgeOptionBuilder(
            "YOUR_AIRBRIDGE_APP_NAME",
            "YOUR_AIRBRIDGE_APP_TOKEN"
        )
            .setLogLevel(AirbridgeLogLevel.DEBUG)
            .build()
        Airbridge.initializeSDK(this, airbridgeOption)
    }

    override fun attachBaseContext(base: Context) {
        // The application context is replaced by whatever LocaleHelper.onAttach returns, so
        // resources loaded through it follow that context's configuration.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Last network state the screens reported; nothing reads it back yet.
     */
    private var hasNetworkConnected = true

    fun setHasNetworkConnected(connected: Boolean) {
        hasNetworkConnected = connected
    }

    /**
     * getProxy builds this on first use, and it is then reused for the life of the application.
     */
    private var proxy: HttpProxyCacheServer? = null
    private fun newProxy(): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(this)
            .maxCacheSize(1024 * 1024 * 1024L) // 1 Gb for cache
            .build()
    }

    companion object {
        var IAP_LIFETIME: String = "wallpaper_lifetime"
        var IAP_MONTHLY: String = "wallpaper_monthly"
        /**
         * This is set in onCreate and stays null before that.
         */
        var sInstance: App? = null
        var CHANNEL_ID = "CHANNEL_ID_3D_WALLPAPER"
        fun self(): App? {
            return sInstance
        }

        var isAppRunning = false

        /**
         * The application context is cast to App, so the context must belong to this app. The
         * first call builds the proxy, and every later call returns the same instance.
         */
        fun getProxy(context: Context): HttpProxyCacheServer {
            val app = context.applicationContext as App
            return if (app.proxy == null) app.newProxy().also { app.proxy = it } else app.proxy!!
        }
    }

    private fun pushRevAdmobForFacebook(valueMicro: Double?) {
        // A null value, meaning revenue_micros was missing or not numeric, logs nothing. Otherwise
        // micros are divided by a million and logged as a USD purchase; for example 2500000.0
        // becomes 2.5.
        if (valueMicro != null) {
            AppEventsLogger.newLogger(this).logPurchase(
                BigDecimal.valueOf(valueMicro / 1000000),
                Currency.getInstance("USD")
            )
        }
    }


}
