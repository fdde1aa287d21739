package com.torvaren.wallpaper.base

/**
 * The screens that extend BaseActivity use what BaseActivityNew already offers, so the name stands
 * for that class.
 */
typealias BaseActivity<BINDING> = BaseActivityNew<BINDING>
