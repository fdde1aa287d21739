/*
 * Concrete binding for the category item. Each setter stores a value, sets its bit in a dirty-flag
 * mask and requests a rebind. executeBindings later clears the mask and pushes only the changed
 * values to the views. setVariable routes a numeric variable id to the matching setter, and each
 * setter passes that same id to notifyPropertyChanged. The mask is read and written only while
 * synchronized on this, while the view updates run outside the lock.
 */
package com.torvaren.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EpoxyItemCategoryBindingImpl extends EpoxyItemCategoryBinding {

    /**
     * Both stay null and are handed to mapBindings as the include and id tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpoxyItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array that the private constructor reads as: 0 root, 1
        // imgCategory, 2 view, 3 tvCategoryName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EpoxyItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Tags on the mapped views are cleared, then setRootTag tags the root, and invalidateAll
        // forces a first full bind.
        this.imgCategory.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategoryName.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 (0x20) is set, but every mask in executeBindings includes it, so the
                // next pass rewrites all four targets.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException, and a null for the url id
        // fails on unboxing to int.
        if (7 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setUrl((int) variable);
        }
        else if (13 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setDelayClick((java.lang.Long) variable);
        }
        else if (14 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Each setter sets only its own bit, so values set before the pass runs are all
            // applied by it; this one is bit 0, 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setUrl(int Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setDelayClick(@Nullable Long DelayClick) {
        this.mDelayClick = DelayClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists because the base constructor was given zero local fields, so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass
            // re-marks its bit for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        int url = mUrl;
        java.lang.String name = mName;
        java.lang.Long delayClick = mDelayClick;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x21 is bit 0 plus flag 5, so this runs when isSelected changed or after invalidateAll;
        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean isSelected_boolean = false;
            isSelected_boolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);

            com.torvaren.wallpaper.common.utils.DatabindingKt.isFavorite(this.view, isSelected_boolean);
        }
        // 0x22 is the url bit plus flag 5.
        if ((dirtyFlags & 0x22L) != 0) {
            com.torvaren.wallpaper.common.utils.DatabindingKt.loadImage(this.imgCategory, url);
        }
        // 0x38 is 0x20 | 0x10 | 0x08, so a change to either onClick or delayClick passes both to
        // safeClick on the root; a null delay is unboxed as 0.
        if ((dirtyFlags & 0x38L) != 0) {
            com.torvaren.wallpaper.common.utils.DatabindingKt.safeClick(this.mboundView0, onClick, androidx.databinding.ViewDataBinding.safeUnbox(delayClick));
        }
        // 0x24 is the name bit plus flag 5; a null name is passed as is.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): url
        flag 2 (0x4L): name
        flag 3 (0x8L): delayClick
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
