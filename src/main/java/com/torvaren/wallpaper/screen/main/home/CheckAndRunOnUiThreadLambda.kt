/*
 * Binds a fixed index to an integer consumer, so running this Runnable later delivers that index.
 */
package com.torvaren.wallpaper.screen.main.home

import java.util.function.Consumer

class CheckAndRunOnUiThreadLambda(private val consumer: Consumer<Int>, private val index: Int) :
    Runnable {
    override fun run() {
        consumer.accept(index)
    }

}
