package com.torvaren.wallpaper.screen.main.guideView

/**
 * Which tap closes the guide.
 */
enum class DismissType {
    /** A tap anywhere on the screen. */
    anywhere
}
