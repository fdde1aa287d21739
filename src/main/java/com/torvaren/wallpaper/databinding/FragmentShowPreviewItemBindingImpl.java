/*
 * Concrete binding for fragment_show_preview_item, whose root is a FrameLayout. A static table
 * maps eleven view ids to slots 1 through 11. mapBindings builds a 12-entry array from the root,
 * and the private constructor casts the slots into the superclass fields in that class's parameter
 * order, keeping slot 0 as mboundView0. The binding holds no variables and observes nothing.
 * mDirtyFlags, accessed under the instance lock, only records whether a rebind is pending.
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

public class FragmentShowPreviewItemBindingImpl extends FragmentShowPreviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes. Slots 1 to 11 each occur once, so index 0
        // remains the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnEdit, 1);
        sViewsWithIds.put(R.id.video_wallpaper, 2);
        sViewsWithIds.put(R.id.fr_loading, 3);
        sViewsWithIds.put(R.id.set_wppreview, 4);
        sViewsWithIds.put(R.id.iv_item, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.btnSetWallpaper, 9);
        sViewsWithIds.put(R.id.btnDownload, 10);
        sViewsWithIds.put(R.id.btnShare, 11);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentShowPreviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are needed because the highest mapped index, for btnShare, is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentShowPreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots. For example, btnDownload
        // (slot 10) goes first, btnEdit (slot 1) second, and videoWallpaper (slot 2) last as the
        // PlayerView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.torvaren.wallpaper.screen.wallpaper.parallax.GLWallpaperPreview) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.media3.ui.PlayerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the mapping tag from the root FrameLayout before this binding registers itself
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a rebind with bit 0x1 set, so the binding reports pending work right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the initial all-ones value rather than adding to it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every field change returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset form one critical section with invalidateAll's write, so an
            // invalidation cannot be lost between them.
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
