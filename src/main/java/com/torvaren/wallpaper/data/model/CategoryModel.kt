/*
 * Category entry with a JSON id and attributes. It extends the shared base so it can sit in lists
 * alongside wallpapers.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryModel: ItemMixWallpaperAndCategory(){
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("attributes")
    @Expose
    var attributes: CategoryAttributes? =null

    /**
     * Has no Gson annotations and starts as false.
     */
    var isSelected: Boolean = false
}
