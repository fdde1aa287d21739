// Stand-in for the maker's ad library (not served by any registry here): the remote setting of one
// banner/native space. The stand-in loads no ad settings, so none is ever handed out.
package com.tech.libAds.config.data

import com.tech.libAds.config.data.enums.AdType

class NativeBannerConfig(val type: AdType)
