package com.torvaren.wallpaper.data.model

import androidx.annotation.DrawableRes

/**
 * A language row: id is the language code stored by LanguageActivity, image the flag drawable.
 */
data class LanguageModel(
    val id: String,
    val name: String,
    @DrawableRes val image: Int
)
