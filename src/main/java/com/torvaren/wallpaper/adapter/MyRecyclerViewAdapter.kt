/*
 * Shows a list of drawable resource ids as images in a RecyclerView and reports item taps to one
 * optional listener. Each row is inflated from item_category_success, and its img_category view
 * gets the drawable at the bound position. A tap goes from the ViewHolder to whatever
 * ItemClickListener was last passed to setClickListener.
 */
package com.torvaren.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torvaren.wallpaper.R

// data is passed into the constructor
class MyRecyclerViewAdapter(context: Context, data: List<Int>) :
    RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater

    private val data: List<Int>

    /**
     * Stays null until setClickListener is called, so taps before that do nothing.
     */
    private var mClickListener: ItemClickListener? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var myImageView: ImageView = itemView.findViewById(R.id.img_category)

        init {
            // The whole row view is the click target, not just the image.
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The position is read when the tap happens, so it reflects the row's current place in
            // the adapter.
            if (mClickListener != null) mClickListener!!.onItemClick(view, getAdapterPosition())
        }
    }

    init {
        this.mInflater = LayoutInflater.from(context)

        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view: View = mInflater.inflate(R.layout.item_category_success, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each entry in data is a drawable resource id, not an index into another list.
        val drawableId: Int = data[position]
        holder.myImageView.setImageResource(drawableId)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Looks up by list index, so an id outside 0 until data.size throws IndexOutOfBoundsException.
     */
    fun getItem(id: Int): Int {
        return data[id]
    }

    fun setClickListener(itemClickListener: ItemClickListener) {
        this.mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
