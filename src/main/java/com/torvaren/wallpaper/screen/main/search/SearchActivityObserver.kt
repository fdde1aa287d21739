/*
 * Forwards each LiveData value to the wrapped function. Equality and the hash come from that
 * function, so two wrappers of one lambda count as the same observer, for example when removing
 * it.
 */
package com.torvaren.wallpaper.screen.main.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SearchActivityObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
