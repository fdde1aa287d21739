/*
 * Immutable holder for one shadow's blur radius, x and y offset and colour; all four are set once
 * in the constructor and only read through getters.
 */
package com.torvaren.lib.sticker;

/**
 * A text shadow: blur radius, offset and colour, as Paint.setShadowLayer takes them.
 */
public class ShadowItem {
    private final float radius;
    private final float x;
    private final float y;
    private final int colorShadow;

    /**
     * Values are stored as given, with no range check.
     */
    public ShadowItem(float radius, float x, float y, int colorShadow) {
        this.radius = radius;
        this.x = x;
        this.y = y;
        this.colorShadow = colorShadow;
    }

    public float getRadius() {
        return radius;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getColorShadow() {
        return colorShadow;
    }
}
