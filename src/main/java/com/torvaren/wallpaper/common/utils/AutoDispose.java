package com.torvaren.wallpaper.common.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Disposes every collected subscription on stop. The CompositeDisposable is only cleared, so it
 * keeps collecting subscriptions added after a stop.
 */
public class AutoDispose implements DefaultLifecycleObserver {
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDispose(Disposable disposable) {
        this.compositeDisposable.add(disposable);
    }

    public void dispose() {
        this.compositeDisposable.clear();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        this.dispose();
    }
}
