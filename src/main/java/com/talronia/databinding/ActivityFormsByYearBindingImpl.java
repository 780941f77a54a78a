/*
 * Binds the forms-by-year layout by looking up three views by id, plus the root, and passing them,
 * cast, to the superclass fields. The dirty-flag methods run the usual invalidate, request and
 * execute cycle. With no variables and no expressions, executeBindings only clears the flag.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/activity_forms_by_year; variables are only stored, no view is bound to an expression.
 */
public class ActivityFormsByYearBindingImpl extends ActivityFormsByYearBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.formsByYearListLayout, 1);
        sViewsWithIds.put(com.talronia.R.id.noFormsText, 2);
        sViewsWithIds.put(com.talronia.R.id.startFormId, 3);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityFormsByYearBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 must equal the highest slot plus one, and it grows with every id added to the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFormsByYearBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at that slot; a LinearLayout placed in slot 2 would
        // fail here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag after mapping, then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending; requestRebind schedules executeBindings.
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
        // Returns false for every variableId, because no variable is accepted.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the same lock as invalidateAll, so hasPendingBindings
        // turns false; no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
