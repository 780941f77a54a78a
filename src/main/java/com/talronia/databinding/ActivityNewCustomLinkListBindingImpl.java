/*
 * Concrete binding for the custom link list layout. A static table assigns five view ids to slots
 * 1 to 5 of a six-slot array filled by mapBindings, with slot 0 holding the root
 * CoordinatorLayout. The constructor passes the slots to the parent's typed fields. The layout
 * declares no variables and no observed fields, so the binding cycle only sets and clears one
 * dirty flag under the instance lock.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewCustomLinkListBindingImpl extends ActivityNewCustomLinkListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slot indexes. Together with slot 0 for the root they must fit the size of 6
        // given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_customlink_linear_layout, 1);
        sViewsWithIds.put(R.id.mNewCustomlinkToolbarID, 2);
        sViewsWithIds.put(R.id.customlink_toolbar_textID, 3);
        sViewsWithIds.put(R.id.newCustomlinkRecyclerView, 4);
        sViewsWithIds.put(R.id.newCustomlinkProgressbar, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewCustomLinkListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewCustomLinkListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not slot order. Slot 3 (the toolbar text)
        // comes first and slot 1 (the linear layout) third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding sets. Any nonzero value keeps
                // hasPendingBindings true.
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
          // Reports true for every id and value without storing anything.
          boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock. No view is updated after this, so a pass only
        // ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
