/*
 * Declares the data-binding type for the dialog_exit_app_native_big layout, exposing a FrameLayout
 * adView, a plain View layoutExit and the tvCancel and tvExit text views. The fields are final and
 * set once by the protected constructor, which a concrete subclass calls with views it has already
 * located. Every inflate overload reaches ViewDataBinding.inflateInternal with this layout id, and
 * both bind overloads reach ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public abstract class DialogExitAppNativeBigBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final View layoutExit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExit;

  /**
   * Subclasses must pass the views in the order adView, layoutExit, tvCancel, tvExit, because each
   * parameter is stored straight into the field of the same name.
   */
  protected DialogExitAppNativeBigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adView, View layoutExit, TextView tvCancel,
      TextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.layoutExit = layoutExit;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
  }

  @NonNull
  public static DialogExitAppNativeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAppNativeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitAppNativeBigBinding>inflateInternal(inflater, R.layout.dialog_exit_app_native_big, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitAppNativeBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAppNativeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the root gets no parent layout params and is left detached for the
    // caller to place.
    return ViewDataBinding.<DialogExitAppNativeBigBinding>inflateInternal(inflater, R.layout.dialog_exit_app_native_big, null, false, component);
  }

  public static DialogExitAppNativeBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitAppNativeBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result for this layout id is cast back to this type.
    return (DialogExitAppNativeBigBinding)bind(component, view, R.layout.dialog_exit_app_native_big);
  }
}
