package com.torvaren.wallpaper.async

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A task run once off the main thread. Its outcome reaches the listener on the main thread:
 * onCompleted(code, extra) when doInBackground returns true, onFailed(code, extra) when it returns
 * false or throws. code tells the listener which task reported; extra is what the task put in.
 */
abstract class MyAsync(private val code: Int) {

    interface MyAsyncInterface {
        fun onCompleted(code: Int, extra: Bundle)
        fun onFailed(code: Int, extra: Bundle)
    }

    companion object {
        private val executor: ExecutorService = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    private var listener: MyAsyncInterface? = null

    fun setListener(listener: MyAsyncInterface): MyAsync {
        this.listener = listener
        return this
    }

    /**
     * Runs on a worker thread. Returns true on success; on failure it may leave details in extra.
     */
    protected abstract fun doInBackground(extra: Bundle): Boolean

    fun execute() {
        executor.execute {
            val extra = Bundle()
            val success = try {
                doInBackground(extra)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            mainHandler.post {
                if (success) listener?.onCompleted(code, extra) else listener?.onFailed(code, extra)
            }
        }
    }
}
