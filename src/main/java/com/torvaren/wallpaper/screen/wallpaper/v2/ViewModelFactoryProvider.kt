/*
 * Function that returns the activity's default ViewModelProvider.Factory each time it is invoked.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
