/*
 * Lets the user pick an app language from the list built by LanguageActivityViewModel, either
 * during first-run setup or when opened from settings with the boolean extra SETTING. initData
 * copies that extra into the view model and fills the language list, setupView renders the list
 * from the same state, and handleEvent wires the back and apply buttons. Applying saves the chosen
 * id and name to MyPreferences and calls LanguageUtil.setLanguage. It then opens MainActivity from
 * settings or OnboardingActivity otherwise, in some cases showing an interstitial before the
 * switch. Most taps also send analytics events.
 */
package com.torvaren.wallpaper.screen.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.base.BaseActivityNew
import com.torvaren.wallpaper.common.utils.LanguageUtil
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.model.LanguageModel
import com.torvaren.wallpaper.databinding.ActivityLanguageOldBinding
import com.torvaren.wallpaper.itemLanguage
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.onboarding.OnboardingActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

class LanguageActivity : BaseActivityNew<ActivityLanguageOldBinding>() {
    private val viewModel: LanguageActivityViewModel by viewModels()
    /**
     * Placement name passed to the location property and to the banner and interstitial ad
     * callbacks.
     */
    private val adsPosition = "LANGUAGE"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AirBridgeUtils.trackingEvent("screen_language")
    }
    override fun onStop() {
        // Clears the first-open-language flag each time the screen stops; initData and the apply
        // handler read this flag to decide whether to log their _FO events.
        MyPreferences(this).putPrefFirstOpenLanguage(this, false)
        super.onStop()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityLanguageOldBinding {
        return ActivityLanguageOldBinding.inflate(layoutInflater)
    }

    override fun observerViewModel() {}

    override fun handleEvent() {
        val context: Context = this
        // The callback is enabled from the start, so it takes over every system back press while
        // this activity is attached.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (viewModel.isSetting.value) {
                    true -> {
                        Tracking.logEvent("screen_go") {
                            //parameters
                            param("screen_start", "LANGUAGE")
                            param("button", "phone_back")
                            param("screen_destination", "SETTING")
                        }
                        finish()
                    }

                    else -> {
                        // Outside settings the back press is consumed with only a log, so the user
                        // cannot leave first-run language selection by pressing back.
                        Tracking.logEvent("button_click") {
                            //parameters
                            param("screen_name", "LANGUAGE")
                            param("button", "phone_back")
                        }
                    }
                }
            }
        })

        binding.ivBack.setOnClickListener {
            Tracking.logEvent("screen_go") {
                //parameters
                param("screen_start", "LANGUAGE")
                param("button", "back")
                param("screen_destination", "SETTING")
            }
            finish()
        }
        binding.imgDone.setOnClickListener {
            // Logs language_apply only for an index inside the list; the initial -1 fails the
            // first test, so no event is sent before a choice exists.
            if ((viewModel.selectedIndex.value
                    ?: 0) >= 0 && (viewModel.selectedIndex.value
                    ?: 0) < viewModel.languages.size
            ) {
                Tracking.logEvent("language_apply") {
                    //parameters
                    param("language_name", viewModel.languages[viewModel.selectedIndex.value ?: 0].id)
                }
            }

            TrackingEvent.init(this).logEvent("SCREEN_LANGUAGE_CLICK_BTN_APPLY")
            if (MyPreferences(this).getPrefFirstOpenLanguage(this)) {
                TrackingEvent.init(this).logEvent("SCREEN_LANGUAGE_CLICK_BTN_APPLY_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("SCREEN_LANGUAGE_CLICK_BTN_APPLY_U_FO")
            }
            // -1 means nothing is selected; that case skips saving and goes to the toast below.
            if (viewModel.selectedIndex.value != -1) {
                if ((viewModel.selectedIndex.value
                        ?: 0) >= 0 && (viewModel.selectedIndex.value
                        ?: 0) < viewModel.languages.size
                ) {
                    val item: LanguageModel =
                        viewModel.languages[viewModel.selectedIndex.value ?: 0]
                    MyPreferences(context).putPrefLanguage(context, item.id)
                    MyPreferences(context).putPrefLanguageName(context, item.name)
                    LanguageUtil.setLanguage(context)
                    if (viewModel.isSetting.value == true) {
                        Tracking.logEvent("screen_go") {
                            //parameters
                            param("screen_start", "LANGUAGE")
                            param("button", "apply")
                            param("screen_destination", "MAIN")
                        }
                        val intent = Intent(context, MainActivity::class.java)
                        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and removes
                        // the activities already in that task, this one included.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // isChange is true when the saved language was not the first built-in
                        // entry or was not found, or once the user tapped a row other than index
                        // 0; only then is an interstitial shown, and navigation waits for its
                        // completion lambda.
                        if (viewModel.isChange.value == true) {
                            InterAds.showInter(
                                id = "inter_screen_language_done",
                                callbackInter = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                            ) {
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        Tracking.logEvent("screen_go") {
                            //parameters
                            param("screen_start", "LANGUAGE")
                            param("button", "apply")
                            param("screen_destination", "INTRO")
                        }

                        // Marks language setup as done before the interstitial is requested, so
                        // the flag is stored even while navigation waits on the ad.
                        SharePreferenceUtils.setPrefDoneLanguage(context, true)
                        val intent = Intent(context, OnboardingActivity::class.java)
                        // In the first-run flow the interstitial is requested regardless of
                        // isChange; OnboardingActivity starts only from its completion lambda.
                        InterAds.showInter(
                            id = "inter_screen_language_done",
                            callbackInter = TrackingUtil.getAdCallbackInterAll(context, adsPosition)
                        ) {
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            } else {
                Tracking.logEvent("button_click") {
                    //parameters
                    param("screen_name", "LANGUAGE")
                    param("button", "apply")
                }
                // Reached while selectedIndex is still -1, meaning no saved language matched
                // during reordering and no row has been tapped.
                Toast.makeText(
                    context,
                    "Please select a language to continue",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun setupView() {
        SetPropertyUtil.setLocationProperty(this, adsPosition)
        // Reads isSetting, which initData sets from the intent; in settings mode the back arrow is
        // shown and the title is changed.
        if (viewModel.isSetting.value == true) {
            binding.ivBack.visibility = View.VISIBLE
            binding.idTitle.text = getString(R.string.choose_languages)
        }
        // The model block runs again on each requestModelBuild and rebuilds one row per language,
        // keyed by its index, so the highlight always follows selectedIndex.
        binding.rvLanguage.withModels {
            viewModel.languages.forEachIndexed { index, item ->
                itemLanguage {
                    id(index)
                    url(item.image)
                    name(item.name)
                    isSelected(viewModel.selectedIndex.value == index)
                    onClick {
                        Tracking.logEvent("button_click") {
                            //parameters
                            param("screen_name", "LANGUAGE")
                            param("button", item.id)
                        }
                        viewModel.selectedIndex.value = index
                        // After reordering, index 0 holds the saved language, so choosing any
                        // other row marks the language as changed; nothing in this handler sets
                        // isChange back to false.
                        if (index != 0) {
                            viewModel.isChange.value = true
                        }
                        this@withModels.requestModelBuild()
                    }
                }
            }

        }
        // Only loads the banner/native ad; onResume places it into adView.
        BannerNativeAds.load(
            id = "space_screen_language"
        )
    }

    override fun initData() {
        TrackingEvent.init(this).logEvent("SCREEN_LANGUAGE")
        if (MyPreferences(this).getPrefFirstOpenLanguage(this)) {
            TrackingEvent.init(this).logEvent("SCREEN_LANGUAGE_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(this).logEvent("SCREEN_LANGUAGE_U_FO")
        }
        val context: Context = this
        // A missing extra defaults to false, which selects the first-run flow.
        viewModel.isSetting.value = intent.getBooleanExtra("SETTING", false)
        viewModel.initLanguages(context)
    }

    override fun onResume() {
        val frameLayout: FrameLayout = binding.adView
        // Shows the ad in adView on every resume, using the placement loaded in setupView.
        BannerNativeAds.show(
            frameLayout, "space_screen_language",
            TrackingUtil.getAdCallbackBannerNative(adsPosition, "space_screen_language")
        )
        super.onResume()
    }
}
