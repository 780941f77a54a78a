/*
 * Fills the fields of ActivityNewSmartHomePinCodesBinding from an inflated view tree and tracks
 * pending rebinds in one dirty flag. The public constructor has mapBindings collect the views into
 * a seven-slot array, with sViewsWithIds placing each id'd view at a fixed slot. The private
 * constructor casts the slots into the superclass fields and then requests a first rebind. No
 * variables or watched fields are declared here, so the remaining overrides only set, test and
 * clear mDirtyFlags.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewSmartHomePinCodesBindingImpl extends ActivityNewSmartHomePinCodesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the bindings array that the private constructor reads back. A
        // change here needs the same change in the matching cast.
        sViewsWithIds.put(R.id.smartHomePreset_container_header_pinCodes, 1);
        sViewsWithIds.put(R.id.smarthomePinCodesToolbarID, 2);
        sViewsWithIds.put(R.id.smartHomePinCodesLayout, 3);
        sViewsWithIds.put(R.id.smartHomePinCodes_TextID, 4);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smartHomePinCodesRecyclerView, 5);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.fabAddSmartHomePinCodes, 6);
    }

    public ActivityNewSmartHomePinCodesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: slot 0, cast to the CoordinatorLayout field, plus slots 1 to 6
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewSmartHomePinCodesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.smartHomePinCodesLayout.setTag(null);
        setRootTag(root);
        // This runs last, once every field is assigned, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in the mapping below. requestRebind then schedules
                // executeBindings to consume it.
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
            // Reports any variableId as set without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the same lock as invalidateAll, so
            // hasPendingBindings reports false afterwards. No view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
