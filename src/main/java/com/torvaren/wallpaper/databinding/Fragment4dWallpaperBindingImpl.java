/*
 * Concrete binding for fragment_4d_wallpaper that finds its sixteen id-bearing views in one pass
 * and passes them to the parent constructor. The static sViewsWithIds table gives each view id a
 * slot from 1 to 16, and mapBindings walks the tree under root to fill a 17-entry array whose slot
 * 0 is the root ConstraintLayout. With no variables or expressions, rebinding tracks a single
 * dirty bit: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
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

public class Fragment4dWallpaperBindingImpl extends Fragment4dWallpaperBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set and is set to 1 by invalidateAll during construction; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers are the array indexes the private constructor reads: R.id.rv_home goes to
        // slot 11 and bindings[11] is passed as rvHome, so a changed number here needs the
        // matching change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.imgDropSortBy, 4);
        sViewsWithIds.put(R.id.tvCurrentSortType, 5);
        sViewsWithIds.put(R.id.tvCurrentSortTypeTitle, 6);
        sViewsWithIds.put(R.id.imgSortBy, 7);
        sViewsWithIds.put(R.id.btnSelectSortType, 8);
        sViewsWithIds.put(R.id.card_view_top, 9);
        sViewsWithIds.put(R.id.native_view_top, 10);
        sViewsWithIds.put(R.id.rv_home, 11);
        sViewsWithIds.put(R.id.viewEmpty, 12);
        sViewsWithIds.put(R.id.tvNoResultFound, 13);
        sViewsWithIds.put(R.id.imgNoResultFound, 14);
        sViewsWithIds.put(R.id.adView, 15);
        sViewsWithIds.put(R.id.fr_disable, 16);
    }

    public Fragment4dWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the sixteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private Fragment4dWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the layout uses to mark its bound root, so it does not stay on the
        // view once the binding exists.
        this.mboundView0.setTag(null);
        // Records this binding on root so later lookups on the same view find it.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps invalidation and executeBindings, which may run on different threads, from
        // interleaving on mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true comes back for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all there is to do, since no view property is bound to data.
            mDirtyFlags = 0;
        }
    }
}
