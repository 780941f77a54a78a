/*
 * Maps the views of one layout onto ActivityPackagesBinding's fields and tracks whether a rebind
 * is pending. The public constructor fills an eight-slot array with mapBindings. The private
 * constructor casts those slots into the base class, registers the root and calls invalidateAll.
 * mDirtyFlags is guarded by this object's monitor: invalidateAll sets it, hasPendingBindings tests
 * it and executeBindings clears it.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

public class ActivityPackagesBindingLargeImpl extends ActivityPackagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Values are indexes into the bindings array; index 0 is left for the root LinearLayout,
        // which the private constructor reads from that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_header, 1);
        sViewsWithIds.put(R.id.cv_check_in, 2);
        sViewsWithIds.put(R.id.cv_check_out, 3);
        sViewsWithIds.put(R.id.typefacedTextView2, 4);
        sViewsWithIds.put(R.id.cv_delivery, 5);
        sViewsWithIds.put(R.id.cv_log, 6);
        sViewsWithIds.put(R.id.cv_notificationReadyToSend, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPackagesBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers index 0 plus indexes 1 to 7 used by the map; an id mapped to 8 or higher
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPackagesBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the TextView
        // from slot 4 is passed last.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this replaces the all-ones start value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so this is true from construction until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the generated id of the parseHelper variable
        if (76 == variableId) {
            setParseHelper((ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable ParseHelper ParseHelper) {
        // Only the field is assigned; no flag is set and no rebind is requested here.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
