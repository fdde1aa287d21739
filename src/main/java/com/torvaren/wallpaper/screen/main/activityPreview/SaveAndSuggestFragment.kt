/*
 * Shows the screen that follows a save: it previews the image whose path arrives in the fragment
 * arguments, fills an ad slot and sends the user onward from three buttons. onViewCreated loads
 * the ad slot and wires the views only while the host activity is alive, and onResume later shows
 * the ad in adView. Each button logs two tracking events before it navigates. Back and home wait
 * for an interstitial and navigate once it is dismissed. The system back key goes through isBack:
 * the first press opens ExitDialog, and a later press finishes the activity.
 */
package com.torvaren.wallpaper.screen.main.activityPreview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.databinding.FragmentSaveSuggestBinding
import com.torvaren.wallpaper.screen.dialog.ExitDialog
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.setting.SettingActivity
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

class SaveAndSuggestFragment : Fragment(), ExitDialog.ExitDialogOldListener {

    companion object {
        val PATH_IMAGE = "PATH_IMAGE"

        /**
         * Creates the fragment through its no-argument constructor. Arguments are attached only
         * when args is non-null; otherwise the fragment's arguments stay unset.
         */
        fun <F : Fragment> newInstance(
            fragment: Class<F>,
            args: Bundle? = null
        ): F {
            val fragment = fragment.newInstance()
            args?.let { fragment.arguments = it }
            return fragment
        }

        /**
         * Stores the path under PATH_IMAGE, the key that setUpView reads back.
         */
        fun newInstance(item: String): SaveAndSuggestFragment {
            val args = Bundle()
            args.putString(PATH_IMAGE, item)
            return newInstance(SaveAndSuggestFragment::class.java, args)
        }
    }

    /**
     * When true, setUpView replaces the title text and hides the animation in favour of the back
     * icon.
     */
    private var isSave = false
    /**
     * Set on the first system back press, so a second press finishes the activity instead of
     * opening the dialog again.
     */
    private var isBack = false
    /**
     * Ad position passed to the callbacks of both interstitials and the banner.
     */
    private val adsPosition = "SUCCESSFULLY"
    private lateinit var binding: FragmentSaveSuggestBinding
    private var pathImageSaveOrSet: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so onResume depends on this having run first.
        binding = FragmentSaveSuggestBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // When the activity is finishing, neither the ad load nor the view setup runs. Any
            // exception is only printed, and the views are left without listeners.
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                BannerNativeAds.load("space_screen_success")
                setUpView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveAndSetBoth() {
        binding.lottieAnimationView.visibility = View.GONE
        binding.ivBack.visibility = View.VISIBLE
    }

    private fun setUpView() {

        pathImageSaveOrSet = arguments?.getString(PATH_IMAGE)
        // The preview loads only when the argument is present. DiskCacheStrategy.NONE makes Glide
        // read the file at this path again instead of serving a copy from its disk cache.
        pathImageSaveOrSet?.let {
            try {
                Glide
                    .with(requireContext())
                    .load(pathImageSaveOrSet)
                    .diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    )
                    .into(binding.imgPreview)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        if (isSave) {
            binding.tvSaveSuccessfully.text = getString(R.string.save_successfully)
            saveAndSetBoth()
        }


        // The back icon finishes the activity only after the interstitial is dismissed. If the
        // context is null, the tap only logs.
        binding.ivBack.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "SUCCESSFULLY")
                param("button", "back")
                param("screen_destination", "MAIN")
            }
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BUTTON_BACK")
            context?.let {
                InterAds.showInter(
                    "inter_screen_success_click_back",
                    callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition),
                    afterDismiss = {
                        requireActivity().finish()
                    }
                )
            }
        }
        // This path shows no interstitial: it opens SettingActivity and then finishes the host.
        binding.btnExplore.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "SUCCESSFULLY")
                param("button", "set_now")
                param("screen_destination", "SETTING")
            }
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_SET_NOW")
            startActivity(Intent(requireContext(), SettingActivity::class.java))
            requireActivity().finish()
        }
        binding.btnHome.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "SUCCESSFULLY")
                param("button", "home")
                param("screen_destination", "MAIN")
            }
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_HOME")
            val intent = Intent(requireContext(), MainActivity::class.java)
            // Clearing the task makes the new MainActivity the root of a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // While the host is finishing, a home tap logs its events and does nothing else.
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                context?.let {
                    InterAds.showInter(
                        "inter_screen_success_click_home",
                        callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition),
                        afterDismiss = {
                            startActivity(intent)
                        }
                    )
                }
            }
        }

        // The callback is tied to the activity's lifecycle and takes over the system back key for
        // as long as it is registered.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity()) {
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BACK_NORMAL")
            Tracking.logEvent("button_click") {
                param("screen_name", "SUCCESSFULLY")
                param("button", "phone_back")
            }
            showDialogExit()
        }
    }

    /**
     * isBack is set before the finishing check, so if the dialog is skipped, the next back press
     * still finishes the activity.
     */
    private fun showDialogExit() {
        if (isBack) {
            requireActivity().finish()
        } else {
            isBack = true
            val exitDialog = ExitDialog()
            if (!requireActivity().isFinishing) {
                exitDialog.setExitDialogListener(this)
                exitDialog.show(
                    requireActivity().supportFragmentManager,
                    exitDialog.tag
                )
            }
        }
    }

    /**
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity.
     */
    override fun onExitOldClicked() {
        closeApp()
    }

    /**
     * Cancel closes only the host activity and leaves the rest of the task in place.
     */
    override fun onCancelOldClicked() {
        requireActivity().finish()
    }

    private fun closeApp() {
        requireActivity().finishAffinity()
    }

    override fun onResume() {
        // Runs on every resume and fills adView from the slot loaded in onViewCreated.
        BannerNativeAds.show(
            binding.adView,
            "space_screen_success",
            TrackingUtil.getAdCallbackBannerNative(
                adsPosition,
                "space_screen_success"
            )
        )
        super.onResume()
    }
}
