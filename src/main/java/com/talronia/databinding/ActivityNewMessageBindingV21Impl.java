/*
 * Concrete binding for the v21 variant of activity_new_message. mapBindings fills a 5-slot array,
 * with the root CoordinatorLayout in slot 0 and the four mapped ids in slots 1 to 4, and the
 * private constructor hands them to the superclass. It stores the ParseHelper variable under
 * variable id 76, and executeBindings only takes and clears the dirty flags.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout-v21/activity_new_message; variables are only stored, no view is bound to an expression.
 */
public class ActivityNewMessageBindingV21Impl extends ActivityNewMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here do not follow the superclass parameter order, so the constructor reads
        // slots 2, 4, 1, 3.
        sViewsWithIds.put(com.talronia.R.id.newMessageRecyclerViewID, 1);
        sViewsWithIds.put(com.talronia.R.id.messageFeedLoadingContainer, 2);
        sViewsWithIds.put(com.talronia.R.id.viewScheduledMsg, 3);
        sViewsWithIds.put(com.talronia.R.id.newMessageFAB, 4);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewMessageBindingV21Impl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewMessageBindingV21Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters (loading container, FAB, RecyclerView,
        // TextView), not slot order; changing a slot above means changing its index here.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings runs.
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
        // binding variable ids of parseHelper
        if (76 == variableId) {
            // A non-ParseHelper argument with id 76 throws ClassCastException; null is stored.
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Stores the reference only; the dirty flags stay as they are.
        this.mParseHelper = ParseHelper;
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
