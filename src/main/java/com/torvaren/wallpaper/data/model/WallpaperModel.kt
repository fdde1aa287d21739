/*
 * Wallpaper entry with a JSON id and attributes. It extends the shared base so it can sit in mixed
 * lists with categories.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WallpaperModel: ItemMixWallpaperAndCategory() {
    @SerializedName("id")
    @Expose
    @JvmField
    var id:Int? =null

    @SerializedName("attributes")
    @Expose
    @JvmField
    var attributes:WallpaperItem? =null


}
