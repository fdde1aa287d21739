/*
 * Pages in the video list. When the inherited endless-scroll logic asks for more items, it
 * requests that page of the "video" category from the fragment's view model.
 */
package com.torvaren.wallpaper.screen.main.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvaren.wallpaper.common.EndlessRecyclerViewScrollListener

class LoadMoreVideoScrollListener(manager: LinearLayoutManager, private val fragment: HomeFragment) :
    EndlessRecyclerViewScrollListener(manager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        fragment.viewModel.getWallpaperListVideo("video", page)
    }
}
