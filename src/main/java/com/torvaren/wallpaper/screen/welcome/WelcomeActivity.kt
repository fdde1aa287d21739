/*
 * Shows a welcome screen in one of seven themed variants and then takes the user to MainActivity
 * after an interstitial ad. On each run of initData, a counter stored in SharePreferenceUtils
 * moves forward by one. That counter picks the title, text and background, and initData also
 * appends it to adsPosition, which every tracking call and ad callback reports. The Explore and
 * Home buttons log analytics and then start the same interstitial slot, and each navigates from
 * its completion lambda. A stored first-open flag adds extra "_FO" events until onStop clears it.
 */
package com.torvaren.wallpaper.screen.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.base.BaseActivityNew
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.databinding.ActivityWelcomeBinding
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

class WelcomeActivity : BaseActivityNew<ActivityWelcomeBinding>() {
    /**
     * Starts as a bare prefix. initData appends the open counter, so the value becomes something
     * like WELCOME_4. Click handlers and onResume read it when they run, not when they are set up.
     */
    private var adsPosition = "WELCOME_"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AirBridgeUtils.trackingEvent("screen_welcome")

    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun handleEvent() {
        // Because the callback is created enabled, it consumes the back press. Back only logs an
        // event and never finishes this screen, so the buttons are the only way forward.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "phone_back")
                }
            }
        })
        binding.tvExplore.setOnClickListener {

            Tracking.logEvent("screen_go") {
                param("screen_start", adsPosition)
                param("button", "explore")
                param("screen_destination", "MAIN")
            }
            // Sends the current open counter as the EXPLORE_ID parameter, so the event can be
            // split by welcome variant.
            TrackingEvent.init(this).logEvent("SCREEN_WELCOME_CLICK_BTN_EXPLORE","EXPLORE_ID", SharePreferenceUtils.getOpenApp(this@WelcomeActivity).toString())
            // The flag stays true until onStop writes false, so the "_FO" event only counts clicks
            // made during the first visit to this screen.
            if (MyPreferences(this).getPrefFirstOpenWelcome(this)) {
                TrackingEvent.init(this).logEvent("SCREEN_WELCOME_CLICK_BTN_EXPLORE_FO", "EXPLORE_ID", SharePreferenceUtils.getOpenApp(this@WelcomeActivity).toString())
            }
            // Reads a static flag on SplashActivity, separate from the per-screen preference
            // above, which gives a second notion of first open.
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("SCREEN_WELCOME_CLICK_BTN_EXPLORE_U_FO", "EXPLORE_ID", SharePreferenceUtils.getOpenApp(this@WelcomeActivity).toString())
            }
            // Logs one event per variant number. Any counter value outside 1..7 falls into the
            // empty else branch and logs nothing here.
            when (SharePreferenceUtils.getOpenApp(this@WelcomeActivity)) {
                1 -> {
                    TrackingEvent.init(this@WelcomeActivity)
                        .logEvent("WELCOME_CLICK_EXPLORE_1")

                }
                2 -> {
                    TrackingEvent.init(this@WelcomeActivity)
                        .logEvent("WELCOME_CLICK_EXPLORE_2")

                }
                3 -> {
                    TrackingEvent.init(this@WelcomeActivity)
                        .logEvent("WELCOME_CLICK_EXPLORE_3")

                }
                4 -> {
                    TrackingEvent.init(this@WelcomeActivity)
                        .logEvent("WELCOME_CLICK_EXPLORE_4")

                }
                5 -> {
                    TrackingEvent.init(this@WelcomeActivity)
                        .logEvent("WELCOME_CLICK_EXPLORE_5")

                }
                6 -> {
                    TrackingEvent.init(this@WelcomeActivity)
                        .logEvent("WELCOME_CLICK_EXPLORE_6")

                }
                7 -> {
                    TrackingEvent.init(this@WelcomeActivity)
                        .logEvent("WELCOME_CLICK_EXPLORE_7")

                }
                else -> {}
            }
            // The trailing lambda does the navigation. It passes the ACTION_CATEGORIES extra to
            // MainActivity and then finishes this activity so it is removed from the back stack.
            InterAds.showInter("inter_screen_welcome_to_main",
                TrackingUtil.getAdCallbackInterAll(
                    this@WelcomeActivity,
                    adsPosition
                )
            ) {
                val intent = Intent(this@WelcomeActivity, MainActivity::class.java)
                intent.putExtra("ACTION_CATEGORIES", "ACTION_CATEGORIES")
                startActivity(intent)
                finish()
            }
        }
        binding.tvHome.setOnClickListener {

            Tracking.logEvent("screen_go") {
                param("screen_start", adsPosition)
                param("button", "home")
                param("screen_destination", "MAIN")
            }
            TrackingEvent.init(this).logEvent("SCREEN_WELCOME_CLICK_BTN_HOME")
            if (MyPreferences(this).getPrefFirstOpenWelcome(this)) {
                TrackingEvent.init(this)
                    .logEvent("SCREEN_WELCOME_CLICK_BTN_HOME_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("SCREEN_WELCOME_CLICK_BTN_HOME_U_FO")
            }
            // Resets the stored recent-search preference before the Home route. The Explore route
            // leaves it untouched.
            SharePreferenceUtils.setPrefListReCommentSearch(this@WelcomeActivity, "")
            TrackingEvent.init(this@WelcomeActivity).logEvent("WELCOME_CLICK_HOME")

            // Shows the loading overlay while the interstitial is handled. The Explore route does
            // not show it.
            binding.frLoading.visibility = View.VISIBLE
            InterAds.showInter("inter_screen_welcome_to_main",
                TrackingUtil.getAdCallbackInterAll(this@WelcomeActivity, adsPosition)
            ) {
                // Opens MainActivity with no extra, which is the only difference from the Explore
                // route's intent.
                startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Starts loading the "space_screen_welcome" banner/native slot. onResume later shows this slot
     * in adView.
     */
    override fun setupView() {
        SetPropertyUtil.setLocationProperty(
            this@WelcomeActivity,
            adsPosition
        )
        // This text is set for every variant, but variant 3 later hides tvHome entirely.
        binding.tvHome.text = getString(R.string.text_home)
        BannerNativeAds.load("space_screen_welcome")
    }

    override fun initData() {
        TrackingEvent.init(this).logEvent("SCREEN_WELCOME")
        if (MyPreferences(this).getPrefFirstOpenWelcome(this)) {
            TrackingEvent.init(this).logEvent("SCREEN_WELCOME_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(this).logEvent("SCREEN_WELCOME_U_FO")
        }
        // Cycle through the seven welcome variants, one per app open
        var openApp = SharePreferenceUtils.getOpenApp(this)
        // Wraps the counter after the seventh variant. A stored 7 becomes 1 and a stored 3 becomes
        // 4. The new value is written back at once, so the next open shows the next variant.
        if (openApp >= 7) {
            openApp = 1
            SharePreferenceUtils.setOpenApp(this, openApp)
        } else {
            openApp += 1
            SharePreferenceUtils.setOpenApp(this, openApp)
        }
        // For example, after the counter moves from 3 to 4, adsPosition becomes WELCOME_4.
        adsPosition += openApp
        // Reads the stored counter back instead of using the local openApp. Any value outside 1..7
        // skips the welcome and goes straight to MainActivity.
        when (SharePreferenceUtils.getOpenApp(this)) {
            1 -> {
                binding.tvTitle.text = getString(R.string.lucky_wallpaper)
                binding.tvContent.text = getString(R.string.attract_prosperity)
                binding.root.setBackgroundResource(R.drawable.img_welcome_1)
            }
            2 -> {
                binding.tvTitle.text = getString(R.string.abstract_wallpapers)
                binding.tvContent.text = getString(R.string.art_is_in_the_eyes)
                binding.root.setBackgroundResource(R.drawable.img_welcome_2)
            }
            // Variant 3 swaps the Explore label, hides the content text and the Home button, and
            // shows view3. On this variant only Explore can leave the screen.
            3 -> {
                binding.tvExplore.text = getString(R.string.explore_trending_wallpaper)
                binding.tvTitle.text =
                    getString(R.string.set_of_3_wallpapers_that_are_most_loved_by_users)
                binding.tvContent.visibility = View.GONE
                binding.view3.visibility = View.VISIBLE
                binding.root.setBackgroundResource(R.drawable.img_welcome_3)
                binding.tvHome.visibility = View.GONE
            }
            4 -> {
                binding.tvTitle.text = getString(R.string.magic_fluid_wallpapers)
                binding.tvContent.text = getString(R.string.mesmerizing_dance_of_vibrant_colors)
                binding.root.setBackgroundResource(R.drawable.img_welcome_4)
            }
            5 -> {
                binding.tvTitle.text = getString(R.string.holographic_wallpapers)
                binding.tvContent.text = getString(R.string.a_spellbinding_aura_of_iridescence)
                binding.root.setBackgroundResource(R.drawable.img_welcome_5)
            }
            6 -> {
                binding.tvTitle.text = getString(R.string.mew_mew)
                binding.tvContent.text = getString(R.string.please_choose_me_for_your_wallpaper)
                binding.root.setBackgroundResource(R.drawable.img_welcome_6)
            }
            7 -> {
                binding.tvTitle.text = getString(R.string.love_wallpapers)
                binding.tvContent.text = getString(R.string.hearts_entwined_whispers_of_affection)
                binding.root.setBackgroundResource(R.drawable.img_welcome_7)
            }
            else -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Nothing is observed, since the screen has no view model.
     */
    override fun observerViewModel() {}

    override fun onStop() {
        // Clears the first-open-welcome flag on the first stop. From then on, every "_FO" check in
        // this class is false.
        MyPreferences(this).putPrefFirstOpenWelcome(this, false)
        super.onStop()
    }

    override fun onResume() {
        // Shows the slot loaded in setupView each time the screen resumes. adsPosition is read at
        // this point, so the callback reports the variant-suffixed position.
        BannerNativeAds.show(
            binding.adView,
            "space_screen_welcome",
            TrackingUtil.getAdCallbackBannerNative(adsPosition, "space_screen_welcome")
        )
        super.onResume()
    }
}
