/*
 * Plain holder for a filter's name and path and for a thumbnail name and path. Equality compares
 * all four fields.
 */
package com.torvaren.wallpaper.data.model

data class ListFilter(
    var name:String,
    var filter_path:String,
    var thumb_name:String,
    var thumb_path:String,
)
