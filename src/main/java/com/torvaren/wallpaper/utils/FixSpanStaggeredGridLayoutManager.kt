/*
 * A staggered grid layout manager whose vertical scroll cannot throw. Before each scroll it reads
 * the private mSpans field by reflection and calls onError if the array is missing, empty or holds
 * only nulls. Scrolling then goes ahead in either case.
 */
package com.torvaren.wallpaper.utils

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class FixSpanStaggeredGridLayoutManager : StaggeredGridLayoutManager {

    /**
     * Defaults to doing nothing. It runs on the scroll path, so it can fire on every scroll for as
     * long as the spans stay unset.
     */
    var onError: () -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(spanCount: Int, orientation: Int) : super(spanCount, orientation)

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        try {
            // Both branches make the same call. The check matters only for its onError side
            // effect.
            return if (onCatchError() == 0) {
                super.scrollVerticallyBy(dy, recycler, state)
            } else {
                super.scrollVerticallyBy(dy, recycler, state)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception. Returning 0 tells RecyclerView that no distance was
        // scrolled.
        return 0
    }

    // Invokes onError when the internal span array is missing, empty or holds only nulls
    private fun onCatchError(): Int {
        try {
            // If the field cannot be found or read, the exception is printed and -1 is returned
            // without calling onError.
            val f = StaggeredGridLayoutManager::class.java.getDeclaredField("mSpans")
            f.isAccessible = true
            val o = f.get(this)
            if (o is Array<*> && o.isNotEmpty()) {
                for (e in o) {
                    // The first non-null span ends the check with -1, which skips onError.
                    if (e != null) return -1
                }
            }
            onError()
            return 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1

    }
}
