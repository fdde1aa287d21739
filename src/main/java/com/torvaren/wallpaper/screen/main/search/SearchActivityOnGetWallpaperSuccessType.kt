/*
 * Guava TypeToken that keeps List<CategoryModel> as a runtime Type despite erasure.
 */
package com.torvaren.wallpaper.screen.main.search

import com.google.common.reflect.TypeToken
import com.torvaren.wallpaper.data.model.CategoryModel

public class SearchActivityOnGetWallpaperSuccessType : TypeToken<List<CategoryModel>>()
