package com.torvaren.wallpaper.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object AsynchronousUtility {
    /**
     * Runs [action] in the background on [Dispatchers.IO] and delivers its result to
     * [onSuccess] on the Main Thread.
     *
     * e.g coroutineBackground(action = {"""your API call/method call"""}, onSuccess = {},
     * onError = {})
     *
     * You just need to pass task to be executed and callback functions for success or failure.
     * Exceptions thrown by [action] or [onSuccess] are passed to [onError] on the Main Thread.
     */

    fun <T> coroutineBackground(
        context: CoroutineContext = Dispatchers.IO,
        action: suspend () -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Job {
        // A new scope not tied to any lifecycle; cancel the work through the returned Job.
        return CoroutineScope(context).launch {
            val result = try {
                // action always runs on IO, whatever context is passed.
                withContext(Dispatchers.IO) {
                    action()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onError(e)
                }
                // Skips onSuccess once action has failed.
                return@launch
            }
            // Separate try so an exception thrown by onSuccess reaches onError instead of escaping
            // the coroutine.
            try {
                withContext(Dispatchers.Main) {
                    onSuccess(result)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onError(e)
                }
            }
        }
    }
}
