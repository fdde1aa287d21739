/*
 * Holds slider ranges and defaults for six image adjustments, formats chosen values into one
 * filter command string, and loads the filter catalogue from an asset JSON. The defaults are var
 * fields, so changing one on an instance changes what getAdjustItemDefault returns from then on.
 */
package com.torvaren.wallpaper.common.utils

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.torvaren.wallpaper.data.model.AdjustItem
import com.torvaren.wallpaper.data.model.ListFilter

import java.io.IOException
import java.util.Locale

class FilterUtil {

    val MIN_BRIGHTNESS = -1f
    val MAX_BRIGHTNESS = 1f
    var DEFAULT_BRIGHTNESS = 0.0f

    val MIN_CONTRAST = 0.1f
    val MAX_CONTRAST = 3f
    var DEFAULT_CONTRAST = 1f

    val MIN_SATURATION = 0f
    val MAX_SATURATION = 3f
    var DEFAULT_SATURATION = 1f

    val MIN_VIGNETTE = 0f
    val MAX_VIGNETTE = 0.6f
    var DEFAULT_VIGNETTE = 0.6f

    val MIN_SHARPEN = -1f
    val MAX_SHARPEN = 10f
    var DEFAULT_SHARPEN = 0.0f

    val MIN_TEMP = -1f
    val MAX_TEMP = 1f
    var DEFAULT_TEMP = 0.0f

    fun getAdjustItemDefault(): AdjustItem {
        return AdjustItem(
            DEFAULT_BRIGHTNESS,
            DEFAULT_CONTRAST,
            DEFAULT_SATURATION,
            DEFAULT_VIGNETTE,
            DEFAULT_SHARPEN,
            DEFAULT_TEMP
        )
    }

    /**
     * The six %f slots are filled in the order brightness, contrast, saturation, vignette,
     * sharpen, white balance; the vignette, sharpen and white balance commands each carry a fixed
     * second number.
     */
    private val ADJUST_CONFIG: String =
        "@adjust brightness %f " + "@adjust contrast %f " + "@adjust saturation %f " + "@vignette %f 0.7 " + "@adjust sharpen %f 1 " + "@adjust whitebalance %f 1"

    fun getAdjustConfig(
        brightness: Float,
        contrast: Float,
        saturation: Float,
        vignette: Float,
        sharpen: Float,
        temp: Float
    ): String {
        // Locale.US keeps a dot as the decimal mark, and %f prints six decimals, so brightness 0.5
        // becomes "@adjust brightness 0.500000".
        return String.format(
            Locale.US,
            ADJUST_CONFIG,
            brightness, contrast, saturation, vignette, sharpen, temp
        )
    }

    /**
     * Returns an empty list for a null context, an unreadable asset, JSON that parses to null or
     * has no list_filter, or any exception.
     */
    fun getListFilter(context: Context?): MutableList<ListFilter> {
        try {
            return if (context == null) {
                mutableListOf()
            } else {
                val jsonString = loadJSONFromAsset(context, "filter/filters.json")
                if (jsonString == null) {
                    mutableListOf()
                } else{
                    Gson().fromJson(jsonString, ListFilters::class.java)?.list_filter?.let {
                        for (listFilter in it) {
                            // Thumbnail paths are relative to the assets root, so thumb_name "abc"
                            // gives "filter/abc.webp".
                            listFilter.thumb_path = "filter/" + listFilter.thumb_name + ".webp"
                            Log.d("TAG", "getListFilters: $listFilter")
                        }
                        return it
                    } ?: run {
                        mutableListOf()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return mutableListOf()
    }


    private fun loadJSONFromAsset(context: Context, filename: String): String? {
        var json: String? = null
        try {
            val inputStream = context.assets.open(filename)
            // The whole asset is read in one call into a buffer sized by available(), then decoded
            // with the platform default charset.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }
}
