/*
 * Uses the CreationExtras from the caller's producer when it exists and returns non-null, and
 * otherwise uses the activity's defaults.
 */
package com.torvaren.wallpaper.screen.main.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class SearchActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
