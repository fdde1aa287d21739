/*
 * Empty Serializable base class that CategoryModel and WallpaperModel both extend, so one list can
 * hold both kinds.
 */
package com.torvaren.wallpaper.data.model

import java.io.Serializable

open class ItemMixWallpaperAndCategory : Serializable
