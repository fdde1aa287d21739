/*
 * Declares the data-binding type for the dialog_optimize layout, which exposes no child views,
 * along with its static factories. The inflate overloads reach ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads reach ViewDataBinding.bind. The forms without a
 * component fill in DataBindingUtil's default one, and the parent-free inflate leaves the view
 * detached.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public abstract class DialogOptimizeBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches;
   * DialogOptimizeBindingImpl passes 0.
   */
  protected DialogOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOptimizeBinding>inflateInternal(inflater, R.layout.dialog_optimize, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and attachToRoot false mean the inflated view has no container layout params and is
    // not attached.
    return ViewDataBinding.<DialogOptimizeBinding>inflateInternal(inflater, R.layout.dialog_optimize, null, false, component);
  }

  public static DialogOptimizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOptimizeBinding)bind(component, view, R.layout.dialog_optimize);
  }
}
