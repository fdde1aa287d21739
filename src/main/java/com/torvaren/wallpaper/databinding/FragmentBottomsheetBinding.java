/*
 * Gives typed access to the three LinearLayouts of the fragment_bottomsheet layout, whose root
 * must be a ConstraintLayout. Both inflate methods inflate without attaching, add the view to the
 * parent themselves when asked, and pass the tree to bind. bind looks up each child in turn and
 * builds the object only when all three are found; the first one missing ends the search and
 * raises a NullPointerException naming its resource.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvaren.wallpaper.R;

@SuppressWarnings("unused")
public final class FragmentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBothScreen;

  @NonNull
  public final LinearLayout llHomeScreen;

  @NonNull
  public final LinearLayout llLockScreen;

  private FragmentBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBothScreen, @NonNull LinearLayout llHomeScreen,
      @NonNull LinearLayout llLockScreen) {
    this.rootView = rootView;
    this.llBothScreen = llBothScreen;
    this.llHomeScreen = llHomeScreen;
    this.llLockScreen = llLockScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps parent as the source of layout
    // params and gives bind the inflated root either way; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetBinding bind(@NonNull View rootView) {
    // id holds the view that is looked up last, so a missing one can be named
    int id;
    // The labeled block lets any failed lookup jump straight to the single error path below, with
    // id still naming that view.
    missingId: {
      id = R.id.ll_both_screen;
      LinearLayout llBothScreen = ViewBindings.findChildViewById(rootView, id);
      if (llBothScreen == null) {
        break missingId;
      }

      id = R.id.ll_home_screen;
      LinearLayout llHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (llHomeScreen == null) {
        break missingId;
      }

      id = R.id.ll_lock_screen;
      LinearLayout llLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (llLockScreen == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new FragmentBottomsheetBinding((ConstraintLayout) rootView, llBothScreen, llHomeScreen,
          llLockScreen);
    }
    // If ll_home_screen is absent, id still holds R.id.ll_home_screen, and getResourceName turns
    // it into its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
