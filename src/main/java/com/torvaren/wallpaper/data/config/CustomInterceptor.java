/*
 * OkHttp interceptor, injected as a singleton, that passes every request on unchanged and returns
 * whatever response the chain produces.
 */
package com.torvaren.wallpaper.data.config;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Response;

@Singleton
public class CustomInterceptor implements Interceptor {

  @Inject
  public CustomInterceptor(){}

  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }

}
