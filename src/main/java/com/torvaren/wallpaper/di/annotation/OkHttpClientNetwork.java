/*
 * Qualifier annotation, retained at runtime, that separates one injected binding from others of
 * its type.
 */
package com.torvaren.wallpaper.di.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OkHttpClientNetwork {
}
