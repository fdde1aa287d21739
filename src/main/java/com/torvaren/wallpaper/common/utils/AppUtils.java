/*
 * Static helpers for checking the network, building the Authorization header value from the stored
 * access token, and hiding the navigation bar. Nothing is cached: each call queries
 * ConnectivityManager or SharedPrefs afresh.
 */
package com.torvaren.wallpaper.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class AppUtils {
    public static boolean isConnectedToNetwork(Context context) {
        // Only the active network counts; a null result from getActiveNetworkInfo, meaning none,
        // yields false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static String getAuthorization() {
        // Read under the Constants.ACCESS_TOKEN key; a token abc gives Bearer abc, while a null or
        // empty token gives an empty string.
        String ACCESS_TOKEN = SharedPrefs.getInstance().get(Constants.ACCESS_TOKEN, String.class);
        if (ACCESS_TOKEN != null && !ACCESS_TOKEN.isEmpty()) {
            Log.d("TAG", "getAuthorization: token present");
            return "Bearer " + ACCESS_TOKEN;
        }
        return "";
    }

    /**
     * Unlike isConnectedToNetwork, scans every network the system reports and returns true if any
     * connected one is named WIFI or MOBILE in any letter case; other types never count.
     */
    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        for (NetworkInfo ni : netInfoArray) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Hides the navigation bar; a swipe from the edge shows it for a moment, then it hides again.
     */
    public static void hideControlsSystemNavigation(Activity activity) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.navigationBars());
    }
}
