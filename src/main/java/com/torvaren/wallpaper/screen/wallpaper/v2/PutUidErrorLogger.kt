/*
 * Shared RxJava error handler that logs a failed putUidTrending request's message under tag TAG.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

object PutUidErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.d("TAG", "putUidTrending: ${throwable.message}")
    }
}
