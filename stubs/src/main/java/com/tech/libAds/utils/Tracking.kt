// Stand-in for the maker's ad library (not served by any registry here): its analytics events.
// The event's parameters are built as the app gives them and then dropped: nothing is recorded
// or sent.
package com.tech.libAds.utils

import android.os.Bundle

object Tracking {
    /** The block may use the builder as receiver ({ param(..) }) or as argument ({ it.param(..) }). */
    fun logEvent(event: String, block: Builder.(Builder) -> Unit) {
        val builder = Builder()
        builder.block(builder)
        logEvent(event, builder.bundle)
    }

    @JvmStatic
    fun logEvent(event: String, bundle: Bundle) {}

    class Builder {
        val bundle = Bundle()

        fun param(key: String, value: String) = bundle.putString(key, value)

        fun param(key: String, value: Long) = bundle.putLong(key, value)

        fun param(key: String, value: Double) = bundle.putDouble(key, value)
    }
}
