// Stand-in for the maker's ad library (not served by any registry here): the consent form. No
// consent form is loaded or shown, so the listener is never called.
package com.tech.libAds

object CMP {
    @JvmStatic
    fun setIContentListener(listener: IContentListener) {}

    interface IContentListener {
        fun onConsentLoaded(time: Long, isSuccess: Boolean)

        fun onConsentRequestUpdate(time: Long, isSuccess: Boolean)

        fun onConsentShow(isSuccess: Boolean)
    }
}
