/*
 * Concrete binding for fragment_auto_changer that locates its nineteen views in a single pass and
 * passes them to the parent constructor. The static sViewsWithIds table maps each view id to a
 * slot from 1 to 19, mapBindings fills a 20-entry array from the tree under root with slot 0 as
 * the root ConstraintLayout, and the private constructor casts the slots in the parent's parameter
 * order. No variable or expression is bound, so rebinding keeps one dirty bit: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings tests it.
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

public class FragmentAutoChangerBindingImpl extends FragmentAutoChangerBinding {

    /**
     * Null since the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit set initially; the constructor's call to invalidateAll sets it to 1, and a rebind
     * is pending while it is nonzero.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots are the indexes the private constructor reads: R.id.tv_time sits at slot 8 and
        // bindings[8] becomes tvTime, while R.id.item_blur at slot 10 becomes itemBlur, so slot
        // numbers and constructor indexes have to stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.ll_point, 3);
        sViewsWithIds.put(R.id.tv_textCustom, 4);
        sViewsWithIds.put(R.id.tv_textCustom1, 5);
        sViewsWithIds.put(R.id.ll_Time, 6);
        sViewsWithIds.put(R.id.item_time, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.ll_blur, 9);
        sViewsWithIds.put(R.id.item_blur, 10);
        sViewsWithIds.put(R.id.tv_value_blur, 11);
        sViewsWithIds.put(R.id.ll_dark, 12);
        sViewsWithIds.put(R.id.item_dark, 13);
        sViewsWithIds.put(R.id.tv_value_dark, 14);
        sViewsWithIds.put(R.id.tvSnack, 15);
        sViewsWithIds.put(R.id.tv_Set_Wallpaper, 16);
        sViewsWithIds.put(R.id.tv_Skip_Wallpaper, 17);
        sViewsWithIds.put(R.id.viewBot, 18);
        sViewsWithIds.put(R.id.adView, 19);
    }

    public FragmentAutoChangerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 entries: nineteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentAutoChangerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no local fields are observed, which is why
        // onFieldChange never acts.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's marker tag on the root once it is bound.
        this.mboundView0.setTag(null);
        // Saves this binding on root so it can be found from that view later.
        setRootTag(root);
        // Called last so the rebind it schedules finds every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops invalidation and executeBindings, possibly on different threads, from
        // racing on mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind has not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned whatever variableId is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole job, since no view property is bound to data.
            mDirtyFlags = 0;
        }
    }
}
