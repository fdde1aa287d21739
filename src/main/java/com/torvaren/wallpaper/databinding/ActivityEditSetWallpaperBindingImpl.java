/*
 * Concrete binding for the edit-set-wallpaper layout. A static table maps each view id to a slot,
 * mapBindings walks the inflated tree to fill a 14-slot array, and the constructor casts each slot
 * into the matching parent field. The layout binds no variables or observed fields, so the
 * dirty-flag methods only track whether a rebind has been requested.
 */
package com.torvaren.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public class ActivityEditSetWallpaperBindingImpl extends ActivityEditSetWallpaperBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers index the array that mapBindings returns. Slot 0 is kept for the root view, so
    // ids start at 1; for example, R.id.rcvFilter lands in slot 10 and becomes the rcvFilter
    // field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_container, 1);
    sViewsWithIds.put(R.id.iv_Image, 2);
    sViewsWithIds.put(R.id.ctn_header, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.btnSetNow, 5);
    sViewsWithIds.put(R.id.viewConstrainTopLeftSetNow, 6);
    sViewsWithIds.put(R.id.viewConstrainBottomRightSetNow, 7);
    sViewsWithIds.put(R.id.ivDone, 8);
    sViewsWithIds.put(R.id.tvSetNow, 9);
    sViewsWithIds.put(R.id.rcvFilter, 10);
    sViewsWithIds.put(R.id.frTutorial, 11);
    sViewsWithIds.put(R.id.txt_exit_title, 12);
    sViewsWithIds.put(R.id.fr_loading, 13);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityEditSetWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 14 covers the root in slot 0 plus the 13 mapped ids, so it must grow whenever the
    // table does.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityEditSetWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order; btnSetNow comes
    // from slot 5 and ctnHeader from slot 3.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (com.torvaren.wallpaper.screen.main.square.SquareView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on it so the runtime can find
    // the binding again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit is enough because there is nothing else to track; requestRebind schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable ids are handled, so every call returns true and the value is ignored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // It only clears the flag, as there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
