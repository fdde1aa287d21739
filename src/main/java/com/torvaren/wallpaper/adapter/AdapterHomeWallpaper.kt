/*
 * Binds wallpaper items into list cells. Each cell shows a favourite icon read from SharedPrefs, a
 * premium badge, type tags or, on the trending list, an install count, and a cropped thumbnail
 * with rounded corners loaded through ImageUtils. Taps on the image or the heart pass the bound
 * position to OnClickItemListener. changeStateSelectedApp and changeStateSelectedMulti mark a row
 * changed with a payload, so onBindViewHolder redraws only the heart icon instead of rebinding the
 * whole cell. The single-item path also posts a sticky FavouriteUpdateItemEvent.
 */
package com.torvaren.wallpaper.adapter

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
import com.torvaren.wallpaper.data.eventbus.FavouriteUpdateItemEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ItemWallpaperBinding
import com.tech.libAds.AdsSDK
import org.greenrobot.eventbus.EventBus

/**
 * context is used to load drawables and images. isListTrending replaces the type tags with the
 * install count.
 */
class AdapterHomeWallpaper(
    val context: Context,
    private val onClickItemListener: OnClickItemListener,
    private val isListTrending: Boolean = false
) :
    BaseAdapter<WallpaperModel, ItemWallpaperBinding>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payload path: only the favourite icon is re-read from the current prefs, and the rest of
        // the cell is left as it is.
        if (payloads.contains("update_favorite")) {
            updateItem(listItem[position], holder)
            // The event carries the item id as an Int. Because it is posted sticky, a subscriber
            // that registers later still receives the most recent one.
            EventBus.getDefault().postSticky(listItem[position].id?.toInt()?.let { FavouriteUpdateItemEvent(it) })
        } else if (payloads.contains("update_favorite_multi")) {
            // Refreshes the icon in the same way but posts no event.
            updateItem(listItem[position], holder)
        } else super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * The payload makes RecyclerView call the payload overload of onBindViewHolder, which skips
     * the full bind.
     */
    fun changeStateSelectedApp(position: Int) {
        notifyItemChanged(position, "update_favorite")
    }
    fun changeStateSelectedMulti(position: Int) {
        notifyItemChanged(position, "update_favorite_multi")
    }

    /**
     * Checks SharedPrefs at call time, so the icon shows the state after a toggle.
     */
    private fun updateItem(
        item: WallpaperModel,
        holder: ViewHolder
    ) {
        if (SharedPrefs.getInstance().isFavourite(item)) {
            holder.binding.imgFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.img_favourite
                )
            )
        } else {
            holder.binding.imgFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_infavourite
                )
            )
        }
    }

    /**
     * Both callbacks receive the position that was captured when the cell was last fully bound.
     */
    interface OnClickItemListener {
        fun onItemClick(position: Int)
        fun onFavourite(position: Int)
    }
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemWallpaperBinding.inflate(inflater, parent, false)


    override fun bind(binding: ItemWallpaperBinding, item: WallpaperModel, position: Int) {
        
        binding.imgWallpaper.setOnSafeClickListener(500) {
            onClickItemListener.onItemClick(position)
        }
        binding.imgFavorite.setOnClickListener {
            onClickItemListener.onFavourite(position)
        }
        if (SharedPrefs.getInstance().isFavourite(item)) {
            binding.imgFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.img_favourite
                )
            )
        } else binding.imgFavorite.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.img_infavourite
            )
        )
        // With no attributes, only the listeners and the favourite icon are set. The badge, tags
        // and image keep whatever they showed before.
        if (item.attributes == null) return
        // Premium users never see the badge. Otherwise it is visible only for the pricing types
        // "ads" or "premium".
        if (AdsSDK.isPremium()) {
            binding.ivPremium.visibility = View.GONE
        } else
            binding.ivPremium.visibility =
                if (item.attributes?.pricingType == "ads") View.VISIBLE else if (item.attributes?.pricingType == "premium") View.VISIBLE else View.GONE
        // Each tag follows one entry in types: "image" shows 4k, "video" shows live, and
        // "parallax" shows 4d. One item can show several tags.
        if (item.attributes?.types == null) {
            binding.imgTag4d.visibility = View.GONE
            binding.imgTagLive.visibility = View.GONE
            binding.imgTag4k.visibility = View.GONE
        } else {
            binding.imgTag4k.visibility =
                if (item.attributes?.types?.contains("image") == true) View.VISIBLE else View.GONE
            binding.imgTagLive.visibility =
                if (item.attributes?.types?.contains("video") == true) View.VISIBLE else View.GONE
            binding.imgTag4d.visibility =
                if (item.attributes?.types?.contains("parallax") == true) View.VISIBLE else View.GONE
            // This is reached only when types is non-null. Trending cells hide every tag and show
            // the install count instead.
            if (isListTrending) {
                binding.imgTag4d.visibility = View.GONE
                binding.imgTagLive.visibility = View.GONE
                binding.imgTag4k.visibility = View.GONE
                // Install count shown in thousands ("k+"), or millions ("M+") once it reaches 1000k
                val value = item.attributes?.installs ?: 0
                // Integer division, for example: 25,400 gives 25, shown as "25k+". 2,500,000 gives
                // 2500, shown as "2M+". 800, 1000 or a missing count gives 1, shown as "1k+".
                val install =
                    if (value > 1000) value / 1000 else 1
                val result =
                    if (install < 1000) "${install}k+" else "${install / 1000}" + "M+"
                binding.tagInstalledNumber.visibility = View.VISIBLE
                binding.tvInstalledNumber.text = result
            }
        }
        // The image load is skipped unless image data exists and the mime string contains "image".
        // A null mime becomes "null" and fails the check.
        if (item.attributes?.image == null ||
            item.attributes?.image?.data == null || !item.attributes?.image?.data?.attributes?.mime.toString()
                .contains("image")
        ) return
        // Cropping runs first so the corners are rounded on the final cell shape. Glide's
        // RoundedCorners takes its radius in pixels.
        val options = RequestOptions()
            .transforms(
                CenterCrop(),
                RoundedCorners(20)
            )
        // Loads only when both the url and the id are present. The id is passed as an Int together
        // with the options and the target view.
        item.attributes?.image?.data?.attributes?.url?.let {
            item.id?.toInt()
                ?.let { it1 ->
                    ImageUtils.glideSetImage(context, it, it1, options,binding.imgWallpaper)
                }
        }
    }
}
