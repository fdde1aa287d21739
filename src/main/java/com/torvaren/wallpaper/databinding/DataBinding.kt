/*
 * Binding adapters let layout XML drive image loading, visibility and selection styling. Each
 * adapter maps one bound value onto one view property, so the adapters share no state and run in
 * any order. The image adapters go through Glide, which decodes off the main thread and fills the
 * view later.
 */
package com.torvaren.wallpaper.databinding

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.torvaren.wallpaper.R

@BindingAdapter("bind:imageResource")
fun setImageResource(view: ImageView, @DrawableRes src: Int) {
    // A Glide load of the resource id keeps decoding off the main thread, unlike a direct
    // setImageResource.
    Glide.with(view.context)
        .load(src)
        .into(view)
}

@BindingAdapter("bind:isSelectedSortType")
fun setIsSelectedSortType(view: ConstraintLayout, isSelected: Boolean) {
    when (isSelected) {
        true -> view.setBackgroundResource(R.drawable.bg_item_popup_sort_by_selected)
        false -> view.setBackgroundResource(R.drawable.bg_item_popup_sort_by)
    }
}

@BindingAdapter("bind:isShowLottie")
fun setIsShowLottie(view: ImageView, isShow: Boolean) {
    when (isShow) {
        // GONE removes the view from layout rather than hiding it, so neighbouring views close the
        // gap.
        true -> view.visibility = View.VISIBLE
        false -> view.visibility = View.GONE
    }
}

@BindingAdapter("bind:imageFromAssets")
fun loadImageFromAssets(view: ImageView, url: String) {
    // Constructing the asset file path
    val assetFilePath = "file:///android_asset/$url"

    // Loading the image using Glide
    Glide.with(view.context)
        .load(Uri.parse(assetFilePath))
        .into(view)
}


@BindingAdapter("bind:isSelectedCategory")
fun setIsSelectedCategory(view: ImageView, isSelected : Boolean) {
    when (isSelected) {
        true -> view.setImageResource(R.drawable.ic_selected)
        false -> view.setImageResource(R.drawable.ic_unselected)
    }
}


@BindingAdapter("bind:isShowView")
fun setIsShowView(view: View, isShow: Boolean) {
    when (isShow) {
        true -> view.visibility = View.VISIBLE
        false -> view.visibility = View.GONE
    }
}
