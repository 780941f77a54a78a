/*
 * Concrete binding for activity_crop_profile_photo. It resolves eight views by id into the
 * parent's typed fields and accepts the two variables through either setVariable or the typed
 * setters. The setters only store the reference. executeBindings only clears the dirty flag, so no
 * view is updated from the variables during a pass. The constructor ends with invalidateAll, which
 * marks the binding dirty and schedules a pass.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityCropProfilePhotoBindingImpl extends ActivityCropProfilePhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. The id table fills slots 1 to 8, and slot 0 is the tagged root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.mCropProfileToolbarID, 1);
        sViewsWithIds.put(R.id.cropProfile_toolbar_textID, 2);
        sViewsWithIds.put(R.id.cropProfileNextTextID, 3);
        sViewsWithIds.put(com.talronia.R.id.cropImageView, 4);
        sViewsWithIds.put(com.talronia.R.id.cancelCropProfilePhoto, 5);
        sViewsWithIds.put(com.talronia.R.id.rotateImageID, 6);
        sViewsWithIds.put(com.talronia.R.id.cropCropProfilePhoto, 7);
        sViewsWithIds.put(com.talronia.R.id.croppingInProgress, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityCropProfilePhotoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCropProfilePhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: cancelCropProfilePhoto
        // comes first and is read from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.isseiaoki.simplecropview.CropImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the mapping marker tag on the root container so that the tag can be used
        // elsewhere.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled pass sees a fully built binding.
        invalidateAll();
    }

    /**
     * Sets flag 0x4 under the lock, then defers the pass through requestRebind; hasPendingBindings
     * stays true until executeBindings resets the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Dispatches on the variable ids named in the comment and returns false for any other id, so
     * the caller knows the value was not taken. For example, setVariable(76, helper) calls
     * setParseHelper and returns true, while an id of 5 stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable ids of parseuser and parseHelper
        if (24 == variableId) {
            setParseuser((com.parse.ParseUser) variable);
        }
        else if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it neither sets a dirty bit nor requests a rebind.
     */
    @Override
    public void setParseuser(@Nullable com.parse.ParseUser Parseuser) {
        this.mParseuser = Parseuser;
    }
    /**
     * Only stores the reference; nothing is invalidated or rescheduled.
     */
    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags atomically under the lock, so later invalidations start a new pass; this
     * pass updates no views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
