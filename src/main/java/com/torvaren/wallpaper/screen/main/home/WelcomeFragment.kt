/*
 * Shows one banner for a page index and reports taps on it. newInstance(page) stores the index in
 * the fragment's arguments. onCreate reads it back into page, and onViewCreated uses it to pick
 * the banner and to install a click listener. Each tap logs analytics events that depend on
 * first-open flags, logs a generic button_click event, and posts a sticky OnClickToSlider carrying
 * the same index. The arguments must be set before onCreate, which newInstance ensures.
 */
package com.torvaren.wallpaper.screen.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.OnClickToSlider
import com.torvaren.wallpaper.databinding.FragmentWelcomeBinding
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.tech.libAds.utils.Tracking
import org.greenrobot.eventbus.EventBus

class WelcomeFragment : Fragment() {
    /**
     * Stays 0 when no arguments are given. A value outside 0..4 shows no banner and logs no slider
     * events, but a tap still logs button_click and posts the event.
     */
    private var page = 0
    private lateinit var binding: FragmentWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so a missing page behaves like the first page.
        arguments?.let { page = it.getInt(PAGE_FRAGMENT) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The binding is lateinit and only valid from this point on, so
        // onViewCreated relies on running after this.
        binding = FragmentWelcomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indexes 0..4 map to banners 1..5, so the page index is one less than the banner number.
        when (page) {
            0 -> binding.ivImage.setImageResource(R.drawable.img_banner_1)
            1 -> binding.ivImage.setImageResource(R.drawable.img_banner_2)
            2 -> binding.ivImage.setImageResource(R.drawable.img_banner_3)
            3 -> binding.ivImage.setImageResource(R.drawable.img_banner_4)
            4 -> binding.ivImage.setImageResource(R.drawable.img_banner_5)
        }

        // The whole root view acts as the tap target.
        binding.root.setOnClickListener {
            when (page) {
                // Every branch follows the same pattern with n = page + 1: log the base click, add
                // the _FO event when getPrefFirstOpenHome returns true, add the _U_FO event when
                // SplashActivity.isUserFirstOpenDone is false, then log HOME_CLICK_SLIDER_n.
                0 -> {
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_1")
                    if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_1_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_1_U_FO")
                    }
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_SLIDER_1")
                }
                1 -> {
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_2")

                    if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_2_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_2_U_FO")
                    }
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_SLIDER_2")
                }
                2 -> {
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_3")

                    if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_3_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_3_U_FO")
                    }
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_SLIDER_3")
                }
                3 -> {
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_4")

                    if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_4_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_4_U_FO")
                    }
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_SLIDER_4")
                }
                4 -> {
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_5")

                    if (MyPreferences(requireContext()).getPrefFirstOpenHome(requireContext())) {
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_5_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_BTN_SLIDER_5_U_FO")
                    }
                    TrackingEvent.init(requireContext()).logEvent("HOME_CLICK_SLIDER_5")
                }
            }
            // Logged for any page. For example, page 2 gives the button parameter "slider_3".
            Tracking.logEvent("button_click") {
                param("screen_name", "MAIN")
                param("button", "slider_${page + 1}")
            }
            // A sticky post keeps the last event in EventBus, so a subscriber that registers after
            // the tap still receives it.
            EventBus.getDefault().postSticky(OnClickToSlider(page))
        }
    }

    companion object {
        private const val PAGE_FRAGMENT = "PAGE_FRAGMENT"

        /**
         * Creates the fragment by reflection, so the class needs an accessible no-argument
         * constructor, or the call throws. The arguments are attached only when args is non-null.
         */
        fun <F : Fragment?> newInstance(fragment: Class<F>, args: Bundle? = null): F {
            val fragmentInstance = fragment.newInstance()
            if (args != null) fragmentInstance!!.arguments = args
            return fragmentInstance!!
        }

        /**
         * Puts the page under PAGE_FRAGMENT in the fragment's arguments, which the framework
         * restores when it recreates the fragment, so the index survives recreation.
         */
        fun newInstance(page: Int): WelcomeFragment {
            val args = Bundle()
            args.putInt(PAGE_FRAGMENT, page)
            return newInstance(WelcomeFragment::class.java, args)
        }
    }
}
