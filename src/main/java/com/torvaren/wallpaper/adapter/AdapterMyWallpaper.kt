/*
 * Shows the user's saved wallpapers in a list built on BaseAdapter, drawing each row's premium
 * badge, new and type tags and a rounded thumbnail from the item's attributes. Taps on the
 * thumbnail, and the Delete and Share entries of a popup opened from the more icon, reach the host
 * through OnClickItemListener with the item and its position. onDeleteMyWallpaper removes an item
 * by id from both the SharedPrefs copy and the adapter's list, then rebinds every row.
 */
package com.torvaren.wallpaper.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.setOnSafeClickListener
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ItemMyWallpaperBinding
import com.tech.libAds.AdsSDK
import kotlin.text.contains

class AdapterMyWallpaper(
    val context: Context,
    private val onClickItemListener: OnClickItemListener
) :
    BaseAdapter<WallpaperModel, ItemMyWallpaperBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemMyWallpaperBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemMyWallpaperBinding, item: WallpaperModel, position: Int) {

        // An item without attributes is left unbound: no badge, tags or image are set for it, and
        // click listeners from a previous item are cleared.
        if (item.attributes == null) {
            binding.imgWallpaper.setOnClickListener(null)
            binding.imgMore.setOnClickListener(null)
            return
        }
        binding.imgMore.isVisible = true

        if (item.attributes == null) {
            binding.imgTag4d.isVisible = false
            binding.imgTagLive.isVisible = false
            binding.imgTag4k.isVisible = false
            return
        } else {
            // Badge rule, checked in order: a non-premium user sees it on "ads" wallpapers;
            // otherwise any pricingType other than "premium" hides it, so a premium user on an
            // "ads" item falls to the second branch and sees no badge; only "premium" reaches
            // else.
            when {
                (!AdsSDK.isPremium() && item.attributes?.pricingType == "ads") ->
                    binding.ivPremium.isVisible = true
                item.attributes?.pricingType != "premium" ->
                    binding.ivPremium.isVisible = false
                else -> {
                    binding.ivPremium.isVisible = true

                }
            }
            binding.ivHasTag.isVisible = ImageUtils.isWithin7Days(item.attributes?.publishedAt)
            // Each tag is set true or false on every bind, so a recycled row never keeps a tag
            // from its previous item; a null types hides all three.
            if (item.attributes?.types == null) {
                binding.imgTag4d.isVisible = false
                binding.imgTagLive.isVisible = false
                binding.imgTag4k.isVisible = false
            } else {
                // Mapping: "image" shows the 4k tag, "video" the live tag, "parallax" the 4d tag;
                // one item can show several.
                binding.imgTag4k.isVisible = item.attributes?.types?.contains("image") == true
                binding.imgTagLive.isVisible = item.attributes?.types?.contains("video") == true
                binding.imgTag4d.isVisible = item.attributes?.types?.contains("parallax") == true
            }
        }

        if (item.attributes?.image?.data != null) {
            // Glide is called only for an image MIME type with both a url and an item id present.
            if (item.attributes?.image?.data?.attributes?.mime?.contains("image") == true) {
                // CenterCrop runs before RoundedCorners, so the 20-pixel radius is cut on the
                // cropped bitmap, not the full image.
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

        binding.imgWallpaper.setOnSafeClickListener(500L) {
            onClickItemListener.onItemClick(listItem[position],position)
        }
        binding.imgMore.setOnClickListener {
            showPopupMenu(binding, position)
        }
    }

    private fun showPopupMenu(binding: ItemMyWallpaperBinding, position: Int) {
        val viewGroup = LinearLayout(context) // Bạn có thể dùng bất kỳ ViewGroup nào
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a non-null root, inflate attaches the layout to the LinearLayout and returns that
        // LinearLayout, so the findViewById calls below search inside it.
        val popupView = inflater.inflate(R.layout.layout_popup_menu, viewGroup)

        // Khởi tạo PopupWindow
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = popupView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable plus outside-touchable lets a touch outside dismiss the popup; PopupWindow
        // needs a background drawable for that dismissal on older platform versions, hence the
        // transparent one.
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Gán sự kiện cho các item trong PopupWindow
        popupView.findViewById<View>(R.id.ll_item_delete).setOnClickListener {
            onClickItemListener.onDelete(listItem[position],position)

            popupWindow.dismiss()
        }

        popupView.findViewById<View>(R.id.ll_item_share).setOnClickListener {
            onClickItemListener.onShare(listItem[position],position)

            popupWindow.dismiss()
        }



        // Hiển thị PopupWindow dưới ImageView
        popupWindow.showAsDropDown(binding.imgMore, -200, 0, 0)
    }


    interface OnClickItemListener {
        fun onItemClick(item: WallpaperModel,position: Int)
        fun onDelete(item: WallpaperModel,position: Int)
        fun onShare(item: WallpaperModel,position: Int)
    }

    /**
     * Every stored entry whose id equals item.id is removed, duplicates included, and the list is
     * saved before listItem is trimmed the same way; notifyDataSetChanged rebinds all rows so
     * their captured positions follow the shorter list.
     */
    fun onDeleteMyWallpaper(item: WallpaperModel) {
        val myWallpaper = SharedPrefs.getInstance().getMyWallpaper()

        myWallpaper.removeIf { it.id == item.id }
        SharedPrefs.getInstance().setMyWallpaper(myWallpaper)
        listItem.removeIf { it.id == item.id }
        notifyDataSetChanged()
    }

}
