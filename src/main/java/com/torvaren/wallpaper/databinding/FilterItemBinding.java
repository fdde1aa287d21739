/*
 * Gives typed access to the two child views of a filter item layout rooted in a ConstraintLayout,
 * using view binding rather than data binding. inflate creates the layout and hands it to bind.
 * bind looks each child up by id and either returns a binding holding both views or throws an
 * exception naming the first id it could not find.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvaren.wallpaper.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final RelativeLayout viewSelected;

  private FilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFilter,
      @NonNull RelativeLayout viewSelected) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root to parent afterwards means the
    // inflated view is always the layout root, which bind then receives.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup break out to one shared error path. Because id holds the
    // last id tried, the message names the missing view. For example, if img_filter is found but
    // view_selected is not, id is R.id.view_selected when the break happens.
    missingId: {
      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.view_selected;
      RelativeLayout viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, and otherwise a
      // ClassCastException is thrown.
      return new FilterItemBinding((ConstraintLayout) rootView, imgFilter, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
