/*
 * Abstract data binding for item_our_app that exposes an icon ImageView and a name TextView as
 * public final fields, which the subclass fills in through the protected constructor. The static
 * inflate and bind methods go through ViewDataBinding with this layout id. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public abstract class ItemOurAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  protected ItemOurAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    // Field count 0 comes from the subclass, so the base class observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root without attaching still lets the inflated view take layout params from root.
    return ViewDataBinding.<ItemOurAppBinding>inflateInternal(inflater, R.layout.item_our_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOurAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<ItemOurAppBinding>inflateInternal(inflater, R.layout.item_our_app, null, false, component);
  }

  public static ItemOurAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOurAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from item_our_app; a view from another layout yields a
    // binding of a different type.
    return (ItemOurAppBinding)bind(component, view, R.layout.item_our_app);
  }
}
