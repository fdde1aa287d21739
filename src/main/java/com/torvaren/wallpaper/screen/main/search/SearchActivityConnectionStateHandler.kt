/*
 * Records each connectivity status in a reference shared with the caller, then shows or dismisses
 * the activity's no-internet dialog to match. A lost connection builds a new non-cancelable
 * DialogNoInternet with two callbacks: the first opens system wireless settings, and the second
 * shows a connection-error toast while the dialog is visible.
 */
package com.torvaren.wallpaper.screen.main.search

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.observer.ConnectivityObserver
import com.torvaren.wallpaper.screen.dialog.DialogNoInternet
import kotlin.jvm.internal.Ref

/**
 * Any status other than Available, including null, builds and shows the no-internet dialog
 * unless one is already showing;
 * Available dismisses it.
 */
internal class SearchActivityConnectionStateHandler(
    private val defaultInternetState: Ref.ObjectRef<ConnectivityObserver.Status?>,
    private val activity: SearchActivity,
) {
    fun handle(status: ConnectivityObserver.Status?) {
        // The ref is updated before branching, so its holder sees every status, including null.
        this.defaultInternetState.element = status
        if (this.defaultInternetState.element != ConnectivityObserver.Status.Available) {
            // Reading the lateinit dialog before its first assignment throws, and that case counts
            // as no dialog.
            val current = try {
                this.activity.dialogNoInternet
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // A dialog that is already showing is kept, so repeated non-available statuses never
            // stack dialogs.
            if (current != null && current.isShowing) return
            val context: Context = this.activity
            this.activity.dialogNoInternet = DialogNoInternet(context,
                {
                    this.activity.startActivity(
                        Intent("android.settings.WIRELESS_SETTINGS")
                    )
                },
                {
                    // The toast appears only while the dialog is still visible.
                    if (this.activity.dialogNoInternet.isShowing) {
                        Toast.makeText(this.activity,
                            this.activity.getString(R.string.error_connection), 0).show()
                    }
                }
            )
            // The dialog cannot be cancelled, so back presses and outside taps leave it open.
            this.activity.dialogNoInternet.setCancelable(false)
            if (!this.activity.dialogNoInternet.isShowing) {
                this.activity.dialogNoInternet.show()
            }
        } else {
            // The dialog only exists once the connection has been lost at least once
            val dialog = try {
                this.activity.dialogNoInternet
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // Without this check, calling dismiss on a dialog that is not showing would add
            // nothing.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
