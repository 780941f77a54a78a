/*
 * Holds the same six views as ActivityStwoLockBindingImpl, with an identical id-to-slot table and
 * constructor, so both classes give the same field contents for a matching view tree. The only
 * state is one dirty-flag word. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it under the lock, and hasPendingBindings reports whether it is nonzero.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.R;

public class ActivityStwoLockBindingLargeImpl extends ActivityStwoLockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuSTwoLocksAppBarLayout, 1);
        sViewsWithIds.put(R.id.mNewMenuSTwoLocksToolbarID, 2);
        sViewsWithIds.put(R.id.menuSTwoLocksNavigationLayout, 3);
        sViewsWithIds.put(R.id.progressBarSTwoLocks, 4);
        sViewsWithIds.put(R.id.sTwoLocksRecyclerView, 5);
    }

    public ActivityStwoLockBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the superclass constructor, so it is evaluated as an
        // argument of this() instead of as a statement in a body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStwoLockBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the root coordinator parameter and slots 1 to 5 to the views keyed by the
        // static table.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // Clears the root layout's lookup tag, then setRootTag stores this instance on the root.
        this.newMenuCoordinatorLayout.setTag(null);

        setRootTag(root);
        // Overwrites the all-ones initial flags with 1, so hasPendingBindings stays true until the
        // scheduled executeBindings runs.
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
            // Zeroing here is the whole rebind; hasPendingBindings returns false afterwards until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
