/*
 * Binds a layout's view tree to the view fields of ActivityNewPayLeaseBinding. A static table
 * gives five view ids slots 1 to 5, mapBindings fills an array from the root view using that
 * table, and the private constructor casts each slot into the parent's fields. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind was requested.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewPayLeaseBindingImpl extends ActivityNewPayLeaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot index that this id's view gets in the bindings array, for example
        // mWebviewID → 4 → bindings[4] → the WebView argument.
        sViewsWithIds.put(R.id.paylease_container_header, 1);
        sViewsWithIds.put(R.id.clear, 2);
        sViewsWithIds.put(R.id.toolbar_TextID, 3);
        sViewsWithIds.put(R.id.mWebviewID, 4);
        sViewsWithIds.put(R.id.paylease_progressbarID, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityNewPayLeaseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: slot 0 for the root and one each for the ids mapped to 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewPayLeaseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the layout root, which is kept privately rather than exposed as a parent
        // field.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup of the view returns this
        // instance rather than a new one.
        setRootTag(root);
        // Leaves a rebind pending as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any variable id but stores nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
