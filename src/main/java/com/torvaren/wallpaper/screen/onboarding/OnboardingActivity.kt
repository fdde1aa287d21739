/*
 * Runs a three-page onboarding ViewPager with a dot indicator, a background image and one
 * Next/Home button, plus an in-layout panel for typing an "other" category. Page changes rewrite
 * adsPosition, which every later tracking call and ad callback reads as the current screen name.
 * Most user actions log a base event, then a "_FO" variant when getPrefFirstOpenIntro returns true
 * and a "_U_FO" variant when SplashActivity.isUserFirstOpenDone is false. The screen leaves for
 * MainActivity in two ways: Skip starts it directly, while Home on the third page first shows an
 * interstitial. The preference read for the "_FO" variants is set to false in onStop.
 */
package com.torvaren.wallpaper.screen.onboarding

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.ViewPager
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.databinding.ActivityOnboardingBinding
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingActivity: Hilt_OnboardingActivity<ActivityOnboardingBinding>() {
    /**
     * Built in setupView. Every handler reaches it through ?., so an adapter call made before
     * setupView does nothing and isEnableBtnHome() counts as not true.
     */
    private var sliderAdapter: SliderAdapter? = null
    /**
     * Screen name passed to Tracking and ad callbacks. It starts as "INTRO_1" to match page 0, and
     * onPageSelected keeps the old value for any position other than 0 to 2.
     */
    private var adsPosition = "INTRO_1"
    /**
     * Background per page index. onPageSelected reads an entry and then overwrites it in its final
     * branch, so that branch decides what is finally shown.
     */
    private var slideImage = intArrayOf(
        R.drawable.intro1,
        R.drawable.intro2,
        R.drawable.intro2
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AirBridgeUtils.trackingEvent("screen_intro")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityOnboardingBinding {
        return ActivityOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Logs the screen-open events and preloads the "space_screen_intro" banner/native ad that
     * onResume later shows into adView.
     */
    override fun initData() {
        TrackingEvent.init(this@OnboardingActivity).logEvent("SCREEN_INTRO")
        if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
            TrackingEvent.init(this@OnboardingActivity).logEvent("SCREEN_INTRO_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone){
            TrackingEvent.init(this@OnboardingActivity).logEvent("SCREEN_INTRO_U_FO")
        }
        BannerNativeAds.load("space_screen_intro")

        // The callback is created enabled and never calls finish or disables itself, so the system
        // back gesture is consumed and only logged; it never leaves this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                TrackingEvent.init(this@OnboardingActivity).logEvent("ONBOARDING_CLICK_PHONE_BACK")
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "phone_back")
                }
                // Index 2 is the third page, the one with the category list and the Home button,
                // so it gets its own back-press events.
                if (binding.slideViewpager.currentItem == 2) {
                    TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_3_CLICK_PHO_BACK")
                    if (MyPreferences(this@OnboardingActivity)
                            .getPrefFirstOpenIntro(this@OnboardingActivity)
                    ) {
                        TrackingEvent.init(this@OnboardingActivity)
                            .logEvent("INTRO_3_CLICK_PHO_BACK_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(this@OnboardingActivity)
                            .logEvent("INTRO_3_CLICK_PHO_BACK_U_FO")
                    }
                }
            }
        })

    }

    /**
     * Binds the adapter and its callbacks, then puts the views in their page-0 state.
     */
    override fun setupView() {
        SetPropertyUtil.setLocationProperty(this@OnboardingActivity, adsPosition)
        TrackingEvent.logEvent("ONBOARDING_1")
        // Titles and descriptions must stay index-aligned with the three pages and with the dot
        // and adsPosition mapping for positions 0 to 2.
        val slideTitle =
            arrayOf(getString(R.string._4k_wallpapers), getString(R.string.intro_2), getString(R.string.intro_3))
        val slideDes =
            arrayOf(getString(R.string.desc_1), getString(R.string.desc_2), getString(R.string.desc_3))
        sliderAdapter = SliderAdapter(this@OnboardingActivity, slideTitle, slideDes).apply {
            // The adapter passes the current "other" text as it, so the panel opens with that text
            // already filled in.
            setOnClickAddNewCategory {
                TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_3_CLICK_BTN_OTHER")
                if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
                    TrackingEvent.init(this@OnboardingActivity)
                        .logEvent("INTRO_3_CLICK_BTN_OTHER_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone){
                    TrackingEvent.init(this@OnboardingActivity)
                        .logEvent("INTRO_3_CLICK_BTN_OTHER_U_FO")
                }

                showViewAddNewCategory(it)
            }
        }
        // Called when the adapter reports a change in category selection; it only logs and
        // restyles the Next/Home button.
        sliderAdapter?.setOnUpdateBtnHome {
            TrackingEvent.init(this@OnboardingActivity)
                .logEvent("INTRO_3_CLICK_BTN_CATEGORY")
            if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
                TrackingEvent.init(this@OnboardingActivity)
                    .logEvent("INTRO_3_CLICK_BTN_CATEGORY_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(this@OnboardingActivity)
                    .logEvent("INTRO_3_CLICK_BTN_CATEGORY_U_FO")
            }
            enableBtnHomeOrNot()
        }
        // Skip goes straight to MainActivity with no interstitial, and finish() takes onboarding
        // off the back stack.
        sliderAdapter?.setOnClickBtnSkip {
            Tracking.logEvent("screen_go") {
                param("screen_start",adsPosition)
                param("button","skip")
                param("screen_destination","MAIN")
            }
            TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_3_CLICK_BTN_SKIP")
            if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
                TrackingEvent.init(this@OnboardingActivity)
                    .logEvent("INTRO_3_CLICK_BTN_SKIP_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(this@OnboardingActivity)
                    .logEvent("INTRO_3_CLICK_BTN_SKIP_U_FO")
            }
            TrackingEvent.init(this@OnboardingActivity).logEvent("ONBOARDING_CLICK_BTN_SKIP")
            startActivity(Intent(this@OnboardingActivity, MainActivity::class.java))
            finish()
        }

        // No page change has happened yet, so the background and the dots for page 0 are set here
        // by hand rather than by onPageSelected.
        binding.slideViewpager.adapter = sliderAdapter
        binding.ivBg.setImageResource(slideImage[0])
        setCurrentDot(0)

        binding.etOtherCategory.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Updates the counter and the clear button on every edit. For example, typing "Nature"
            // shows the clear button, hides the spacer view and sets the counter to "6/40".
            override fun afterTextChanged(s: Editable) {
                val isEmpty = binding.etOtherCategory.text.toString().isEmpty()
                val visibity = if (isEmpty) View.GONE else View.VISIBLE
                binding.btnClearEtCategory.visibility = visibity
                binding.viewMarginTvLimit.visibility = if (isEmpty) View.VISIBLE else View.GONE
                binding.tvLimitCategoryName.apply {
                    text = "${binding.etOtherCategory.text.toString().length}/${40}"
                }
            }
        })
        // IME Done closes the panel and sends the typed text as a USER_WANTS event, reading it
        // before the field is emptied. Unlike btnDoneAddNew, it does not store the text in the
        // adapter.
        binding.etOtherCategory.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboardShowByRoot()
                binding.viewAddNewInterested.visibility = View.GONE
                binding.adView.visibility = View.VISIBLE
                val userWants = binding.etOtherCategory.text.toString()
                binding.etOtherCategory.setText("")
                TrackingEvent.init(this@OnboardingActivity).logEvent("interested_category","USER_WANTS",userWants)
                Toast.makeText(this@OnboardingActivity,"Your request has been sent",Toast.LENGTH_SHORT).show()
            }
            // Returning false lets the default IME action handling still run after this listener.
            return@setOnEditorActionListener false
        }
    }
    /**
     * Pages 0 and 1 always get the active style with white text. On page 2 the button is active
     * only when the adapter's isEnableBtnHome() returns true, and otherwise gets the inactive
     * background and gray text.
     */
    private fun enableBtnHomeOrNot(){
       if (binding.slideViewpager.currentItem < 2){
           binding.tvNext.setBackgroundResource(R.drawable.btn_next_ob)
           binding.tvNext.setTextColor(Color.parseColor("#FFFFFF") )
       }else{
           binding.tvNext.setBackgroundResource(if (sliderAdapter?.isEnableBtnHome() == true) R.drawable.btn_next_ob else R.drawable.btn_next_ob_inactive)
           binding.tvNext.setTextColor(if (sliderAdapter?.isEnableBtnHome() == true)Color.parseColor("#FFFFFF") else Color.parseColor("#828282") )
       }
    }
    /**
     * Logs the panel-open events, shows the panel in place of the ad view, puts the cursor at the
     * end of curValue, forces the soft keyboard up and focuses the field.
     */
    private fun showViewAddNewCategory(curValue: String) {
        TrackingEvent.init(this@OnboardingActivity).logEvent("DIALOG_OB_OTHER")
        if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
            TrackingEvent.init(this@OnboardingActivity)
                .logEvent("DIALOG_OB_OTHER_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone){
            TrackingEvent.init(this@OnboardingActivity)
                .logEvent("DIALOG_OB_OTHER_U_FO")
        }
        binding.viewAddNewInterested.visibility = View.VISIBLE
        binding.adView.visibility = View.GONE
        binding.etOtherCategory.setText(curValue)
        binding.etOtherCategory.setSelection(curValue.length)
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInputFromWindow(
            binding.root.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0
        )
        binding.etOtherCategory.requestFocus()
    }

    /**
     * Uses the window token of the focused view, falling back to the edit field when nothing has
     * focus.
     */
    private fun hideKeyboardShowByRoot() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            (currentFocus ?: binding.etOtherCategory).windowToken, 0
        )
    }

    /**
     * Marks exactly one dot for positions 0 to 2; for any other position all three dots show
     * unselected.
     */
    private fun setCurrentDot(position: Int) {
        binding.ivDot1.setImageResource(if (position == 0) R.drawable.dot_selected else R.drawable.dot_un_selected)
        binding.ivDot2.setImageResource(if (position == 1) R.drawable.dot_selected else R.drawable.dot_un_selected)
        binding.ivDot3.setImageResource(if (position == 2) R.drawable.dot_selected else R.drawable.dot_un_selected)
    }

    override fun observerViewModel() {

    }

    /**
     * Wires the Next/Home button, page-change handling and the three buttons of the "other" panel.
     */
    override fun handleEvent() {
        binding.tvNext.setOnClickListener {
            TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_CLICK_BTN_NEXT")
            if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
                TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_CLICK_BTN_NEXT_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_CLICK_BTN_NEXT_U_FO")
            }
            if (binding.slideViewpager.currentItem == 2) {
                TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_3_CLICK_BTN_HOME")
                if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
                    TrackingEvent.init(this@OnboardingActivity)
                        .logEvent("INTRO_3_CLICK_BTN_HOME_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone){
                    TrackingEvent.init(this@OnboardingActivity)
                        .logEvent("INTRO_3_CLICK_BTN_HOME_U_FO")
                }
            }
            // This uses the page before any advance below; the dots for the new page are set again
            // by onPageSelected.
            setCurrentDot(binding.slideViewpager.currentItem)
            val index = binding.slideViewpager.currentItem
            // On the last page, Home works only when the adapter allows it. It logs each selected
            // category name and the "other" text (an empty string if the adapter is null), then
            // shows the interstitial. MainActivity opens from the completion lambda of showInter,
            // not right away. When Home is not allowed, only a button_click event is logged.
            if (index == 2) {
                if(sliderAdapter?.isEnableBtnHome()==true) {
                    sliderAdapter?.getListCategorySelected()?.forEach {
                        TrackingEvent.init(this@OnboardingActivity).logEvent("interested_category","NAME_CATEGORY",it.categoryName)
                    }
                    TrackingEvent.init(this@OnboardingActivity).logEvent("interested_category","USER_WANTS",sliderAdapter?.curValueOther?:"")
                    TrackingEvent.init(this@OnboardingActivity)
                        .logEvent("ONBOARDING_CLICK_BTN_HOME")
                    Tracking.logEvent("screen_go") {
                        param("screen_start",adsPosition)
                        param("button","home")
                        param("screen_destination","MAIN")
                    }
                    InterAds.showInter(
                        "inter_screen_on_boarding_click_btn_home",
                        false,
                        false,0L,TrackingUtil.getAdCallbackInterAll(this@OnboardingActivity,adsPosition)
                    ) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }else{
                    Tracking.logEvent("button_click") {
                        param("screen_name", adsPosition)
                        param("button", "home")
                    }
                }
            } else {
                Tracking.logEvent("button_click") {
                    param("screen_name", adsPosition)
                    param("button", "next")
                }
                // Advancing the item fires onPageSelected, which updates adsPosition, the dots,
                // the background and the button style. For example, going from page 1 makes
                // currentItem 2, so the button reads the Home text.
                binding.slideViewpager.currentItem++
                binding.tvNext.text = if (binding.slideViewpager.currentItem >= 2) getString(R.string.text_home) else getString(R.string.next)
            }
        }

        binding.slideViewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Runs for both swipes and button advances. Position 0, 1 or 2 maps to the screen
            // name, and the ONBOARDING event is 1-based: position 1 logs "ONBOARDING_2".
            override fun onPageSelected(position: Int) {
                adsPosition = when(position){
                    0 -> "INTRO_1"
                    1 -> "INTRO_2"
                    2 -> "INTRO_INTERESTED"
                    else -> adsPosition
                }
                // Entering the third page logs its own view events, including the first-open
                // variants.
                if (position == 2) {

                    TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_3")
                    if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
                        TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_3_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(this@OnboardingActivity).logEvent("INTRO_3_U_FO")
                    }
                }
                TrackingEvent.logEvent("ONBOARDING_${(position + 1)}")
                binding.ivBg.setImageResource(slideImage[position])
                // It reads currentItem rather than position, both of which name the newly selected
                // page here.
                setCurrentDot(binding.slideViewpager.currentItem)
                enableBtnHomeOrNot()
                // Sets the background a second time: page 2 shows bg_on_boarding_3 and every other
                // page shows slideImage[0], so the background finally shown is always one of these
                // two.
                binding.tvNext.text = if (position == 2) {
                    binding.ivBg.setImageResource(R.drawable.bg_on_boarding_3)
                    getString(R.string.text_home)
                } else {
                    binding.ivBg.setImageResource(slideImage[0])
                    getString(R.string.next)
                }
            }
        })
        // Back in the panel discards any edits by restoring the field to the adapter's stored
        // curValueOther, after logging what had been typed.
        binding.btnCloseAddNew.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_other")
                param("button", "back")
                param("message", binding.etOtherCategory.text.toString())
            }
            TrackingEvent.init(this@OnboardingActivity).logEvent("DIALOG_OB_OTHER_CLICK_BTN_BACK")
            if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
                TrackingEvent.init(this@OnboardingActivity)
                    .logEvent("DIALOG_OB_OTHER_CLICK_BTN_BACK_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(this@OnboardingActivity)
                    .logEvent("DIALOG_OB_OTHER_CLICK_BTN_BACK_U_FO")
            }
            hideKeyboardShowByRoot()
            binding.viewAddNewInterested.visibility = View.GONE
            binding.adView.visibility = View.VISIBLE
            binding.etOtherCategory.setText(sliderAdapter?.curValueOther)
        }
        // Apply stores the typed text as the adapter's curValueOther and refreshes its list. It
        // then restyles Next/Home, since the new text may change isEnableBtnHome().
        binding.btnDoneAddNew.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_other")
                param("button", "apply")
                param("message", binding.etOtherCategory.text.toString())
            }
            TrackingEvent.init(this@OnboardingActivity).logEvent("DIALOG_OB_OTHER_CLICK_BTN_APPLY")
            if (MyPreferences(this@OnboardingActivity).getPrefFirstOpenIntro(this@OnboardingActivity)) {
                TrackingEvent.init(this@OnboardingActivity)
                    .logEvent("DIALOG_OB_OTHER_CLICK_BTN_APPLY_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(this@OnboardingActivity)
                    .logEvent("DIALOG_OB_OTHER_CLICK_BTN_APPLY_U_FO")
            }
            hideKeyboardShowByRoot()
            binding.viewAddNewInterested.visibility = View.GONE
            binding.adView.visibility = View.VISIBLE
            sliderAdapter?.curValueOther = binding.etOtherCategory.text.toString()
            sliderAdapter?.updateCurRecyclerView()
            enableBtnHomeOrNot()
        }
        // Emptying the field triggers afterTextChanged, which hides the clear button and resets
        // the counter to "0/40".
        binding.btnClearEtCategory.setOnClickListener {
            binding.etOtherCategory.setText("")
        }
    }
    /**
     * Writes false to the first-open intro preference each time the screen stops, before
     * super.onStop().
     */
    override fun onStop() {
        MyPreferences(this@OnboardingActivity).putPrefFirstOpenIntro(this@OnboardingActivity, false)
        super.onStop()
    }

    /**
     * Runs on every resume, so the ad callback is built with whichever adsPosition is current at
     * that moment, not only "INTRO_1".
     */
    override fun onResume() {
        // Ad
        BannerNativeAds.show(
            binding.adView, "space_screen_intro",
            TrackingUtil.getAdCallbackBannerNative(adsPosition = adsPosition, "space_screen_intro")
        )
        super.onResume()
    }


}
