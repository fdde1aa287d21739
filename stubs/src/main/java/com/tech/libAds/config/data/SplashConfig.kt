// Stand-in for the maker's ad library (not served by any registry here): the remote setting of the
// splash ad. The stand-in loads no ad settings, so none is ever handed out.
package com.tech.libAds.config.data

class SplashConfig(val isUseOpen: Boolean)
