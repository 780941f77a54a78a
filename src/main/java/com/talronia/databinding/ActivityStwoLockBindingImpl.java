/*
 * Fills the two-locks binding by walking an inflated view tree once and storing six views. It
 * tracks pending work with one dirty-flag word guarded by the instance lock. No variables or
 * observed fields exist, so a scheduled rebind only clears that word.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.R;

public class ActivityStwoLockBindingImpl extends ActivityStwoLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots 1 to 5. Slot 0 holds the root CoordinatorLayout,
        // which has no entry here.
        sViewsWithIds.put(R.id.menuSTwoLocksAppBarLayout, 1);
        sViewsWithIds.put(R.id.mNewMenuSTwoLocksToolbarID, 2);
        sViewsWithIds.put(R.id.menuSTwoLocksNavigationLayout, 3);
        sViewsWithIds.put(R.id.progressBarSTwoLocks, 4);
        sViewsWithIds.put(R.id.sTwoLocksRecyclerView, 5);
    }

    public ActivityStwoLockBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStwoLockBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes newMenuCoordinatorLayout. Every other slot goes to the
        // parameter whose view id keyed it; for example, slot 2 goes to the toolbar.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // Drops the lookup tag from the root layout before setRootTag attaches this binding to the
        // view.
        this.newMenuCoordinatorLayout.setTag(null);

        setRootTag(root);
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
        // Accepts any id and stores nothing, since the class keeps no variables.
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
            // After the swap, hasPendingBindings returns false until invalidateAll writes 1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
