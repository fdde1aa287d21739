/*
 * Builds a centred, full-width dialog telling the user there is no connection. The window is set
 * up in init. The try button logs a tracking event and calls onClickOk, and the dialog does not
 * dismiss itself there, so closing is left to the callback.
 */
package com.torvaren.wallpaper.screen.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.torvaren.wallpaper.common.utils.setOnSafeClickListener
import com.torvaren.wallpaper.databinding.DialogNotiInternetBinding
import com.tech.libAds.utils.Tracking

class DialogNoInternet(
    context: Context,
    onClickOk: () -> Unit,
    onClickNo: () -> Unit
) : Dialog(context) {

    /**
     * Inflated during property initialization, which runs before init, so setContentView has a
     * view to attach.
     */
    private var binding =
        DialogNotiInternetBinding.inflate(layoutInflater)

    init {
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(binding.root)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setGravity(Gravity.CENTER)
        this.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        with(binding) {
            tvTry.setOnSafeClickListener {
                Tracking.logEvent("button_click"){
                    param("screen_name","dialog_warning")
                    param("button","connect_wifi")
                }
                onClickOk()
            }
        }
    }

}
