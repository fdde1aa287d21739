/*
 * Plays the video at the shared videoUrl in a loop as a live wallpaper, using a Media3 ExoPlayer.
 * Each engine owns one player that is built lazily and loaded in init. The player is attached to
 * the surface when the surface is created or changed, paused while the wallpaper is hidden, and
 * reloaded when the wallpaper becomes visible again. Destroying the surface only detaches the
 * player; onDestroy releases it.
 */
package com.torvaren.wallpaper.service

import android.content.Context
import android.content.Intent
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer

class VideoWallpaperService : WallpaperService() {

    companion object {
        /**
         * Read on every setData call. A new value therefore takes effect the next time an engine
         * becomes visible.
         */
        var videoUrl: String? = null
    }

    override fun onCreateEngine(): Engine {
        return VideoEngine(this)
    }

    @OptIn(UnstableApi::class)
    inner class VideoEngine(mContext: Context) : Engine() {
        /**
         * With decoder fallback enabled, the player tries another decoder when the first one fails
         * to initialise.
         */
        private val exoPlayer: ExoPlayer by lazy {
            ExoPlayer.Builder(mContext).setRenderersFactory(
                DefaultRenderersFactory(mContext).setEnableDecoderFallback(true)
            ).build()
        }

        init {
            setData()
        }

        private fun setData() {
            val mediaItem = MediaItem.fromUri(videoUrl.toString())
            exoPlayer.setMediaItem(mediaItem)
            // Repeats the single item without end, so the wallpaper loops.
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }

        override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            // holder may be null here. Passing a null surface leaves the player with no surface to
            // render to.
            exoPlayer.setVideoSurface(holder?.surface)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            exoPlayer.setVideoSurface(holder.surface)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            try {
                if (visible) {
                    // Setting the media item again and preparing restarts playback from the start
                    // each time the wallpaper becomes visible, not from where it paused.
                    setData()
                    exoPlayer.playWhenReady = true
                } else {
                    // Pausing keeps the loaded item, but the next visible event reloads it anyway.
                    exoPlayer.pause()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The engine may get a new surface later, so the player only lets go of this one.
            exoPlayer.clearVideoSurface()
        }

        override fun onDestroy() {
            super.onDestroy()
            try {
                // Frees the player and its decoders with the engine. Errors here are only logged.
                exoPlayer.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }
}
