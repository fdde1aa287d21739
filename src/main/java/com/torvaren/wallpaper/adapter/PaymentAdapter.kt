package com.torvaren.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.torvaren.wallpaper.databinding.PaymentItemBinding

/**
 * One card per product: name, price and description, with the selected card marked. Tapping a
 * card selects it and reports it to the listener. The list is kept by reference.
 */
class PaymentAdapter(
    private val context: Context,
    private val list: ArrayList<ProductDetails>,
    private var selected: Int
) : RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {

    interface OnPaymentAdapterListener {
        fun onPaymentAdapterListener(productDetails: ProductDetails?, position: Int)
    }

    private var listener: OnPaymentAdapterListener? = null

    fun setListener(listener: OnPaymentAdapterListener): PaymentAdapter {
        this.listener = listener
        return this
    }

    inner class ViewHolder(val binding: PaymentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val old = selected
                selected = position
                if (old in list.indices) notifyItemChanged(old)
                notifyItemChanged(position)
                listener?.onPaymentAdapterListener(list[position], position)
            }
        }

        fun bindData(position: Int, item: ProductDetails) {
            binding.tvName.text = item.name
            binding.tvPrice.text = priceOf(item)
            binding.tvDescription.text = item.description
            val isSelected = position == selected
            binding.viewSelected.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            binding.viewUnselected.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * One-time products show their price; subscriptions the price of their first offer's last
     * phase, which is the recurring one (earlier phases are trials or intro prices).
     */
    private fun priceOf(item: ProductDetails): String {
        item.oneTimePurchaseOfferDetails?.let { return it.formattedPrice }
        return item.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PaymentItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position, list[position])
    }

    override fun getItemCount(): Int = list.size
}
