package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One category a wallpaper belongs to, under categories.data. Only the id is read.
 */
class WpCategoriesItem : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

}
