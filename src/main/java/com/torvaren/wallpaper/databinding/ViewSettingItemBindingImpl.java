/*
 * Concrete binding that pushes the setting icon into the image view and the setting name into the
 * text view. Each setter stores its value, marks a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under a lock and updates only the views whose
 * variable changed. Bit 0x1 stands for the icon, 0x2 for the name and 0x4 for a full refresh set
 * by invalidateAll.
 */
package com.torvaren.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public class ViewSettingItemBindingImpl extends ViewSettingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only switch_setting is found by id, into slot 3; mapBindings fills the other slots from
        // the binding tags in the layout.
        sViewsWithIds.put(R.id.switch_setting, 3);
    }

    public ViewSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots, indices 0 to 3, matching the casts in the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgSettingIcon.setTag(null);
        this.loutWrapContent.setTag(null);
        this.tvSettingName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes both views even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 hits both masks in executeBindings, so any
                // pending bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids other than 19 and 20, the same ids the setters pass to
        // notifyPropertyChanged.
        if (19 == variableId) {
            setSettingIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (20 == variableId) {
            setSettingName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingIcon(@Nullable android.graphics.drawable.Drawable SettingIcon) {
        this.mSettingIcon = SettingIcon;
        synchronized(this) {
            // ORed so earlier pending changes survive; setting the icon and then the name leaves
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setSettingName(@Nullable java.lang.String SettingName) {
        this.mSettingName = SettingName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a setter running during the pass adds its bit for
        // the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable settingIcon = mSettingIcon;
        java.lang.String settingName = mSettingName;
        // Example: dirty 0x2 gives 0x2 & 0x5 = 0, skipping the image, and 0x2 & 0x6 = 0x2, setting
        // the text; 0x4 passes both checks.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSettingIcon, settingIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingName, settingName);
        }
    }
    /**
     * The all-ones start is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
