/*
 * Fills the onboarding binding. The public constructor asks mapBindings for fifteen slots using a
 * fourteen-entry id table. The private constructor casts each slot into the parent's fields in
 * parameter order, clears the root's tag, registers the binding and requests a first pass. No
 * variables or observables exist, so setVariable, onFieldChange and executeBindings change no
 * view. A single lock-guarded flag records whether a pass is pending.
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

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids go to slots 1 to 14, and slot 0 holds the root FrameLayout; for example, the three
        // dots take 10, 11 and 12.
        sViewsWithIds.put(R.id.slideViewpager, 1);
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.etOtherCategory, 3);
        sViewsWithIds.put(R.id.btnClearEtCategory, 4);
        sViewsWithIds.put(R.id.viewMarginTvLimit, 5);
        sViewsWithIds.put(R.id.tvLimitCategoryName, 6);
        sViewsWithIds.put(R.id.viewAddNewInterested, 7);
        sViewsWithIds.put(R.id.adView, 8);
        sViewsWithIds.put(R.id.tvNext, 9);
        sViewsWithIds.put(R.id.iv_dot1, 10);
        sViewsWithIds.put(R.id.iv_dot2, 11);
        sViewsWithIds.put(R.id.iv_dot3, 12);
        sViewsWithIds.put(R.id.btnCloseAddNew, 13);
        sViewsWithIds.put(R.id.btnDoneAddNew, 14);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the root slot plus fourteen ids, so the last index used, 14 for btnDoneAddNew,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's fields: adView is bindings[8], btnClearEtCategory
        // bindings[4], and so on down to viewMarginTvLimit at bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flag value with bit 0 and schedules a rebind; the flag stays set
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a pass is still owed, including right after construction.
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
        // With no cases, every field change is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
