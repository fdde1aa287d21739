/*
 * Lists search categories as selectable chips on BaseAdapter, showing the first seven unless
 * setIsShowAllCategory(true) is called. Selection lives in each CategoryModel.isSelected; callers
 * flip that flag and then call changeStateSelectedItem, which posts an "update_selected" payload
 * so onBindViewHolder only swaps the background instead of rebinding the row. getAllIdSelected and
 * unSelected read and clear the selection across the list.
 */
package com.torvaren.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.base.BaseAdapter
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.databinding.ItemSearchCategoryBinding

class AdapterSearchCategory(
    val context: Context,
    private val onClickItemListener: OnClickItemListener
) :
    BaseAdapter<CategoryModel, ItemSearchCategoryBinding>() {
    private var isShowAllCategory = false
    fun setIsShowAllCategory(isShowAll: Boolean) {
        isShowAllCategory = isShowAll
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any other or empty payload list falls back to BaseAdapter's full binding path.
        if (payloads.contains("update_selected")) {
            updateItem(listItem[position], holder)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun changeStateSelectedItem(position: Int) {
        notifyItemChanged(position, "update_selected")
    }

    /**
     * Only rows that were selected are cleared and notified, each with its own partial update.
     */
    fun unSelected() {
        for (item in this.listItem.indices) {
            if (listItem[item].isSelected) {
                listItem[item].isSelected = false
                changeStateSelectedItem(item)
            }
        }
    }

    /**
     * Returns ids in list order, or an empty list when nothing is selected.
     */
    fun getAllIdSelected(): ArrayList<Int> {
        val list = ArrayList<Int>()
        for (item in this.listItem) {
            if (item.isSelected) list.add(item.id)
        }
        return list
    }

    private fun updateItem(item: CategoryModel, holder: ViewHolder) {
        val categoryBackground =
            if (item.isSelected) R.drawable.bg_selected_search_category else R.drawable.bg_unselected_search_category
        holder.binding.tvSearchCategory.setBackgroundResource(categoryBackground)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemSearchCategoryBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemSearchCategoryBinding, item: CategoryModel, position: Int) {

        // Positions 0 to 6 always show; from 7 on, rows are hidden while isShowAllCategory is
        // false, though they stay in the adapter.
        if (position > 6 && !isShowAllCategory) {
            binding.root.isVisible = false
        } else {
            binding.root.isVisible = true
        }
        binding.tvSearchCategory.isSelected = item.isSelected
        // A null category name shows as blank text.
        binding.tvSearchCategory.text = item.attributes?.categoryName ?: ""
        val categoryBackground =
            if (listItem[position].isSelected) R.drawable.bg_selected_search_category else R.drawable.bg_unselected_search_category
        binding.tvSearchCategory.setBackgroundResource(categoryBackground)
        binding.root.setOnClickListener {
            onClickItemListener.onItemClick(listItem[position], position)
        }
    }

    interface OnClickItemListener {
        fun onItemClick(categoryModel: CategoryModel, position: Int)
    }
}
