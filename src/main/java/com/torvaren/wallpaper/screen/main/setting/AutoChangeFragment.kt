/*
 * Shows a settings screen where the user configures and starts automatic wallpaper changing
 * through the live wallpaper service ImageWallpaperService. On creation it reads saved preferences
 * (interval, blur, dark level, whether auto change is on) into the views and wires each row to a
 * bottom sheet that writes the chosen value back to SharePreferenceUtils. The set button first
 * makes sure an image list exists in preferences, scanning a fixed Pictures subfolder if needed,
 * then opens the system live wallpaper chooser. The chooser's result comes back through
 * onActivityResult: success marks auto change as on, and any other result restores the previously
 * stored wallpaper. Status messages appear in tvSnack, which slides in and hides itself again
 * shortly after.
 */
package com.torvaren.wallpaper.screen.main.setting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.databinding.FragmentAutoChangerBinding
import com.torvaren.wallpaper.screen.dialog.AutoChangerBottomSheet
import com.torvaren.wallpaper.screen.dialog.BlurIntensityBottomSheet
import com.torvaren.wallpaper.screen.dialog.DarkIntensityBottomSheet
import com.torvaren.wallpaper.service.ImageWallpaperService
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.utils.Tracking
import java.io.File
import java.io.FilenameFilter
import java.util.Locale

class AutoChangeFragment : Fragment() {
    private lateinit var binding: FragmentAutoChangerBinding
    /**
     * Request code passed to startActivityForResult in setAutoWallpaper and matched in
     * onActivityResult to recognise the wallpaper chooser's result.
     */
    private val REQUEST_SET_IMAGE_WALLPAPER: Int = 15112003
    /**
     * Used both as the location property set in onViewCreated and as the ad position passed to the
     * banner callback in onResume.
     */
    private val adsPosition = "AUTO_CHANGE"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here and read by every other method, so none of them may run
        // before onCreateView.
        binding = FragmentAutoChangerBinding.inflate(inflater)
        return binding.root
    }

    /**
     * onViewCreated reaches setAutoWallpaper only through the set button, and that method carries
     * the same API level annotation.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so it is removed with
        // the fragment; system back and the back icon both pop the activity's fragment back stack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackStack()
            }
        })
        context?.let { SetPropertyUtil.setLocationProperty(it,adsPosition) }
        BannerNativeAds.load("space_screen_auto_change", )

        // When no interval has been saved yet, a default of "1 " plus the localized minute word is
        // stored, so the label below is never empty.
        val timeSetChange = SharePreferenceUtils.getTimeSetChanger(requireContext())
        if (timeSetChange.isEmpty()) {
            SharePreferenceUtils.setTimeSetChanger(requireContext(), "1 " + getString(R.string._minute))
        }

        setBoldText()
        // A saved "on" flag is cleared when ImageWallpaperService is not found running, so the
        // button shows the set text and the skip button stays hidden instead of trusting a stale
        // preference.
        if (!isMyServiceRunning(ImageWallpaperService::class.java)) {
            SharePreferenceUtils.setIsStateTurnOnSetAuto(requireContext(), false)
        }
        val isStateOpenSet = SharePreferenceUtils.getIsStateTurnOnSetAuto(requireContext())
        // The same text and visibility choice is repeated in onActivityResult after a successful
        // set: on shows the update text and the skip button, off shows the set text and hides
        // skip.
        binding.tvSetWallpaper.text =
            if (!isStateOpenSet) getString(R.string.set_auto_wallpaper_changer) else getString(R.string._update)
        binding.tvSkipWallpaper.visibility = if (!isStateOpenSet) View.GONE else View.VISIBLE
        binding.tvTime.text = SharePreferenceUtils.getTimeSetChanger(requireContext())
        // A stored blur of 0 or less is shown as "turned off", any positive value as a percentage,
        // for example 35 becomes "35%"; the dark label below follows the same rule.
        binding.tvValueBlur.text = if (SharePreferenceUtils.getPercentBlur(requireContext()) <= 0) {
            getString(R.string.turned_off)
        } else {
            "${SharePreferenceUtils.getPercentBlur(requireContext())}%"
        }
        binding.tvValueDark.text = if (SharePreferenceUtils.getPercentDark(requireContext()) <= 0) {
            getString(R.string.turned_off)
        } else {
            "${SharePreferenceUtils.getPercentDark(requireContext())}%"
        }

        binding.imgBack.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "AUTO_WALLPAPER")
                param("button", "back")
                param("screen_destination", "SETTING")
            }

            popBackStack()
        }

        binding.itemTime.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "AUTO_WALLPAPER")
                param("button", "time_interval")
            }
            showBottomSetValueTimer()
        }

        binding.itemBlur.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "AUTO_WALLPAPER")
                param("button", "blur_change")
            }
            showBottomSetValueBlur()
        }

        binding.itemDark.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "AUTO_WALLPAPER")
                param("button", "dark_change")
            }

            showBottomSetValueDark()
        }

        // The on-state is read at click time to choose which tracking event to log; both branches
        // then go on to the same setAutoWallpaper call.
        binding.tvSetWallpaper.setOnClickListener {
            if (!SharePreferenceUtils.getIsStateTurnOnSetAuto(requireContext())) {
                Tracking.logEvent("button_click") {
                    param("screen_name", "AUTO_WALLPAPER")
                    param("button", "set_auto_change")
                }
            } else {
                Tracking.logEvent("button_click") {
                    param("screen_name", "AUTO_WALLPAPER")
                    param("button", "update")
                }
            }
            TrackingEvent.init(requireContext()).logEvent("AUTO_CHANGE_CLICK_SET")
            setAutoWallpaper()
        }


        binding.tvSkipWallpaper.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "AUTO_WALLPAPER")
                param("button", "skip_wallpaper")
            }
            TrackingEvent.init(requireContext()).logEvent("AUTO_CHANGE_CLICK_SKIP")
            // Stores 0 as the last set time, the value that the success path in onActivityResult
            // otherwise sets to the current clock.
            SharePreferenceUtils.setTimeSetWallpaper(requireContext(), 0)
            showViewWithAnimation(binding.tvSnack, getString(R.string.skipped_wallpaper_auto_change))
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun setAutoWallpaper() {
        try {
            AdsSDK.preventShowNextOpenResume()
            // When no image list could be found or built, loadDataIfNotExists has already shown
            // the error snack, so this only returns.
            if (!loadDataIfNotExists()) {
                return
            }

            // The extra names ImageWallpaperService as the component to preview, so the system
            // chooser opens on this app's live wallpaper.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(requireActivity(), ImageWallpaperService::class.java)
                )
            }
            startActivityForResult(intent, REQUEST_SET_IMAGE_WALLPAPER)
        } catch (e: Exception) {
            e.printStackTrace()
            showViewWithAnimation(binding.tvSnack, getString(R.string.error_set_auto))
        }
    }

    /**
     * Returns true at once when preferences already hold an image list; otherwise it scans
     * Pictures/storage_wallpaper and returns false only when that folder is missing or is not a
     * directory.
     */
    private fun loadDataIfNotExists(): Boolean {
        val listImageOfFolder = SharePreferenceUtils.getListImageOfFolder(requireContext())
        if (listImageOfFolder.isNotEmpty()){
            return true
        }

        var storagePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        storagePath += File.separator + "storage_wallpaper" + File.separator
        val directory = File(storagePath)
        val imagePaths = mutableListOf<String>()

        if (directory.exists() && directory.isDirectory) {
            // File filter để lọc file JPG, PNG
            val fileFilter = FilenameFilter { dir, name ->
                val extension = name.substring(name.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
                File(dir, name).isFile && extension in mutableListOf("jpg", "jpeg", "png")
            }
            // listFiles may return null, and the safe call below then adds nothing, leaving
            // imagePaths empty.
            val files = directory.listFiles(fileFilter)
            // Thêm đường dẫn ảnh vào danh sách
            files?.forEach { file ->
                imagePaths.add(file.path)
            }

            // The list is saved as one comma-separated string: ["a.jpg", "b.png"] prints as
            // "[a.jpg, b.png]" and, with the brackets removed, becomes "a.jpg, b.png". An existing
            // but empty folder stores an empty string and still returns true.
            SharePreferenceUtils.setListImageOfFolder(requireContext(), imagePaths.toString().replace("[", "").replace("]", ""))
            Log.d("TAG", "loadDataIfNotExists: $imagePaths")
            return true
        } else {
            showViewWithAnimation(binding.tvSnack, getString(R.string.error_set_auto))
            return false
        }

    }


    /**
     * Splits the tutorial string at every "." and uses the first two sentences; in each, the text
     * before the first "1992" marker is made bold and every marker is removed from what is shown.
     */
    private fun setBoldText() {
        try {
            binding.tvTextCustom.text = getString(R.string.text_tutorial_auto_changer_wallpaper)

            val boldSpan = StyleSpan(Typeface.BOLD)

            val textCustom = binding.tvTextCustom.text.toString().split(".")

            val textCustomTo1 = textCustom[0].trim()
            // The marker's index in the unmodified sentence equals the end of the text in front of
            // it, so after the markers are removed the span covers exactly that prefix.
            val boldTextEndIndex1 = textCustomTo1.indexOf("1992")
            val modifiedText1 = textCustomTo1.replace(Regex("1992"), "")
            val spannableString1 = SpannableString(modifiedText1)
            // If a sentence lacks the marker, indexOf returns -1 and setSpan throws; the catch
            // then leaves the plain tutorial string set above in tvTextCustom.
            spannableString1.setSpan(boldSpan, 0, boldTextEndIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Indexing at 1 needs at least one "." in the string; with none, this throws and the
            // catch leaves the same plain text in place.
            val textCustomTo2 = textCustom[1].trim()
            val boldSpan2 = StyleSpan(Typeface.BOLD)
            val boldTextEndIndex2 = textCustomTo2.indexOf("1992")
            val modifiedText2 = textCustomTo2.replace(Regex("1992"), "")
            val spannableString2 = SpannableString(modifiedText2)
            spannableString2.setSpan(boldSpan2, 0, boldTextEndIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.tvTextCustom.text = spannableString1
            binding.tvTextCustom1.text = spannableString2
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * view?.let does nothing once the fragment's view is gone; otherwise tvSnack slides down by
     * the root view's height while fading out over 300 ms.
     */
    private fun hideViewWithAnimation() {
        view?.let {
            val parentHeight = it.height
            binding.tvSnack.animate()
                .translationY(parentHeight.toFloat())
                .alpha(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Visibility is set to GONE only after the animation ends, so the fade
                        // stays visible while it runs.
                        binding.tvSnack.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * The message slides up from its own height while fading in over 300 ms, and
     * hideViewWithAnimation is posted for 1000 ms later.
     */
    private fun showViewWithAnimation(view: TextView, message: String) {
        view.apply {
            text = message
            alpha = 0f
            visibility = View.VISIBLE
            translationY = view.height.toFloat()
            // Clearing the listener removes the hide listener set by an earlier hide animation,
            // whose onAnimationEnd would otherwise set the view to GONE at the end of this show
            // animation.
            animate().translationY(0f).alpha(1f).setDuration(300).setListener(null)
            Handler().postDelayed({
                hideViewWithAnimation()
            }, 1000)
        }
    }

    @SuppressLint("InflateParams")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SET_IMAGE_WALLPAPER) {
            if (resultCode == Activity.RESULT_OK) {
                // On success the stored current-wallpaper URL is cleared and the home/lock/all
                // choice is reset to 0, before the on flag and the set time are written.
                SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(requireContext(), "")
                SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(requireContext(), 0)

                TrackingEvent.init(requireContext()).logEvent("AUTO_CHANGE_CLICK_SET_DONE")
                showViewWithAnimation(binding.tvSnack, getString(R.string.set_auto_wallpaper_changer_successfully))
                SharePreferenceUtils.setIsStateTurnOnSetAuto(context, true)
                // The set time is the current clock in milliseconds, which the skip button
                // replaces with 0.
                SharePreferenceUtils.setTimeSetWallpaper(requireContext(), System.currentTimeMillis())
                val isStateOpenSet = SharePreferenceUtils.getIsStateTurnOnSetAuto(requireContext())
                binding.tvSetWallpaper.text =
                    if (!isStateOpenSet) getString(R.string.set_auto_wallpaper_changer) else getString(R.string._update)
                binding.tvSkipWallpaper.visibility = if (!isStateOpenSet) View.GONE else View.VISIBLE
            } else {
                val wallpaperManager = WallpaperManager.getInstance(requireContext())
                if (wallpaperManager != null) {
                    // A cancelled or failed chooser reapplies whatever URL is stored as the
                    // current wallpaper, through ImageUtils.
                    ImageUtils.setCurrentImage(
                        requireContext(),
                        wallpaperManager,
                        SharePreferenceUtils.getPrefUrlImageCurrentWallpaper(requireContext())
                    )
                }
            }
        }
    }


    @SuppressLint("InflateParams")
    private fun showBottomSetValueTimer() {
        val bottomSheet = AutoChangerBottomSheet()
        bottomSheet.setBottomSheetListener(object : AutoChangerBottomSheet.BottomSheetListener {
            override fun onButtonClicked(value: String) {
                // An empty value from the sheet is ignored, so the label and the saved interval
                // stay as they were.
                if (value.isNotEmpty()) {
                    binding.tvTime.text = value
                    SharePreferenceUtils.setTimeSetChanger(requireContext(), value)
                }
            }
        })
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)

    }


    @SuppressLint("InflateParams")
    private fun showBottomSetValueBlur() {
        val bottomSheet = BlurIntensityBottomSheet()
        bottomSheet.setBottomSheetListener(object : BlurIntensityBottomSheet.BottomSheetListener {
            override fun onSaveClicked(blurLevel: Int) {
                // The sheet gives an Int, but the preference is stored as a Long; the label is
                // rebuilt from the stored value, not from blurLevel.
                SharePreferenceUtils.setPercentBlur(requireContext(), blurLevel.toLong())
                binding.tvValueBlur.text = if (SharePreferenceUtils.getPercentBlur(requireContext()) <= 0) {
                    getString(R.string.turned_off)
                } else {
                    "${SharePreferenceUtils.getPercentBlur(requireContext())}%"
                }
            }

            override fun onTurnOffClicked() {
                // Turning blur off stores 0, which the label rule below shows as "turned off".
                SharePreferenceUtils.setPercentBlur(requireContext(), 0L)
                binding.tvValueBlur.text = if (SharePreferenceUtils.getPercentBlur(requireContext()) <= 0) {
                    getString(R.string.turned_off)
                } else {
                    "${SharePreferenceUtils.getPercentBlur(requireContext())}%"
                }
            }

        })
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
    }


    @SuppressLint("InflateParams")
    private fun showBottomSetValueDark() {
        val bottomSheet = DarkIntensityBottomSheet()
        bottomSheet.setBottomSheetListener(object : DarkIntensityBottomSheet.BottomSheetListener {
            override fun onSaveClicked(darkLevel: Int) {
                SharePreferenceUtils.setPercentDark(requireContext(), darkLevel.toLong())
                binding.tvValueDark.text = if (SharePreferenceUtils.getPercentDark(requireContext()) <= 0) {
                    getString(R.string.turned_off)
                } else {
                    "${SharePreferenceUtils.getPercentDark(requireContext())}%"
                }
            }

            // Re-reads whatever dark level is stored and redraws the label; no value is written in
            // this method.
            override fun onResetClicked() {
                binding.tvValueDark.text = if (SharePreferenceUtils.getPercentDark(requireContext()) <= 0) {
                    getString(R.string.turned_off)
                } else {
                    "${SharePreferenceUtils.getPercentDark(requireContext())}%"
                }
            }

        })
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
    }


    /**
     * Scans the running services reported by ActivityManager, with the limit set to
     * Integer.MAX_VALUE, and matches on the fully qualified class name.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun popBackStack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onResume() {
        // Shows the banner loaded in onViewCreated under the same placement key, once on every
        // resume.
        BannerNativeAds.show(binding.adView, "space_screen_auto_change", TrackingUtil.getAdCallbackBannerNative(adsPosition, "space_screen_auto_change"))
        super.onResume()
    }

    companion object {
        fun newInstance(): AutoChangeFragment = newInstance(AutoChangeFragment::class.java)

        /**
         * Creates the fragment through the class's public no-argument constructor by reflection;
         * arguments are attached only when args is not null, so the default call leaves arguments
         * unset.
         */
        fun <F : Fragment> newInstance(fragment: Class<F>, args: Bundle? = null): F {
            val result = fragment.newInstance()
            if (args != null) result.arguments = args
            return result
        }
    }
}
