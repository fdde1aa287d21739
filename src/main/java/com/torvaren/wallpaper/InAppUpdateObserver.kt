/*
 * Lifecycle observer that runs the Play in-app update flow for one activity, switched on and off
 * by Remote Config flags. On create it registers an activity-result launcher, then fetches update
 * info and starts either an immediate or a flexible update. On resume it restarts a
 * developer-triggered update that is in progress, or, if a flexible download has finished, asks
 * the host through IConfirmUpdate to show its confirmation UI; the host then calls
 * confirmUpdateFlexible to install. The install-state listener, the lazily created
 * AppUpdateManager and the launcher are shared across these callbacks, and the launcher must be
 * registered before any update flow starts.
 */
package com.torvaren.wallpaper

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class InAppUpdateObserver(private val activity: AppCompatActivity, private val iConfirmUpdate: IConfirmUpdate) :
    DefaultLifecycleObserver {
    /**
     * Implemented by the host to show its own prompt; it receives this observer so the prompt can
     * call confirmUpdateFlexible.
     */
    interface IConfirmUpdate {
        fun onShowUiConfirmUpdate(inAppUpdate: InAppUpdateObserver)
    }

    private val tag: String = "InAppUpdateObserver"

    private val mRegistry: ActivityResultRegistry by lazy { activity.activityResultRegistry }
    private lateinit var mAppUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Watches install progress of a flexible update: once the state reaches DOWNLOADED it
     * unregisters itself so later states are not delivered, then passes the enclosing observer (a
     * lambda's this is the outer class) to the host.
     */
    val mUpdateListener = InstallStateUpdatedListener {
        println("$tag - InstallStateUpdatedListener: ${it}")
        if (it.installStatus() == InstallStatus.DOWNLOADED) {
            removeUpdateListener()
            iConfirmUpdate.onShowUiConfirmUpdate(this)
        }
    }

    /*
    Runs [enable] only when in-app update is turned on in Remote Config.
    */
    private fun enableInAppUpdate(enable: () -> Unit) {
        if (Firebase.remoteConfig.getBoolean("isEnableInAppUpdate")) {
            enable()
        }
    }

    private fun isForceUpdateApp(): Boolean {
        return Firebase.remoteConfig.getBoolean("isForceUpdateApp")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The launcher is registered before the check because runUpdateApp reads the lateinit
        // mAppUpdateResultLauncher, which would throw if a flow started first.
        enableInAppUpdate {
            println("$tag - onCreate")
            registerActivityResultUpdate(owner)
            startCheckUpdateApp()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        enableInAppUpdate {
            println("$tag - onResume")
            askUserConfirmUpdateIfNeed()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        enableInAppUpdate {
            println("$tag - onDestroy")
        }
        // Runs whatever the Remote Config flag says, so the listener is unregistered even if the
        // flag changed after creation; this also creates appUpdateManager if nothing used it
        // earlier.
        removeUpdateListener()
    }

    /**
     * Called by the host after onShowUiConfirmUpdate, to install the update that the flexible flow
     * has already downloaded.
     */
    fun confirmUpdateFlexible() {
        println("$tag - confirmUpdateFlexible")
        appUpdateManager.completeUpdate()
    }

    private fun registerActivityResultUpdate(owner: LifecycleOwner) {
        println("$tag - registerActivityResultUpdate")
        mAppUpdateResultLauncher =
            mRegistry.register("key", owner, ActivityResultContracts.StartIntentSenderForResult()) {
                println("$tag - mAppUpdateResultLauncher result = ${it.resultCode}")
            }
    }

    /**
     * Created on first use and registers mUpdateListener at creation, so install states can arrive
     * even before registerUpdateListener runs on the flexible path.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity).apply {
            registerListener(mUpdateListener)
        }
    }

    /* Checks the store for an update and starts the immediate or flexible flow.
    */
    private fun startCheckUpdateApp() {
        println("$tag - startCheckUpdateApp")
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            println("$tag - startCheckUpdateApp - addOnSuccessListener")
            println("$tag - startCheckUpdateApp - 1.UpdateAvailability = ${it.updateAvailability()}")
            println("$tag - startCheckUpdateApp - 2.OutDateDay = ${it.clientVersionStalenessDays()}")
            println("$tag - startCheckUpdateApp - 3.IsImmediate = ${it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)}")
            println("$tag - startCheckUpdateApp - 4.IsFlexible = ${it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}")

            // 2 = có bản update trên store.
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // A null staleness counts as 0 days, so in that case only the force flag can
                // select the immediate path.
                val outOfDate = it.clientVersionStalenessDays() ?: 0
                val isImmediate = it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                val isFlexible = it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

                // Example: 12 stale days with IMMEDIATE allowed starts an immediate update; 3
                // days, force flag off and FLEXIBLE allowed starts a flexible one; 12 days with
                // only FLEXIBLE allowed also falls through to flexible; if neither type is
                // allowed, nothing starts.
                when {
                    ((outOfDate > 10 || isForceUpdateApp()) && isImmediate) -> {
                        runUpdateApp(it, AppUpdateType.IMMEDIATE)
                    }
                    isFlexible -> {
                        registerUpdateListener()
                        runUpdateApp(it, AppUpdateType.FLEXIBLE)
                    }
                }
            }
        }
    }

    /**
     * Passes the fetched info and the registered launcher to the manager; appUpdateType is the
     * AppUpdateType constant the caller chose.
     */
    private fun runUpdateApp(appUpdateInfo: AppUpdateInfo, appUpdateType: Int) {
        println("$tag - runUpdateApp - type = $appUpdateType")
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            mAppUpdateResultLauncher,
            AppUpdateOptions.newBuilder(appUpdateType).build()
        )
    }

    /*
    2. User trigger to confirm resume flexible
    */
    private fun askUserConfirmUpdateIfNeed() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            println("$tag - askUserConfirmUpdateIfNeed = ${info.updateAvailability()}")
            // The isInitialized check avoids a lateinit exception when the launcher was never
            // registered, for example when the flag was off during onCreate; in that case control
            // moves on to the DOWNLOADED check.
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                ::mAppUpdateResultLauncher.isInitialized
            ) {
                println("$tag - askUserConfirmUpdateIfNeed - DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                runUpdateApp(info, AppUpdateType.IMMEDIATE)
            } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                println("$tag - askUserConfirmUpdateIfNeed - DOWNLOADED - onShowUiConfirmUpdate")
                iConfirmUpdate.onShowUiConfirmUpdate(this)
            }
        }
    }

    private fun removeUpdateListener() {
        println("$tag - removeUpdateListener")
        appUpdateManager.unregisterListener(mUpdateListener)
    }

    private fun registerUpdateListener() {
        println("$tag - registerUpdateListener")
        appUpdateManager.registerListener(mUpdateListener)
    }
}
