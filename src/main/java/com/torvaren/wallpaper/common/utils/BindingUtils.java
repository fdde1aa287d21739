package com.torvaren.wallpaper.common.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BindingUtils {

    // Function to update the ImageView resource dynamically
    public static void setImageViewResource(ImageView imageView, Drawable drawableRes) {
        // A null drawable clears the image.
        imageView.setImageDrawable(drawableRes);
    }
}
