/*
 * Loads the next page whenever endless scrolling asks for more, and chooses the source from the
 * view model's current search state. The page number comes from the base listener unchanged.
 */
package com.torvaren.wallpaper.screen.main.search

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvaren.wallpaper.common.EndlessRecyclerViewScrollListener

class SearchActivityScrollListener(
    manager: GridLayoutManager,
    private val activity: SearchActivity,
) : EndlessRecyclerViewScrollListener(manager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        val catIdSearch = activity.viewModel.curCategorySearchId.value
        // A category id of -1 switches paging to the stored description search, and any other id
        // pages that single category.
        if (catIdSearch == null || catIdSearch != -1) {
            activity.viewModel.getListWallpaperByCategory(listOf(activity.viewModel.curCategorySearchId.value!!), page)
        } else {
            activity.viewModel.getListWallpaperByDescription(activity.viewModel.curCategorySearchDescription.value!!, page)
        }
    }
}
