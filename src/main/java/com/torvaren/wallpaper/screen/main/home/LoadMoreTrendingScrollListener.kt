/*
 * Pages in the trending list. When the inherited endless-scroll logic asks for more items, it
 * requests that page of the "Trending" category from the fragment's view model, with no logging.
 */
package com.torvaren.wallpaper.screen.main.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvaren.wallpaper.common.EndlessRecyclerViewScrollListener

class LoadMoreTrendingScrollListener(manager: LinearLayoutManager, private val fragment: HomeFragment) :
    EndlessRecyclerViewScrollListener(manager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        fragment.viewModel.getWallpaperListTrending("Trending",
            page)
    }
}
