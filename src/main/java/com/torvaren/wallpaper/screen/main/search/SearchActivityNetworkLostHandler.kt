/*
 * Clears the online flag so the next available callback reloads data.
 */
package com.torvaren.wallpaper.screen.main.search

internal class SearchActivityNetworkLostHandler(
    private val activity: SearchActivity,
) {
    fun run() {
        this.activity.isNetWork = false
    }
}
