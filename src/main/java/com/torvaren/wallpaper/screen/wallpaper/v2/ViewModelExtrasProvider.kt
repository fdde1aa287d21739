/*
 * Supplies CreationExtras for a ViewModel lookup: the given producer's result when there is a
 * producer, otherwise the activity's default extras.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
