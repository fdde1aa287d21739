/*
 * Turns the one Fragment bound in the graph into a concrete fragment type, using one provider
 * method per type. Each method only casts the Fragment and never builds a new one. This means a
 * given component can serve only the type that matches its actual Fragment.
 */
package com.torvaren.wallpaper.di.module;

import androidx.fragment.app.Fragment;

import com.torvaren.wallpaper.screen.main.all_Wallpaper.AllWallpaperFragment;
import com.torvaren.wallpaper.screen.main.category.CategoryFragment;
import com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragment;
import com.torvaren.wallpaper.screen.main.collection.CollectionFragment;
import com.torvaren.wallpaper.screen.main.home.HomeFragment;
import com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    /**
     * This cast fails with ClassCastException if the bound Fragment is any other class, for
     * example a CategoryFragment. A null Fragment casts to null and passes through.
     */
    @Provides
    public static HomeFragment provideHomeFragment(Fragment fragment) {
        return (HomeFragment) fragment;
    }

    /**
     * Casts to AllWallpaperFragment. Any other Fragment class fails at the point of injection, not
     * when the graph is built.
     */
    @Provides
    public static AllWallpaperFragment provideAllWallpaperFragment(Fragment fragment) {
        return (AllWallpaperFragment) fragment;
    }

    /**
     * Casts to Wallpaper4DFragment. It returns the same object it received, so no copy is made.
     */
    @Provides
    public static Wallpaper4DFragment provideWallpaper4DFragment(Fragment fragment) {
        return (Wallpaper4DFragment) fragment;
    }

    /**
     * Casts to CategoryFragment. This type and CategoryDetailFragment are separate casts of the
     * same Fragment binding.
     */
    @Provides
    public static CategoryFragment provideCategoryFragment(Fragment fragment) {
        return (CategoryFragment) fragment;
    }

    @Provides
    public static CollectionFragment provideCollectionFragment(Fragment fragment) {
        return (CollectionFragment) fragment;
    }

    /**
     * Casts to CategoryDetailFragment, the only fragment here that comes from the detail package.
     */
    @Provides
    public static CategoryDetailFragment provideCategoryDetailFragment(Fragment fragment) {
        return (CategoryDetailFragment) fragment;
    }


}
