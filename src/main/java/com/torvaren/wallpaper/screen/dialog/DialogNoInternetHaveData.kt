/*
 * Shows a no-internet warning as a plain Dialog that fills the screen width and offers two
 * buttons. Each button logs a "button_click" tracking event under screen "dialog_warning" with its
 * own button label, then runs the matching constructor callback.
 */
package com.torvaren.wallpaper.screen.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.torvaren.wallpaper.common.utils.setOnSafeClickListener
import com.torvaren.wallpaper.databinding.DialogNotiInternetHaveDataBinding
import com.tech.libAds.utils.Tracking

class DialogNoInternetHaveData(context: Context, onClickOk: () -> Unit, onClickNo: () -> Unit) :
    Dialog(context) {

    /**
     * Inflated during construction, so the binding exists before init hands its root to
     * setContentView.
     */
    private val binding: DialogNotiInternetHaveDataBinding =
        DialogNotiInternetHaveDataBinding.inflate(layoutInflater)

    init {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val windowView = window
        // A transparent window background leaves only the inflated layout visible, with no default
        // dialog frame behind it.
        windowView?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        windowView?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER)
        // The dialog spans the full width, and its height follows the layout's content.
        windowView?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTry.setOnSafeClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_warning")
                param("button", "connect_wifi")
            }
            // The tracking event is logged first and the caller's action runs after it.
            onClickOk()
        }
        binding.tvSkip.setOnSafeClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_warning")
                param("button", "skip")
            }
            onClickNo()
        }
    }
}
