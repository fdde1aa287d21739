/*
 * Implements the language item binding with a dirty-bit scheme: each of the four setters stores
 * its value, sets its bit under a lock, announces the change by id and requests a rebind, and
 * executeBindings takes and clears the bits and updates only the affected views. The constructor
 * maps three tagged views, clears their tags and calls invalidateAll so the first pass writes
 * every view.
 */
package com.torvaren.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EpoxyItemLanguageBindingImpl extends EpoxyItemLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EpoxyItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: 0 the root LinearLayout, 1 the image and 2 the text
        // view; there are no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpoxyItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.imgLanguage.setTag(null);
        this.lnlItemLanguage.setTag(null);
        this.tvLanguage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-values bit included in every mask below; the per-value bits are
                // 0x1 isSelected, 0x2 url, 0x4 name and 0x8 onClick.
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
        if (7 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            // The value is cast to Integer and unboxed for setUrl, so a null value for this id
            // throws NullPointerException rather than storing 0.
            setUrl((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setUrl(int Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No value is an observable object, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during the pass
            // marks its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        int url = mUrl;
        java.lang.String name = mName;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean isSelectedJavaLangBoolean = false;

        // A null selection state unboxes to false. Example: after only setName("x") the flags are
        // 0x4, so just the 0x14 block runs and the text view alone is updated.
        if ((dirtyFlags & 0x11L) != 0) {
                // read isSelected
                isSelectedJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // url is passed as the primitive int to DatabindingKt.loadImage; it stays 0 until
            // setUrl is called.
            com.torvaren.wallpaper.common.utils.DatabindingKt.loadImage(this.imgLanguage, url);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.lnlItemLanguage.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.torvaren.wallpaper.common.utils.DatabindingKt.isSelected(this.lnlItemLanguage, isSelectedJavaLangBoolean);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
