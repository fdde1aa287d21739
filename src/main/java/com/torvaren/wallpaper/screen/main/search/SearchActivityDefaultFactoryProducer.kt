/*
 * Lazily returns the activity's default ViewModelProvider factory, so the activity's own
 * view-model creation rules apply.
 */
package com.torvaren.wallpaper.screen.main.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class SearchActivityDefaultFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
