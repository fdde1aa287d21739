package com.torvaren.wallpaper.common.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Disposes every collected subscription on stop. After the first stop the CompositeDisposable is
 * disposed, so anything added later is disposed immediately.
 */
public class AutoDispose implements DefaultLifecycleObserver {
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDispose(Disposable disposable) {
        this.compositeDisposable.add(disposable);
    }

    public void dispose() {
        this.compositeDisposable.dispose();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        this.dispose();
    }
}
