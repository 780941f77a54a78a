/*
 * Fills the ActivityNewPresetsBinding fields from an inflated activity_new_presets tree. Six view
 * ids are mapped to slots 1 to 6, mapBindings fills a 7-slot array from the root, and the private
 * constructor casts each slot into the parent's fields. With no variables or observable fields,
 * the dirty flag only records a requested rebind: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it under the instance lock.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewPresetsBindingImpl extends ActivityNewPresetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this listing order. For example, fabAddPresets maps to 6, which is why the
        // constructor's first argument is bindings[6].
        sViewsWithIds.put(R.id.smartHomePreset_container_header, 1);
        sViewsWithIds.put(R.id.smarthomeToolbarID, 2);
        sViewsWithIds.put(R.id.smartHomePresetNavigationLayout, 3);
        sViewsWithIds.put(R.id.presets_TextID, 4);
        sViewsWithIds.put(R.id.presetsRecyclerView, 5);
        sViewsWithIds.put(R.id.fabAddPresets, 6);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewPresetsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six mapped ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewPresetsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // Slot 0 is the root CoordinatorLayout, kept privately with its tag cleared before
        // setRootTag attaches this binding to root.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with 0x1, so the flag stays nonzero until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for every variable id although nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then zeroes the flag inside the lock, so hasPendingBindings returns false
            // afterwards until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
