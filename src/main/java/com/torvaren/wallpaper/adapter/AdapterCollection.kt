/*
 * Shows the user's saved wallpapers in a list, drawing each card's premium badge, new badge and
 * type tags from the item's attributes and loading its thumbnail. A tap on the image goes straight
 * to the listener. The more button opens a small popup whose two entries pass the item to the
 * listener's favourite and share callbacks. onDeleteFavorites removes an item by id from both the
 * favourites stored in SharedPrefs and the adapter's own list, so the two stay in step.
 */
package com.torvaren.wallpaper.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.base.BaseAdapter
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.common.utils.setOnSafeClickListener
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ItemMyWallpaperBinding
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.tech.libAds.AdsSDK

class AdapterCollection(
    val context: Context,
    private val onClickItemListener: OnClickItemListener
) :
    BaseAdapter<WallpaperModel, ItemMyWallpaperBinding>() {

    /**
     * Callbacks the hosting screen implements; each gets the item looked up from listItem at click
     * time, along with the position the row was bound at.
     */
    interface OnClickItemListener {
        fun onItemClick(item: WallpaperModel, position: Int)
        fun onFavourite(item: WallpaperModel, position: Int)
        fun onShare(item: WallpaperModel, position: Int)
    }

    fun onDeleteFavorites(item: WallpaperModel){
        val list = SharedPrefs.getInstance().favourite
        // removeIf drops every entry whose id matches, so duplicate ids are all removed; the
        // edited list is then written back so the stored favourites change, not only this copy.
        list.removeIf {
            it.id == item.id
        }
        SharedPrefs.getInstance().favourite = list
        listItem.removeIf { it.id == item.id }
        // A full refresh is used because rows after the removed one shift position, and click
        // handlers read listItem by their bound position.
        notifyDataSetChanged()
        Log.d("DevXY", "onDeleteFavorites: ${listItem.size}")
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemMyWallpaperBinding {
        return ItemMyWallpaperBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemMyWallpaperBinding, item: WallpaperModel, position: Int
    ) {
        // Set before the early return, so the more button shows even for items without attributes.
        binding.imgMore.visibility = View.VISIBLE
        if (item.attributes == null) {
            binding.imgTag4d.visibility = View.GONE
            binding.imgTagLive.visibility = View.GONE
            binding.imgTag4k.visibility = View.GONE
            // An item with no attributes only gets its type tags hidden; its image is not loaded
            // and no click listeners are attached in this call.
            return
        } else {

            // Branches are checked in order. A non-premium user on an ads item sees the badge, and
            // any other pricing type except premium hides it. For example, a premium user on an
            // ads item fails the first branch and matches the second, so the badge is hidden,
            // while a premium item always shows it.
            when {
                !AdsSDK.isPremium() && item.attributes?.pricingType == "ads" -> {
                    binding.ivPremium.visibility = View.VISIBLE
                }

                item.attributes?.pricingType != "premium" -> {
                    binding.ivPremium.visibility = View.GONE
                }

                else -> {

                    binding.ivPremium.visibility = View.VISIBLE
                }
            }

            // Items published within the last seven days, as judged by ImageUtils, get the new
            // badge.
            if (ImageUtils.isWithin7Days(item.attributes?.publishedAt))
                binding.ivHasTag.visibility = View.VISIBLE
            else
                binding.ivHasTag.visibility = View.GONE
            if (item.attributes?.types == null) {
                binding.imgTag4d.visibility = View.GONE
                binding.imgTagLive.visibility = View.GONE
                binding.imgTag4k.visibility = View.GONE
            } else {
                // Each type shows its own tag: image shows the 4K tag, video the live tag and
                // parallax the 4D tag. A list with several of these shows several tags.
                binding.imgTag4k.isVisible = item.attributes!!.types!!.contains("image")
                binding.imgTagLive.isVisible = item.attributes!!.types!!.contains("video")
                binding.imgTag4d.isVisible = item.attributes!!.types!!.contains("parallax")
            }

        }

        //load image
        if (item.attributes?.image?.data?.attributes?.mime?.contains("image") == true) {
            // Crops the image to fill the view, then rounds it with a 20 pixel corner radius.
            val options = RequestOptions().transforms(
                CenterCrop(), RoundedCorners(20)
            )
            val image = item.attributes?.image?.data?.attributes?.url
            val path = item.id
            // The item's id is passed as the path next to the url, and nothing loads if either one
            // is null.
            if (image != null && path != null) {
                ImageUtils.glideSetImage(context, image, path, options, binding.imgWallpaper)
            }
        }
        // The item is read from listItem at tap time, using the position captured when this row
        // was bound.
        binding.imgWallpaper.setOnSafeClickListener(500L) {
            onClickItemListener.onItemClick(listItem[position], position)
        }

        // Every tap logs the popup event. A first-open variant is also logged when the
        // collection's first-open preference is set, and another while the splash flow has not
        // marked the user's first open as done. The menu is then shown.
        binding.imgMore.setOnClickListener {
            // Events
            TrackingEvent.init(context).logEvent("POP_UP_MORE")

            // FO
            if (MyPreferences(context).getPrefFirstOpenCollection((context)))
                TrackingEvent.init(context).logEvent("POP_UP_MORE_FO")

            // U_FO
            if (!SplashActivity.isUserFirstOpenDone)
                TrackingEvent.init(context).logEvent("POP_UP_MORE_U_FO")

            showPopupMenu(binding, position)
        }
    }

    /**
     * A new PopupWindow is built on each tap. It is not focusable and dismisses on outside
     * touches, and its transparent background lets the inflated layout draw its own shape.
     */
    private fun showPopupMenu(binding: ItemMyWallpaperBinding, position: Int) {
        val parent = LinearLayout(context)
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.layout_popup_menu, parent)

        val popupWindow = PopupWindow(context)
        popupWindow.contentView = view
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val viewDelete = view.findViewById<View>(R.id.ll_item_delete)
        viewDelete.setOnClickListener {
            // The delete entry is wired to onFavourite, so removing the item is left to the
            // listener.
            onClickItemListener.onFavourite(listItem[position], position)

            popupWindow.dismiss()
        }

        val viewShare = view.findViewById<View>(R.id.ll_item_share)
        viewShare.setOnClickListener {
            onClickItemListener.onShare(listItem[position], position)
            popupWindow.dismiss()
        }

        // Anchored below the more button, shifted 100 pixels left, with no vertical offset.
        popupWindow.showAsDropDown(binding.imgMore, -100, 0, 0)
    }
}
