/*
 * Gson wrapper for the JSON "data" array of WpCategoriesItem. The list is null, not empty, when
 * the key is missing.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WpCategories : Serializable{
    @SerializedName("data")
    @Expose
    var data: List<WpCategoriesItem>? = null
}
