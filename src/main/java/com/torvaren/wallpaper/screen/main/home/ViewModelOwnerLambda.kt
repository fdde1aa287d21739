/*
 * Calls the wrapped producer on every invocation, so the owner is looked up each time rather than
 * cached.
 */
package com.torvaren.wallpaper.screen.main.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
