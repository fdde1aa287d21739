package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The wallpaper's video file under "data": its attributes (url, mime, formats).
 */
class WpPreviewVideoData : Serializable {

    @SerializedName("attributes")
    @Expose
    @JvmField
    var attributes: MediaAttributes? = null

}
