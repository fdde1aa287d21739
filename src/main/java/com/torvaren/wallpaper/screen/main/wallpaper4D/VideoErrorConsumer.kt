/*
 * Prints the stack trace of a failed video wallpaper request, used as a doOnError hook.
 */
package com.torvaren.wallpaper.screen.main.wallpaper4D

import io.reactivex.rxjava3.functions.Consumer

internal object VideoErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
