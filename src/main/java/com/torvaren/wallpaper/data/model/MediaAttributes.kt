package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Attributes of an uploaded file (image, video, parallax preview): its absolute url, its mime type
 * and, for images, the smaller renditions. Any key missing from the JSON stays null.
 */
class MediaAttributes : Serializable {

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("mime")
    @Expose
    var mime: String? = null

    @SerializedName("formats")
    @Expose
    var formats: Formats? = null

}
