package com.torvaren.wallpaper.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class AppUtils {
    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network gives false.
     */
    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Returns "Bearer " followed by the token when a non-empty token is stored under
     * Constants.ACCESS_TOKEN. Otherwise it returns an empty string.
     */
    public static String getAuthorization() {
        String ACCESS_TOKEN = SharedPrefs.getInstance().get(Constants.ACCESS_TOKEN, String.class);
        if (ACCESS_TOKEN != null && !ACCESS_TOKEN.isEmpty()) {
            Log.d("TAG", "getAuthorization: token present");
            return "Bearer " + ACCESS_TOKEN;
        }
        return "";
    }

    /**
     * Only network types named WIFI or MOBILE are counted, compared case-insensitively. Any other
     * connected type gives false.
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
}
