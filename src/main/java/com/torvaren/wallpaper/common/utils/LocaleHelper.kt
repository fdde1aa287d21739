package com.torvaren.wallpaper.common.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Wraps a base context in the language LanguageActivity saved (MyPreferences.getPrefLanguage).
 * While none is saved the context is returned unchanged, so the device language applies.
 */
object LocaleHelper {
    fun onAttach(base: Context): Context {
        val language = MyPreferences(base).getPrefLanguage(base)
        if (language.isNullOrEmpty()) return base
        val locale = Locale(language.lowercase())
        Locale.setDefault(locale)
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }
}
