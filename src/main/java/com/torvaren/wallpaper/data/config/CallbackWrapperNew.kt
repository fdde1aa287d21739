/*
 * Lets an RxJava observer subclass implement only onSuccess, which is called once for each item
 * passed to onNext.
 */
package com.torvaren.wallpaper.data.config

import io.reactivex.rxjava3.observers.DisposableObserver
import okhttp3.ResponseBody
import org.json.JSONObject

abstract class CallbackWrapperNew<T : Any> : DisposableObserver<T>() {
    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    protected abstract fun onSuccess(t: T)

    /**
     * The body is read once by string() and parsed as JSON to return its message field. A null
     * body, text that is not JSON, or a missing key all land in the catch and yield the
     * exception's own message.
     */
    private fun getErrorMessage(responseBody: ResponseBody?): String? {
        return try {
            val jsonObject = JSONObject(responseBody!!.string())
            jsonObject.getString("message")
        } catch (e: Exception) {
            e.message
        }
    }

}
