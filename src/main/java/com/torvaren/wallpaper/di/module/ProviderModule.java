/*
 * Declares three application-wide objects, two built from a Context and one with no inputs, each
 * marked Singleton so that a component reuses one instance. The methods are static, so the
 * matching factories call them without any ProviderModule instance.
 */
package com.torvaren.wallpaper.di.module;

import android.content.Context;

import com.torvaren.wallpaper.common.utils.AutoDispose;
import com.torvaren.wallpaper.common.utils.FlashlightProvider;
import com.torvaren.wallpaper.common.utils.PackageInfoUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ProviderModule {

    @Provides
    @Singleton
    public static FlashlightProvider provideFlashlightProvider(Context context) {
        return new FlashlightProvider(context);
    }

    @Provides
    @Singleton
    public static PackageInfoUtils providePackageInfoUtils(Context context) {
        return new PackageInfoUtils(context);
    }

    @Provides
    @Singleton
    public static AutoDispose provideAutoDispose() {
        return new AutoDispose();
    }
}
