/*
 * Shows a bottom sheet for picking blur intensity with a seek bar. initProgress loads the saved
 * percentage into currentProgress and the bar, and the bar's callback keeps currentProgress in
 * step with dragging. Save passes that number to the listener, while Turn off only notifies it.
 * Neither button writes preferences here, so storing is left to the listener, and both buttons
 * close the sheet.
 */
package com.torvaren.wallpaper.screen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.databinding.DialogBottomSheetBlurBinding
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.tech.libAds.utils.Tracking
import kotlin.math.roundToInt

class BlurIntensityBottomSheet : BottomSheetDialogFragment() {
    /**
     * Holds the whole-number intensity that Save reports. It stays at the stored value if the bar
     * is never moved.
     */
    private var currentProgress: Int = 0
    private var bottomSheetListener: BottomSheetListener? = null
    private lateinit var binding: DialogBottomSheetBlurBinding

    interface BottomSheetListener {
        fun onSaveClicked(value: Int)
        fun onTurnOffClicked()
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
        binding = DialogBottomSheetBlurBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProgress()
        binding.tvSave.setOnClickListener {
            Tracking.logEvent("button_click"){
                param("screen_name","dialog_blur_change")
                param("button","save")
            }
            bottomSheetListener?.onSaveClicked(currentProgress)
            dismiss()
        }
        binding.tvTurnOff.setOnClickListener {
            Tracking.logEvent("button_click"){
                param("screen_name","dialog_blur_change")
                param("button","turn_off")
            }
            bottomSheetListener?.onTurnOffClicked()
            dismiss()
        }
    }

    private fun initProgress() {
        // Seeds from preferences before the listener is attached, so Save without dragging returns
        // the saved amount.
        currentProgress = SharePreferenceUtils.getPercentBlur(requireContext()).toInt()
        binding.seekbar.progress=currentProgress
        binding.seekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Rounds the float position and writes it back so the thumb settles on whole
                // numbers; for example, 37.6 becomes 38.
                currentProgress = leftValue.roundToInt()
                binding.seekbar.setProgressLeft(currentProgress)
            }

            // These handlers are empty because the interface requires them, and only value changes
            // matter here.
            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })
    }
}
