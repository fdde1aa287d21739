/*
 * Hosts the result screen shown after an image is saved or set, and picks the fragment that fills
 * the root view from intent extras. initData reads three string extras. A recognised set type
 * leads to SuccessfullyFragment with a lock, home or both label. With no set type, a stored
 * saved-image count decides between SaveAndSuggestFragment and SuccessfullyFragment in save mode.
 * onCreate sends an analytics event, and setupView records a location property.
 */
package com.torvaren.wallpaper.screen.main.activityPreview

import android.os.Bundle
import android.view.LayoutInflater

import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.databinding.ActivityPreviewBinding
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuccessfullyActivity : Hilt_SuccessfullyActivity<ActivityPreviewBinding>() {

    companion object {
        val PATH_IMAGE_SUCCESS = "PATH_IMAGE_SUCCESS"
        val PATH_IMAGE_SHARE_SUCCESS = "PATH_IMAGE_SHARE_SUCCESS"
        val TYPE_SAVE_SUCCESS = "TYPE_SAVE_SUCCESS"
        val TYPE_SET_SUCCESS = "TYPE_SET_SUCCESS"
        val SET_HOME_SUCCESS = "SET_HOME_SUCCESS"
        val SET_LOCK_SUCCESS = "SET_LOCK_SUCCESS"
        val SET_BOTH_SUCCESS = "SET_BOTH_SUCCESS"
    }

    /**
     * Holds the set type. A missing extra is stored as the text "null", not as an empty string.
     */
    private var itemSet: String = ""
    private var path: String = ""
    private var pathImageSaveOrSet: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AirBridgeUtils.trackingEvent("screen_successfully")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityPreviewBinding {
        return ActivityPreviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        TrackingEvent.logEvent("SCREEN_SUCCESSFULLY")
        SetPropertyUtil.setThemeCountProperty(this)
        // The string template turns an absent extra into the literal "null", which the check below
        // rules out along with an empty value.
        itemSet = "${intent.getStringExtra(TYPE_SET_SUCCESS)}"
        path = "${intent.getStringExtra(PATH_IMAGE_SHARE_SUCCESS)}"
        pathImageSaveOrSet = "${intent.getStringExtra(PATH_IMAGE_SUCCESS)}"
        if (itemSet != "null" && itemSet.isNotEmpty()) {
            // Only the three SET_* constants match. Any other non-empty value places no fragment,
            // and the root view stays empty.
            if (itemSet == SET_LOCK_SUCCESS) {
                replaceFragment(
                    SuccessfullyFragment.newInstance(
                        path,
                        pathImageSaveOrSet,
                        false,
                        "SET_LOCK"
                    ),
                    binding.root.id
                )
            } else if (itemSet == SET_HOME_SUCCESS) {
                replaceFragment(
                    SuccessfullyFragment.newInstance(
                        path,
                        pathImageSaveOrSet,
                        false,
                        "SET_HOME"
                    ),
                    binding.root.id
                )
            } else if (itemSet == SET_BOTH_SUCCESS) {
                replaceFragment(
                    SuccessfullyFragment.newInstance(
                        path,
                        pathImageSaveOrSet,
                        false,
                        "SET_BOTH"
                    ),
                    binding.root.id
                )
            }
        } else {
            // Example: with a count of 6 the suggest screen appears; with a count of 5, the next
            // branch shows SuccessfullyFragment with true.
            if (isStartSuggest()) {
                replaceFragment(
                    SaveAndSuggestFragment.newInstance(pathImageSaveOrSet),
                    binding.root.id
                )
            } else {
                // The save case passes true and no mode label, unlike the three set cases, which
                // pass false.
                replaceFragment(
                    SuccessfullyFragment.newInstance(path, pathImageSaveOrSet, true),
                    binding.root.id
                )
            }
        }

    }

    override fun handleEvent() {
    }

    override fun observerViewModel() {
    }

    override fun setupView() {
        SetPropertyUtil.setLocationProperty(this, "SUCCESSFULLY")
    }

    // The suggest screen is shown only at specific saved-image counts
    private fun isStartSuggest(): Boolean {
        val countNumberSaveImage = SharePreferenceUtils.getCountNumberSaveImage(this)
        // The comparisons are exact, so a count of 3 or 10 goes to the regular success screen.
        return countNumberSaveImage == 2 || countNumberSaveImage == 6 || countNumberSaveImage == 8
    }

}
