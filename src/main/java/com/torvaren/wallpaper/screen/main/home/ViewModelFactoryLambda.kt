/*
 * Chooses the view model factory. It uses the default factory of the lazily resolved owner when
 * that owner provides one, and otherwise the fragment's own default factory.
 */
package com.torvaren.wallpaper.screen.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val viewModelsFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val delegate = ownerDelegate
        // An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's
        // factory.
        return (delegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: viewModelsFragment.defaultViewModelProviderFactory
    }

}
