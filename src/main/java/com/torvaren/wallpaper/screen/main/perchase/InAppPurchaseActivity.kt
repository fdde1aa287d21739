/*
 * Shows a premium purchase screen that lists store products in a two-column grid, lets the user
 * pick one and starts a purchase for it, while logging analytics for each action. initData fills
 * mListDetails from the purchase library and picks a default index into mCurPosition. It then
 * builds the adapter from that list and index and starts watching connectivity. Adapter selection
 * callbacks update mCurPosition, and the Continue button buys the product at that index. The
 * activity registers as a purchase listener in onCreate and unregisters in onDestroy, where it
 * also clears the first-open-premium flag that gates the "_FO" events.
 */
package com.torvaren.wallpaper.screen.main.perchase

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.PaymentAdapter
import com.torvaren.wallpaper.common.utils.ConnectionUtil
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.BackToAllHomeEvent
import com.torvaren.wallpaper.databinding.ActivityPurchaseBinding
import com.torvaren.wallpaper.observer.ConnectivityObserver
import com.torvaren.wallpaper.observer.NetworkConnectivityObserver
import com.torvaren.wallpaper.screen.dialog.DialogNoInternet
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import com.tech.libPurchase.PurchaseListener
import com.tech.libPurchase.PurchaseSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus

/**
 * Acts as both the adapter's selection listener and the purchase library's listener, so selection
 * changes and purchase results arrive as calls on this activity.
 */
@AndroidEntryPoint
class InAppPurchaseActivity : Hilt_InAppPurchaseActivity<ActivityPurchaseBinding>(),
    PaymentAdapter.OnPaymentAdapterListener, PurchaseListener {

    /**
     * Passed as the location tag to the property util and to every ad callback factory used on
     * this screen.
     */
    private val adsPosition = "PREMIUM"

    private var paymentAdapter: PaymentAdapter? = null
    /**
     * Index into mListDetails of the chosen product; it becomes -1 when the list is empty after
     * initPurchase, which sends Continue into its catch block.
     */
    private var mCurPosition = 0
    /**
     * Holds subscriptions first, then one-time products, so adapter positions follow that order.
     */
    private val mListDetails = ArrayList<ProductDetails>()

    private var linkTerm = "https://wallpaper-app.example/terms"
    private var linkPolicy = "https://wallpaper-app.example/policy"
    /**
     * Shared between the initial offline check and the connectivity flow; the flow replaces it
     * with a new dialog whenever a non-Available status arrives while none is showing.
     */
    var dialogNoInternet: DialogNoInternet? = null

    /**
     * Shows a no-internet dialog at once if offline, then collects connectivity status on
     * lifecycleScope so the dialog follows later changes; collection is cancelled when the
     * lifecycle is destroyed.
     */
    private fun checkStateConnection() {
        val connectivityObserver = NetworkConnectivityObserver(applicationContext)
        var defaultInternetState: ConnectivityObserver.Status? = null
        if (!ConnectionUtil.isInternetConnected(this)) {
            // The first callback opens the wireless settings screen; the second only shows an
            // error toast, and only while this dialog is still showing.
            dialogNoInternet = DialogNoInternet(this, {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }, {
                if (dialogNoInternet?.isShowing == true) {
                    Toast.makeText(
                        this,
                        getString(com.torvaren.wallpaper.R.string.error_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
            // Not cancelable, so it stays up until the Available branch of the flow below
            // dismisses it.
            dialogNoInternet?.setCancelable(false)
            dialogNoInternet?.show()
        }
        // Example: starting offline shows the dialog above; a later Available status dismisses it,
        // and any following non-Available status builds and shows a new one.
        connectivityObserver.observe()
            .onEach { status ->
                defaultInternetState = status
                // Available dismisses the stored dialog. Any other status builds a fresh dialog
                // into dialogNoInternet and shows it, unless the stored dialog is already showing.
                when (defaultInternetState) {
                    ConnectivityObserver.Status.Available -> {
                        if (dialogNoInternet != null) {
                            if (dialogNoInternet?.isShowing == true) dialogNoInternet?.dismiss()
                        }
                    }

                    else -> if (dialogNoInternet?.isShowing != true) {
                        dialogNoInternet = DialogNoInternet(this, {
                            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                        }, {
                            if (dialogNoInternet?.isShowing == true) {
                                Toast.makeText(
                                    this,
                                    getString(com.torvaren.wallpaper.R.string.error_connection),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                        dialogNoInternet?.setCancelable(false)
                        if (dialogNoInternet != null) {
                            if (dialogNoInternet?.isShowing == false) dialogNoInternet?.show()
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Registers for purchase callbacks; paired with the removal in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PurchaseSDK.addPurchaseListener(this)
        AirBridgeUtils.trackingEvent("screen_premium")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityPurchaseBinding {
        return ActivityPurchaseBinding.inflate(layoutInflater)
    }

    /**
     * initPurchase must run before initAdapter because the adapter receives the list and the
     * selected index when it is built, and mCurPosition is an Int passed by value.
     */
    override fun initData() {
        TrackingEvent.init(this).logEvent("SCREEN_PREMIUM")
        // Logged only while the first-open-premium preference is set; onDestroy clears it, so
        // these variants stop once the first visit ends.
        if (MyPreferences(this).getPrefFirstOpenPremium(this)) {
            TrackingEvent.init(this).logEvent("SCREEN_PREMIUM_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(this).logEvent("SCREEN_PREMIUM_U_FO")
        }

        // Posted sticky, so a subscriber that registers after this point still receives this
        // event.
        EventBus.getDefault().postSticky(BackToAllHomeEvent())

        // Loads the same slot key that onResume shows into binding.adView.
        BannerNativeAds.load("space_screen_iap")

        initPurchase()

        initAdapter()
        checkStateConnection()
    }

    override fun setupView() {

        SetPropertyUtil.setLocationProperty(this, adsPosition)
        Tracking.logEvent("iap_show") {
            param("iap_position", "MAIN")
        }

    }

    override fun observerViewModel() {
    }

    override fun handleEvent() {
        // Both back paths log the same navigation event and run the same interstitial; finish is
        // called only from the completion lambda of showInter, so the screen stays open until the
        // ad flow calls it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Tracking.logEvent("screen_go") {
                    param("screen_start", "IAP")
                    param("button", "phone_back")
                    param("screen_destination", "MAIN")
                }
                TrackingEvent.init(this@InAppPurchaseActivity)
                    .logEvent("PREMIUM_CLICK_PHO_BACK")
                if (MyPreferences(this@InAppPurchaseActivity).getPrefFirstOpenPremium(this@InAppPurchaseActivity)) {
                    TrackingEvent.init(this@InAppPurchaseActivity)
                        .logEvent("PREMIUM_CLICK_PHO_BACK_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(this@InAppPurchaseActivity)
                        .logEvent("PREMIUM_CLICK_PHO_BACK_U_FO")
                }
                InterAds.showInter(
                    "inter_screen_premium_click_back",
                    adCallback = TrackingUtil.getAdCallbackInterAll(
                        this@InAppPurchaseActivity,
                        adsPosition
                    )
                ) {
                    finish()
                }
            }
        })
        binding.ivClose.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "IAP")
                param("button", "back")
                param("screen_destination", "MAIN")
            }
            TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_BACK")
            if (MyPreferences(this).getPrefFirstOpenPremium(this)) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_BACK_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_BACK_U_FO")
            }
            InterAds.showInter(
                "inter_screen_premium_click_back",
                adCallback = TrackingUtil.getAdCallbackInterAll(this, adsPosition)
            ) {
                finish()
            }
        }
        binding.tvRestore.setOnClickListener {
            TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_RESTORE")
            if (MyPreferences(this).getPrefFirstOpenPremium(this)) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_RESTORE_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_RESTORE_U_FO")
            }
            TrackingEvent.init(this).logEvent("IAP_RESTORE")
            PurchaseSDK.restorePurchase()
            Toast.makeText(this, getString(R.string.restore_message), Toast.LENGTH_SHORT).show()
            paymentAdapter!!.notifyDataSetChanged()
        }
        // The term and policy handlers differ only in their event names and the link field they
        // open.
        binding.tvTerm.setOnClickListener {
            TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_TERM")
            if (MyPreferences(this).getPrefFirstOpenPremium(this)) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_TERM_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_TERM_U_FO")
            }
            AdsSDK.preventShowNextOpenResume()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(linkTerm)
                )
            )
        }

        binding.tvPolicy.setOnClickListener {
            TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_PRIVACY")
            if (MyPreferences(this).getPrefFirstOpenPremium(this)) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_PRIVACY_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_PRIVACY_U_FO")
            }
            AdsSDK.preventShowNextOpenResume()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(linkPolicy)
                )
            )
        }

        binding.llContinue.setOnClickListener {
            TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_CONTINUE")
            if (MyPreferences(this).getPrefFirstOpenPremium(this)) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_CONTINUE_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_CONTINUE_U_FO")
            }
            // Indexing with mCurPosition throws when the list is empty (index -1) or the index is
            // past the end; the catch turns that into an "Error" toast instead of a crash.
            try {
                val detailsSelected = mListDetails[mCurPosition]
                Tracking.logEvent("iap_click") {
                    param("iap_position", "MAIN")
                    param("product_id", detailsSelected.productId)
                    param("product_name", detailsSelected.name)
                }
                PurchaseSDK.purchase(this, detailsSelected)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(baseContext, "Error", Toast.LENGTH_SHORT).show()
            }
        }


    }


    private fun initAdapter() {
        // The adapter gets the selected index only as a starting value; later selections come back
        // through onPaymentAdapterListener.
        paymentAdapter = PaymentAdapter(this, mListDetails, mCurPosition).setListener(this)

        binding.rvIap.layoutManager = GridLayoutManager(this, 2)
        binding.rvIap.adapter = paymentAdapter
    }

    /**
     * If the purchase library throws, mListDetails keeps whatever was added before the throw and
     * mCurPosition keeps its previous value.
     */
    private fun initPurchase() {
        try {
            mListDetails.apply {
                clear()
                addAll(PurchaseSDK.getSkuListSubsFromStore())
                addAll(PurchaseSDK.getSkuListINAPFromStore())
            }
            // The default is the last product; the loop then overrides it with the first product
            // whose id equals App.IAP_LIFETIME. Example: [subscription A, subscription B, in-app
            // X] with no match gives 2; if B matches, it gives 1.
            mCurPosition = mListDetails.size - 1

            for (i in mListDetails.indices) {
                if (mListDetails[i].productId == App.IAP_LIFETIME) {
                    mCurPosition = i
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Position 0 is logged as monthly and every other position as lifetime; productDetails is not
     * read here. The new index is stored for the Continue button.
     */
    override fun onPaymentAdapterListener(productDetails: ProductDetails?, position: Int) {
        if (position == 0) {
            TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_MONTHLY")
            if (MyPreferences(this).getPrefFirstOpenPremium(this)) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_MONTHLY_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_MONTHLY_U_FO")
            }
        } else {
            TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_LIFETIME")
            if (MyPreferences(this).getPrefFirstOpenPremium(this)) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_LIFETIME_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(this).logEvent("PREMIUM_CLICK_BTN_LIFETIME_U_FO")
            }
        }
        mCurPosition = position
    }

    override fun onDestroy() {
        // Clears the first-open flag before unregistering, so later opens of this screen no longer
        // log the "_FO" events.
        MyPreferences(this).putPrefFirstOpenPremium(this, false)
        PurchaseSDK.removePurchaseListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        // Shows the banner loaded in initData each time the screen resumes, before calling
        // super.onResume.
        BannerNativeAds.show(
            binding.adView,
            "space_screen_iap",
            adCallback = TrackingUtil.getAdCallbackBannerNative(adsPosition, "space_screen_iap")
        )

        super.onResume()
    }


    override fun onProductPurchased(productDetails: ProductDetails?, purchase: Purchase) {
        // Runs the listener interface's own handling first, then logs a success only when the
        // library supplied product details.
        super.onProductPurchased(productDetails, purchase)

        if (productDetails != null) {
            TrackingUtil.logPurchaseSuccess(productDetails, "MAIN")
        }
    }
}
