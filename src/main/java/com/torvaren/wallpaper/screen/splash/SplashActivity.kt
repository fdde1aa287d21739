/*
 * Shows the launch screen. It counts app opens in preferences, logs splash tracking events and
 * checks whether a notification tap launched it. If that tap came while the app was already
 * running, it jumps straight to MainActivity. Otherwise initAds applies consent settings,
 * registers consent-timing listeners and loads the splash ad. The completion lambda of that ad
 * load is the only place that calls openNextScreen. openNextScreen picks the language, onboarding
 * or welcome screen from stored flags and finishes this activity. The order is initData, then
 * initAds, then the splash-load callback, then openNextScreen.
 */
package com.torvaren.wallpaper.screen.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.applovin.sdk.AppLovinPrivacySettings
import com.bumptech.glide.Glide
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.android.gms.ads.LoadAdError
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.base.BaseActivityNew
import com.torvaren.wallpaper.common.permission.NotifyToolUtil
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.RemoteConfigUtil
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.databinding.ActivitySplashBinding
import com.torvaren.wallpaper.screen.language.LanguageActivity
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.onboarding.OnboardingActivity
import com.torvaren.wallpaper.screen.welcome.WelcomeActivity
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.tech.libAds.AdsSDK
import com.tech.libAds.CMP
import com.tech.libAds.IMobileAds
import com.tech.libAds.OrecaDevices
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType
import com.tech.libAds.utils.Tracking
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import org.json.JSONException
import org.json.JSONObject

class SplashActivity : BaseActivityNew<ActivitySplashBinding>() {


    /**
     * Set to false in onStart and true in onStop, so it is true only while the activity is
     * stopped.
     */
    private var isAppOnBackground: Boolean = false
    private var isTimeOut = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fires on every onCreate, including recreation after a configuration change.
        AirBridgeUtils.trackingEvent("screen_splash")
    }

    private fun initAds() {
        // AdsSDK.init is called only on API 27 (O_MR1) and below. On newer versions initAds still
        // registers the consent listener and loads the splash ad.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            AdsSDK.init(
                application,
                false,
                listOf(App.IAP_MONTHLY),
                listOf(App.IAP_LIFETIME),
                listOf(
                    OrecaDevices.Pixel3_Đỏ,
                    OrecaDevices.SamSungA34_Xanh_Lá,
                ),
                listOf<Class<*>>(
                    SplashActivity::class.java,
                    LanguageActivity::class.java,
                    OnboardingActivity::class.java,
                    WelcomeActivity::class.java
                ),
                object : IMobileAds {

                    // Runs before the ad SDKs initialise. It gives InMobi, Mintegral (MBridge),
                    // Vungle, AppLovin and IronSource a consent-granted state before any of them
                    // requests ads.
                    override fun onBeforeInitialize() {

                        val consent = JSONObject()
                        try {
                            consent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                            consent.put("gdpr", "1")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        InMobiConsent.updateGDPRConsent(consent)
                        // The factory's return value is cast to MBridgeSDK, so a different type
                        // would throw ClassCastException here.
                        val mbridgeSDK =
                            MBridgeSDKFactory.getMBridgeSDK() as MBridgeSDK
                        mbridgeSDK.setConsentStatus(
                            this@SplashActivity,
                            1
                        )

                        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
                        VunglePrivacySettings.setCCPAStatus(true);

                        AppLovinPrivacySettings.setHasUserConsent(true, this@SplashActivity)
                        AppLovinPrivacySettings.setDoNotSell(true, this@SplashActivity)

                        IronSource.setConsent(true)
                        IronSource.setMetaData("do_not_sell", "true")
                    }

                    // Runs after initialisation. It sets Mintegral's do-not-track flag to false
                    // and commits the consent keys to Unity Ads metadata.
                    override fun onAfterInitialize() {

                        val mbridgeSDK: MBridgeSDK =
                            MBridgeSDKFactory.getMBridgeSDK() as MBridgeSDK
                        mbridgeSDK.setDoNotTrackStatus(false)

                        // Two separate MetaData instances are used, and each is committed on its
                        // own with a single key.
                        val metaData1 = MetaData(this@SplashActivity)
                        metaData1["gdpr.consent"] = true
                        metaData1.commit()

                        val metaData = MetaData(this@SplashActivity)
                        metaData.set("privacy.consent", true)
                        metaData.commit()
                    }


                },
                adCallback
            )
        }
        // The two vars carry timing between callbacks. The time from onConsentLoaded is added to
        // the update time to give consent_load's wait_time, so 300 and 200 give 500. The timestamp
        // taken in onConsentRequestUpdate is what onConsentShow measures from, so its wait_time
        // depends on that update having run first.
        CMP.setIContentListener(object : CMP.IContentListener {
            var timeLoadConsent = 0L
            var currentTimeLoad = 0L
            override fun onConsentLoaded(time: Long, isSuccess: Boolean) {
                timeLoadConsent = time
            }

            override fun onConsentRequestUpdate(time: Long, isSuccess: Boolean) {
                currentTimeLoad = System.currentTimeMillis()
                Tracking.logEvent("consent_load") {
                    param("wait_time", timeLoadConsent + time)
                }
            }

            override fun onConsentShow(isSuccess: Boolean) {
                Tracking.logEvent("consent_show") {
                    param("action", isSuccess.toString())
                    param("wait_time", System.currentTimeMillis() - currentTimeLoad)
                    param("position", "SPLASH")
                }
            }
        })

        SetPropertyUtil.setLocationProperty(this, "SPLASH")
        SetPropertyUtil.setIapUserProperty(this)
        // When the splash ad load completes, an interstitial load is started and navigation
        // begins. No other path in initAds leaves this screen.
        AdsSDK.loadSplash(this, false, TrackingUtil.getAdCallbackSplash(this, binding.adView), null, null) {
            InterAds.loadInter()
            openNextScreen()
        }
    }

    override fun setupView() {
    }

    override fun initData() {
        Tracking.logEvent("screen_go") {
            param("screen_start", "NONE")
            param("button", "non_button")
            param("screen_destination", "SPLASH")
        }

        // The stored counter is read before it is incremented. With a stored value of 2, the
        // first-open-done flag is set to true and the counter becomes 3. With 0 or 1, the flag is
        // left as it was. Nothing here sets the flag back to false.
        val prefCntOpenApp = MyPreferences(this).getPrefCntOpenApp(this)
        if (prefCntOpenApp > 1) {
            MyPreferences(this).putPrefUserFirstOpenDone(this, true)
        }
        // This is read after the possible write above, so it already reflects this launch's
        // update.
        isUserFirstOpenDone = MyPreferences(this).getPrefUserFirstOpenDone(this)
        MyPreferences(this).putPrefCntOpenApp(
            this,
            prefCntOpenApp + 1
        )
        // Back press is ignored while the splash screen is shown
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

            }
        })

        // Image loading failures are caught and only printed, so the splash still proceeds without
        // the images.
        try {
            Glide.with(this).load(R.drawable.img_splash).into(binding.ivBG)
            Glide.with(this).load(R.drawable.img_app_name).into(binding.ivText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        RemoteConfigUtil.init(this)
        // INVISIBLE rather than GONE keeps the label's layout space for premium users.
        findViewById<View?>(R.id.tvLoadAds).visibility =
            if (AdsSDK.isPremium()) View.INVISIBLE else View.VISIBLE


        // True only when the launch intent's action equals NotifyToolUtil.ACTION_NOTIFY. A null
        // intent or an empty action gives false.
        val isNotification = intent?.let {
            !TextUtils.isEmpty(intent.action)
                    && intent.action == NotifyToolUtil.ACTION_NOTIFY
        } ?: false
        Log.d(
            TAG,
            "initData11111111: ${App.isAppRunning}$isNotification"
        )
        TrackingEvent.init(this).logEvent("SCREEN_SPLASH")
        // onStop writes false to this preference, so this event is logged only until the splash
        // has stopped once.
        if (MyPreferences(this).getPrefFirstOpenSplash(this)) {
            TrackingEvent.init(this).logEvent("SCREEN_SPLASH_FO")
        }
        if (!isUserFirstOpenDone) {
            TrackingEvent.init(this).logEvent("SCREEN_SPLASH_U_FO")
        }
        // A notification tap with the app already running skips ads entirely. Every other launch
        // goes through initAds.
        if (isNotification) {
            if (App.isAppRunning) {
                TrackingEvent.init(this).logEvent("NOTIFICATION_CLICK_IN_APP")
                // Nothing calls openNextScreen on this path, so the language, onboarding and
                // welcome screens are bypassed.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                TrackingEvent.init(this).logEvent("NOTIFICATION_CLICK_OUT_APP")
                initAds()
            }
        } else {
            initAds()
        }
    }

    /**
     * Passed to AdsSDK.init. As a property initialiser it is already assigned by the time initData
     * calls initAds.
     */
    private val adCallback: TAdCallback = object : TAdCallback {

        override fun onAdClicked(adUnit: String, adType: AdType, bundle: Bundle) {
            // Every ad click calls AdsSDK.preventShowNextOpenResume.
            AdsSDK.preventShowNextOpenResume()
        }

        override fun onAdShowedFullScreenContent(adUnit: String, adType: AdType) {
            Log.e("ANCUTKO", "$adType SHOWED")

        }

        override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
            Log.e("ANCUTKO", "$adType FAILED TO LOAD")
        }


        override fun onAdClosed(adUnit: String, adType: AdType) {
        }

        override fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {
        }

        override fun onAdImpression(adUnit: String, adType: AdType) {
        }

        override fun onAdOpened(adUnit: String, adType: AdType) {
        }

        override fun onAdSwipeGestureClicked(adUnit: String, adType: AdType) {
        }

        override fun onPaidValueListener(bundle: Bundle) {

        }
    }


    override fun observerViewModel() {

    }

    override fun handleEvent() {

    }


    /**
     * Routing depends on two stored flags. If first-welcome is false and language is not done, it
     * opens LanguageActivity. If first-welcome is false and language is done, it opens
     * OnboardingActivity. If first-welcome is true, it opens WelcomeActivity. Each branch logs a
     * screen_go event and finishes the splash.
     */
    private fun openNextScreen() {
        Log.e("ANCUTKO", "GO TO HOME")
        if (!SharePreferenceUtils.getPrefFirstWelcome(this)) {
            if (!SharePreferenceUtils.getPrefDoneLanguage(this)) {
                Tracking.logEvent("screen_go") {
                    param("screen_start", "SPLASH")
                    param("button", "non_button")
                    param("screen_destination", "LANGUAGE")
                }
                TrackingEvent.init(this).logEvent("OPEN_LANGUAGE_FIRST_TIME")
                val intent = Intent(this, LanguageActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                Tracking.logEvent("screen_go") {
                    param("screen_start", "SPLASH")
                    param("button", "non_button")
                    param("screen_destination", "INTRO")
                }
                val intent = Intent(this, OnboardingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        } else {
            Tracking.logEvent("screen_go") {
                param("screen_start", "SPLASH")
                param("button", "non_button")
                // The label uses the stored open count plus one, so a stored count of 2 logs
                // "WELCOME_3".
                param("screen_destination", "WELCOME_" + (SharePreferenceUtils.getOpenApp(this@SplashActivity) + 1))
            }
            val myIntent = Intent(this, WelcomeActivity::class.java)
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(myIntent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater) = ActivitySplashBinding.inflate(layoutInflater)
    /**
     * onStart and onStop keep isAppOnBackground in step with the activity's visibility.
     */
    override fun onStart() {
        super.onStart()
        isAppOnBackground = false
    }
    override fun onStop() {
        // This is written before super.onStop, so SCREEN_SPLASH_FO is not logged on any later
        // splash visit.
        MyPreferences(this@SplashActivity).putPrefFirstOpenSplash(
            this@SplashActivity,
            false
        )
        super.onStop()
        isAppOnBackground = true
    }
    companion object {
        /**
         * Kept in the companion object so the value outlives this activity and can be read as
         * SplashActivity.isUserFirstOpenDone after the splash has finished.
         */
        var isUserFirstOpenDone = false
    }
}
