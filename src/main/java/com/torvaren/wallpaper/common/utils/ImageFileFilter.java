/*
 * Accepts a file name by its extension alone: null is rejected, and lowercasing first means
 * PHOTO.JPG matches jpg just as photo.jpg does.
 */
package com.torvaren.wallpaper.common.utils;

public class ImageFileFilter {
    private final static String okFileExtensions[] =
            new String[]{"jpg", "png", "gif","jpeg"};

    public static boolean accept(String name)
    {
        if (name == null)
            return false;

        for (String extension : okFileExtensions)
        {
            if (name.toLowerCase().endsWith(extension))
            {
                return true;
            }
        }
        return false;
    }
}
