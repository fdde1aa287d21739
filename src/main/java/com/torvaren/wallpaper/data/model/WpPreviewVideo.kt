/*
 * Gson wrapper mapping the JSON "data" object to a WpPreviewVideoData. It stays null when the
 * response omits that key.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WpPreviewVideo: Serializable{

    @SerializedName("data")
    @Expose
    var data: WpPreviewVideoData? = null

}
