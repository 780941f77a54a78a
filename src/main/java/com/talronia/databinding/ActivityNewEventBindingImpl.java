/*
 * Concrete binding for activity_new_event that captures its views into fixed slots, passes six of
 * them to ActivityNewEventBinding and keeps three included data_loading bindings of its own. The
 * constructor maps the tree, clears the root tags, registers the includes and calls invalidateAll,
 * which marks this binding and each include dirty and requests a rebind. executeBindings then
 * clears the dirty bits and runs each include's pending bindings. parseHelper is accepted through
 * setVariable or setParseHelper, but executeBindings feeds it to no view.
 */
package com.talronia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewEventBindingImpl extends ActivityNewEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 is the LinearLayout that hosts the includes, 2 to 4 are
        // the three data_loading bindings and 5 to 10 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Under slot 1, the three data_loading includes land in slots 2, 3 and 4, which the
        // constructor casts to DataLoadingBinding.
        sIncludes.setIncludes(1, 
            new String[] {"data_loading", "data_loading", "data_loading"},
            new int[] {2, 3, 4},
            new int[] {R.layout.data_loading,
                R.layout.data_loading,
                R.layout.data_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each resource id maps to its slot; for example R.id.newEventFAB lands in bindings[10],
        // which the constructor passes on as newEventFAB.
        sViewsWithIds.put(R.id.new_events_linear_layout, 5);
        sViewsWithIds.put(R.id.mNewEventsToolbarID, 6);
        sViewsWithIds.put(R.id.events_toolbar_textID, 7);
        sViewsWithIds.put(R.id.eventsFeedLoadingContainer, 8);
        sViewsWithIds.put(R.id.newEventsRecyclerView, 9);
        sViewsWithIds.put(R.id.newEventFAB, 10);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView11;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView12;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView13;

    public ActivityNewEventBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given the same count of 11 used for sIncludes, since the private
        // constructor reads indexes up to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewEventBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because no observable is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[6]
            , (android.support.design.widget.FloatingActionButton) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talronia.databinding.DataLoadingBinding) bindings[2];
        // Registers each include as a child of this binding; each of the three fields is then
        // reached by invalidateAll, hasPendingBindings and executeBindings.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.talronia.databinding.DataLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.talronia.databinding.DataLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll touches the three include
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x2, replacing the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // Each include is marked dirty too, so its views are bound in the same pass.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock, then each include in turn; the
            // first one that has work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the generated id of the parseHelper variable
        if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            // Any other id returns false, so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Only stores the field; no dirty bit changes and no rebind is requested here.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the same lock that invalidateAll takes, so a bit
            // set after this point waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pending work in each include runs after this binding's own flags are cleared.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
