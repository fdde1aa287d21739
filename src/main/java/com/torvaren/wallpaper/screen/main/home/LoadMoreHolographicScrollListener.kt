/*
 * Pages in the holographic list. When the inherited endless-scroll logic asks for more items, it
 * logs the page number. It then requests that page of the "holographic" category from the
 * fragment's view model.
 */
package com.torvaren.wallpaper.screen.main.home

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvaren.wallpaper.common.EndlessRecyclerViewScrollListener

class LoadMoreHolographicScrollListener(manager: LinearLayoutManager,
                                        private val fragment: HomeFragment) :
    EndlessRecyclerViewScrollListener(manager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        Log.d(fragment.TAG, "onLoadMore: page ==$page")
        // Only page is forwarded; totalItemsCount and the view play no part in the request.
        fragment.viewModel.getWallpaperListHolographic("holographic", page)
    }

}
