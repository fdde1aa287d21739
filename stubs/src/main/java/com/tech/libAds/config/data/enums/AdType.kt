// Stand-in for the maker's ad library (not served by any registry here): the kind of ad an event
// is about. The stand-ins report with these values; the app only prints them.
package com.tech.libAds.config.data.enums

enum class AdType {
    SPLASH,
    INTER,
    BANNER_NATIVE,
    REWARD
}
