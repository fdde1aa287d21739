package com.torvaren.wallpaper

import android.content.Context
import android.net.ConnectivityManager
import com.torvaren.stubserver.StubServer
import com.torvaren.wallpaper.data.config.ApiService
import com.torvaren.wallpaper.data.config.CustomInterceptor
import com.torvaren.wallpaper.di.module.NetworkModule
import java.util.concurrent.TimeUnit
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** Starts the stand-in API server on a free local port and points the app's NetworkModule at it. */
class ApiServerRule : ExternalResource() {
    var port = 0
        private set

    override fun before() {
        port = StubServer.start(0)
        System.setProperty(NetworkModule.API_URL_PROPERTY, "http://127.0.0.1:$port/")
    }

    override fun after() {
        System.clearProperty(NetworkModule.API_URL_PROPERTY)
        StubServer.stop()
    }

    /** The app's ApiService, built by its own NetworkModule (so it calls this server). */
    fun api(): ApiService = NetworkModule().run {
        provideApiService(
            provideOkHttpClient(provideHttpLoggingInterceptor(), CustomInterceptor()),
            provideRxCallAdapter(), provideGsonConverterFactory(provideGson())
        )
    }
}

/** Idles the main looper (and lets background threads run) until [cond] holds; fails after 300 steps. */
fun until(what: String, stepMs: Long = 50, cond: () -> Boolean) {
    repeat(300) {
        if (cond()) return
        ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** Android names its networks; Robolectric's stand-in infos carry no type name. */
fun nameNetworks(context: Context) {
    context.getSystemService(ConnectivityManager::class.java).allNetworkInfo.forEach {
        ReflectionHelpers.setField(it, "mTypeName", if (it.type == ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE")
    }
}
