package com.torvaren.wallpaper.screen.main.guideView

/**
 * Where the guide's message sits across the screen.
 */
enum class Gravity {
    /** Centred horizontally. */
    center
}
