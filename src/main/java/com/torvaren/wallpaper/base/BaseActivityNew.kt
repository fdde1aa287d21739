/*
 * Serves as the base for view-binding screens. onCreate sets up the ad SDK, then language, then
 * inflates the binding, sets it as content and calls four abstract setup hooks in a fixed order.
 * One CompositeDisposable gathers the Rx work started through addDisposable and runBackground, and
 * onDestroy disposes all of it. It also holds fragment transaction helpers, soft keyboard helpers,
 * toast-based error reporters and IronSource pause and resume forwarding.
 */
package com.torvaren.wallpaper.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.mediation.inmobi.InMobiConsent
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.LanguageUtil
import com.torvaren.wallpaper.common.utils.ProgressUtils
import com.torvaren.wallpaper.observer.ConnectivityObserver
import com.torvaren.wallpaper.screen.language.LanguageActivity
import com.torvaren.wallpaper.screen.onboarding.OnboardingActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.welcome.WelcomeActivity
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.tech.libAds.AdsSDK
import com.tech.libAds.IMobileAds
import com.tech.libAds.OrecaDevices
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType
import com.tech.libAds.utils.Tracking
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the binding through createViewBinding; binding is lateinit and only assigned
 * partway through onCreate, so reading it earlier (for example in beforeSetContentView) throws.
 */
abstract class BaseActivityNew<BINDING : ViewBinding> : AppCompatActivity() {
    /**
     * Field-injected; showLoading and hideLoading throw on the lateinit access if they run before
     * injection has set it.
     */
    @Inject
    lateinit var progressUtils: ProgressUtils
    /**
     * Disposed once in onDestroy, which cancels every subscription still added to it, so no
     * callback from runBackground reaches a destroyed screen; anything added after disposal is
     * disposed at once.
     */
    protected var compositeDisposable = CompositeDisposable()
    @JvmField
    protected var TAG: String = this.javaClass.simpleName
    lateinit var binding: BINDING
        protected set

    protected fun showLoading() {
        progressUtils.showDialog()
    }

    protected fun hideLoading() {
        progressUtils.hideDialog()
    }

    /**
     * TAG is a plain field so that this function form, which SearchActivity calls, can exist beside it.
     */
    fun getTAG(): String = TAG

    /**
     * Called exactly once, inside onCreate, after language setup and beforeSetContentView.
     */
    protected abstract fun createViewBinding(layoutInflater: LayoutInflater): BINDING

    /**
     * initData, setupView, handleEvent and observerViewModel run in that order right after
     * setContentView, so each can rely on binding and on what the earlier hooks prepared.
     */
    abstract fun initData()

    abstract fun setupView()

    abstract fun handleEvent()

    abstract fun observerViewModel()

    /**
     * code is not used; only mess is logged and toasted.
     */
    protected fun onError(code: String?, mess: String) {
        Log.d(this.TAG, "onError: $mess")
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show()
    }

    protected fun onUnknownError(errorMessage: String) {
        Log.d(this.TAG, "onUnknownError: $errorMessage")
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    protected fun onTimeout() {
        Toast.makeText(this, "Timeout", Toast.LENGTH_SHORT).show()
    }

    protected fun onNetworkError() {
        Log.d(this.TAG, "onNetworkError: 1")
        Toast.makeText(this, getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing once the activity or its fragment manager is destroyed; commitAllowingStateLoss
     * avoids the exception a commit after onSaveInstanceState would throw, at the cost of that
     * change possibly being lost on restore, and the back stack entry lets popBackStack undo it.
     */
    fun replaceFragment(fragment: Fragment, id: Int) {
        val fm = this.supportFragmentManager
        if (!fm.isDestroyed && !this.isDestroyed) {
            fm.beginTransaction().replace(id, fragment).addToBackStack(fragment.javaClass.name)
                .commitAllowingStateLoss()
        }
    }

    fun popBackStack() {
        this.supportFragmentManager.popBackStack()
    }

    /**
     * Unlike replaceFragment, the fragment already in container id stays beneath the new one.
     */
    fun addFragment(fragment: Fragment, id: Int) {
        val fm = this.supportFragmentManager
        if (!fm.isDestroyed && !this.isDestroyed) {
            fm.beginTransaction().add(id, fragment).addToBackStack(fragment.javaClass.name)
                .commitAllowingStateLoss()
        }
    }

    protected fun addDisposable(disposable: Disposable) {
        this.compositeDisposable.add(disposable)
    }

    /**
     * Hook run after language setup and before the binding exists, so overrides must not touch
     * binding.
     */
    open fun beforeSetContentView() {
    }

    /**
     * Records each status the connectivity observer reports, so App knows whether the network is up.
     */
    open fun checkStateConnection(status: ConnectivityObserver.Status) {
        App.self()?.setHasNetworkConnected(status == ConnectivityObserver.Status.Available)
    }

    /**
     * Runs action on a new thread and delivers its result or its Exception to the callbacks on the
     * main thread; a Callable returning a list gives onSuccess(list) on the UI thread. The
     * returned Disposable is also tracked here, so callers may cancel early or leave it to
     * onDestroy.
     */
    fun <VB : Any> runBackground(
        action: Callable<VB>,
        onSuccess: (VB) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        val disposable =
            Single.create { emitter: SingleEmitter<VB> ->
                try {
                    emitter.onSuccess(action.call())
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError)
        // Tracking here is what lets onDestroy cancel the work if the screen dies first.
        this.compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * The keyboard is requested only if the view actually takes focus; SHOW_IMPLICIT asks for it
     * as a non-forced request.
     */
    fun showSoftKeyboard(activity: Activity, view: View) {
        Log.d("TAG", "showSoftKeyboard: " + view.requestFocus())
        if (view.requestFocus()) {
            val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new View created just for this call supplies the window token.
        var view = activity.currentFocus
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ad setup comes first so the SDK is started by whichever activity is created first.
        initAds()
        LanguageUtil.setLanguage(this)
        beforeSetContentView()
        this.binding = this.createViewBinding(LayoutInflater.from(this))
        this.setContentView(this.binding.root)
        initData()
        setupView()
        handleEvent()
        observerViewModel()
    }

    override fun onResume() {
        // IronSource is told about resume and pause so it follows this activity's lifecycle.
        IronSource.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        IronSource.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        // Pending background work is cancelled before the activity finishes tearing down.
        this.compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Guarded by isAdsInitialized, so only the first activity to reach here logs the event with
     * its name and calls AdsSDK.init with the product lists, test device list, activity class
     * list, lifecycle hooks and click callback.
     */
    private fun initAds() {
        if (!AdsSDK.isAdsInitialized()) {
            val activityName = this.javaClass.simpleName
            Tracking.logEvent("dev_initAds_in_activity") {
                param("activity_name", activityName)
            }
            AdsSDK.init(
                this.application,
                false,
                listOf(
                    App.IAP_MONTHLY
                ),
                listOf(App.IAP_LIFETIME),
                listOf(
                    OrecaDevices.Pixel3_Đỏ,
                    OrecaDevices.SamSungA34_Xanh_Lá
                ), // test devices
                listOf(
                    SplashActivity::class.java,
                    LanguageActivity::class.java,
                    OnboardingActivity::class.java,
                    WelcomeActivity::class.java
                ),
                object : IMobileAds {
                    // Runs after SDK init: sets MBridge do-not-track to false and writes two Unity
                    // MetaData consent entries, each committed on its own object.
                    override fun onAfterInitialize() {
                        val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
                        mBridgeSDK.setDoNotTrackStatus(false)
                        val metaData = MetaData(this@BaseActivityNew.application)
                        metaData["gdpr.consent"] = true
                        metaData.commit()
                        val metaData2 = MetaData(this@BaseActivityNew.application)
                        metaData2["privacy.consent"] = true
                        metaData2.commit()
                    }

                    // Sets consent and privacy flags on InMobi, MBridge, Vungle, AppLovin and
                    // IronSource before init; if building the InMobi JSON fails, the trace is
                    // printed and the partly filled object is still passed on.
                    override fun onBeforeInitialize() {
                        val consentObject = JSONObject()
                        try {
                            consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                            consentObject.put("gdpr", "1")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        InMobiConsent.updateGDPRConsent(consentObject)
                        val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
                        mBridgeSDK.setConsentStatus(this@BaseActivityNew.application, 1)
                        // vungle
                        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                        VunglePrivacySettings.setCCPAStatus(true)
                        // applovin
                        AppLovinPrivacySettings.setHasUserConsent(
                            true,
                            this@BaseActivityNew.application
                        )
                        AppLovinPrivacySettings.setDoNotSell(true, this@BaseActivityNew.application)
                        // ironSource
                        IronSource.setConsent(true)
                        IronSource.setMetaData("do_not_sell", "true")
                    }
                },
                object : TAdCallback {
                    // Every ad click calls preventShowNextOpenResume, whatever the unit or type.
                    override fun onAdClicked(adUnit: String, adType: AdType, bundle: Bundle) {
                        AdsSDK.preventShowNextOpenResume()
                    }
                }
            )
        }
    }
}
