/*
 * Concrete binding for activity_new_news. mapBindings fills a 4-slot array, with the root
 * CoordinatorLayout in slot 0 and the three mapped ids in slots 1 to 3, and the private
 * constructor hands those views to the superclass. setVariable accepts only variable id 76 and
 * stores the ParseHelper; executeBindings takes and clears the dirty flags.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/activity_new_news; variables are only stored, no view is bound to an expression.
 */
public class ActivityNewNewsBindingImpl extends ActivityNewNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.newNewsRecyclerViewID, 1);
        sViewsWithIds.put(com.talronia.R.id.newsFeedLoadingContainer, 2);
        sViewsWithIds.put(com.talronia.R.id.newNewsFAB, 3);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewNewsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three mapped ids; a null sIncludes means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNewNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (FAB, RecyclerView, loading container), so the
        // slots are read as 3, 1, 2.
        super(bindingComponent, root, 0
            , (android.support.design.widget.FloatingActionButton) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // Stays true only when the id matches; other ids return false, so the caller knows the
        // variable was not taken.
        boolean variableSet = true;
        // binding variable ids of parseHelper
        if (76 == variableId) {
            // Throws ClassCastException if the object passed with id 76 is not a ParseHelper.
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Only the field is written; no dirty bit or rebind follows.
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
