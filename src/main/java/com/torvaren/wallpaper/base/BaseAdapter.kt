/*
 * Adapts an in-memory list to a RecyclerView, with subclasses supplying only binding creation and
 * per-item binding. Each mutator changes listItem first and then notifies; single and bulk appends
 * use range inserts, while set, remove and indexed add redraw everything.
 */
package com.torvaren.wallpaper.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<BaseAdapter<T, VB>.ViewHolder>() {
    /**
     * Holds only the most recently created row binding, overwritten by each onCreateViewHolder.
     */
    protected var binding: VB? = null
    protected val listItem = mutableListOf<T>()
    /**
     * -1 means nothing is selected; this class never reads or updates it.
     */
    var itemSelectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = createBinding(layoutInflater, parent)
        this.binding = binding
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItem[position]
        bind(holder.binding, item, position)
    }

    override fun getItemCount() = listItem.size

    fun setItems(items: List<T>) {
        listItem.clear()
        listItem.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Negative positions are ignored; a position at or past the size throws.
     */
    fun removeItem(position: Int) {
        if (position >= 0) {
            listItem.removeAt(position)
            notifyDataSetChanged()
        }
    }

    /**
     * start is the old size: appending to 3 items inserts at position 3 with count 1.
     */
    fun addItems(item: T) {
        val start = itemCount
        listItem.add(item)
        notifyItemRangeInserted(start, 1)
    }

    fun addItems(item: List<T>) {
        val start = itemCount
        listItem.addAll(item)
        notifyItemRangeInserted(start, item.size)
    }

    fun addItem(item: T, index: Int) {
        listItem.add(index, item)
        notifyDataSetChanged()
    }

    fun getItem(index: Int): T {
        return listItem[index]
    }

    /**
     * Returns the backing list itself, so callers see later changes.
     */
    fun getData(): List<T> {
        return listItem
    }

    abstract fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bind(binding: VB, item: T, position: Int)

    inner class ViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
