/*
 * Gson wrapper mapping the JSON "data" object to a PreviewParallaxItem. Unlike Parallax, it keeps
 * the normal Kotlin accessors.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PreviewParallax: Serializable {

    @SerializedName("data")
    @Expose
    var data:PreviewParallaxItem? = null

}
