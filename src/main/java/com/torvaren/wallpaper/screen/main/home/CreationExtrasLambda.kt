/*
 * Supplies the CreationExtras used when building a view model. An explicit producer wins when it
 * exists and returns non-null; otherwise the default extras of the lazily resolved owner are used,
 * or empty extras when that owner offers none.
 */
package com.torvaren.wallpaper.screen.main.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }
        // Reading value resolves the lazy owner only at this point, after the explicit producer
        // gave nothing.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
