/*
 * Typed view holder for the activity_item_search layout. It exposes the title bar, empty-state
 * views, wallpaper list, loading frame and two container frames as final fields. The static
 * inflate overloads all reach inflateInternal with this layout resource, and bind attaches to an
 * existing view instead. ActivityItemSearchBindingImpl supplies the views by casting the slots
 * found during inflation.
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

public abstract class ActivityItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final FrameLayout cardViewTop;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout lnlEmpty;

  @NonNull
  public final FrameLayout nativeView;

  @NonNull
  public final FrameLayout nativeViewTop;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TextView tvEmptySearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view references are fixed at construction, so callers must not expect them to change after
   * a rebind. _localFieldCount is passed through to the runtime unchanged.
   */
  protected ActivityItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, FrameLayout cardViewTop, FrameLayout frLoading, ImageView imgBack,
      LinearLayout llTitle, LinearLayout lnlEmpty, FrameLayout nativeView,
      FrameLayout nativeViewTop, RecyclerView rvWallpaper, TextView tvEmptySearch,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewTop = cardViewTop;
    this.frLoading = frLoading;
    this.imgBack = imgBack;
    this.llTitle = llTitle;
    this.lnlEmpty = lnlEmpty;
    this.nativeView = nativeView;
    this.nativeViewTop = nativeViewTop;
    this.rvWallpaper = rvWallpaper;
    this.tvEmptySearch = tvEmptySearch;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot decides whether the new tree joins root or only borrows its layout parameters.
   */
  @NonNull
  public static ActivityItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the runtime picks the binding subclass for
    // this layout.
    return ViewDataBinding.<ActivityItemSearchBinding>inflateInternal(inflater, R.layout.activity_item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller is responsible for placing the returned root
    // view.
    return ViewDataBinding.<ActivityItemSearchBinding>inflateInternal(inflater, R.layout.activity_item_search, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_item_search, using the default component.
   */
  public static ActivityItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for the view to this type, keyed by this layout id.
    return (ActivityItemSearchBinding)bind(component, view, R.layout.activity_item_search);
  }
}
