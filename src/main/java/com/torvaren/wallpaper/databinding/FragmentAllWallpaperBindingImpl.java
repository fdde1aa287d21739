/*
 * Concrete binding for fragment_all_wallpaper that resolves its fourteen views once and forwards
 * them to the parent constructor. sViewsWithIds assigns each view id a slot from 1 to 14;
 * mapBindings fills a 15-entry array from the tree under root, with slot 0 holding the root
 * ConstraintLayout, and the private constructor casts each slot to its view type. Since nothing in
 * the layout is bound to data, one dirty bit is all the rebind cycle keeps: invalidateAll sets it,
 * executeBindings resets it, hasPendingBindings reads it.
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

public class FragmentAllWallpaperBindingImpl extends FragmentAllWallpaperBinding {

    /**
     * Null as no included layouts are declared for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at first; invalidateAll in the constructor replaces it with 1, and zero means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each slot is the index the private constructor reads back: R.id.img_search is slot 3,
        // and bindings[3] becomes imgSearch, so slot numbers and constructor indexes must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_header, 1);
        sViewsWithIds.put(R.id.img_premium, 2);
        sViewsWithIds.put(R.id.img_search, 3);
        sViewsWithIds.put(R.id.img_setting, 4);
        sViewsWithIds.put(R.id.imgDropSortBy, 5);
        sViewsWithIds.put(R.id.tvCurrentSortType, 6);
        sViewsWithIds.put(R.id.tvCurrentSortTypeTitle, 7);
        sViewsWithIds.put(R.id.imgSortBy, 8);
        sViewsWithIds.put(R.id.btnSelectSortType, 9);
        sViewsWithIds.put(R.id.rvAllWallpaper, 10);
        sViewsWithIds.put(R.id.fr_loading, 11);
        sViewsWithIds.put(R.id.viewEmpty, 12);
        sViewsWithIds.put(R.id.tvNoResultFound, 13);
        sViewsWithIds.put(R.id.imgNoResultFound, 14);
    }

    public FragmentAllWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 entries: fourteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentAllWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout's marker tag from the root view now that it is bound.
        this.mboundView0.setTag(null);
        // Stores this binding on root so later lookups on that view find it.
        setRootTag(root);
        // Placed after all fields are assigned so the scheduled rebind works on a finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because invalidation and executeBindings may happen on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; it does not run it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the method answers true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag needs resetting, as no view property depends on data.
            mDirtyFlags = 0;
        }
    }
}
