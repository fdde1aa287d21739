/*
 * Abstract holder for the fragment_our_app layout, exposing a back ImageView and a RecyclerView
 * that the constructor assigns once. Its static inflate overloads inflate
 * R.layout.fragment_our_app through ViewDataBinding.inflateInternal. Its bind overloads wrap an
 * existing tree of that layout, and the overloads without a component fill in the default
 * component.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaren.wallpaper.R;

public abstract class FragmentOurAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Views arrive already cast, in field order imgBack then rcv.
   */
  protected FragmentOurAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rcv = rcv;
  }

  @NonNull
  public static FragmentOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOurAppBinding>inflateInternal(inflater, R.layout.fragment_our_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOurAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached until the caller attaches
    // it.
    return ViewDataBinding.<FragmentOurAppBinding>inflateInternal(inflater, R.layout.fragment_our_app, null, false, component);
  }

  public static FragmentOurAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOurAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view; the view should come from fragment_our_app.
    return (FragmentOurAppBinding)bind(component, view, R.layout.fragment_our_app);
  }
}
