/*
 * Shows a full-screen preview of one wallpaper item, using a looping video player, a parallax view
 * or a Glide image depending on the type string in its arguments. The companion factories pack the
 * type with either paths or a parallax id into a Bundle, and onCreate copies these into fields
 * that initData reads to choose a branch. setupView fills a clock and date overlay and hides the
 * loading frame after a short delay. The button handlers log tracking events and pass edit, set,
 * save and share to the host activity, cast to NewWallpaperActivity.
 */
package com.torvaren.wallpaper.screen.main.activityPreview

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.bumptech.glide.Glide
import com.torvaren.wallpaper.base.BaseFragmentNew
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.ClosePreviewEvent
import com.torvaren.wallpaper.databinding.FragmentShowPreviewItemBinding
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.greenrobot.eventbus.EventBus

class PreViewItemFragment : BaseFragmentNew<FragmentShowPreviewItemBinding>() {

    companion object {
        /**
         * Bundle keys shared by the factories and onCreate, so both sides must use the same
         * strings.
         */
        val PATH_IMAGE = "PATH_IMAGE"
        val PATH_VIDEO = "PATH_VIDEO"
        val ID_PARALLAX = "ID_PARALLAX"
        val TYPE_DATA = "TYPE_DATA"

        /**
         * Creates the class through its no-argument constructor and attaches args only when they
         * are non-null. A null args leaves arguments unset.
         */
        fun <F : Fragment?> newInstance(fragment: Class<F>, args: Bundle? = null): F {
            val fragment = fragment.newInstance()
            if (args != null) {
                fragment!!.arguments = args
            }
            return fragment!!
        }

        /**
         * Any value may be null. putString stores the null, so onCreate reads null and the
         * matching branch in initData shows nothing for a missing path.
         */
        fun newInstance(typeData: String? = null, pathImage: String? = null, pathVideo: String? = null): PreViewItemFragment {
            val bundle = Bundle().apply {
                putString(PATH_IMAGE, pathImage)
                putString(PATH_VIDEO, pathVideo)
                putString(TYPE_DATA, typeData)
            }
            return newInstance(PreViewItemFragment::class.java, bundle)
        }
        /**
         * Parallax variant that stores no paths, so pathImage and pathVideo read back as null in
         * onCreate.
         */
        fun newInstance(typeData: String, idPar:Int): PreViewItemFragment {
            val bundle = Bundle().apply {
                putInt(ID_PARALLAX, idPar)
                putString(TYPE_DATA, typeData)
            }
            return newInstance(PreViewItemFragment::class.java, bundle)
        }

    }

    /**
     * Set only in onCreate from the arguments and never reassigned.
     */
    private var pathImage: String? = null
    private var pathVideo: String? = null
    private var typeData: String? = null
    /**
     * Placement label used for the location property and for the back-button interstitial
     * callback.
     */
    private val adsPosition = "PREVIEW"
    /**
     * onCreate replaces this with getInt, which gives 0 when the arguments hold no parallax id, as
     * with the path-based factory.
     */
    private var idPar:Int = -1

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShowPreviewItemBinding {
        return FragmentShowPreviewItemBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments the fields keep their defaults, and a null typeData makes initData
        // skip all media setup.
        arguments?.apply {
            typeData = getString(TYPE_DATA)
            pathImage = getString(PATH_IMAGE)
            pathVideo = getString(PATH_VIDEO)
            idPar = getInt(ID_PARALLAX)
        }
       // Runs only while a context is attached.
       context?.let { SetPropertyUtil.setLocationProperty(it, adsPosition) }

    }

    override fun initData() {
        // The FO event depends on the first-open-preview preference, which onStop clears. The U_FO
        // event depends on the static SplashActivity flag.
        TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW")
        if (MyPreferences(requireContext()).getPrefFirstOpenPreview(requireContext())) {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_U_FO")
        }
        typeData?.let {
            Log.d("TAG", "onViewCreated: $typeData")
            // "video" and "preview_parallax" hide the edit button. Any other value, including an
            // unknown string, falls into the image branch.
            when (typeData) {
                "video" -> {
                    binding?.btnEdit?.visibility = View.GONE
                    pathVideo?.let {
                        binding?.videoWallpaper?.visibility = View.VISIBLE

                        // A new player is built on each call. onDestroyView releases it only
                        // through videoWallpaper's player reference, so it must stay attached to
                        // that view.
                        val player = ExoPlayer.Builder(requireContext()).build()
                        binding?.videoWallpaper?.player = null
                        val mediaItem = MediaItem.Builder()
                            .setUri(Uri.parse(it))
                            .setDrmConfiguration(
                                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                                    .setMultiSession(true)
                                    .build()
                            )
                            .build()
                        // Passing true resets playback to the item's default start position.
                        player.setMediaItem(mediaItem, true)
                        // REPEAT_MODE_ALL loops the single item. playWhenReady starts playback
                        // once preparation finishes, but the loading frame is hidden right away.
                        player.repeatMode = Player.REPEAT_MODE_ALL
                        player.prepare()
                        player.playWhenReady = true
                        binding?.frLoading?.visibility = View.GONE
                        binding?.videoWallpaper?.player = player
                        binding?.videoWallpaper?.useController = false
                    }
                }
                "preview_parallax" -> {
                    binding?.btnEdit?.visibility = View.GONE
                        // The id is passed as a string, so id 12 becomes "12". It is started here
                        // and again in onResume, and onPause stops it.
                        binding?.setWppreview?.init("$idPar")
                    binding?.setWppreview?.start()
                    binding?.setWppreview?.visibility = View.VISIBLE
                }
                else -> {
                    binding?.ivItem?.visibility = View.VISIBLE
                    // Only exceptions thrown while the load is being set up are caught. Failures
                    // during the later asynchronous load are handled by Glide, not by this block.
                    try {
                        pathImage?.let {
                            binding?.let { it1 ->
                                Glide.with(requireContext()).load(it)
                                    .into(it1.ivItem)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    override fun setupView() {

        val calendar = Calendar.getInstance()
        // The minutes are padded by hand and the hour is not. For example, 7:05 shows "7:05" and
        // 14:30 shows "14:30".
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        if (minutes > 9) {
            binding?.tvTime?.text = "$hour:$minutes"
        } else {
            binding?.tvTime?.text = "$hour:0$minutes"
        }
        // English is fixed for the weekday and date, so the result reads like "Monday 03/06"
        // whatever the device language.
        val dayOfTheWeek = calendar.getDisplayName(
            Calendar.DAY_OF_WEEK,
            Calendar.LONG_FORMAT, Locale("en")
        )

        val formatter = SimpleDateFormat("dd/MM", Locale("en"))
        binding?.tvDate?.text = dayOfTheWeek + " " + formatter.format(calendar.time)
        // Hides the loading frame 300 ms after setup. The binding is read null-safely, so nothing
        // happens if the view is already gone.
        Handler().postDelayed({
            binding?.frLoading?.visibility = View.GONE
        }, 300)

    }


    override fun handleEvent() {


        // Logs the back click, shows an interstitial and pops the back stack in the trailing
        // lambda. The ClosePreviewEvent below is posted right after showInter is called, without
        // waiting for that lambda.
        binding?.ivClose?.setOnClickListener {
            Tracking.logEvent("screen_go") {
                param("screen_start", "PREVIEW")
                param("button", "back")
                param("screen_destination", "WALLPAPER_DETAIL")
            }
            TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_BACK")
            if (MyPreferences(requireContext()).getPrefFirstOpenPreview(requireContext()))
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_BACK_FO")
            if (!SplashActivity.isUserFirstOpenDone)
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_BACK_U_FO")

            // When the fragment has no context, neither the ad nor the pop runs, but the sticky
            // event is still posted.
            context?.let { it1 ->
                InterAds.showInter(
                    "inter_screen_preview_click_back",
                    callback = TrackingUtil.getAdCallbackInterAll(it1, adsPosition)
                ) {
                    // Pops the top back stack entry synchronously.
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            }

            // Because it is sticky, a subscriber that registers later still receives the latest
            // event.
            EventBus.getDefault().postSticky(ClosePreviewEvent())
        }

        binding?.btnEdit?.setOnClickListener {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_EDIT")
            if (MyPreferences(requireContext()).getPrefFirstOpenPreview(requireContext()))
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_EDIT_FO")
            if (!SplashActivity.isUserFirstOpenDone)
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_EDIT_U_FO")

            // Set before handleEventEdit runs, so any code reading the flag during that call sees
            // true.
            NewWallpaperActivity.isFromPreviewClickEdit = true
            (requireActivity() as NewWallpaperActivity).handleEventEdit(true)
        }

        // Each action handler casts the host and throws ClassCastException if the fragment is
        // placed in another activity.
        binding?.btnSetWallpaper?.setOnClickListener {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_SET_WALL")
            if (MyPreferences(requireContext()).getPrefFirstOpenPreview(requireContext()))
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_SET_WALL_FO")
            if (!SplashActivity.isUserFirstOpenDone)
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_SET_WALL_U_FO")
            (requireActivity() as NewWallpaperActivity).handleEventSetWallpaper(true)
        }
        binding?.btnDownload?.setOnClickListener {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_SAVE")
            if (MyPreferences(requireContext()).getPrefFirstOpenPreview(requireContext()))
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_SAVE_FO")
            if (!SplashActivity.isUserFirstOpenDone)
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_SAVE_U_FO")
            (requireActivity() as NewWallpaperActivity).handleEventSave(true)
        }
        binding?.btnShare?.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "PREVIEW")
                param("button", "share")
            }
            TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_SHARE")
            if (MyPreferences(requireContext()).getPrefFirstOpenPreview(requireContext()))
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_SHARE_FO")
            if (!SplashActivity.isUserFirstOpenDone)
                TrackingEvent.init(requireContext()).logEvent("SCREEN_PREVIEW_CLICK_BTN_SHARE_U_FO")

            (requireActivity() as NewWallpaperActivity).handleEventShare()
        }

    }

    /**
     * Nothing is observed here.
     */
    override fun observerViewModel() {
    }

    override fun onStop() {
        // Clears the first-open flag at the first stop, so FO events are logged only until this
        // fragment has stopped once. It is written before super.onStop.
        MyPreferences(requireContext()).putPrefFirstOpenPreview(requireContext(), false)
        super.onStop()
    }

    override fun onDestroyView() {
        // The player is released before super.onDestroyView, while the binding still reaches the
        // view.
        binding?.videoWallpaper?.player?.release()
        super.onDestroyView()
        // Posted on every view destruction, so a back click can produce two ClosePreviewEvent
        // posts.
        EventBus.getDefault().postSticky(ClosePreviewEvent())
    }

    override fun onResume() {
        super.onResume()
        // The parallax animation runs only between onResume and onPause.
        binding?.setWppreview?.start()
    }
    override fun onPause() {
        super.onPause()
        binding?.setWppreview?.stop()
    }
}
