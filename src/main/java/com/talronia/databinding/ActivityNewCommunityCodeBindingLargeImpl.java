/*
 * Concrete binding for the community code layout in the form that includes relativeLayout. It maps
 * nine slots and hands every view to the parent, so relativeLayout is non-null here. Pending work
 * is a dirty-flag word guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. Construction
 * ends with invalidateAll.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talronia.R;

public class ActivityNewCommunityCodeBindingLargeImpl extends ActivityNewCommunityCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Compared with the other subclass, relativeLayout takes slot 7, which pushes
        // setupaccestocommonarea to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mNewCommunityCodeToolbarID, 1);
        sViewsWithIds.put(R.id.mNewCommunityCodeToolbarText, 2);
        sViewsWithIds.put(R.id.recyclerviewOfCode, 3);
        sViewsWithIds.put(R.id.progressBar_CommunityCode, 4);
        sViewsWithIds.put(R.id.mcardView_alertForDormakaba, 5);
        sViewsWithIds.put(R.id.digitalKeyIcon, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.setupaccestocommonarea, 8);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityNewCommunityCodeBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 slots: the root plus eight views, one more than the variant without relativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewCommunityCodeBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each argument is read by its slot index rather than in parameter order. Slot 7 fills
        // relativeLayout, so getters in this subclass never see null there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once its view has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The field starts at -1L, so it is pending
                // even before this runs.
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
        // Accepts only id 76, casting to ParseHelper; any other id yields false.
        if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Assigns the field only, with no dirty flag set and no rebind requested.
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
            // Reads and zeroes the flags inside the lock, so no invalidation that lands after the
            // read is cleared by this step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
