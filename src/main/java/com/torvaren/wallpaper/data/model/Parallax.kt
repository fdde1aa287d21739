/*
 * Gson wrapper mapping the JSON "data" object to a ParallaxItem. @JvmField exposes data to Java as
 * a public field with no getter.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Parallax : Serializable {

    @SerializedName("data")
    @Expose
    @JvmField
    var data: ParallaxItem? = null

}
