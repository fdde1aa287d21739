package com.torvaren.wallpaper.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.torvaren.wallpaper.BuildConfig;
import com.torvaren.wallpaper.data.config.ApiService;
import com.torvaren.wallpaper.di.annotation.NetworkInterceptor;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * Points Retrofit at another server than BuildConfig.BASE_URL, e.g. a local one for runs and
     * tests: -Dwallpaper.api.url=http://127.0.0.1:8080
     */
    public static final String API_URL_PROPERTY = "wallpaper.api.url";

    @Provides
    public Context provideContext(@ApplicationContext Context context) {
        return context;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
            @NetworkInterceptor Interceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(interceptor)
                .build();
    }

    @Provides
    @Singleton
    public RxJava3CallAdapterFactory provideRxCallAdapter() {
        return RxJava3CallAdapterFactory.create();
    }

    @Provides
    @Singleton
    public GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Singleton
    public ApiService provideApiService(OkHttpClient okHttpClient,
            RxJava3CallAdapterFactory rxJava3CallAdapterFactory,
            GsonConverterFactory gsonConverterFactory) {
        String url = System.getProperty(API_URL_PROPERTY);
        return new Retrofit.Builder()
                .baseUrl(url == null || url.isEmpty() ? BuildConfig.BASE_URL : url)
                .client(okHttpClient)
                .addCallAdapterFactory(rxJava3CallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .build()
                .create(ApiService.class);
    }
}
