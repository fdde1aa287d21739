package com.torvaren.wallpaper.data.model

import androidx.annotation.DrawableRes

/**
 * One app in the "our apps" list: id is its package name, image its icon drawable.
 */
data class ItemAppModel(
    val id: String,
    val name: String,
    @DrawableRes val image: Int
)
