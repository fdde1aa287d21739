package com.torvaren.wallpaper.base

/**
 * The fragments that extend BaseFragment use what BaseFragmentNew already offers (their generated
 * injectors inject through BaseFragmentNew_MembersInjector), so the name stands for that class.
 */
typealias BaseFragment<BINDING> = BaseFragmentNew<BINDING>
