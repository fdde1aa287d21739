/*
 * Data binding adapters for layout XML: a throttled click listener, a Glide load from a resource
 * id, and switches of background, visibility or icon driven by a boolean. Each adapter runs on its
 * own whenever its bound value changes, and they share no state.
 */
package com.torvaren.wallpaper.common.utils

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.torvaren.wallpaper.R

// Ignores clicks that arrive within timeStep ms of the last handled one.
@BindingAdapter(value = ["bind:safeClick", "bind:delayClick"], requireAll = true)
fun View.safeClick(onClick: View.OnClickListener, timeStep: Long) {
    this.setOnClickListener(object : View.OnClickListener {

        // Each listener object holds its own timestamp, so every view is throttled separately;
        // starting at zero lets the first click through, since elapsedRealtime counts from boot.
        private var lastClickTime = 0L
        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < timeStep) {
                return
            }
            onClick.onClick(this@safeClick)
            // This is taken after the handler returns, so with timeStep 500 and a handler that
            // runs for 200 ms, clicks are ignored until 500 ms after it finishes.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

@BindingAdapter(value = ["bind:imageUrl"], requireAll = true)
fun ImageView.loadImage(url: Int) {
    Glide.with(this.context)
        .load(url)
        .thumbnail(
            Glide.with(this.context).load(url)
        )
        .into(this)
}

@BindingAdapter("bind:languageSelected")
fun LinearLayout.isSelected(isSelected: Boolean) {
    try {
        this.setBackgroundResource(
            if (!isSelected)
                R.drawable.bg_item_unselected_language_new
            else
                R.drawable.bg_item_selected_language_new
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

@BindingAdapter("bind:isSelectedItemCategory")
fun View.isFavorite(isShow: Boolean) {
    if (isShow) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

@BindingAdapter("bind:isFavorite")
fun ImageView.isFavorite(isShow: Boolean) {
    if (isShow) {
        setImageResource(R.drawable.img_favourite)
    } else {
        setImageResource(R.drawable.img_infavourite)
    }
}
