/*
 * Concrete binding for the community code layout in the form without relativeLayout. It maps views
 * into an eight-slot array, passes them up, and passes null for relativeLayout. A dirty-flag word
 * guarded by the instance lock records pending work: invalidateAll sets it, and executeBindings
 * clears it. The constructor ends with invalidateAll, so a rebind is pending from the start.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talronia.R;

public class ActivityNewCommunityCodeBindingImpl extends ActivityNewCommunityCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot. Slot 0 is the root; there is no relativeLayout entry, so
        // that view is never located here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mNewCommunityCodeToolbarID, 1);
        sViewsWithIds.put(R.id.mNewCommunityCodeToolbarText, 2);
        sViewsWithIds.put(R.id.recyclerviewOfCode, 3);
        sViewsWithIds.put(R.id.progressBar_CommunityCode, 4);
        sViewsWithIds.put(R.id.mcardView_alertForDormakaba, 5);
        sViewsWithIds.put(R.id.digitalKeyIcon, 6);
        sViewsWithIds.put(R.id.setupaccestocommonarea, 7);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityNewCommunityCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 is the array length: the root at slot 0 plus slots 1 through 7 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewCommunityCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slot order here differs from the parameter order, for example the icon comes from
        // slot 6 and the toolbar from slot 1. Reordering the map means updating these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) null
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true, and the initial -1L does as
                // well.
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
        // Only id 76 is accepted, and its value must be a ParseHelper or null. Other ids return
        // false so the caller can tell this layout lacks them.
        if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Only stores the reference; no flag is set and no rebind is requested.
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
            // Swaps the flags to zero under the lock, so a concurrent invalidateAll either lands
            // before the swap or leaves a fresh pending flag after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
