/*
 * Lazily supplies the activity's own ViewModelStore, so view models are scoped to that activity.
 */
package com.torvaren.wallpaper.screen.main.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class SearchActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    public override fun invoke(): ViewModelStore = activity.viewModelStore
}
