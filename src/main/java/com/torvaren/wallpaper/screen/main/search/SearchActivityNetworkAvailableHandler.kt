/*
 * Reloads categories and wallpapers only when the connection returns from offline, and the flag
 * prevents repeated reloads.
 */
package com.torvaren.wallpaper.screen.main.search

internal class SearchActivityNetworkAvailableHandler(
    private val activity: SearchActivity,
) {
    fun run() {
        if (!this.activity.isNetWork) {
            this.activity.isNetWork = true

            this.activity.viewModel.getListCategory()
            this.activity.setUpWallpaperList()
        }
    }
}
