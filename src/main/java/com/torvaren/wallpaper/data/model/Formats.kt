/*
 * Holds up to four size variants read from the JSON keys large, medium, small and thumbnail. Each
 * is null when its key is missing, so callers must check the one they pick before using it.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Formats : Serializable {

    @SerializedName("large")
    @Expose
    var large: Large? = null

    @SerializedName("medium")
    @Expose
    var medium: Medium? = null

    @SerializedName("small")
    @Expose
    var small: Small? = null

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: Thumbnail? = null

}
