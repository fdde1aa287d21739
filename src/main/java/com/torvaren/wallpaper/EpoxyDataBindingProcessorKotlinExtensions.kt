/*
 * Supplies one ModelCollector extension per data-binding Epoxy model, so code that builds models
 * can declare an item with a function call and set it up in a lambda. Every function here follows
 * the same three steps and adds one model per call.
 */
package com.torvaren.wallpaper

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.itemCategory(
    modelInitializer:
        ItemCategoryBindingModelBuilder.() -> Unit
) {
    // A new model is created, the caller's initializer sets its properties through the builder
    // interface, and only then is it added, so two calls add two separate models.
    ItemCategoryBindingModel_()
        .apply(modelInitializer)
        .let { add(it) }
}

fun ModelCollector.itemInterestedCategoryInOnboard(
    modelInitializer:
        ItemInterestedCategoryInOnboardBindingModelBuilder.() -> Unit
) {
    ItemInterestedCategoryInOnboardBindingModel_()
        .apply(modelInitializer)
        .let { add(it) }
}

fun ModelCollector.itemLanguage(
    modelInitializer:
        ItemLanguageBindingModelBuilder.() -> Unit
) {
    ItemLanguageBindingModel_()
        .apply(modelInitializer)
        .let { add(it) }
}

fun ModelCollector.itemPopupSortBy(
    modelInitializer:
        ItemPopupSortByBindingModelBuilder.() -> Unit
) {
    ItemPopupSortByBindingModel_()
        .apply(modelInitializer)
        .let { add(it) }
}

fun ModelCollector.itemRecommendCategoryInSearch(
    modelInitializer:
        ItemRecommendCategoryInSearchBindingModelBuilder.() -> Unit
) {
    ItemRecommendCategoryInSearchBindingModel_()
        .apply(modelInitializer)
        .let { add(it) }
}

fun ModelCollector.itemWallpaper(
    modelInitializer:
        ItemWallpaperBindingModelBuilder.() -> Unit
) {
    ItemWallpaperBindingModel_()
        .apply(modelInitializer)
        .let { add(it) }
}
