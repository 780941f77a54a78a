/*
 * Supplies a second concrete binding for the PIN codes layout, with view mapping and dirty-flag
 * handling that match ActivityNewSmartHomePinCodesBindingImpl. mapBindings collects the tree into
 * seven slots, with sViewsWithIds fixing slots 1 to 6. The private constructor casts each slot
 * into the superclass field of matching type before requesting the first rebind. With no variables
 * or watched fields, the overrides below do no more than set, read and clear one dirty bit.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewSmartHomePinCodesBindingLargeImpl extends ActivityNewSmartHomePinCodesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers match the casts in the private constructor: slot 1 becomes the AppBarLayout
        // field and slot 6 the FloatingActionButton.
        sViewsWithIds.put(R.id.smartHomePreset_container_header_pinCodes, 1);
        sViewsWithIds.put(R.id.smarthomePinCodesToolbarID, 2);
        sViewsWithIds.put(R.id.smartHomePinCodesLayout, 3);
        sViewsWithIds.put(R.id.smartHomePinCodes_TextID, 4);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smartHomePinCodesRecyclerView, 5);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.fabAddSmartHomePinCodes, 6);
    }

    public ActivityNewSmartHomePinCodesBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers slot 0, read as the CoordinatorLayout, and slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewSmartHomePinCodesBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // The tag on the slot 0 view is cleared and the root is tagged before invalidateAll.
        // invalidateAll comes last so that every field is already assigned when the first rebind
        // is scheduled.
        this.smartHomePinCodesLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the bit set just above.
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
            // Returns true for any id while keeping nothing.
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
            // Clearing the flags under the lock lets hasPendingBindings return false from here
            // until the next invalidateAll.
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
