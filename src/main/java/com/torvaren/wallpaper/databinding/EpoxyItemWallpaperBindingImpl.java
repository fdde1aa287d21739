/*
 * Binds a wallpaper list item by mapping seven views and driving one of them, the favourite icon,
 * from a nullable Boolean. setIsFavorite stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock. When bit 0x1 or the full-refresh bit
 * 0x8 is set, it passes the unboxed flag to DatabindingKt.isFavorite. The url and click-listener
 * setters only store their values.
 */
package com.torvaren.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;
import com.torvaren.wallpaper.common.utils.DatabindingKt;
import com.torvaren.wallpaper.common.utils.RoundRectCornerImageView;

public class EpoxyItemWallpaperBindingImpl extends EpoxyItemWallpaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers these ids so that mapBindings places each view at the given slot of the array
        // of 7, where slot 0 is the root and slot 1 the favourite icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_wallpaper, 2);
        sViewsWithIds.put(R.id.iv_premium, 3);
        sViewsWithIds.put(R.id.img_tag_4k, 4);
        sViewsWithIds.put(R.id.img_tag_live, 5);
        sViewsWithIds.put(R.id.img_tag_4d, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public EpoxyItemWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EpoxyItemWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: tag 4d comes from slot 6, 4k from slot 4, live
        // from slot 5, the wallpaper from slot 2 and premium from slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RoundRectCornerImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        // Only the favourite icon and the root have their tags cleared here, while the views
        // registered by id are left as they are.
        this.imgFavorite.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the only mask tested, 0x9, so the first pass sets the favourite
                // icon even if setIsFavorite was never called, passing false in that case.
                mDirtyFlags = 0x8L;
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
        // Ids 6, 23 and 14 select the favourite, URL and listener setters. Any other id returns
        // false and leaves state unchanged.
        if (6 == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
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
            // Reading and zeroing under the lock means a setIsFavorite call during this pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFavorite = mIsFavorite;
        boolean isFavoriteJavaLangBooleanFalse = false;

        // For example, setIsFavorite(null) sets 0x1. Since 0x1 & 0x9 is non-zero, the null check
        // leaves the flag false, and isFavorite receives false.
        if ((dirtyFlags & 0x9L) != 0) {
                if (isFavorite != null) {
                    isFavoriteJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isFavorite);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            DatabindingKt.isFavorite(this.imgFavorite, isFavoriteJavaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFavorite
        flag 1 (0x2L): url
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
