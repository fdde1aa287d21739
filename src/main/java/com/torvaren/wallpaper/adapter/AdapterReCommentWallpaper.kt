/*
 * Fills wallpaper preview rows on BaseAdapter with the same premium badge, new tag, type tags and
 * rounded Glide thumbnail rules as AdapterMyWallpaper. Thumbnail taps go to
 * OnClickItemListener.onItemClick with the item and position; there is no popup or delete path.
 */
package com.torvaren.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torvaren.wallpaper.base.BaseAdapter
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.setOnSafeClickListener
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ItemWallpaperPreviewBinding
import com.tech.libAds.AdsSDK
import kotlin.text.contains

class AdapterReCommentWallpaper(
    val context: Context,
    private val onClickItemListener: OnClickItemListener
) :
    BaseAdapter<WallpaperModel, ItemWallpaperPreviewBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemWallpaperPreviewBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemWallpaperPreviewBinding, item: WallpaperModel, position: Int) {
        // The click listener is attached before the null-attributes check, so a row is tappable
        // even when nothing else is bound for it.
        binding.imgWallpaper.setOnSafeClickListener(500L) {
            onClickItemListener.onItemClick(listItem[position], position)
        }
        // The favorite icon is hidden on every row whatever the item holds.
        binding.imgFavorite.isVisible = false
        // This local context, taken from the row's view, shadows the constructor's context and is
        // the one handed to Glide below.
        val context = binding.root.context

        if (item.attributes == null) return
        // Example: a premium user on an "ads" item skips the first branch and the second hides the
        // badge; only pricingType "premium" reaches else.
        when {
            (!AdsSDK.isPremium() && item.attributes?.pricingType == "ads") ->
                binding.ivPremium.isVisible = true
            item.attributes?.pricingType != "premium" -> {
                binding.ivPremium.isVisible = false
            }
            else -> {
                binding.ivPremium.isVisible = true

            }
        }
        binding.ivHasTag.isVisible = ImageUtils.isWithin7Days(item.attributes?.publishedAt)
        if (item.attributes?.types == null) {
            binding.imgTag4d.isVisible = false
            binding.imgTagLive.isVisible = false
            binding.imgTag4k.isVisible = false
        } else {
            // Tags are independent: types holding both "video" and "parallax" shows the live and
            // 4d tags together.
            binding.imgTag4k.isVisible = item.attributes?.types?.contains("image") == true
            binding.imgTagLive.isVisible = item.attributes?.types?.contains("video") == true
            binding.imgTag4d.isVisible = item.attributes?.types?.contains("parallax") == true
        }

        if (item.attributes?.image?.data != null) {
            // Glide is called only when there is an image MIME type, a url and an item id.
            if (item.attributes?.image?.data?.attributes?.mime?.contains("image") == true) {
                val options = RequestOptions()
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(20)
                    )
                item.attributes?.image?.data?.attributes?.url?.let { url ->
                    item.id?.let { id ->
                        ImageUtils.glideSetImage(context, url, id, options, binding.imgWallpaper)
                    }
                }
            }
        }
    }

    interface OnClickItemListener {
        fun onItemClick(item: WallpaperModel, position: Int)
    }

}
