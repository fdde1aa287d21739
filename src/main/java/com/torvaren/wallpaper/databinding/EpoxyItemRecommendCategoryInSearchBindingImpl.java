/*
 * Binds a search category tile to two image URI strings, two nullable Boolean flags for Lottie
 * views and a click listener. Each setter stores its value, sets its own bit in mDirtyFlags (0x1
 * to 0x10) and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views whose bit, or the full-refresh bit 0x20, is set. The constructor unpacks
 * the mapped views and calls invalidateAll, so the first pass applies every value even if no
 * setter was called.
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

import com.airbnb.lottie.LottieAnimationView;

public class EpoxyItemRecommendCategoryInSearchBindingImpl extends EpoxyItemRecommendCategoryInSearchBinding  {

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

    public EpoxyItemRecommendCategoryInSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5: index 0 is the root layout, 1 the background image, 2
        // the fire animation, 3 the video animation and 4 the name image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EpoxyItemRecommendCategoryInSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes these views in its own parameter order, so the name image
        // comes from slot 4 even though it is listed second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LottieAnimationView) bindings[2]
            , (LottieAnimationView) bindings[3]
            );
        this.imgBgCategory.setTag(null);
        this.imgCategoryName.setTag(null);
        this.ltFire.setTag(null);
        this.ltVideo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x20 appears in every mask in executeBindings,
                // so all five views are refreshed on the next pass.
                mDirtyFlags = 0x20L;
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
        // Any id other than 8, 2, 1, 9 or 16 returns false without changing state. A value of the
        // wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setIsShowLottieFire((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setCategoryNameImgUri((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setCategoryBgImgUri((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setIsShowLottieVideo((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setOnClickItem((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowLottieFire(@Nullable java.lang.Boolean IsShowLottieFire) {
        this.mIsShowLottieFire = IsShowLottieFire;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings cannot erase it
            // between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 8 right away, but the Lottie view itself changes only in
        // the later executeBindings pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setCategoryNameImgUri(@Nullable java.lang.String CategoryNameImgUri) {
        this.mCategoryNameImgUri = CategoryNameImgUri;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCategoryBgImgUri(@Nullable java.lang.String CategoryBgImgUri) {
        this.mCategoryBgImgUri = CategoryBgImgUri;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIsShowLottieVideo(@Nullable java.lang.Boolean IsShowLottieVideo) {
        this.mIsShowLottieVideo = IsShowLottieVideo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setOnClickItem(@Nullable android.view.View.OnClickListener OnClickItem) {
        this.mOnClickItem = OnClickItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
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
            // Reading and zeroing in one locked step means a setter running during this pass
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowLottieFire = mIsShowLottieFire;
        java.lang.String categoryNameImgUri = mCategoryNameImgUri;
        java.lang.String categoryBgImgUri = mCategoryBgImgUri;
        java.lang.Boolean isShowLottieVideo = mIsShowLottieVideo;
        android.view.View.OnClickListener onClickItem = mOnClickItem;
        boolean isShowLottieFireJavaLangBooleanFalse = false;
        boolean isShowLottieVideoJavaLangBooleanFalse = false;

        // A flag that is null, or was never set, stays false, so its Lottie view is passed false.
        if ((dirtyFlags & 0x21L) != 0) {
                if (isShowLottieFire != null) {
                    isShowLottieFireJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isShowLottieFire);
                }
        }
        // 0x28 is the video bit 0x8 together with the full-refresh bit.
        if ((dirtyFlags & 0x28L) != 0) {
                if (isShowLottieVideo != null) {
                    isShowLottieVideoJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isShowLottieVideo);
                }
        }
        // For example, setCategoryBgImgUri with any string alone leaves the flags at 0x4. Since
        // 0x4 & 0x24 is non-zero, only the background image reloads, while the masks 0x22, 0x21,
        // 0x28 and 0x30 all give zero.
        if ((dirtyFlags & 0x24L) != 0) {
            DataBindingKt.loadImageFromAssets(this.imgBgCategory, categoryBgImgUri);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            DataBindingKt.loadImageFromAssets(this.imgCategoryName, categoryNameImgUri);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            DataBindingKt.setIsShowLottie(this.ltFire, isShowLottieFireJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            DataBindingKt.setIsShowLottie(this.ltVideo, isShowLottieVideoJavaLangBooleanFalse);
        }
        // The listener goes on the root layout, so the whole tile is the click target, and a null
        // listener clears it.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setOnClickListener(onClickItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowLottieFire
        flag 1 (0x2L): categoryNameImgUri
        flag 2 (0x4L): categoryBgImgUri
        flag 3 (0x8L): isShowLottieVideo
        flag 4 (0x10L): onClickItem
        flag 5 (0x20L): null
    flag mapping end*/
}
