/*
 * Gson wrapper that maps the JSON "data" object to a BackgroundThemesItem; the field stays null
 * when that key is absent.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BackgroundThemes : Serializable {

    @SerializedName("data")
    @Expose
    var data: BackgroundThemesItem? = null

}
