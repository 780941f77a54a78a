/*
 * Binds the form pages layout by looking up eight views by id, plus the root, and passing them,
 * cast to their widget types, to the superclass fields. The dirty-flag methods follow the data
 * binding cycle of invalidate, request a rebind, then execute. With no variables and no
 * expressions, executeBindings only clears the flag.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/activity_form_pages; variables are only stored, no view is bound to an expression.
 */
public class ActivityFormPagesBindingImpl extends ActivityFormPagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.formPageBottomScreen, 1);
        sViewsWithIds.put(com.talronia.R.id.formPageCardview, 2);
        sViewsWithIds.put(com.talronia.R.id.formPageName, 3);
        sViewsWithIds.put(com.talronia.R.id.formPageRelativeLayout, 4);
        sViewsWithIds.put(com.talronia.R.id.formPageTopScreen, 5);
        sViewsWithIds.put(com.talronia.R.id.formPagesRecyclerViewId, 6);
        sViewsWithIds.put(com.talronia.R.id.shimmerViewContainer, 7);
        sViewsWithIds.put(com.talronia.R.id.submitFormId, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityFormPagesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must equal the highest slot plus one; adding a view id means raising this number and
        // extending the casts below in the same order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFormPagesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above, and a slot paired with the wrong widget type
        // fails here with ClassCastException. The 0 is the count of observed local fields, of
        // which there are none.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it; setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; requestRebind schedules
                // executeBindings.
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
        // No observables are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock as invalidateAll makes
        // hasPendingBindings false afterwards; nothing else is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
