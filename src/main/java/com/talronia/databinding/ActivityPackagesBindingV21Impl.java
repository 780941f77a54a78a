/*
 * Maps the views of one layout configuration onto ActivityPackagesBinding's fields and tracks
 * whether a rebind is pending. mapBindings fills a seven-slot array from sViewsWithIds. The
 * private constructor hands those slots to the base class, registers the root and calls
 * invalidateAll. mDirtyFlags, guarded by this object's monitor, records pending work until
 * executeBindings clears it.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

public class ActivityPackagesBindingV21Impl extends ActivityPackagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only six ids are mapped, to indexes 1 to 6; index 0 holds the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_header, 1);
        sViewsWithIds.put(R.id.cv_check_in, 2);
        sViewsWithIds.put(R.id.cv_check_out, 3);
        sViewsWithIds.put(R.id.cv_delivery, 4);
        sViewsWithIds.put(R.id.cv_log, 5);
        sViewsWithIds.put(R.id.cv_notificationReadyToSend, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPackagesBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is index 0 plus the six mapped indexes, so any new entry in the map must stay
        // within it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPackagesBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order. No id in the map covers the text
        // view slot, so null is passed for it, and that field is null whenever this class is used.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.Button) bindings[6]
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings runs.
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
        // 76 is the generated id of the parseHelper variable
        if (76 == variableId) {
            // The value is cast without a type check, so a non-ParseHelper object passed with id
            // 76 throws ClassCastException.
            setParseHelper((ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this swap under the lock, hasPendingBindings returns false until invalidateAll
            // is called again.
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
