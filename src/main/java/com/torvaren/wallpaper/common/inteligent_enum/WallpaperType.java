/*
 * Holds wallpaper kind strings as implicit static constants on an annotation; SOURCE retention
 * keeps the annotation itself out of compiled classes.
 */
package com.torvaren.wallpaper.common.inteligent_enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WallpaperType {
    String HOLOGRAPHIC = "holographic";
    String PARALLAX = "parallax";
    String VIDEOS = "video";
    String PREVIEW_PARALLAX = "preview_parallax";
    String IMAGES = "image";
    String TRENDING = "Trending";
}
