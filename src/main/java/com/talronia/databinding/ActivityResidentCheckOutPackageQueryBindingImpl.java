/*
 * Binds the resident package check-out query layout. It maps the inflated view tree into a
 * ten-slot array, hands nine of those views to the superclass constructor, and keeps the root
 * CoordinatorLayout in its own field. A single long of dirty flags, guarded by this object's lock,
 * tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings later reads and clears it. The only variable accepted is a ParseHelper, which is
 * stored without touching any view.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityResidentCheckOutPackageQueryBindingImpl extends ActivityResidentCheckOutPackageQueryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root, so
        // these start at 1, and every number must match the index cast in the private constructor.
        sViewsWithIds.put(R.id.appbarLayoutID, 1);
        sViewsWithIds.put(R.id.toolbarID, 2);
        sViewsWithIds.put(R.id.search_framelayout_ID, 3);
        sViewsWithIds.put(R.id.checkout_search_ID, 4);
        sViewsWithIds.put(R.id.checkout_search_clearID, 5);
        sViewsWithIds.put(R.id.packageCHeckOut_swipeID, 6);
        sViewsWithIds.put(R.id.packageCheckOut_recyclerViewID, 7);
        sViewsWithIds.put(R.id.noPackagesTextID, 8);
        sViewsWithIds.put(R.id.packageOverlayID, 9);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityResidentCheckOutPackageQueryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 sizes the array that mapBindings fills: the root in slot 0 plus the nine
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResidentCheckOutPackageQueryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so the ImageView from slot
        // 5 comes before the AutoCompleteTextView from slot 4. A slot holding the wrong widget
        // type throws ClassCastException here, and the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.yalantis.phoenix.PullToRefreshView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared after mapping has used it, then setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending. The field starts with every bit set
                // once the super constructor returns, and this call replaces that with 0x2.
                mDirtyFlags = 0x2L;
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
        // Only variable id 76 is handled, and it is cast to ParseHelper, so an object of another
        // type throws ClassCastException. Every other id returns false to tell the caller it was
        // not consumed.
        if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Stores the helper only; no dirty flag is set and no rebind is requested.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under the same lock, so a concurrent invalidateAll is
            // either captured here or left pending for the next pass. No view is updated from the
            // captured flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
