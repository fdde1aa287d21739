// Stand-in for the maker's ad library (not served by any registry here): hooks the app gives to
// AdsSDK.init, run around the (here empty) initialisation of the ad networks.
package com.tech.libAds

interface IMobileAds {
    fun onBeforeInitialize()

    fun onAfterInitialize()
}
