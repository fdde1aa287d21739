package com.torvaren.wallpaper.screen.main.guideView

/**
 * How the guide marks its target view.
 */
enum class PointerType {
    /** A clear circle around the target with a ring, joined to the message by a line. */
    circle
}
