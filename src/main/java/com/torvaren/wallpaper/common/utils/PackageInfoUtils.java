/*
 * Keeps the Context passed to its injectable constructor for the object's lifetime.
 */
package com.torvaren.wallpaper.common.utils;

import android.content.Context;

import javax.inject.Inject;

public class PackageInfoUtils {

    private final Context context;

    @Inject
    public PackageInfoUtils(Context context) {
        this.context = context;
    }
}
