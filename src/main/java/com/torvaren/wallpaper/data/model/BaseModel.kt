/*
 * Generic response envelope: Gson fills data with the JSON "data" value as T, and meta with the
 * pagination block. Either stays null when its key is missing.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaseModel<T> : Serializable {

    @SerializedName("data")
    @Expose
    var data: T? = null

    @SerializedName("meta")
    @Expose
    var meta: Meta? = null

}
