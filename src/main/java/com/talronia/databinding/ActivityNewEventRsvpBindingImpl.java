/*
 * Binds the new-event RSVP activity layout to its view fields. A static table gives six view ids
 * slots 1 to 6, and mapBindings fills a seven-slot array whose slot 0 is the root
 * CoordinatorLayout. The private constructor casts each slot to the type the superclass
 * constructor expects. The layout has no variables, so a single dirty bit is the only state, and
 * executeBindings only clears it.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewEventRsvpBindingImpl extends ActivityNewEventRsvpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the bindings array; slot 0 is kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_eventsRSVP_linear_layout, 1);
        sViewsWithIds.put(R.id.mNewEventsRSVPToolbarID, 2);
        sViewsWithIds.put(R.id.eventsRSVP_toolbar_textID, 3);
        sViewsWithIds.put(R.id.newEventsRSVPRecyclerView, 4);
        sViewsWithIds.put(R.id.newEventRSVPFAB, 5);
        sViewsWithIds.put(R.id.newEventsRSVPProgressbar, 6);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewEventRsvpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewEventRsvpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the toolbar text view
        // comes first but sits in slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the one dirty bit and asks for a rebind, so executeBindings runs once after
        // construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value, since the layout declares no variables.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
