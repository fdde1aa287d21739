/*
 * View binding for the auto-changer bottom sheet layout, with none of the data-binding dirty-flag
 * machinery. inflate always inflates with attachToRoot false, adds the root to parent itself only
 * when asked, then passes the tree to bind. bind looks up two required children under a
 * LinearLayout root. It throws NullPointerException naming the first missing one, so a returned
 * binding always has both fields non-null.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvaren.wallpaper.R;

public final class DialogBottomSheetAutoChangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvItemTime;

  @NonNull
  public final TextView tvSetWallpaper;

  private DialogBottomSheetAutoChangerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvItemTime, @NonNull TextView tvSetWallpaper) {
    this.rootView = rootView;
    this.rcvItemTime = rcvItemTime;
    this.tvSetWallpaper = tvSetWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAutoChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAutoChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from that
    // parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_auto_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAutoChangerBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any missing view breaks out of this labeled block to the exception below; reaching the
    // return means both lookups succeeded.
    missingId: {
      id = R.id.rcv_item_time;
      RecyclerView rcvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (rcvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_Set_Wallpaper;
      TextView tvSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new DialogBottomSheetAutoChangerBinding((LinearLayout) rootView, rcvItemTime,
          tvSetWallpaper);
    }
    // Converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
