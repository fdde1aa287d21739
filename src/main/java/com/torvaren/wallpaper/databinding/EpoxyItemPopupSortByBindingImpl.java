/*
 * Binds a sort-option row to a nullable Boolean selection state, an image resource int, a title
 * string and a click listener. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * updates only the views whose bit, or the full-refresh bit 0x10, is set. The constructor calls
 * invalidateAll, so the first pass applies every value even if no setter was called.
 */
package com.torvaren.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EpoxyItemPopupSortByBindingImpl extends EpoxyItemPopupSortByBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public EpoxyItemPopupSortByBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3: index 0 is the root layout, 1 the image and 2 the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpoxyItemPopupSortByBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.imgSortType.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSortTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x10 is in every mask tested in
                // executeBindings, so all four views are refreshed on the next pass.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false and change nothing. A value of the wrong type throws
        // ClassCastException, and for id 22 a null value fails when it is unboxed into
        // setSrcImage's int parameter.
        if (7 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setSrcImage((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setSortType((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setOnClickSortType((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost between executeBindings reading
            // the flags and zeroing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setSrcImage(int SrcImage) {
        this.mSrcImage = SrcImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setSortType(@Nullable java.lang.String SortType) {
        this.mSortType = SortType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setOnClickSortType(@Nullable android.view.View.OnClickListener OnClickSortType) {
        this.mOnClickSortType = OnClickSortType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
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
            // Reading and zeroing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        int srcImage = mSrcImage;
        java.lang.String sortType = mSortType;
        android.view.View.OnClickListener onClickSortType = mOnClickSortType;
        boolean isSelectedJavaLangBooleanFalse = false;

        // 0x11 is the selection bit plus the full-refresh bit, and a null isSelected stays false.
        // For example, after setIsSelected(true) alone the flags are 0x1, so only the two
        // selection blocks run, because 0x1 masked with 0x12, 0x18 or 0x14 gives zero.
        if ((dirtyFlags & 0x11L) != 0) {
                if (isSelected != null) {
                    isSelectedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isSelected);
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            DataBindingKt.setImageResource(this.imgSortType, srcImage);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            DataBindingKt.setIsSelectedSortType(this.mboundView0, isSelectedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The whole row is the click target, and a null listener clears it.
            this.mboundView0.setOnClickListener(onClickSortType);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvSortTitle, sortType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): srcImage
        flag 2 (0x4L): sortType
        flag 3 (0x8L): onClickSortType
        flag 4 (0x10L): null
    flag mapping end*/
}
