package com.torvaren.wallpaper.common.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.torvaren.wallpaper.R
import javax.inject.Inject

/**
 * A loading dialog (layout dialog_loading) that the user cannot dismiss. The dialog is made on the
 * first showDialog and reused; the context must be able to show a window (an activity).
 */
class ProgressUtils @Inject constructor(private val context: Context) {
    private var dialog: Dialog? = null

    fun showDialog() {
        val dialog = dialog ?: Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_loading)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
        }.also { dialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideDialog() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
