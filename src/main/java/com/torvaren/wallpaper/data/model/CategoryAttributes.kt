package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A category's attributes. The server keys the name "name" (it filters on categories.name).
 */
class CategoryAttributes : Serializable {

    @SerializedName("name")
    @Expose
    var categoryName: String? = null

}
