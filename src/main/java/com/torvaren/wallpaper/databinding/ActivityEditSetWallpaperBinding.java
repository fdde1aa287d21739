/*
 * Typed view holder for the activity_edit_set_wallpaper layout. It exposes the layout's identified
 * views as final fields, and its static inflate and bind methods create or attach an instance
 * through the data binding runtime. Every inflate overload ends in inflateInternal with the same
 * layout resource, and the forms without a component use the default one.
 * ActivityEditSetWallpaperBindingImpl fills the fields from the inflated view tree.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaren.wallpaper.R;
import com.torvaren.wallpaper.screen.main.square.SquareView;

public abstract class ActivityEditSetWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final View btnSetNow;

  @NonNull
  public final ConstraintLayout ctnHeader;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final FrameLayout frTutorial;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final SquareView ivImage;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RecyclerView rcvFilter;

  @NonNull
  public final TextView tvSetNow;

  @NonNull
  public final TextView txtExitTitle;

  @NonNull
  public final View viewConstrainBottomRightSetNow;

  @NonNull
  public final View viewConstrainTopLeftSetNow;

  /**
   * Each field is assigned once here and never changes, so a binding always points at the views
   * found at inflation. _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivityEditSetWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnSetNow, ConstraintLayout ctnHeader,
      FrameLayout frLoading, FrameLayout frTutorial, ImageView ivClose, ImageView ivDone,
      SquareView ivImage, RelativeLayout layoutContainer, RecyclerView rcvFilter, TextView tvSetNow,
      TextView txtExitTitle, View viewConstrainBottomRightSetNow,
      View viewConstrainTopLeftSetNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetNow = btnSetNow;
    this.ctnHeader = ctnHeader;
    this.frLoading = frLoading;
    this.frTutorial = frTutorial;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.ivImage = ivImage;
    this.layoutContainer = layoutContainer;
    this.rcvFilter = rcvFilter;
    this.tvSetNow = tvSetNow;
    this.txtExitTitle = txtExitTitle;
    this.viewConstrainBottomRightSetNow = viewConstrainBottomRightSetNow;
    this.viewConstrainTopLeftSetNow = viewConstrainTopLeftSetNow;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityEditSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload: the runtime inflates the layout and creates the matching binding
    // subclass for the given component.
    return ViewDataBinding.<ActivityEditSetWallpaperBinding>inflateInternal(inflater, R.layout.activity_edit_set_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityEditSetWallpaperBinding>inflateInternal(inflater, R.layout.activity_edit_set_wallpaper, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityEditSetWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditSetWallpaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts the result to this type.
    return (ActivityEditSetWallpaperBinding)bind(component, view, R.layout.activity_edit_set_wallpaper);
  }
}
