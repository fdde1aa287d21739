/*
 * Lists strings in a bottom sheet and allows at most one selected row, marked with a check icon. A
 * tap moves the selection, redraws the old and new rows through a payload notification, and then
 * reports the string and its position to OnClickItemListener.setTime.
 */
package com.torvaren.wallpaper.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.databinding.ItemTimeBottomSheetBinding

class AdapterListTimeBottomSheet(
    private val languages: List<String>,
    private val onClickItemListener: OnClickItemListener,
) :
    RecyclerView.Adapter<AdapterListTimeBottomSheet.LanguageViewHolder>() {
    /**
     * -1 means nothing is selected. Any other value is an index into languages.
     */
    private var selectedIndex: Int = -1


    interface OnClickItemListener {
        fun setTime(languageCode: String, position: Int)
    }

    /**
     * Sets the selection without notifying. Rows that are already bound keep their old check state
     * until they are rebound, so call this before binding.
     */
    fun setSelectedIndex(position: Int) {
        selectedIndex = position
    }

    /**
     * Both the new and the old row are notified, so one check is drawn and the other is cleared.
     * If the same row is selected again, it is notified twice.
     */
    fun setSelectedItemPosition(position: Int) {
        val lastPosSelected = selectedIndex
        selectedIndex = position
        changeStateSelectedApp(selectedIndex)
        changeStateSelectedApp(lastPosSelected)
    }

     fun changeStateSelectedApp(position: Int) {
        notifyItemChanged(position,"update_selected")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemTimeBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }


    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bindData(position, languages[position])
    }

    /**
     * The payload path swaps only the check icon and leaves the label untouched.
     */
    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.contains("update_selected")){
            holder.updateItem(position)
        }else super.onBindViewHolder(holder, position, payloads)

    }

    override fun getItemCount() = languages.size

    /**
     * Declared inner so it can read selectedIndex and languages and call setSelectedItemPosition.
     */
    inner class LanguageViewHolder(private val binding: ItemTimeBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is attached once per holder, and the position is looked up at click time
         * rather than at bind time.
         */
        init {
            binding.root.setOnClickListener {
                onClick()
            }
        }

        fun updateItem(item: Int) {
            if (item == selectedIndex) {
                binding.ivCheck.setImageResource(R.drawable.ic_check_box_selected)
            } else
                binding.ivCheck.setImageResource(R.drawable.ic_check_box)
        }

        private fun onClick() {
            // Gives the holder's current position, which stays correct after the holder is
            // recycled.
            val position = adapterPosition
            val selectImt = languages[position]
            // The selection is updated before the listener is called, so the new check is already
            // requested when setTime runs.
            setSelectedItemPosition(position)
            onClickItemListener.setTime(
                selectImt,
                position
            )
            Log.d("TAG", "selectImt: $selectImt")
        }

        /**
         * A full bind sets the label and derives the check icon from selectedIndex.
         */
        fun bindData(position: Int, languageModel: String) {
            binding.tvTime.text = languageModel
            if (position == selectedIndex) {
                binding.ivCheck.setImageResource(R.drawable.ic_check_box_selected)
            } else{
                binding.ivCheck.setImageResource(R.drawable.ic_check_box)
            }
        }
    }
}
