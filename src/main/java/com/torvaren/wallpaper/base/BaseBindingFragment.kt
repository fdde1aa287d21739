package com.torvaren.wallpaper.base

/**
 * Same base as BaseFragment: BaseFragmentNew, which also has popBackStack.
 */
typealias BaseBindingFragment<BINDING> = BaseFragmentNew<BINDING>
