/*
 * Builds the package alert binding by walking an inflated tree once into a 13-slot array. Slot 0
 * is the root LinearLayout, kept in a private field, and slots 1 to 12 are the views keyed by id
 * in the static table. The dirty-flag word is the only mutable state: invalidateAll sets it and
 * executeBindings clears it. With no variables, a rebind changes no view.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talronia.R;

public class AlertForPackageBindingImpl extends AlertForPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the constructor order. The constructor reads slot 1
        // as thankyouTitle and slot 2 as the animation view.
        sViewsWithIds.put(R.id.thankyouTitle, 1);
        sViewsWithIds.put(R.id.alertForPackage_animation_view, 2);
        sViewsWithIds.put(R.id.new_message_package_delivery_option_cardView_alertForPackage, 3);
        sViewsWithIds.put(R.id.packageQuestion, 4);
        sViewsWithIds.put(R.id.packagePinCode, 5);
        sViewsWithIds.put(R.id.m_viewID, 6);
        sViewsWithIds.put(R.id.linearActionLayout, 7);
        sViewsWithIds.put(R.id.pickingUPPackageID_alertForPackage, 8);
        sViewsWithIds.put(R.id.new_message_notif_deliver_NO_ID_alertForPackage, 9);
        sViewsWithIds.put(R.id.new_message_notif_deliver_YES_ID_alertForPackage, 10);
        sViewsWithIds.put(R.id.new_message_notif_deliver_NO_ID_alertForPackageConfirm, 11);
        sViewsWithIds.put(R.id.new_message_notif_deliver_YES_ID_alertForPackageConfirm, 12);
    }
    /**
     * The superclass has no field for the root, so this subclass keeps its own reference to slot
     * 0.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public AlertForPackageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers slots 0 to 12: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AlertForPackageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button slots are passed as 9, 11, 10, 12, so the NO, NO-confirm, YES and YES-confirm
        // parameters each get the view whose id keyed that slot.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);

        setRootTag(root);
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
            // Returns true from construction until the first executeBindings, because the
            // constructor leaves the flags at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since the class keeps no variables.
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
            // Leaves the flags at 0; nothing else runs, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
