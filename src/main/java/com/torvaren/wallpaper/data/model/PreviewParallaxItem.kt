package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The video that previews a parallax wallpaper under "data": its attributes (url, mime, formats).
 */
class PreviewParallaxItem : Serializable {

    @SerializedName("attributes")
    @Expose
    @JvmField
    var attributes: MediaAttributes? = null

}
