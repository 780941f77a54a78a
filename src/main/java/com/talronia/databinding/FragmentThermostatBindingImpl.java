/*
 * Builds the concrete thermostat binding by resolving the views of an inflated tree into an array
 * and handing each slot to the parent constructor. A static table fixes which slot each view id
 * lands in. The public constructor maps the tree, and the private constructor hands out the slots,
 * resets the root's tag and calls invalidateAll to mark the binding dirty and request a rebind.
 * executeBindings only clears that dirty state, because this layout has neither variables nor
 * observed fields: setVariable rejects every id and onFieldChange reports no change.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/fragment_thermostat; variables are only stored, no view is bound to an expression.
 */
public class FragmentThermostatBindingImpl extends FragmentThermostatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot of the array that mapBindings fills. Slot 0 is left
        // out because it holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.thermostatText, 1);
        sViewsWithIds.put(com.talronia.R.id.currentTemperature, 2);
        sViewsWithIds.put(com.talronia.R.id.currentTemperatureAfterDecimal, 3);
        sViewsWithIds.put(com.talronia.R.id.degreeUnit, 4);
        sViewsWithIds.put(com.talronia.R.id.setToValueID, 5);
        sViewsWithIds.put(com.talronia.R.id.smarthome_thermoProgressBar, 6);
        sViewsWithIds.put(com.talronia.R.id.thermoHeat, 7);
        sViewsWithIds.put(com.talronia.R.id.thermoCool, 8);
        sViewsWithIds.put(com.talronia.R.id.thermoAuto, 9);
        sViewsWithIds.put(com.talronia.R.id.thermoOff, 10);
    }

    public FragmentThermostatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, one more than the highest slot in the table (10, thermoOff), so that
        // slot 0 can hold the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentThermostatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // thermoAuto takes slot 9, thermoCool slot 8 and thermoHeat slot 7, as the static table
        // sets.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag once mapping is done. setRootTag then links this binding to the
        // root view, so it can be looked up from that view later.
        this.thermostatLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
        // No variable belongs to this layout, so every id, including one that another layout's
        // binding accepts, yields false.
        variableSet = false;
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
