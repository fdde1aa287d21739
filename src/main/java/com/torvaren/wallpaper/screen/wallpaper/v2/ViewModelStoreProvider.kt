/*
 * Function that returns the activity's ViewModelStore, so ViewModels resolved through it belong to
 * that activity.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
