/*
 * Gives typed access to the views of the dialog_watch_video layout. An instance comes either from
 * inflate, which creates the layout and passes its root to bind, or from bind called on an
 * existing view. bind resolves ten child views by id in a fixed order and throws naming the first
 * one it cannot find. The root ConstraintLayout is stored twice, in the private root that getRoot
 * returns and in the public rootView field, and both hold the same object.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvaren.wallpaper.R;

public final class DialogWatchVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; always the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final CardView layoutContent;

  @NonNull
  public final RelativeLayout layoutLoadVideo;

  @NonNull
  public final LinearLayout llPremium;

  @NonNull
  public final LinearLayout llWatchVideo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind fills it with the root view itself cast to ConstraintLayout, so it
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the same view as the first and tenth arguments; the constructor keeps them in
   * separate fields.
   */
  private DialogWatchVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeader, @NonNull CardView layoutContent,
      @NonNull RelativeLayout layoutLoadVideo, @NonNull LinearLayout llPremium,
      @NonNull LinearLayout llWatchVideo, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView2, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.adView = adView;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.layoutContent = layoutContent;
    this.layoutLoadVideo = layoutLoadVideo;
    this.llPremium = llPremium;
    this.llWatchVideo = llWatchVideo;
    this.progressBar = progressBar;
    this.rootView = rootView2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind casts. The
    // manual addView then attaches it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_watch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stops the block at the first null, leaving id set to that view's id for the
      // message after the block.
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.iv_Back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_content;
      CardView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_load_video;
      RelativeLayout layoutLoadVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadVideo == null) {
        break missingId;
      }

      id = R.id.ll_premium;
      LinearLayout llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.ll_watch_video;
      LinearLayout llWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (llWatchVideo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken before the last two lookups, so if the layout's top element is not a
      // ConstraintLayout this cast throws ClassCastException even when every child exists.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWatchVideoBinding((ConstraintLayout) rootView, adView, ivBack, ivHeader,
          layoutContent, layoutLoadVideo, llPremium, llWatchVideo, progressBar, rootView2, tvContent,
          tvTitle);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
