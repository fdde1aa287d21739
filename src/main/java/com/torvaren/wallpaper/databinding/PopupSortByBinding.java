/*
 * Gives typed access to the popup_sort_by layout, a LinearLayout root holding one required
 * EpoxyRecyclerView. inflate inflates detached, attaches to the parent only when asked, then calls
 * bind, which either wraps the root or throws naming the missing id.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.torvaren.wallpaper.R;

public final class PopupSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvPopup;

  private PopupSortByBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView rvPopup) {
    this.rootView = rootView;
    this.rvPopup = rvPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.popup_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortByBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPopup;
      EpoxyRecyclerView rvPopup = ViewBindings.findChildViewById(rootView, id);
      // If rvPopup is absent the break leaves id set to R.id.rvPopup for the error message.
      if (rvPopup == null) {
        break missingId;
      }

      // Casts without a check, so a root that is not a LinearLayout throws ClassCastException.
      return new PopupSortByBinding((LinearLayout) rootView, rvPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
