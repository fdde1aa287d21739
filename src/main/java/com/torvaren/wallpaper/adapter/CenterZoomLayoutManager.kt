/*
 * Rescales every attached child after each layout pass and after each scroll along the list's own
 * orientation, so the zoom follows the scroll position. onLayoutCompleted and both scroll
 * overrides call scaleChildren. That method reads the decorated bounds the superclass has just
 * laid out and sets scaleX and scaleY together.
 */
package com.torvaren.wallpaper.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A LinearLayoutManager that shrinks each item by its distance from the centre of the list: full
 * size at the centre, down to (1 - SHRINK_AMOUNT) at SHRINK_DISTANCE of half the list's size and
 * beyond.
 */
class CenterZoomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    companion object {
        private const val SHRINK_AMOUNT = 0.15f
        private const val SHRINK_DISTANCE = 0.9f
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // A scroll across the other axis leaves the scale unchanged, because item distances along
        // the list's axis don't move.
        if (orientation == HORIZONTAL) scaleChildren()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (orientation == VERTICAL) scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val horizontal = orientation == HORIZONTAL
        // mid is half the list's width or height, measured in the same coordinates as the
        // decorated child bounds.
        val mid = (if (horizontal) width else height) / 2f
        val maxDistance = SHRINK_DISTANCE * mid
        // Before the list is measured, its size is 0 and so is maxDistance. Returning here avoids
        // dividing by zero.
        if (maxDistance <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMid = if (horizontal) {
                (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            } else {
                (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            }
            // Clamping keeps the scale at 0.85 or above. For a width of 1000, mid is 500 and
            // maxDistance is 450. A child centred at 275 is 225 away, giving a scale of 1 - 0.15 ×
            // 225 / 450 = 0.925. A child centred at 0 is clamped to 450, giving 0.85.
            val distance = min(maxDistance, abs(mid - childMid))
            val scale = 1f - SHRINK_AMOUNT * distance / maxDistance
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
