/*
 * Shows a bottom sheet where the user picks an interval for automatic changes from eight choices,
 * one minute to two hours. onViewCreated builds the localized labels, then initAdapter gives them
 * to the list adapter, preselects the saved choice and copies each tapped item's string into
 * value. The save button hands value to the listener set through setBottomSheetListener and closes
 * the sheet; with no listener set, saving just closes it.
 */
package com.torvaren.wallpaper.screen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.AdapterListTimeBottomSheet
import com.torvaren.wallpaper.databinding.DialogBottomSheetAutoChangerBinding
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.tech.libAds.utils.Tracking

class AutoChangerBottomSheet : BottomSheetDialogFragment() {
    private var bottomSheetListener: BottomSheetListener? = null
    private lateinit var binding: DialogBottomSheetAutoChangerBinding
    private lateinit var adapterListTimeBottomSheet: AdapterListTimeBottomSheet
    private var listTime= emptyList<String>()
    /**
     * Public, and empty until an item is tapped, so saving without a tap passes an empty string.
     */
    var value: String=""

    interface BottomSheetListener {
        fun onButtonClicked(value: String)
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
        binding = DialogBottomSheetAutoChangerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order must match the position mapping in initAdapter: index 0 is one minute, index 6
        // is one hour and index 7 is two hours.
        listTime = listOf(
            "1".plus(" ").plus(getString(R.string._minute)),
            "2".plus(" ").plus(getString(R.string._minute)),
            "5".plus(" ").plus(getString(R.string._minute)),
            "10".plus(" ").plus(getString(R.string._minute)),
            "15".plus(" ").plus(getString(R.string._minute)),
            "30".plus(" ").plus(getString(R.string._minute)),
            "1".plus(" ").plus(getString(R.string._hour)),
            "2".plus(" ").plus(getString(R.string._hour)),
        )
        // Runs after listTime is filled, because both the adapter and the indexOf lookup read it.
        initAdapter()

        binding.tvSetWallpaper.setOnClickListener {
            Tracking.logEvent("button_click"){
                param("screen_name","dialog_select_time")
                param("button","save")
            }
            bottomSheetListener?.onButtonClicked(value)
            dismiss()
        }
    }

    private fun initAdapter() {
        adapterListTimeBottomSheet = AdapterListTimeBottomSheet(listTime, object : AdapterListTimeBottomSheet.OnClickItemListener{
            override fun setTime(languageCode: String, position: Int) {
                var s = "1_minute"
                // Maps the tapped position to a tracking label. Position 3 gives "10_minute",
                // while 0 or any unmatched position keeps the "1_minute" default. The stored value
                // comes from languageCode, not from this label.
                when(position){
                    1-> s="2_minute"
                    2-> s="5_minute"
                    3-> s="10_minute"
                    4-> s="15_minute"
                    5-> s="30_minute"
                    6-> s="1_hour"
                    7-> s="2_hour"
                }
                Tracking.logEvent("button_click"){
                    param("screen_name","dialog_select_time")
                    param("button",s)
                }
                value = languageCode
            }
        })
        // Preselects the saved interval only when the stored text exactly equals a built label,
        // such as "5" plus a space and the minute string; otherwise indexOf passes -1.
        adapterListTimeBottomSheet.setSelectedItemPosition(listTime.indexOf(SharePreferenceUtils.getTimeSetChanger(requireContext())))
        binding.rcvItemTime.adapter = adapterListTimeBottomSheet
    }
}
