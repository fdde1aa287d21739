/*
 * Concrete binding for the home screen. Sixteen view ids get slots 1 to 16, and mapBindings walks
 * the inflated tree to fill a seventeen-slot array with the root LinearLayout in slot 0. The
 * private constructor passes each slot, cast to its view type, to FragmentHomeBinding in the
 * parent's parameter order. One dirty-flag field, guarded by the object lock, tracks whether a
 * pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.torvaren.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not field order; e.g. fr_disable_holo is slot 14 and
        // fr_disable_Trending slot 13, and the constructor reads the same indices.
        sViewsWithIds.put(R.id.img_premium, 1);
        sViewsWithIds.put(R.id.img_search, 2);
        sViewsWithIds.put(R.id.img_setting, 3);
        sViewsWithIds.put(R.id.ll_view_more_holographic, 4);
        sViewsWithIds.put(R.id.ll_view_more_video, 5);
        sViewsWithIds.put(R.id.ll_view_more_Trending, 6);
        sViewsWithIds.put(R.id.ll_view_more_parallax, 7);
        sViewsWithIds.put(R.id.slider, 8);
        sViewsWithIds.put(R.id.rcv_Holographic, 9);
        sViewsWithIds.put(R.id.rcv_Parallax, 10);
        sViewsWithIds.put(R.id.rcv_video, 11);
        sViewsWithIds.put(R.id.rcv_Trending, 12);
        sViewsWithIds.put(R.id.fr_disable_Trending, 13);
        sViewsWithIds.put(R.id.fr_disable_holo, 14);
        sViewsWithIds.put(R.id.fr_disable_video, 15);
        sViewsWithIds.put(R.id.fr_disable_parallax, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen is the sixteen mapped ids plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to match the parent: the first argument, frDisableHolo, is slot 14, and
        // rcvTrending and rcvVideo take slots 12 and 11, the reverse of their order in the
        // parameter list.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then stores this binding on the root so it
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is outstanding, so this is true from construction until
        // executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores its arguments and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are handled, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock keeps an invalidateAll that runs
        // during the pass from being lost.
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
