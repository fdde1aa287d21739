/*
 * Dagger module whose static provider methods build a ProgressUtils from the graph's Context and
 * turn the graph's Activity into specific screen types. Every screen provider is a bare downcast,
 * so it succeeds only when the injected Activity really is that class. Asking for SettingActivity
 * in a graph whose Activity is a MainActivity throws ClassCastException. Because the methods are
 * static, Dagger calls them without creating a module instance.
 */
package com.torvaren.wallpaper.di.module;

import android.app.Activity;
import android.content.Context;

import com.torvaren.wallpaper.common.utils.ProgressUtils;
import com.torvaren.wallpaper.screen.language.LanguageActivity;
import com.torvaren.wallpaper.screen.main.MainActivity;
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity;
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity;
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity;
import com.torvaren.wallpaper.screen.main.edit.EditSetWallpaperActivity;
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity;
import com.torvaren.wallpaper.screen.main.search.SearchActivity;
import com.torvaren.wallpaper.screen.main.setting.SettingActivity;
import com.torvaren.wallpaper.screen.main.viewmoreActivity.ViewMoreActivity;
import com.torvaren.wallpaper.screen.onboarding.OnboardingActivity;
import com.torvaren.wallpaper.screen.splash.SplashActivity;
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity;
import com.torvaren.wallpaper.screen.welcome.WelcomeActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    @Provides
    public static ProgressUtils provideProgressUtils(Context context) {
        // A new ProgressUtils is built on every request, since this method carries no scope
        // annotation.
        return new ProgressUtils(context);
    }

    @Provides
    public static MainActivity provideMainActivity(Activity activity) {
        // A null Activity passes the cast as null and is then rejected by the generated factory's
        // not-null check.
        return (MainActivity) activity;
    }

    @Provides
    public static NewWallpaperActivity provideNewWallpaperActivity(Activity activity) {
        return (NewWallpaperActivity) activity;
    }

    @Provides
    public static SettingActivity provideSettingActivity(Activity activity) {
        return (SettingActivity) activity;
    }

    @Provides
    public static SearchActivity provideSearchActivity(Activity activity) {
        return (SearchActivity) activity;
    }

    @Provides
    public static ViewMoreActivity provideViewMoreActivity(Activity activity) {
        return (ViewMoreActivity) activity;
    }

    @Provides
    public static SuccessfullyActivity provideSuccessfullyActivity(Activity activity) {
        return (SuccessfullyActivity) activity;
    }

    @Provides
    public static DetailCategoryActivity provideDetailCategoryActivity(Activity activity) {
        return (DetailCategoryActivity) activity;
    }

    @Provides
    public static DetailCategorySuccessfullyActivity provideDetailCategorySuccessfullyActivity(Activity activity) {
        return (DetailCategorySuccessfullyActivity) activity;
    }

    @Provides
    public static EditSetWallpaperActivity provideEditSetWallpaperActivity(Activity activity) {
        return (EditSetWallpaperActivity) activity;
    }

    @Provides
    public static InAppPurchaseActivity provideInAppPurchaseActivity(Activity activity) {
        return (InAppPurchaseActivity) activity;
    }

    @Provides
    public static WelcomeActivity provideWelcomeActivity(Activity activity) {
        return (WelcomeActivity) activity;
    }

    /**
     * The method name differs from the returned class, but Dagger matches providers by return
     * type, so the name has no effect on injection.
     */
    @Provides
    public static LanguageActivity provideOldLanguageActivity(Activity activity) {
        return (LanguageActivity) activity;
    }

    @Provides
    public static OnboardingActivity provideOnboardingActivity(Activity activity) {
        return (OnboardingActivity) activity;
    }

    @Provides
    public static SplashActivity provideSplashActivity(Activity activity) {
        return (SplashActivity) activity;
    }
}
