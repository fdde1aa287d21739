/*
 * Applies a stored language choice to the app's resources and reports its display name; both
 * methods also replace the process-wide default locale.
 */
package com.torvaren.wallpaper.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import java.util.Locale;

public class LanguageUtil {
    public static void setLanguage(Context context) {
        if (context == null) {
            return;
        }
        String language = new MyPreferences(context).getPrefLanguage(context);
        Log.d("TAG", "setLanguage: " + language);


        // Null or empty falls back to the current default language, which an earlier call may
        // already have replaced.
        if (language == null || language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }

        Locale locale = new Locale(language.toLowerCase());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Rewrites this context's resources configuration so later string lookups resolve against
        // the chosen locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getLanguageName(Context context) {
        if (context == null) {
            return "";
        }
        String language = "";
        try {
            language = new MyPreferences(context).getPrefLanguage(context);

            // Only null falls back here; an empty preference gives an empty locale and an empty
            // name.
            if (language == null) {
                language = Locale.getDefault().getLanguage();
            }

            Locale locale = new Locale(language.toLowerCase());
            Locale.setDefault(locale);
            return "" + locale.getDisplayName();
        } catch (Exception ignore) {

        }
        return "";
    }

}
