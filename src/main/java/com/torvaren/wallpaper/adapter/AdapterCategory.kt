/*
 * Binds CategoryModel items into category tiles, mapping each category's id to a local image and a
 * few names to shorter display labels. A tap logs a tracking event when CategoryImageMapper has
 * one for the category name, then reports the position to the OnClickItemListener.
 */
package com.torvaren.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvaren.wallpaper.base.BaseAdapter
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.common.utils.setOnSafeClickListener
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.databinding.ItemCategoryBinding
import com.torvaren.wallpaper.screen.main.category.CategoryImageMapper

class AdapterCategory(
    val context: Context,
    private val onClickItemListener: OnClickItemListener,
) : BaseAdapter<CategoryModel, ItemCategoryBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemCategoryBinding = ItemCategoryBinding.inflate(inflater, parent, false)

    interface OnClickItemListener {
        fun onItemClick(position: Int)
    }

    override fun bind(
        binding: ItemCategoryBinding,
        item: CategoryModel,
        position: Int,
    ) {
        // The name is read from listItem at the bound position rather than from item; the event is
        // optional, but the listener call runs in every case, even when there is no name.
        binding.root.setOnSafeClickListener(500) {
            // Get category name for tracking
            listItem[position].attributes?.categoryName?.let { categoryName ->
                val eventName = CategoryImageMapper.getCategoryEvent(categoryName)
                // Categories with no mapped event are not tracked.
                if (eventName != null) {
                    TrackingEvent
                        .init(
                            context,
                        ).logEvent(eventName)
                }
            }
            onClickItemListener.onItemClick(position)
        }
        // The view element is hidden on every tile.
        binding.view.visibility = View.GONE
        // Only three raw names are renamed, for example "Cat" shows as "Cats"; any other name, or
        // null, is shown unchanged.
        when (item.attributes?.categoryName) {
            "Cat" -> {
                binding.tvCategoryName.text = "Cats"
            }

            "AI" -> {
                binding.tvCategoryName.text = "AI Wallpaper"
            }

            "Monthly Wallpaper" -> {
                binding.tvCategoryName.text = "Monthly"
            }

            else -> {
                binding.tvCategoryName.text = item.attributes?.categoryName
            }
        }
        // The image is chosen by item id rather than by name, so renaming a label does not change
        // the picture.
        binding.imgCategory.setImageResource(CategoryImageMapper.getCategoryImageWithId(item.id))
    }
}
