/*
 * Turns a list of category models into clickable rows. setDataCategory stores items and triggers a
 * rebuild, and buildModels emits one row per stored item. A tap logs a tracking event when the
 * category name maps to one, then passes the item to the callback. setOnClick must run before any
 * row is tapped.
 */
package com.torvaren.wallpaper.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.torvaren.wallpaper.itemCategory
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.screen.main.category.CategoryImageMapper

class CategoryController(private val context: Context) : EpoxyController() {

    /**
     * Invoking this before setOnClick throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: ((CategoryModel) -> Unit)
    private val listCategory = arrayListOf<CategoryModel>()

    fun setOnClick(callback: ((CategoryModel) -> Unit)) {
        this.callback = callback
    }

    fun setDataCategory(data: List<CategoryModel>) {
        // Appends rather than replaces, so each call adds to the rows already built.
        listCategory.addAll(data)
        requestModelBuild()
    }

    private fun nameWithCategory(item: CategoryModel): String {
        // Only three names are relabelled, e.g. "Cat" becomes "Cats"; others pass through, and a
        // null name gives "".
        return when (item.attributes?.categoryName) {
            "Monthly Wallpaper" -> "Monthly"
            "AI" -> "AI Wallpaper"
            "Cat" -> "Cats"
            else -> item.attributes?.categoryName ?: ""
        }
    }

    override fun buildModels() {
        listCategory.forEach { item ->
            itemCategory {
                // The item id gives Epoxy a stable model id for diffing and also selects the
                // image.
                id(item.id)
                url(CategoryImageMapper.getCategoryImageWithId(item.id))
                isSelected(false)
                name(this@CategoryController.nameWithCategory(item))
                delayClick(500)
                onClick { _ ->
                    val newCategory = item.attributes?.categoryName?.let {
                        CategoryImageMapper.getCategoryEvent(it)
                    }

                    if (newCategory != null) {
                        TrackingEvent.init(this@CategoryController.context).logEvent(newCategory)
                    }
                    // The callback runs on every tap, whether or not an event was logged.
                    this@CategoryController.callback.invoke(item)
                }
            }
        }
    }
}
