/*
 * Shows an exit confirmation as a DialogFragment. Depending on a remote config mode, it displays
 * either a native ad or a plain exit layout. The exit and cancel buttons log tracking, tell the
 * optional listener and dismiss the dialog. The isClickOutDialog flag starts true and both buttons
 * clear it before dismissing, so onDismiss logs a click-out event only when the dialog closed some
 * other way, such as a back press or an outside tap.
 */
package com.torvaren.wallpaper.screen.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.RemoteConfigUtil
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.databinding.DialogExitAppNativeBigBinding
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.utils.Tracking

class ExitDialog : DialogFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingBig: DialogExitAppNativeBigBinding
    private var exitDialogListener: ExitDialogOldListener? = null
    /**
     * Stays true until a button handler clears it, and onDismiss reads it to tell a button close
     * from any other close.
     */
    private var isClickOutDialog: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog is built with it later, and a style set
        // after that has no effect.
        setStyle(STYLE_NORMAL, R.style.ExitDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window only exists after super.onStart, so the layout size is applied here
        // with both dimensions wrapping the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingBig = DialogExitAppNativeBigBinding.inflate(layoutInflater)
        return bindingBig.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only closes that did not come from either button reach this event.
        if (isClickOutDialog) {
            TrackingEvent.logEvent("POP_UP_EXIT_CLICK_OUT")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only config values 1 and 2 show the native ad. Any other value hides the ad view and
        // shows layoutExit. The button handlers are attached in both cases.
        if (RemoteConfigUtil.getShowNativeExitMode() == 2L || RemoteConfigUtil.getShowNativeExitMode() == 1L) {
            BannerNativeAds.show(bindingBig.adView, "space_dialog_exit", TrackingUtil.getAdCallbackBannerNative("Dialog_exit", "space_dialog_exit"))
        } else {
            bindingBig.adView.visibility = View.GONE
            bindingBig.layoutExit.visibility = View.VISIBLE
        }
        setupViewBig()
    }

    private fun setupViewBig() {
        bindingBig.tvExit.setOnClickListener {
            AirBridgeUtils.trackingEvent("pop_up_exit_click_ok")
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_exit")
                param("status", "success")
            }
            // Cleared before dismiss, because dismiss leads to onDismiss, which would otherwise
            // log this exit as a click-out.
            isClickOutDialog =false
            // With no listener set, the safe call skips the callback but the dialog still closes.
            exitDialogListener?.onExitOldClicked()
            dismiss()
        }

        bindingBig.tvCancel.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_exit")
                param("status", "fail")
            }
            isClickOutDialog =false
            exitDialogListener?.onCancelOldClicked()
            dismiss()
        }
    }

    /**
     * Call this before the dialog is shown, or button clicks reach no listener.
     */
    fun setExitDialogListener(listener: ExitDialogOldListener) {
        exitDialogListener = listener
    }

    interface ExitDialogOldListener {
        fun onExitOldClicked()
        fun onCancelOldClicked()
    }
}
