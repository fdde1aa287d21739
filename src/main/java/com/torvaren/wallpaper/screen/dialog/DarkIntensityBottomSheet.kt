/*
 * Shows a bottom sheet for dark-overlay intensity with a seek bar, a system-dependent switch and a
 * reset button. initProgress loads the saved percentage and switch state, and the bar's callback
 * keeps currentProgress current. Save only reports currentProgress to the listener. The switch,
 * however, writes its flag to preferences at once, and reset clears the flag and sets the stored
 * percentage to zero before notifying the listener.
 */
package com.torvaren.wallpaper.screen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.databinding.DialogBottomSheetDarkBinding
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.tech.libAds.utils.Tracking
import kotlin.math.roundToInt

class DarkIntensityBottomSheet : BottomSheetDialogFragment() {
    private var currentProgress: Int = 0
    private var bottomSheetListener: BottomSheetListener? = null
    private lateinit var binding: DialogBottomSheetDarkBinding

    interface BottomSheetListener {
        fun onSaveClicked(value: Int)
        fun onResetClicked()
    }

    fun setBottomSheetListener(listener: BottomSheetListener) {
        bottomSheetListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetDarkBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProgress()
        binding.tvSave.setOnClickListener {
            Tracking.logEvent("button_click"){
                param("screen_name","dialog_dark_change")
                param("button","save")
            }
            bottomSheetListener?.onSaveClicked(currentProgress)
            dismiss()
        }
        // Reads the stored flag on each tap rather than a local copy, flips it and swaps the icon
        // to match: ic_toggle for on, ic_un_togle for off. The change is saved immediately, even
        // if the sheet is later closed without Save.
        binding.ivSwitch.setOnClickListener {
            if(!SharePreferenceUtils.getSystemDark(requireContext())){
                Tracking.logEvent("button_click"){
                    param("screen_name","dialog_dark_change")
                    param("button","system_depend_on")
                }
                SharePreferenceUtils.setSystemDark(requireContext(),true)
                binding.ivSwitch.setImageResource(R.drawable.ic_toggle)
            }else{
                Tracking.logEvent("button_click"){
                    param("screen_name","dialog_dark_change")
                    param("button","system_depend_off")
                }
                SharePreferenceUtils.setSystemDark(requireContext(),false)
                binding.ivSwitch.setImageResource(R.drawable.ic_un_togle)
            }
        }
        binding.tvReset.setOnClickListener {
            Tracking.logEvent("button_click"){
                param("screen_name","dialog_dark_change")
                param("button","reset")
            }
            // Preferences are cleared before onResetClicked runs, so a listener that reads them
            // sees the flag as false and the percentage as 0.
            SharePreferenceUtils.setSystemDark(requireContext(),false)
            SharePreferenceUtils.setPercentDark(requireContext(),0L)
            currentProgress=0
            bottomSheetListener?.onResetClicked()
            dismiss()
        }
    }

    private fun initProgress() {
        // The stored value is converted with toInt and set before the listener is attached, so
        // Save without dragging returns it.
        currentProgress = SharePreferenceUtils.getPercentDark(requireContext()).toInt()
        binding.seekbar.progress=currentProgress
        // Draws the switch from the stored flag so its first image matches the saved state.
        if(!SharePreferenceUtils.getSystemDark(requireContext())){
            binding.ivSwitch.setImageResource(R.drawable.ic_un_togle)
        }else binding.ivSwitch.setImageResource(R.drawable.ic_toggle)
        binding.seekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Rounds the float position and writes it back so the thumb rests on whole
                // numbers; for example, 62.4 becomes 62.
                currentProgress = leftValue.roundToInt()
                binding.seekbar.setProgressLeft(currentProgress)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })
    }
}
