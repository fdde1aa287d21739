/*
 * Gson wrapper for the JSON "data" array, typed as List<Any>, so elements arrive as Gson's generic
 * maps, lists and primitive values.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Localizations : Serializable {

    @SerializedName("data")
    @Expose
    var data: List<Any>? = null

}
