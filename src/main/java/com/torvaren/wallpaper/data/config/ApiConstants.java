/*
 * An empty interface that declares no constants or methods.
 */
package com.torvaren.wallpaper.data.config;

public interface ApiConstants {
}
