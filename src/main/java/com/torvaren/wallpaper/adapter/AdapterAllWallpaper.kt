/*
 * Binds WallpaperModel items into preview cells for a RecyclerView built on BaseAdapter, showing
 * favourite state, a recent tag, a premium badge, type tags and a rounded thumbnail. Clicks go to
 * the OnClickItemListener passed in, along with the item and its bound position. Favourite toggles
 * go through changeStateSelectedApp, which posts the "update_favorite" payload so onBindViewHolder
 * redraws only the heart icon instead of rebinding the whole cell. Favourite state is read from
 * SharedPrefs on each bind, so the host must save the new state there before calling
 * changeStateSelectedApp.
 */
package com.torvaren.wallpaper.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.base.BaseAdapter
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.setOnSafeClickListener
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ItemWallpaperPreviewBinding
import com.tech.libAds.AdsSDK

class AdapterAllWallpaper(
    val context: Context,
    private val onClickItemListener: OnClickItemListener,
) : BaseAdapter<WallpaperModel, ItemWallpaperPreviewBinding>() {
    /**
     * A partial update carrying "update_favorite" skips the image reload and the listener setup;
     * any other payload, or an empty payload list, is handed to the base adapter.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.contains("update_favorite")) {
            // Chỉ cập nhật icon favorite
            updateItem(listItem[position], holder)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Position must be valid in listItem; the icon is re-read from SharedPrefs, so this only shows
     * a change already saved there.
     */
    fun changeStateSelectedApp(position: Int) {
        notifyItemChanged(position, "update_favorite")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllItem() {
        // The shared list is emptied in place, and notifyDataSetChanged is needed because no
        // removed range is reported.
        listItem.clear()
        notifyDataSetChanged()
    }

    private fun updateItem(
        item: WallpaperModel,
        holder: ViewHolder,
    ) {
        if (SharedPrefs.getInstance().isFavourite(item)) {
            holder.binding.imgFavorite.setImageResource(R.drawable.img_favourite)
        } else {
            holder.binding.imgFavorite.setImageResource(R.drawable.img_infavourite)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemWallpaperPreviewBinding = ItemWallpaperPreviewBinding.inflate(inflater, parent, false)

    override fun bind(
        binding: ItemWallpaperPreviewBinding,
        item: WallpaperModel,
        position: Int,
    ) {
        // Same favourite check as updateItem, run on full binds so a recycled cell does not keep
        // the previous item's icon.
        if (SharedPrefs.getInstance().isFavourite(item)) {
            binding.imgFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_favourite))
        } else {
            binding.imgFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_infavourite))
        }

        // Debounced at 500 ms so rapid taps on the picture open only one item, while the favourite
        // icon uses a plain listener.
        binding.imgWallpaper.setOnSafeClickListener(500) {
            onClickItemListener.onItemClick(item, position)
        }
        binding.imgFavorite.setOnClickListener {
            onClickItemListener.onFavourite(position)
        }
        // A null publishedAt is passed straight to ImageUtils, which decides whether the new tag
        // shows.
        val isInLast7Days = ImageUtils.isWithin7Days(item.attributes?.publishedAt)
        if (isInLast7Days) {
            binding.ivHasTag.visibility = View.VISIBLE
        } else {
            binding.ivHasTag.visibility = View.GONE
        }

        // With no attributes, the badge, type tags and thumbnail below are left as they are.
        item.attributes ?: return

        // Premium users never see the badge; for others, pricingType "ads" or "premium" shows it,
        // while "free" or null hides it.
        if (!AdsSDK.isPremium()) {
            when (item.attributes?.pricingType) {
                "ads" ->
                    binding.ivPremium.visibility = View.VISIBLE

                "premium" ->
                    binding.ivPremium.visibility = View.VISIBLE

                else -> binding.ivPremium.visibility = View.GONE
            }
        } else {
            binding.ivPremium.visibility = View.GONE
        }

        // Each tag follows one keyword in types: "image" shows the 4K tag, "video" the live tag
        // and "parallax" the 4D tag, so types holding both image and video shows two tags.
        if (item.attributes?.types == null) {
            binding.imgTag4d.visibility = View.GONE
            binding.imgTagLive.visibility = View.GONE
            binding.imgTag4k.visibility = View.GONE
        } else {
            binding.imgTag4k.setVisibility(if (item.attributes?.types!!.contains("image")) View.VISIBLE else View.GONE)
            binding.imgTagLive.setVisibility(if (item.attributes?.types!!.contains("video")) View.VISIBLE else View.GONE)
            binding.imgTag4d.setVisibility(if (item.attributes?.types!!.contains("parallax")) View.VISIBLE else View.GONE)
        }

        // The thumbnail loads only when the mime contains "image", such as "image/jpeg"; a video
        // mime, a missing url or a missing id leaves imgWallpaper unchanged.
        if (item.attributes?.image?.data?.attributes
                ?.mime
                ?.contains("image") == true
        ) {
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // filled cell.
            val options =
                RequestOptions().transforms(CenterCrop(), RoundedCorners(20))
            item.attributes?.image?.data?.attributes?.url?.let { url ->
                item.id?.let { id ->
                    ImageUtils.glideSetImage(
                        context,
                        url,
                        id,
                        options,
                        binding.imgWallpaper
                    )
                }
            }
        }
    }

    /**
     * Implemented by the host screen; onItemClick receives the item and the position captured at
     * bind time.
     */
    interface OnClickItemListener {
        fun onItemClick(
            item: WallpaperModel,
            position: Int,
        )

        fun onFavourite(position: Int)
    }
}
