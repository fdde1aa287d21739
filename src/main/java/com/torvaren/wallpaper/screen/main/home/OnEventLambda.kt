/*
 * Applies a favourite-update event to the fragment's four wallpaper lists in a fixed order: video,
 * trending, parallax, then holographic. Each step passes one list and the event id to
 * checkAndRunOnUiThread. Along with them goes a callback that changes the selected state at a
 * given index in that list's adapter.
 */
package com.torvaren.wallpaper.screen.main.home

import com.torvaren.wallpaper.data.eventbus.FavouriteUpdateItemEvent

class OnEventLambda(private val fragment: HomeFragment, private val event: FavouriteUpdateItemEvent) :
    Runnable {
    override fun run() {
        fragment.checkAndRunOnUiThread(fragment.listVideo, this.event.id,
            { index -> fragment.adapterWallpaperVideo.changeStateSelectedMulti(index) })
        fragment.checkAndRunOnUiThread(fragment.listTrending, this.event.id,
            { index -> fragment.adapterWallpaperTrending.changeStateSelectedMulti(index) })
        fragment.checkAndRunOnUiThread(fragment.listParallax, this.event.id,
            { index -> fragment.adapterWallpaperParallax.changeStateSelectedMulti(index) })
        fragment.checkAndRunOnUiThread(fragment.listHolo, this.event.id,
            { index -> fragment.adapterWallpaperHolographic.changeStateSelectedMulti(index) })
    }

}
