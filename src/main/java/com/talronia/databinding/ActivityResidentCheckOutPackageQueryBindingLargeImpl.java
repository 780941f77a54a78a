/*
 * Binds the same resident package check-out query layout as the default binding, through an
 * identical ten-slot mapping. Nine views go to the superclass and the root CoordinatorLayout is
 * held locally. Pending work is tracked in one lock-guarded long: invalidateAll marks it and asks
 * for a rebind, and executeBindings drains it. A ParseHelper is the only variable it takes, and
 * storing it changes no view.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityResidentCheckOutPackageQueryBindingLargeImpl extends ActivityResidentCheckOutPackageQueryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 holds the root, and they must agree with the
        // indices cast in the private constructor below.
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

    public ActivityResidentCheckOutPackageQueryBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: one for the root plus the nine ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResidentCheckOutPackageQueryBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast in the superclass's parameter order, which is why slot 5 precedes
        // slot 4 and slot 9 follows slot 8 out of sequence. A type mismatch in any slot fails with
        // ClassCastException, and the leading 0 declares no observed fields.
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
        // Clears the root's tag once mapping is done, and setRootTag then links this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings returns true until executeBindings runs.
                // This overwrites the all-ones value the field held just after super returned.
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
        // Id 76 is the single recognised variable, and its value must be a ParseHelper or the cast
        // throws. Any other id yields false.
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
        // Assignment only; nothing here marks the binding dirty or schedules a rebind.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a concurrent invalidateAll from being lost.
            // The copied flags drive no view updates.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes never request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
