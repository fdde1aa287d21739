/*
 * Data binding for item_my_wallpaper with a FrameLayout root. mapBindings places the root in slot
 * 0 and eight id-mapped children in slots 1 to 8, and the private constructor hands those children
 * to the superclass in its parameter order. One dirty bit under the instance lock marks pending
 * work: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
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

public class ItemMyWallpaperBindingImpl extends ItemMyWallpaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 8, so mapBindings is asked for 9 entries: these 8 plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_More, 1);
        sViewsWithIds.put(R.id.img_favorite, 2);
        sViewsWithIds.put(R.id.img_wallpaper, 3);
        sViewsWithIds.put(R.id.iv_premium, 4);
        sViewsWithIds.put(R.id.iv_HasTag, 5);
        sViewsWithIds.put(R.id.img_tag_4d, 6);
        sViewsWithIds.put(R.id.img_tag_live, 7);
        sViewsWithIds.put(R.id.img_tag_4k, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemMyWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMyWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order differs from the table because it follows the superclass parameters. For
        // example, imgFavorite is slot 2 and imgMore is slot 1, and slot 3 must hold a
        // RoundRectCornerImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.torvaren.wallpaper.common.utils.RoundRectCornerImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Slot 0 is the root, and this cast needs it to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding dirty and requesting a rebind.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are reported as set and nothing is stored.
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
            // Copying then zeroing under the lock clears the pending state in one step for any
            // thread calling hasPendingBindings.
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
