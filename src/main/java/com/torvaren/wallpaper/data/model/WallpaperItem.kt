/*
 * Holds one wallpaper's attributes as Gson maps them from JSON: nested wrappers for categories,
 * parallax, preview parallax, video and image, plus text, timestamp and count fields. Every
 * reference field stays null when its key is absent.
 */
package com.torvaren.wallpaper.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WallpaperItem : Serializable {

    @SerializedName("categories")
    @Expose
    var categories: WpCategories? = null

    @SerializedName("description")
    @Expose
    var description: String? = null


    @SerializedName("parallax")
    @Expose
    @JvmField
    var parallax: Parallax? = null

    @SerializedName("types")
    @Expose
    var types: List<String>? = null

    /**
     * This val has no setter, so after construction only Gson's reflective field writes can fill
     * it. The same holds for the other val fields below.
     */
    @SerializedName("preview_parallax")
    @Expose
    val previewParallax:PreviewParallax? = null

    @SerializedName("createdAt")
    @Expose
    val createdAt: String? = null

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String? = null

    /**
     * A non-null Int that defaults to 0, so a missing installs key reads as 0 rather than null.
     */
    @SerializedName("installs")
    @Expose
    val installs: Int = 0

    @SerializedName("transition")
    @Expose
    val transition: String? = null

    @SerializedName("pricing_type")
    @Expose
    val pricingType: String? = null

    @SerializedName("uuid")
    @Expose
    val uuid: String? = null

    @SerializedName("video")
    @Expose
    var video: WpPreviewVideo? = null

    @SerializedName("image")
    @Expose
    var image: BackgroundThemes? = null

    @SerializedName("publishedAt")
    @Expose
    val publishedAt: String? = null

}
