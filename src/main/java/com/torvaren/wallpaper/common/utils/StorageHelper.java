package com.torvaren.wallpaper.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Where a parallax wallpaper's downloaded layers live: files/Wallpaper/&lt;wallpaper id&gt;/, one
 * Constants.BG_FORMAT (.png) file per layer. WallpaperDownloader writes there and the renderer reads
 * from there.
 */
public class StorageHelper {

    public static File getBackgroundDir(String id, Context context) {
        return new File(new File(context.getFilesDir(), Constants.FS_DIR_ROOT), id);
    }

    /**
     * True when that wallpaper's folder holds at least one layer file.
     */
    public static boolean backgroundExist(String id, Context context) {
        File[] layers = getBackgroundDir(id, context).listFiles(
                file -> file.isFile() && file.getName().endsWith(Constants.BG_FORMAT));
        return layers != null && layers.length > 0;
    }
}
