package com.torvaren.wallpaper

import com.torvaren.stubserver.StubServer
import com.torvaren.wallpaper.di.module.NetworkModule
import org.junit.rules.ExternalResource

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
}
