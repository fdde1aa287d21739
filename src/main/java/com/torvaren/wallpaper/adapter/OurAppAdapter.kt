/*
 * Lists ItemAppModel entries as rows showing each entry's name and icon, using ItemOurAppBinding.
 * When a row is tapped, the listener gets that row's model id and its adapter position. The
 * adapter keeps the list it was given, so the list and the adapter's notify calls must stay in
 * step.
 */
package com.torvaren.wallpaper.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvaren.wallpaper.data.model.ItemAppModel
import com.torvaren.wallpaper.databinding.ItemOurAppBinding

class OurAppAdapter(
    private val itemList: MutableList<ItemAppModel>,
    private val onClickItemListener: OnClickItemListener
) :
    RecyclerView.Adapter<OurAppAdapter.ViewHolder>() {

    interface OnClickItemListener{
        fun setItemApp(id: String, position: Int)
    }

    inner class ViewHolder(private val binding: ItemOurAppBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is read when the tap happens, so both the id lookup and the
                // reported position use the row's current place rather than the one from bind
                // time.
                onClickItemListener.setItemApp(itemList[adapterPosition].id, adapterPosition)
            }
        }

        fun bindData(position: Int, data: ItemAppModel){
            binding.apply {
                tvName.text = data.name
                ivIcon.setImageResource(data.image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        val binding = ItemOurAppBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position, itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
