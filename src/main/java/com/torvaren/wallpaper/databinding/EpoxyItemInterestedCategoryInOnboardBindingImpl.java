/*
 * Implements the interested-category item binding by tracking which of its eight values changed in
 * a bit set and pushing only those values into the views. The constructor maps the six tagged
 * views, clears their tags and calls invalidateAll, so the first binding pass writes every view.
 * Each setter stores its value, sets one dirty bit under a lock, announces the change by id and
 * requests a rebind; executeBindings later takes and clears the bits. Several sets made before a
 * pass runs are merged into that single pass.
 */
package com.torvaren.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EpoxyItemInterestedCategoryInOnboardBindingImpl extends EpoxyItemInterestedCategoryInOnboardBinding {

    /**
     * Both tables are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings locates all six views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpoxyItemInterestedCategoryInOnboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots, one per tagged view, that the private
        // constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpoxyItemInterestedCategoryInOnboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by position: 0 is the root ConstraintLayout, 1 the category image, 2 the select
        // button, 3 the add-other image, 4 the edit image and 5 the text view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Tags were needed only to find the views, so they are cleared here; setRootTag then
        // stores this binding on the root view.
        this.btnSelect.setTag(null);
        this.imgAddOther.setTag(null);
        this.imgEdit.setTag(null);
        this.imgItemInterested.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContentOther.setTag(null);
        setRootTag(root);
        // Ends construction with every view pending, so the item is populated on the first pass
        // even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 stands for all values: every mask in executeBindings includes it, so a
                // full pass follows; overwriting rather than OR-ing loses nothing because that bit
                // already covers the other eight.
                mDirtyFlags = 0x100L;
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
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged; an
        // unknown id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (7 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setOnClickSelect((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setCurValueEdit((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setIsShowViewEdit((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setIsShowViewSelect((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setOnClickAddOther((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setImgUri((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setIsShowViewAddOther((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit per setter: 0x1 isSelected, 0x2 onClickSelect, 0x4 curValueEdit, 0x8
            // isShowViewEdit, 0x10 isShowViewSelect, 0x20 onClickAddOther, 0x40 imgUri, 0x80
            // isShowViewAddOther; the lock keeps this OR from racing with executeBindings clearing
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setOnClickSelect(@Nullable View.OnClickListener OnClickSelect) {
        this.mOnClickSelect = OnClickSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCurValueEdit(@Nullable String CurValueEdit) {
        this.mCurValueEdit = CurValueEdit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsShowViewEdit(@Nullable Boolean IsShowViewEdit) {
        this.mIsShowViewEdit = IsShowViewEdit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsShowViewSelect(@Nullable Boolean IsShowViewSelect) {
        this.mIsShowViewSelect = IsShowViewSelect;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setOnClickAddOther(@Nullable View.OnClickListener OnClickAddOther) {
        this.mOnClickAddOther = OnClickAddOther;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setImgUri(@Nullable String ImgUri) {
        this.mImgUri = ImgUri;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsShowViewAddOther(@Nullable Boolean IsShowViewAddOther) {
        this.mIsShowViewAddOther = IsShowViewAddOther;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No value is an observable object, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets its bit
        // again and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        android.view.View.OnClickListener onClickSelect = mOnClickSelect;
        java.lang.String curValueEdit = mCurValueEdit;
        java.lang.Boolean isShowViewEdit = mIsShowViewEdit;
        java.lang.Boolean isShowViewSelect = mIsShowViewSelect;
        android.view.View.OnClickListener onClickAddOther = mOnClickAddOther;
        java.lang.String imgUri = mImgUri;
        java.lang.Boolean isShowViewAddOther = mIsShowViewAddOther;
        // Unboxed flags default to false and are computed only when their bit is dirty, since the
        // views they feed are written only then.
        boolean isSelectedJavaLangBoolean = false;
        boolean isShowViewEditJavaLangBoolean = false;
        boolean isShowViewSelectJavaLangBoolean = false;
        boolean isShowViewAddOtherJavaLangBoolean = false;

        // safeUnbox turns null into false. For example, after setIsSelected(null) alone the flags
        // are 0x1; 0x1 & 0x101 is nonzero, so false is passed to setIsSelectedCategory for
        // btnSelect and every other block is skipped.
        if ((dirtyFlags & 0x101L) != 0) {
                // read isSelected
                isSelectedJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                // read isShowViewEdit
                isShowViewEditJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowViewEdit);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // read isShowViewSelect
                isShowViewSelectJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowViewSelect);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // read isShowViewAddOther
                isShowViewAddOtherJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShowViewAddOther);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            DataBindingKt.setIsSelectedCategory(this.btnSelect, isSelectedJavaLangBoolean);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            DataBindingKt.setIsShowView(this.btnSelect, isShowViewSelectJavaLangBoolean);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.btnSelect.setOnClickListener(onClickSelect);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            DataBindingKt.setIsShowView(this.imgAddOther, isShowViewAddOtherJavaLangBoolean);
        }
        // One add-other listener is attached to three views, so changing it rewires the add-other
        // image, the edit image and the text view together.
        if ((dirtyFlags & 0x120L) != 0) {
            this.imgAddOther.setOnClickListener(onClickAddOther);
            this.imgEdit.setOnClickListener(onClickAddOther);
            this.tvContentOther.setOnClickListener(onClickAddOther);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The single edit flag drives both the edit image and the text view.
            DataBindingKt.setIsShowView(this.imgEdit, isShowViewEditJavaLangBoolean);
            DataBindingKt.setIsShowView(this.tvContentOther, isShowViewEditJavaLangBoolean);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            DataBindingKt.loadImageFromAssets(this.imgItemInterested, imgUri);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentOther, curValueEdit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
