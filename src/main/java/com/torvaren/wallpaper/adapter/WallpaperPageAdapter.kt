/*
 * Binds WallpaperModel slides, loading each still image through Glide, and plays a video or
 * parallax preview only for the slide marked current, on one ExoPlayer owned by the adapter.
 * setCurrentIndex records the current position and media kind, then rebinds the old and new
 * positions, so the previous slide drops back to its still image. Favourite state comes from
 * SharedPrefs on every bind, and the CHANGE_FAVORITE payload can refresh it alone. Callers
 * register click callbacks through the setters and call stopPlayer to release the player.
 */
package com.torvaren.wallpaper.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.base.BaseAdapter
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.data.eventbus.PreviewToSliderEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ItemSlideWallpaperBinding
import com.tech.libAds.AdsSDK
import org.greenrobot.eventbus.EventBus

@UnstableApi
class WallpaperPageAdapter(
    val context: Context,
) : BaseAdapter<WallpaperModel, ItemSlideWallpaperBinding>() {
    /**
     * These live in the companion, so every instance of this adapter shares them. currentIndex
     * starts at -1, which matches no position, so no slide plays until setCurrentIndex is called.
     */
    companion object{
        private var isTypeImage: String? = null
        private var currentIndex = -1;
    }

    /**
     * One player serves all slides, and bind attaches it only to the current slide's view.
     */
    private val player = ExoPlayer.Builder(context).build()

    private var onFavoriteClick: ((data: WallpaperModel, position: Int) -> Unit)? = null
    private var onItemClick : (() -> Unit)? = null

    /**
     * When true, a current video slide shows its still image instead of playing; parallax slides
     * are not affected.
     */
    var isNotPlayVideo = false

    fun setOnItemClick(onItemClick: () -> Unit){
        this.onItemClick = onItemClick
    }
    fun setOnFavoriteClick(onFavoriteClick: (data: WallpaperModel, position: Int) -> Unit) {
        this.onFavoriteClick = onFavoriteClick
    }

    fun stopPlayer() {
        player.release()
    }

    /**
     * Rebinds both the previous and the new index. For example, moving from 2 to 3 with "video"
     * rebinds slide 2, which is no longer current and shows its image, and slide 3, which now
     * plays its video.
     */
    fun setCurrentIndex(isType: String? , index: Int) {
        isTypeImage = isType
        val item = currentIndex
        currentIndex = index
        notifyItemChanged(item)
        notifyItemChanged(currentIndex)
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemSlideWallpaperBinding {
        return ItemSlideWallpaperBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // A non-empty payload is a partial update: only CHANGE_FAVORITE is handled, and it swaps
        // the favourite icon without reloading the image or touching the player. Any other first
        // payload leaves the holder unchanged.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "CHANGE_FAVORITE") {
                if (SharedPrefs.getInstance().isFavourite(listItem[position])) {
                    holder.binding.btnFavorite.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.img_favourite
                        )
                    )
                } else {
                    holder.binding.btnFavorite.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.img_infavourite
                        )
                    )
                }
            }
        } else {
            // An empty payload list means a full rebind, which is handed to BaseAdapter.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun bind(binding: ItemSlideWallpaperBinding, item: WallpaperModel, position: Int) {
        // Slide taps go to the single onItemClick callback, which gets no item or position.
        binding.root.setOnClickListener{
            onItemClick?.invoke()
        }
        //favorite
        if (SharedPrefs.getInstance().isFavourite(listItem[position])) {
            // The filled or empty heart is chosen from SharedPrefs each time the slide binds.
            binding.btnFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.img_favourite
                )
            )
        } else {
            binding.btnFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.img_infavourite
                )
            )
        }
        binding.btnFavorite.setOnClickListener {
            // The callback gets the item and the position captured at bind time.
            onFavoriteClick?.invoke(item, position)
        }

        // image item is loading
        binding.frLoading.visibility = View.VISIBLE

        //image item
        if (isImage(item)) {
            //ads
           if (!AdsSDK.isPremium() && item.attributes?.pricingType == "ads" || item.attributes?.pricingType == "premium") {
                // The badge shows when the user is not premium and the item is priced "ads", or
                // whenever it is priced "premium", since && binds tighter than ||.
                binding.ivPremium.visibility = View.VISIBLE
            } else {
               binding.ivPremium.visibility = View.GONE
           }
            //new tag
            if (ImageUtils.isWithin7Days(item.attributes?.publishedAt)) {
                // The new tag depends on ImageUtils.isWithin7Days of publishedAt.
                binding.ivHasTag.visibility = View.VISIBLE
            } else {
                binding.ivHasTag.visibility = View.GONE
            }

            // image viewPage
            val mime = item.attributes?.image?.data?.attributes?.mime
            // Only media whose mime type contains "image" is loaded. Other types leave
            // imgWallpaper as it was.
            if (mime != null && mime.contains("image")) {
                // Glide's RoundedCorners takes this radius in pixels.
                val cornerRadius = 20
                val requestOptions = RequestOptions().transforms(RoundedCorners(cornerRadius))
                val urlImg = item.attributes?.image?.data?.attributes?.url
                val idImg = item.id
                // Without both a URL and an item id, no load is started.
                if (urlImg != null && idImg != null) {
                    ImageUtils.glideSetImage(
                        context, urlImg, idImg, requestOptions, binding.imgWallpaper
                    )
                }
            }
        }



        //video is playing
        if (currentIndex == position) {
            //is parallax
            if (isParallax(item)) {
                // Parallax is checked before video, and only when setCurrentIndex last passed
                // "preview_parallax". The media URL goes through the app proxy, and the proxied
                // URL is both played and broadcast.
                val proxy = App.getProxy(context)
                val urlParallax = item.attributes?.previewParallax?.data?.attributes?.url
                val proxyParallaxUrl = proxy.getProxyUrl(urlParallax)
                // The event is sticky, so EventBus also delivers it to subscribers that register
                // after it was posted.
                EventBus.getDefault().postSticky(PreviewToSliderEvent(proxyParallaxUrl))
                // Detaches the player from this view before it is given new media, then reattaches
                // it below.
                binding.videoWallpaper.player = null

                // The media item carries a Widevine DRM configuration with multi-session enabled.
                val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setMultiSession(true)
                    .build()

                val mediaItem = MediaItem.Builder()
                    .setUri(Uri.parse(proxyParallaxUrl))
                    .setDrmConfiguration(drmConfiguration)
                    .build()

                // Passing true resets the position, so the new media starts from the beginning.
                player.setMediaItem(mediaItem, true)
                // The preview loops endlessly, and playback starts as soon as it is ready.
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.prepare()
                player.playWhenReady = true

                binding.frLoading.visibility = View.GONE

                binding.videoWallpaper.player = player
                binding.videoWallpaper.useController = false

                binding.cvVideoWallpaper.visibility = View.VISIBLE
                // INVISIBLE, not GONE, so the image keeps its space in the layout under the video
                // container.
                binding.imgWallpaper.visibility = View.INVISIBLE
            }
            //video
            else if (isVideo(item) && !isNotPlayVideo) {
                // Same flow as parallax, used for "video" when isNotPlayVideo is false: proxy the
                // URL, post it sticky, then load and loop it on the shared player.
                val proxy = App.getProxy(context)
                val urlVideo = item.attributes?.video?.data?.attributes?.url
                val proxyVideoUrl = proxy.getProxyUrl(urlVideo)

                EventBus.getDefault().postSticky(PreviewToSliderEvent(proxyVideoUrl))
                Log.d("WpDebug", "bind: " + item.id)

                binding.videoWallpaper.player = null

                val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setMultiSession(true)
                    .build()
                val mediaItem = MediaItem.Builder()
                    .setUri(Uri.parse(proxyVideoUrl))
                    .setDrmConfiguration(drmConfiguration)
                    .build()
                player.setMediaItem(mediaItem, true)
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.prepare()
                player.playWhenReady = true

                binding.frLoading.visibility = View.GONE

                binding.videoWallpaper.player = player
                binding.videoWallpaper.useController = false

                binding.cvVideoWallpaper.visibility = View.VISIBLE
                binding.imgWallpaper.visibility = View.INVISIBLE
            } else {
                // The current slide has nothing to play, so its still image is shown.
                binding.cvVideoWallpaper.visibility = View.GONE
                binding.imgWallpaper.visibility = View.VISIBLE

                binding.frLoading.visibility = View.GONE
            }

        } else {
            // A slide that is not current always shows its still image. The loading frame is
            // hidden on every path, so it never stays visible after bind.
            binding.cvVideoWallpaper.visibility = View.GONE
            binding.imgWallpaper.visibility = View.VISIBLE

            binding.frLoading.visibility = View.GONE

        }
        //rounder corner
        binding.imgWallpaper.clipToOutline = true
    }

    private fun isImage(wallpaperModel: WallpaperModel?): Boolean {
        // A slide counts as an image when its image data is present, whatever its mime type.
        return (wallpaperModel?.attributes?.image?.data != null)
    }

    private fun isVideo(wallpaperModel: WallpaperModel?): Boolean {
        // A slide is a video only while the shared isTypeImage is "video" and it has a video URL,
        // so the same item can bind differently after setCurrentIndex.
        return if (isTypeImage == "video" && wallpaperModel?.attributes != null) {
            val url = wallpaperModel.attributes?.video?.data?.attributes?.url
            (url != null)
        } else {
            false
        }
    }

    private fun isParallax(wallpaperModel: WallpaperModel?): Boolean {
        // A slide is parallax only while isTypeImage is "preview_parallax" and it has a parallax
        // preview URL.
        return if (isTypeImage == "preview_parallax" && wallpaperModel?.attributes != null) {
            val url = wallpaperModel.attributes?.previewParallax?.data?.attributes?.url
            (url != null)
        } else {
            false
        }
    }

}
