/*
 * Keeps one process-wide list of WallpaperModel items, created lazily by the synchronized
 * getInstance. getList hands out the backing list itself, so changes made through it are seen by
 * every caller.
 */
package com.torvaren.wallpaper.base;

import com.torvaren.wallpaper.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;

public class MyList {
    private static volatile MyList INSTANCE;
    private final List<WallpaperModel> mList = new ArrayList<>();


    public static synchronized MyList getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MyList();
        }
        return INSTANCE;
    }

    public List<WallpaperModel> getList() {
        return mList;
    }


    public void clear() {
        mList.clear();
    }

    public void addAll(List<WallpaperModel> listItem) {
        mList.clear();
        mList.addAll(listItem);

    }


}
