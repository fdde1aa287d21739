package com.torvaren.wallpaper.epoxy.extensions

import com.airbnb.epoxy.CarouselModelBuilder
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * Builds a carousel model with [modelInitializer] and adds it to the given [EpoxyController].
 */

inline fun EpoxyController.carousel(modelInitializer: CarouselModelBuilder.() -> Unit) {
    // The initializer runs before addTo, so every property, id included, must be set inside it.
    CarouselModel_().apply(modelInitializer).addTo(this)
}


/**
 * Keeps item order. An empty list gives an empty carousel.
 */
fun <T> CarouselModelBuilder.withModelsFrom(
    items: List<T>,
    modelBuilder: (T) -> EpoxyModel<*>,
) {
    models(items.map { modelBuilder(it) })
}
