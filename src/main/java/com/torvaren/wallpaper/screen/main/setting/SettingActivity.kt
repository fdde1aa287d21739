package com.torvaren.wallpaper.screen.main.setting

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.databinding.ActivitySettingBinding
import com.torvaren.wallpaper.databinding.ViewSettingItemBinding
import com.torvaren.wallpaper.screen.language.LanguageActivity
import com.torvaren.wallpaper.screen.main.rating.RatingAppDialog
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.tech.libAds.AdsSDK
import com.tech.libAds.utils.Tracking

import dagger.hilt.android.AndroidEntryPoint

/**
 * Settings list: one view_setting_item row per entry, added under the title of activity_setting.
 * The auto changer and our-apps pages are added over the list on the activity's back stack, which
 * their own back buttons pop.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>() {

    companion object {
        /** SharedPrefs key of the battery super save toggle. */
        const val PREF_BATTERY_SAVE_MODE = "PREF_BATTERY_SAVE_MODE"
        private const val FEEDBACK_EMAIL = "feedback@mail.example"
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initData() {}

    override fun setupView() {
        addRow(R.string.text_language) {
            TrackingEvent.init(this).logEvent(TrackingEvent.OPEN_LANGUAGE_IN_APP)
            // LanguageActivity shows its back arrow and returns to MainActivity on apply in this
            // mode.
            startActivity(Intent(this, LanguageActivity::class.java).putExtra("SETTING", true))
        }
        addRow(R.string.auto_wallpaper_changer) {
            TrackingEvent.init(this).logEvent(TrackingEvent.SETTING_CLICK_AUTO_CHANGE)
            addFragment(AutoChangeFragment.newInstance(), android.R.id.content)
        }
        addRow(R.string.our_apps) {
            addFragment(OurAppFragment.newInstance(), android.R.id.content)
        }
        addRow(R.string.rate_us) {
            TrackingEvent.init(this).logEvent(TrackingEvent.SETTING_CLICK_RATE)
            showDialogRate()
        }
        addRow(R.string.share) {
            TrackingEvent.init(this).logEvent(TrackingEvent.SETTING_CLICK_SHARE)
            shareApp()
        }
        addRow(R.string.feedback) {
            TrackingEvent.init(this).logEvent(TrackingEvent.SETTING_CLICK_FEEDBACK)
            sendFeedback()
        }
        // Read by ParallaxWallpaperService when the device is unlocked.
        addToggle(R.string.text_camera_zoom_out_on_unlock, SharePreferenceUtils.getPrefZoomOutOnUnlock(this)) { on ->
            SharePreferenceUtils.setPrefZoomOutOnUnlock(this, on)
            TrackingEvent.init(this).logEvent(
                if (on) TrackingEvent.SETTING_TURN_ON_CAMERA_ZOOM else TrackingEvent.SETTING_TURN_OFF_CAMERA_ZOOM
            )
        }
        addToggle(
            R.string.text_battery_super_save_mode,
            SharedPrefs.getInstance().get(PREF_BATTERY_SAVE_MODE, Boolean::class.javaObjectType) == true
        ) { on ->
            SharedPrefs.getInstance().put(PREF_BATTERY_SAVE_MODE, on)
            TrackingEvent.init(this).logEvent(
                if (on) TrackingEvent.SETTING_TURN_ON_BATTERY else TrackingEvent.SETTING_TURN_OFF_BATTERY
            )
        }
    }

    override fun handleEvent() {
        // The list is hidden while a page is on top, so taps on that page's empty areas do not
        // reach the rows below it.
        supportFragmentManager.addOnBackStackChangedListener {
            binding.root.visibility =
                if (supportFragmentManager.backStackEntryCount > 0) View.GONE else View.VISIBLE
        }
    }

    override fun observerViewModel() {}

    private fun addRow(name: Int, onClick: (ViewSettingItemBinding) -> Unit): ViewSettingItemBinding {
        val row = ViewSettingItemBinding.inflate(layoutInflater, binding.root as ViewGroup, true)
        row.settingName = getString(name)
        row.switchSetting.visibility = View.GONE
        row.root.setOnClickListener { onClick(row) }
        return row
    }

    private fun addToggle(name: Int, isOn: Boolean, onChange: (Boolean) -> Unit) {
        var state = isOn
        val row = addRow(name) {
            state = !state
            it.switchSetting.setImageResource(if (state) R.drawable.ic_toggle else R.drawable.ic_un_togle)
            onChange(state)
        }
        row.switchSetting.visibility = View.VISIBLE
        row.switchSetting.setImageResource(if (state) R.drawable.ic_toggle else R.drawable.ic_un_togle)
    }

    private fun showDialogRate() {
        RatingAppDialog(this, "SETTING", { value ->
            Tracking.logEvent("app_rate") {
                param("star", value.toString())
                param("show_count", MyPreferences(this@SettingActivity).getPrefCntShowRateUs(this@SettingActivity).toString())
                param("button", "rate_us")
                param("position", "SETTING")
            }
            // The store page or mail app takes the app to the background.
            AdsSDK.preventShowNextOpenResume()
        }, {
            Tracking.logEvent("app_rate") {
                param("show_count", MyPreferences(this@SettingActivity).getPrefCntShowRateUs(this@SettingActivity).toString())
                param("button", "maybe_later")
                param("position", "SETTING")
            }
        }).show()
    }

    private fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.check_out_my_app_at) + " https://play.google.com/store/apps/details?id=$packageName"
        )
        AdsSDK.preventShowNextOpenResume()
        startActivity(Intent.createChooser(intent, getString(R.string.share_with_my_friends)))
    }

    /** Same mail as the rating dialog's low-star feedback: subject is the package name. */
    private fun sendFeedback() {
        try {
            AdsSDK.preventShowNextOpenResume()
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$FEEDBACK_EMAIL?subject=$packageName")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
