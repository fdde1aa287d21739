/*
 * Configures Firebase Remote Config and exposes typed readers for ad-interval, ad-style and flag
 * parameters. init initializes Firebase, installs defaults from the bundled XML and starts an
 * asynchronous fetch and activate; readers return whatever value is active when they run. Before
 * the defaults land, or for a key missing from both fetched values and defaults, Remote Config
 * yields an empty string, 0 or false. Each reader's hard-coded fallback is returned only when the
 * call throws.
 */
package com.torvaren.wallpaper.common.utils;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.torvaren.wallpaper.R;

public class RemoteConfigUtil {
    private static final String TAG = "RemoteConfig";
    /**
     * Each key string must match a parameter name in the console and the defaults XML; a mismatch
     * makes its reader return an empty string, 0 or false.
     */
    private static final String REMOTE_CONFIG_BASE_URL = "remote_config_base_url";
    private static final String AD_INTERVAL_TIME_SHOW_OPEN = "ad_interval_time_show_open";
    private static final String AD_INTERVAL_TIME_SHOW_INTER = "ad_interval_time_show_inter";
    private static final String AD_INTERVAL_TIME_BETWEEN_INTER_AND_OPEN = "ad_interval_time_between_inter_and_open";
    private static final String IS_RESET_INTERVAL_TIME_AFTER_SHOW_INTER_SPLASH = "is_reset_interval_time_after_show_inter_splash";
    private static final String IS_USE_VERSION_SHOW_INTER_SPLASH = "is_use_version_show_inter_splash";
    private static final String IS_CHECK_NETWORK_IN_SPLASH = "is_check_network_in_splash";
    private static final String AD_SHOW_NATIVE_EXIT = "ad_show_native_exit";
    private static final String STYLE_NATIVE_BANNER_AUTO_CHANGER = "style_native_banner_auto_changer";
    private static final String STYLE_NATIVE_BANNER_MAIN = "style_native_banner_main";
    private static final String IS_SHOW_ADS_BACK_FROM_SLIDE_SHOW = "is_show_ads_back_from_slide_show";
    private static final String STYLE_NATIVE_BANNER_REWARD = "style_native_banner_reward";
    private static final String STYLE_NATIVE_BANNER_IAP = "style_native_banner_iap";
    private static final String STYLE_BANNER_LIST_IMAGE_SEARCH = "style_banner_list_image_search";
    private static final String STYLE_NATIVE_BANNER_SUCCESSFULLY = "style_native_banner_successfully";
    private static final String STYLE_NATIVE_BANNER_LANGUAGE = "style_native_banner_language";
    private static final String STYLE_NATIVE_BANNER_SET_WALLPAPER = "style_native_banner_set_wallpaper";
    private static final String STYLE_NATIVE_BANNER_WELCOME = "style_native_banner_welcome";
    private static final String STYLE_NATIVE_BANNER_LIST_IMAGE = "style_native_banner_list_image";
    private static final String IS_VERSION_SHOW_DIALOG_AD_EXPERIENCE = "is_version_show_dialog_ad_experience";
    private static final String AD_SHOW_NATIVE_EXIT_NEW = "ad_show_native_exit_new";
    private static final String STYLE_AD_SHOW_NATIVE_EXIT_NEW = "style_ad_show_native_exit_new";
    private static final String IS_SHOW_INTER_PREMIUM_ITEM_IN_LIST = "is_show_inter_premium_item_in_list";

    public static void init(Activity activity) {
        // getInstance below needs the default FirebaseApp; this call creates it, or returns the
        // existing one when already set up.
        FirebaseApp.initializeApp(activity);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults come from res/xml/remote_config_defaults and are what readers return until a
        // fetched value is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Binding the listener to the activity drops it when the activity stops; either outcome is
        // only logged, and readers keep serving defaults or previously activated values after a
        // failure.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                Log.d(TAG, "Fetch and activate succeeded");
            } else {
                Log.e(TAG, "Fetch failed");
            }
        });
    }

    /**
     * Returns the fetched or default string; the hard-coded host is used only if the call throws,
     * not when the key is absent, which gives an empty string.
     */
    public static String pathBaseUrl() {
        try {
            return FirebaseRemoteConfig.getInstance().getString(REMOTE_CONFIG_BASE_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "https://cms.content-host.example";
    }

    /**
     * Returns false if the read throws, the same value an absent key gives.
     */
    public static boolean isUseVersionInterSplash() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_VERSION_SHOW_INTER_SPLASH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * If the call throws this returns 1, yet an absent key reads 0, so callers can see either.
     */
    public static long getShowNativeExitMode() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(AD_SHOW_NATIVE_EXIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * The catch fallback false matches what an absent key gives.
     */
    public static boolean isShowNativeExitNew() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(AD_SHOW_NATIVE_EXIT_NEW);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Like isShowAdsBackFromSlideShow, the catch fallback here is true, while an absent key still
     * reads false.
     */
    public static boolean getStyleShowNativeExitNew() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(STYLE_AD_SHOW_NATIVE_EXIT_NEW);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The long is returned without range checks, so any integer set in the console reaches
     * callers; 4 only on an exception.
     */
    public static long getStyleNativeBannerAutoChanger() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_AUTO_CHANGER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4;
    }

    /**
     * Returns 5 only when the read throws.
     */
    public static long getStyleNativeBannerMain() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_MAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 5;
    }

    /**
     * Reads a boolean key. It falls back to true.
     */
    public static boolean isShowAdsBackFromSlideShow() {
        // A missing key reads false here, so true appears only after an exception.
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_ADS_BACK_FROM_SLIDE_SHOW);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Fallback 1 when the read throws; same fallback as the IAP, image-search and language style
     * readers.
     */
    public static long getStyleNativeBannerReward() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_REWARD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    public static long getStyleNativeBannerIAP() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_IAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    public static long getStyleBannerListImageSearch() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_BANNER_LIST_IMAGE_SEARCH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Fallback 2, used by no other reader here.
     */
    public static long getStyleNativeBannerSuccessfully() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_SUCCESSFULLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 2;
    }

    public static long getStyleNativeBannerLanguage() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_LANGUAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Fallback 3, shared with the welcome and list-image style readers.
     */
    public static long getStyleNativeBannerSetWallpaper() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_SET_WALLPAPER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3;
    }

    public static long getStyleNativeBannerWelcome() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_WELCOME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3;
    }

    public static long getStyleNativeBannerListImage() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_LIST_IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * A flag that is off whenever the key is absent or the read throws.
     */
    public static boolean isVersionShowDialogAdExperience() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_VERSION_SHOW_DIALOG_AD_EXPERIENCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isResetIntervalTimeAfterShowInterSplash() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_RESET_INTERVAL_TIME_AFTER_SHOW_INTER_SPLASH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returned as stored, without conversion or bounds; 30 comes back only on an exception, as in
     * getIntervalTimeShowOpen.
     */
    public static long getIntervalTimeShowInter() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(AD_INTERVAL_TIME_SHOW_INTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 30;
    }

    /**
     * Read separately from the inter interval, so the two can differ in the console.
     */
    public static long getIntervalTimeShowOpen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(AD_INTERVAL_TIME_SHOW_OPEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 30;
    }

    /**
     * Exception fallback 15, half the other two interval fallbacks; an absent key reads 0.
     */
    public static long getIntervalTimeBetweenInterAndOpen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(AD_INTERVAL_TIME_BETWEEN_INTER_AND_OPEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 15;
    }

    /**
     * Reads false both on exception and on an absent key.
     */
    public static boolean isCheckNetworkInSplash() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_CHECK_NETWORK_IN_SPLASH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern: the fetched or default boolean, else false on exception.
     */
    public static boolean isShowInterPremiumItemInList() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_INTER_PREMIUM_ITEM_IN_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
