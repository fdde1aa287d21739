/*
 * Binds CustomInterceptor as the Interceptor qualified with NetworkInterceptor, so injecting that
 * qualified Interceptor yields one CustomInterceptor per Singleton component.
 */
package com.torvaren.wallpaper.di.module;

import com.torvaren.wallpaper.data.config.CustomInterceptor;
import com.torvaren.wallpaper.di.annotation.NetworkInterceptor;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

import okhttp3.Interceptor;

@Module
public abstract class InterceptorModule {

    @NetworkInterceptor
    @Binds
    @Singleton
    public abstract Interceptor provideNetworkInterceptor(CustomInterceptor interceptor);

}
