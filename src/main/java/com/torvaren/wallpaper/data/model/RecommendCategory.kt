/*
 * Immutable recommendation entry that links name and background URIs to a category id and name.
 * Equality compares all five fields.
 */
package com.torvaren.wallpaper.data.model

data class RecommendCategory(
    val id:Int,
    val nameUri: String,
    val backgroundUri: String,
    val categoryId: Int,
    val categoryName: String
)
