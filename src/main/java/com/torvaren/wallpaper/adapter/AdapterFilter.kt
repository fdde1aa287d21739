/*
 * Shows filter thumbnails from the app's assets and marks the chosen filter with a selection view.
 * Clicking a row reports it to the listener. When the choice changes, only the old and new rows
 * are rebound, using an update_selected payload. onBindViewHolder handles that payload by toggling
 * the marker without reloading the image.
 */
package com.torvaren.wallpaper.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.torvaren.wallpaper.base.BaseAdapter
import com.torvaren.wallpaper.data.model.ListFilter
import com.torvaren.wallpaper.databinding.FilterItemBinding

@SuppressLint("NotifyDataSetChanged")
class AdapterFilter(
    val context: Context,
    private val listener: OnFilterClickListener
) : BaseAdapter<ListFilter, FilterItemBinding>() {
    /**
     * -1 means nothing is selected yet, so no row shows the marker until the first click.
     */
    private var selectedIndex = -1

    interface OnFilterClickListener {
        fun onClickItemListener(avatar: ListFilter, position: Int)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A payload rebind changes only the marker; any other rebind goes through the full bind
        // via the base class.
        if (payloads.isNotEmpty() && payloads.contains("update_selected")) {
            if (position==0){
                holder.binding.viewSelected.isGone = true
            }else{
                holder.binding.viewSelected.isVisible = selectedIndex == position
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FilterItemBinding {
        return FilterItemBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: FilterItemBinding,
        item: ListFilter,
        position: Int
    ) {
        val path = Uri.parse(item.thumb_path)
        try {
            // thumb_path is loaded as a path relative to the assets folder, scaled to 300 by 300
            // pixels.
            Glide.with(context)
                .asBitmap()
                .load("file:///android_asset/$path")
                .override(300, 300)
                .into(binding.imgFilter)
            // Position 0 is "Original" (no filter), which gets no marker, as in the payload path.
            binding.viewSelected.isVisible = selectedIndex == position && position != 0
            binding.root.setOnClickListener {
                // The listener is called on every click, including a repeat click on the row that
                // is already selected.
                listener.onClickItemListener(item, position)
                if (selectedIndex != position){
                    // Both rows are notified before selectedIndex changes. The rebinds run on a
                    // later layout pass, so they read the new index: the old row clears its marker
                    // and the new one shows it.
                    notifyItemChanged(position,"update_selected")
                    notifyItemChanged(selectedIndex,"update_selected")
                    selectedIndex=position
                }
            }

        } catch (throwable: Throwable) {
            // Any failure while binding is only printed, so the row keeps whatever it showed
            // before.
            throwable.printStackTrace()
        }
    }

}
