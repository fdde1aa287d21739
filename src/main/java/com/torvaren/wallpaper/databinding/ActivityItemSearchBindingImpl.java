/*
 * Concrete binding for the search results layout. A static table assigns each view id a slot,
 * mapBindings fills a 12-slot array from the inflated tree, and the private constructor casts the
 * slots into the parent's fields. With no bound variables or observed fields, the dirty flag only
 * records whether a rebind is pending.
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

public class ActivityItemSearchBindingImpl extends ActivityItemSearchBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root view, so the mapped ids run from 1 to 11; R.id.rv_wallpaper,
    // for example, goes to slot 8 and becomes rvWallpaper.
    sViewsWithIds.put(R.id.ll_title, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.lnl_empty, 4);
    sViewsWithIds.put(R.id.tv_empty_search, 5);
    sViewsWithIds.put(R.id.card_view_top, 6);
    sViewsWithIds.put(R.id.native_view_top, 7);
    sViewsWithIds.put(R.id.rv_wallpaper, 8);
    sViewsWithIds.put(R.id.card_view, 9);
    sViewsWithIds.put(R.id.native_view, 10);
    sViewsWithIds.put(R.id.fr_loading, 11);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 12 is the root plus 11 mapped ids, and it must match the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's order, so cardView reads slot 9 and frLoading
    // reads slot 11.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared and then set to this binding, which lets the runtime find the
    // binding from the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single dirty bit and asks the runtime to schedule executeBindings.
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
      // No variable ids are handled, so every id is reported as set and the value is dropped.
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
        // Only resets the flag, since the layout has no expressions to run.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
