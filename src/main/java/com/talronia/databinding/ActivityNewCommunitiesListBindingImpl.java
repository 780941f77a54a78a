/*
 * Concrete binding for the communities list layout. It maps the layout's views into an array once,
 * passes them to the parent constructor, and tracks pending work with a dirty-flag word guarded by
 * the instance lock. Construction ends with invalidateAll, so a rebind is requested at once.
 * executeBindings then clears the flags, and hasPendingBindings reports false until the next
 * invalidation.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talronia.R;

public class ActivityNewCommunitiesListBindingImpl extends ActivityNewCommunitiesListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 is found by
        // its tag rather than by id, so neither appears here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newCommunitiesListAppbarlayout, 2);
        sViewsWithIds.put(R.id.newCommunitiesListToolbar, 3);
        sViewsWithIds.put(R.id.newCommunitiesListToolbarText, 4);
        sViewsWithIds.put(R.id.newCommunitiesListDone, 5);
        sViewsWithIds.put(R.id.newCommunities_recyclerView, 6);
        sViewsWithIds.put(R.id.newCommunitiesSelectAllButton, 7);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityNewCommunitiesListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 is the array size: the root plus seven views, which matches the highest slot, 7,
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewCommunitiesListBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        // Clears the tags used to locate these views during mapping, so the views no longer carry
        // the binding marker.
        this.allCommunitiesLoadingContainer.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing tests individual bits, so any nonzero value just means a rebind is
                // pending.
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
        // Accepts only variable id 76 and casts the value to ParseHelper; a value of another type
        // there throws ClassCastException. Any other id returns false, telling the caller this
        // layout does not declare it.
        if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Stores the helper without setting a dirty flag or requesting a rebind.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so an invalidation that arrives
            // afterwards is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
