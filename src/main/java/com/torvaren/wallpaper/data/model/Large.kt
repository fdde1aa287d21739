package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The large rendition of an image; url is null when the server sent none.
 */
class Large : Serializable {

    @SerializedName("url")
    @Expose
    var url: String? = null

}
