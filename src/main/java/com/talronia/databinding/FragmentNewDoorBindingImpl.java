/*
 * Fills the FragmentNewDoorBinding fields from one walk over the inflated fragment_new_door tree,
 * and tracks pending rebinds. mapBindings places the root in slot 0 and the seven views listed in
 * sViewsWithIds in slots 1 to 7. The private constructor passes all eight slots to the superclass,
 * so the root becomes the public doorLockLayout field rather than a private one. mDirtyFlags is
 * read and written only inside synchronized(this) by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/fragment_new_door; variables are only stored, no view is bound to an expression.
 */
public class FragmentNewDoorBindingImpl extends FragmentNewDoorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Uses slots 1 to 7, so with the root at slot 0 the array passed to mapBindings needs 8
        // entries.
        sViewsWithIds.put(com.talronia.R.id.doorCoordinatorLayout, 1);
        // The id smarthomeDoor_cardView fills slot 2, which the constructor passes on as
        // smarthomeDoorCardView. Slot 7 likewise comes from smarthome_doorlockProgressBar.
        sViewsWithIds.put(com.talronia.R.id.smarthomeDoor_cardView, 2);
        sViewsWithIds.put(com.talronia.R.id.frontdoorText, 3);
        sViewsWithIds.put(com.talronia.R.id.cardLock, 4);
        sViewsWithIds.put(com.talronia.R.id.lockImage, 5);
        sViewsWithIds.put(com.talronia.R.id.lockProgress, 6);
        sViewsWithIds.put(com.talronia.R.id.smarthome_doorlockProgressBar, 7);
    }

    public FragmentNewDoorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 covers the root plus the seven mapped ids. It must grow if a higher slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNewDoorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. Slot 4 (cardLock)
        // is first and slot 0, the root, is third as doorLockLayout. Each cast must match the real
        // view type.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            );
        // Slot 0 is the root, so its tag is cleared through the public field before setRootTag
        // links the root to this binding.
        this.doorLockLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules the first executeBindings.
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
            // Any set bit counts as pending, including the all-ones value the flags hold before
            // the constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every variable id.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so a change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The only place the flags return to 0, which ends the pending state until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
