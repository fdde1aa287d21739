package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The wallpaper's image file under "data": its attributes (url, mime, formats).
 */
class BackgroundThemesItem : Serializable {

    @SerializedName("attributes")
    @Expose
    @JvmField
    var attributes: MediaAttributes? = null

}
