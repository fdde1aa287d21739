package com.torvaren.wallpaper.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvaren.wallpaper.App;
import com.torvaren.wallpaper.data.model.WallpaperModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide store in the default shared preferences (the file NewWallpaperActivity writes
 * "background" to). Favourites and the history of set wallpapers are kept as Gson lists; other
 * values as strings. The preferences are taken from App.self() on every call, so App.onCreate must
 * have run.
 */
public class SharedPrefs {
    private static final String PREF_RATED_APP = "PREF_RATED_APP";
    private static final String PREF_SHOW_TUTORIAL = "PREF_SHOW_TUTORIAL";
    private static final Type WALLPAPER_LIST = new TypeToken<ArrayList<WallpaperModel>>() {
    }.getType();

    private static SharedPrefs instance;
    private final Gson gson = new Gson();

    private SharedPrefs() {
    }

    public static synchronized SharedPrefs getInstance() {
        if (instance == null) {
            instance = new SharedPrefs();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.Companion.self());
    }

    /**
     * Strings are stored as they are, other values as JSON; null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    /**
     * Null when nothing is stored under key.
     */
    public <T> T get(String key, Class<T> cls) {
        String value = prefs().getString(key, null);
        if (value == null || cls == String.class) {
            return cls.cast(value);
        }
        return gson.fromJson(value, cls);
    }

    public boolean getPrefRatedApp() {
        return prefs().getBoolean(PREF_RATED_APP, false);
    }

    public void putPrefRatedApp(boolean rated) {
        prefs().edit().putBoolean(PREF_RATED_APP, rated).apply();
    }

    /**
     * True until the first-run tour over the tabs has ended.
     */
    public boolean getPrefShowTutorial() {
        return prefs().getBoolean(PREF_SHOW_TUTORIAL, true);
    }

    public void putPrefShowTutorial(boolean show) {
        prefs().edit().putBoolean(PREF_SHOW_TUTORIAL, show).apply();
    }

    /**
     * A new mutable copy on each call; write it back with setFavourite.
     */
    public List<WallpaperModel> getFavourite() {
        return getList(Constants.FAVOURITE_PREF);
    }

    public void setFavourite(List<WallpaperModel> favourite) {
        put(Constants.FAVOURITE_PREF, favourite);
    }

    /**
     * Wallpapers the user has set, oldest first. A new mutable copy on each call.
     */
    public List<WallpaperModel> getMyWallpaper() {
        return getList(Constants.MY_WALLPAPER_PREF);
    }

    public void setMyWallpaper(List<WallpaperModel> myWallpaper) {
        put(Constants.MY_WALLPAPER_PREF, myWallpaper);
    }

    /**
     * Favourites are matched by id.
     */
    public boolean isFavourite(WallpaperModel item) {
        if (item == null || item.id == null) {
            return false;
        }
        for (WallpaperModel favourite : getFavourite()) {
            if (item.id.equals(favourite.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the wallpaper from the favourites if it is there (by id), else appends it.
     */
    public void onFavouriteClick(WallpaperModel item) {
        List<WallpaperModel> favourite = getFavourite();
        boolean removed = favourite.removeIf(it -> it.id != null && it.id.equals(item.id));
        if (!removed) {
            favourite.add(item);
        }
        setFavourite(favourite);
    }

    private List<WallpaperModel> getList(String key) {
        String json = prefs().getString(key, null);
        List<WallpaperModel> list = json == null ? null : gson.fromJson(json, WALLPAPER_LIST);
        return list == null ? new ArrayList<>() : list;
    }
}
