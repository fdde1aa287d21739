/*
 * Holds typed references to the purchase screen's views: close icon, restore, terms and policy
 * texts, a continue row and a list of purchase options. Static factories build it from
 * R.layout.activity_purchase. The overloads without a component fetch DataBindingUtil's default
 * and forward to the deprecated forms, which pass the layout id to ViewDataBinding and cast the
 * result to this type. The fields are set once by the subclass.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaren.wallpaper.R;

public abstract class ActivityPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a LinearLayout, so code here may use it as a clickable container.
   */
  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final RecyclerView rvIap;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTerm;

  /**
   * The seven views must come in this parameter order; the subclass casts its slots to match.
   */
  protected ActivityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageView ivClose, LinearLayout llContinue, RecyclerView rvIap,
      TextView tvPolicy, TextView tvRestore, TextView tvTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.ivClose = ivClose;
    this.llContinue = llContinue;
    this.rvIap = rvIap;
    this.tvPolicy = tvPolicy;
    this.tvRestore = tvRestore;
    this.tvTerm = tvTerm;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms end in inflateInternal with the same layout id; only the
    // parent and attachToRoot arguments differ.
    return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached anywhere.
    return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, null, false, component);
  }

  public static ActivityPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given activity_purchase's id, so the view must come from that layout.
    return (ActivityPurchaseBinding)bind(component, view, R.layout.activity_purchase);
  }
}
