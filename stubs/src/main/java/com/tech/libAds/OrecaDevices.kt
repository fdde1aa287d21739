// Stand-in for the maker's ad library (not served by any registry here): the test devices the app
// names in AdsSDK.init. The stand-in only keeps them.
package com.tech.libAds

enum class OrecaDevices {
    Pixel3_Đỏ,
    SamSungA34_Xanh_Lá
}
