/*
 * Returns the same captured fragment on every call, wherever a fragment-producing function is
 * expected.
 */
package com.torvaren.wallpaper.screen.main.home

import androidx.fragment.app.Fragment

class FragmentProviderLambda(private val viewModelsFragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return viewModelsFragment
    }

}
