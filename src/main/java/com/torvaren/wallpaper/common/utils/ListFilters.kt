/*
 * Gson target that wraps the list_filter array of the filter catalogue JSON.
 */
package com.torvaren.wallpaper.common.utils

import com.torvaren.wallpaper.data.model.ListFilter

data class ListFilters(
    val list_filter: MutableList<ListFilter>
)
