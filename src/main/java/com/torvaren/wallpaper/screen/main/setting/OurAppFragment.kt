/*
 * Shows a fixed list of thirteen other apps in a RecyclerView and reacts to taps by logging an
 * analytics event, then passing the tapped app's package id to SystemUtil().openApp. onCreateView
 * must run before onViewCreated, because it assigns the binding that onViewCreated reads for the
 * back button and the list. The back button logs a navigation event and then pops the activity's
 * fragment back stack. Every tap handler first sends a Tracking event, and only then navigates or
 * opens the app.
 */
package com.torvaren.wallpaper.screen.main.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.OurAppAdapter
import com.torvaren.wallpaper.data.model.ItemAppModel
import com.torvaren.wallpaper.databinding.FragmentOurAppBinding
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.tech.libAds.utils.Tracking

/**
 * Screen fragment whose list content is built in code each time the view is created, rather than
 * loaded from arguments or saved state.
 */
class OurAppFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOurAppBinding
    /**
     * Rebuilt on every onViewCreated, so a recreated view gets a fresh list.
     */
    private lateinit var itemList: List<ItemAppModel>

    companion object {
        // Creates the fragment reflectively through its public no-arg constructor and attaches
        // args only when they are non-null, so arguments stays null otherwise.
        fun <F : Fragment> newInstance(fragment: Class<F>, args: Bundle? = null): F {
            val instance = fragment.newInstance()
            if (args != null) {
                instance.arguments = args
            }
            return instance
        }

        // Same as the generic factory with no arguments, so arguments is left null.
        fun newInstance(): OurAppFragment {
            return newInstance(OurAppFragment::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The one-argument inflate uses no parent, so the root's layout params come only from the
        // layout file and not from container.
        binding = FragmentOurAppBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each entry pairs a package id with a localized label and an image; the same id strings
        // must match the keys of the analytics mapping below.
        val item1 = ItemAppModel(
            "com.pianokeyboard.learnpiano.playmusic.instrument",
            getString(R.string.learn_piano),
            R.drawable.img_piano
        )

        val item12 = ItemAppModel(
            "com.applock.fingerprintlock.passwordlock.patternlock.photovault.lockapps.pincode.hiddenfiles.hidephotos.hidevideo.hidedocuments",
            getString(R.string.applock), R.drawable.img_applock
        )

        val item2 = ItemAppModel(
            "com.realdrum.drumset.drumapp.beatmaker.music.instruments.drumkit",
            getString(R.string.learn_drum), R.drawable.img_drum
        )

        val item3 = ItemAppModel(
            "com.ardrawsketch.arart.ardrawing.draweasy.picturedrawing.drawingandsketching.traceandpaint",
            getString(R.string.ar), R.drawable.img_ar
        )

        val item4 = ItemAppModel(
            "com.djmixer.beat.music.drum.pad.edm.remix",
            getString(R.string.dj), R.drawable.img_dj
        )

        val item5 = ItemAppModel(
            "com.calculator.unitconverter.budgettracker.bmicalculator.watercalculator.todolist.todolist.calulategpa.mathcalculatorapp",
            getString(R.string.cal), R.drawable.img_cal
        )

        val item6 = ItemAppModel(
            "com.magnifyingglass.magnifier.digitalcamera.cameraapp.loupe.flashlight.screendimmer.magnifiermagnifyingglass",
            getString(R.string.magnify), R.drawable.img_magnify
        )

        val item7 = ItemAppModel(
            "com.qrscanner.qrcodereader.barcodescanner.scannerapp.qrreader.scanqrcode.codescanner.barcodereader.wifiscanner",
            getString(R.string.qr), R.drawable.img_qr
        )

        val item8 = ItemAppModel(
            "com.digital.compass.location.navigate.direction.finder",
            getString(R.string.compass), R.drawable.img_compass
        )

        val item9 = ItemAppModel(
            "com.flashlight.strobelight.flashalert.ledlight.flashoncall.flashonSMS.flashinglights.flashnotifications.flashapp",
            getString(R.string.flashAl), R.drawable.img_flash
        )

        val item10 = ItemAppModel(
            "com.wordedit.excel.ppt.pdfeditor.documenteditor",
            getString(R.string.pdf), R.drawable.img_word
        )

        val item11 = ItemAppModel(
            "com.findmyphone.flashlight.findmyphonebyclap.ringtones.clapphonefinder.claptofindmyphone.whistleapp",
            getString(R.string.clap), R.drawable.img_clap
        )

        val item0 = ItemAppModel(
            "com.sound.recorder.record.audio.voice.changer.memos.trim.mp3",
            getString(R.string.voice), R.drawable.img_voice
        )


        // This order is the display order, so item12 is shown second and item0 last; the variable
        // numbers do not match positions.
        itemList = listOf(
            item1,
            item12,
            item2,
            item3,
            item4,
            item5,
            item6,
            item7,
            item8,
            item9,
            item10,
            item11,
            item0
        )
        // Logs the move from OUR_APP to SETTING before popping, so the event is sent even if the
        // pop does nothing.
        binding.imgBack.setOnClickListener {
            Tracking.logEvent("screen_go"){
                param("screen_start", "OUR_APP")
                param("button", "back")
                param("screen_destination", "SETTING")
            }
            popBackStack()
        }
        // The adapter gets a mutable copy, so changes it makes to its list do not alter itemList.
        binding.rcv.adapter =
            OurAppAdapter(
                itemList.toMutableList(),
                object : OurAppAdapter.OnClickItemListener {
                    // Only id is used; position is ignored, so the result does not depend on list
                    // order.
                    override fun setItemApp(id: String, position: Int) {
                        // Maps the package id to a button name; any id not listed falls into the
                        // else branch and is logged as learn_piano, indistinguishable from a real
                        // piano tap.
                        Tracking.logEvent("button_click") {
                            param("screen_name","OUR_APP")
                            // Maps the app's package id to its analytics button name
                            val button = when (id) {
                                "com.realdrum.drumset.drumapp.beatmaker.music.instruments.drumkit" -> "learn_drum"
                                "com.ardrawsketch.arart.ardrawing.draweasy.picturedrawing.drawingandsketching.traceandpaint" -> "ar_draw"
                                "com.applock.fingerprintlock.passwordlock.patternlock.photovault.lockapps.pincode.hiddenfiles.hidephotos.hidevideo.hidedocuments" -> "app_lock"
                                "com.digital.compass.location.navigate.direction.finder" -> "compass"
                                "com.djmixer.beat.music.drum.pad.edm.remix" -> "dj_mixer"
                                "com.magnifyingglass.magnifier.digitalcamera.cameraapp.loupe.flashlight.screendimmer.magnifiermagnifyingglass" -> "magnifying"
                                "com.calculator.unitconverter.budgettracker.bmicalculator.watercalculator.todolist.todolist.calulategpa.mathcalculatorapp" -> "calculator"
                                "com.flashlight.strobelight.flashalert.ledlight.flashoncall.flashonSMS.flashinglights.flashnotifications.flashapp" -> "flash_alert"
                                "com.pianokeyboard.learnpiano.playmusic.instrument" -> "learn_piano"
                                "com.qrscanner.qrcodereader.barcodescanner.scannerapp.qrreader.scanqrcode.codescanner.barcodereader.wifiscanner" -> "qr_and_barcode"
                                "com.wordedit.excel.ppt.pdfeditor.documenteditor" -> "office_file"
                                "com.findmyphone.flashlight.findmyphonebyclap.ringtones.clapphonefinder.claptofindmyphone.whistleapp" -> "find_phone"
                                "com.sound.recorder.record.audio.voice.changer.memos.trim.mp3" -> "record_audio"

                                else -> "learn_piano"
                            }
                            param("button", button)
                        }
                        // Runs after the event is logged; requireContext throws
                        // IllegalStateException if the fragment has been detached by then.
                        SystemUtil().openApp(requireContext(),id)
                    }
                }
            )
        // Skipped when the fragment has no context, so no location property is set in that case.
        context?.let {
            SetPropertyUtil.setLocationProperty(
                it,
                "OUR_APP"
            )
        }
    }

    /**
     * Uses the activity's fragment manager, not the child manager, so it removes the top entry of
     * the activity-level back stack; the pop is asynchronous and does nothing if that stack is
     * empty.
     */
    private fun popBackStack() {
        requireActivity().supportFragmentManager.popBackStack()
    }
}
