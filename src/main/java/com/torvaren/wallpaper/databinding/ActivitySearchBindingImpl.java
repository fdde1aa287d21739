/*
 * Concrete binding for the search screen. The public constructor walks the inflated tree once with
 * mapBindings, which fills a 20-slot array using the id table built in the static block. The
 * private constructor then casts each slot to the type its superclass field expects. setVariable
 * and onFieldChange keep no state, so the dirty flag only records whether a rebind was requested,
 * and executeBindings clears it without touching any view. Every read and write of mDirtyFlags
 * happens inside a block synchronized on the instance.
 */
package com.torvaren.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, filling slots 2 to 19. Slot 0 is
        // the root, and slot 1, later cast to svNoInternet, is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svSearch, 2);
        sViewsWithIds.put(R.id.svResult, 3);
        sViewsWithIds.put(R.id.svNoResultFound, 4);
        sViewsWithIds.put(R.id.rvRecommend, 5);
        sViewsWithIds.put(R.id.rvRecommendCategory, 6);
        sViewsWithIds.put(R.id.edit_query, 7);
        sViewsWithIds.put(R.id.btnClear, 8);
        sViewsWithIds.put(R.id.btnSearch, 9);
        sViewsWithIds.put(R.id.img_back, 10);
        sViewsWithIds.put(R.id.btnSeeMore, 11);
        sViewsWithIds.put(R.id.tvSeeMore, 12);
        sViewsWithIds.put(R.id.imgSeeMore, 13);
        sViewsWithIds.put(R.id.fr_loading, 14);
        sViewsWithIds.put(R.id.tvSearchResult, 15);
        sViewsWithIds.put(R.id.tvHintEmpty, 16);
        sViewsWithIds.put(R.id.rv_category, 17);
        sViewsWithIds.put(R.id.rvResult, 18);
        sViewsWithIds.put(R.id.adView, 19);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 20 is one past the highest index in sViewsWithIds, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not in index order. For example, adView
        // comes first from slot 19, while svSearch comes from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the root and on the view in slot 1. setRootTag then stores this
        // binding on the root, so a later lookup from that view returns it.
        this.mboundView0.setTag(null);
        this.svNoInternet.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind as soon as the views are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so the scheduling call never runs while holding
        // this instance's monitor.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the same lock that invalidateAll uses, so a request that
            // arrives after this point sets them again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
