/*
 * Shows a single Wallpaper4DFragment full-screen, built from the "currentTitle" and
 * "currentFragment" string extras of the launching intent and placed in the binding's frFragment
 * container. On creation it records a "screen_view_more" tracking event, and setupView tags the
 * screen's location property as "CATEGORY_DETAIL". The binding comes from createViewBinding, and
 * the base class exposes it as binding, which initData uses for the container id. Pressing back
 * simply finishes the activity.
 */
package com.torvaren.wallpaper.screen.main.viewmoreActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.ConnectionUtil
import com.torvaren.wallpaper.databinding.ActivityPreviewBinding
import com.torvaren.wallpaper.observer.ConnectivityObserver
import com.torvaren.wallpaper.observer.NetworkConnectivityObserver
import com.torvaren.wallpaper.screen.dialog.DialogNoInternet
import com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragment
import com.torvaren.wallpaper.utils.SetPropertyUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Hilt entry-point annotation lets dependencies be injected into this activity, and the base
 * class is typed on ActivityPreviewBinding, so binding refers to the preview layout.
 */
@AndroidEntryPoint
class ViewMoreActivity : Hilt_ViewMoreActivity<ActivityPreviewBinding>() {
    lateinit var dialogNoInternet: DialogNoInternet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the activity is recreated, for example after a rotation, so the
        // event can be logged more than once for one visit.
        AirBridgeUtils.trackingEvent("screen_view_more")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityPreviewBinding {
        // The binding is inflated without a parent, and its root becomes the activity's whole
        // content.
        return ActivityPreviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // getStringExtra returns null when the caller did not put the key, so either value can be
        // null and is handed to newInstance as it is.
        val currentFragment = intent.getStringExtra("currentFragment")
        val currentTitle = intent.getStringExtra("currentTitle")

        // Using the container's id from binding means the view must already be inflated when
        // initData runs, and any fragment already in frFragment is replaced.
        replaceFragment(
            Wallpaper4DFragment.newInstance(currentTitle,currentFragment),
            binding.frFragment.id
        )
    }

    override fun handleEvent() {
    }

    override fun observerViewModel() {
    }

    override fun setupView() {
        // The fixed "CATEGORY_DETAIL" value is used regardless of which title or fragment key was
        // passed in.
        SetPropertyUtil.setLocationProperty(this, "CATEGORY_DETAIL")
    }


    /**
     * finish() closes only this activity, so the user returns to whichever screen launched it.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun checkStateConnection() {
        val connectivityObserver = NetworkConnectivityObserver(applicationContext)
        var defaultInternetState: ConnectivityObserver.Status? = null
        when (ConnectionUtil.isInternetConnected(this@ViewMoreActivity)) {
            true -> {

            }
            false -> {
                dialogNoInternet = DialogNoInternet(
                    this,
                    onClickOk = {
                        var intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                        startActivity(intent)
                    },
                    onClickNo = {
                        if (dialogNoInternet.isShowing) {
                            Toast.makeText(
                                this,
                                getString(R.string.error_connection),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    },
                )
                dialogNoInternet.setCancelable(false)
                dialogNoInternet.show()
            }
        }
        connectivityObserver.observe().onEach {
            defaultInternetState = it
            if (defaultInternetState != ConnectivityObserver.Status.Available) {
                dialogNoInternet = DialogNoInternet(
                    this,
                    onClickOk = {
                        var intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                        startActivity(intent)
                    },
                    onClickNo = {
                        if (dialogNoInternet.isShowing) {
                            Toast.makeText(
                                this,
                                getString(R.string.error_connection),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    },
                )

                dialogNoInternet.setCancelable(false)
                if (!dialogNoInternet.isShowing) dialogNoInternet.show()
            } else if (::dialogNoInternet.isInitialized) {
                if (dialogNoInternet.isShowing) dialogNoInternet.dismiss()
            }
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
