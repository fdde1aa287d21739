/*
 * Tells Dagger to serve MainRepository wherever MainDataSource is injected.
 */
package com.torvaren.wallpaper.di.module;

import com.torvaren.wallpaper.data.remote.datasource.MainDataSource;
import com.torvaren.wallpaper.data.remote.repository.MainRepository;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class DatasourceModule {
    @Singleton
    @Binds
    public abstract MainDataSource provideMainDataSource(MainRepository repository);
}
