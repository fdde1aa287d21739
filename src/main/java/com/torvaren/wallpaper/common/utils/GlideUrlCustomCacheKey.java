/*
 * Makes Glide key its cache by a numeric id rather than the URL: id 7 yields key 7, whatever URL
 * accompanies it.
 */
package com.torvaren.wallpaper.common.utils;

import android.util.Log;

import com.bumptech.glide.load.model.GlideUrl;

public class GlideUrlCustomCacheKey extends GlideUrl {
    int idUrlCache;

    public GlideUrlCustomCacheKey(String url, int id) {
        super(url);
        this.idUrlCache = id;
    }

    @Override
    public String getCacheKey() {
        Log.d("CacheKey", "getCacheKey: " + idUrlCache);
        return String.valueOf(idUrlCache);
    }
}
