/*
 * Concrete binding for activity_specific_room. It maps the inflated tree into a 41-slot array,
 * casts each slot to its widget type, and passes them to ActivitySpecificRoomBinding's
 * constructor, with the root CoordinatorLayout in slot 0 becoming specificRoomCoordinatorLayout.
 * It holds no variables and observes no fields. The dirty-flag cycle, set by invalidateAll and
 * then read and cleared by executeBindings under this object's lock, therefore drives no view
 * updates.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivitySpecificRoomBindingImpl extends ActivitySpecificRoomBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the indices cast in the private constructor. Some ids come
        // from the com.talronia.capstone_collegiate R class rather than com.talronia.R, and
        // both are keyed into the same array.
        sViewsWithIds.put(R.id.specificRoom_container_header, 1);
        sViewsWithIds.put(R.id.specificRoomToolbarID, 2);
        sViewsWithIds.put(R.id.specificRoomNavigationLayout, 3);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.specificRoom_TextID, 4);
        sViewsWithIds.put(R.id.allDevices, 5);
        sViewsWithIds.put(R.id.viewDivider, 6);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.lightsCardView, 7);
        sViewsWithIds.put(R.id.lightsLayout, 8);
        sViewsWithIds.put(R.id.lightCog, 9);
        sViewsWithIds.put(R.id.lightsText, 10);
        sViewsWithIds.put(R.id.lightViewDivider, 11);
        sViewsWithIds.put(R.id.allLightsLayout, 12);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.allLightsImage, 13);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.allLightsText, 14);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.allLightsSeekbar, 15);
        sViewsWithIds.put(R.id.allLightViewDivider, 16);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.lightRecyclerView, 17);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.outletsCardView, 18);
        sViewsWithIds.put(R.id.outletsLayout, 19);
        sViewsWithIds.put(R.id.outletsCog, 20);
        sViewsWithIds.put(R.id.outletsText, 21);
        sViewsWithIds.put(R.id.outletsViewDivider, 22);
        sViewsWithIds.put(R.id.allOutletsLayout, 23);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.allOutletsImage, 24);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.allOutletsText, 25);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.allOutletsSocketID, 26);
        sViewsWithIds.put(R.id.allOutletsViewDivider, 27);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.outletsRecyclerView, 28);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.ceilingFanCardView, 29);
        sViewsWithIds.put(R.id.ceilingFanLayout, 30);
        sViewsWithIds.put(R.id.ceilingFanCog, 31);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.ceilingFanText, 32);
        sViewsWithIds.put(R.id.ceilingFanViewDivider, 33);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.fanImageID, 34);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.fanControllerCardViewID, 35);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.fanOffID, 36);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.fanSpeedOneID, 37);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.fanSpeedTwoID, 38);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.fanSpeedThreeID, 39);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.loadingLayout, 40);
    }

    public ActivitySpecificRoomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: slot 0 for the root and slots 1 through 40 from sViewsWithIds, the highest
        // being loadingLayout at 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivitySpecificRoomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the superclass's alphabetical parameter order, so slot numbers jump:
        // allDevices takes slot 5, then allLightViewDivider takes slot 16. Likewise
        // fanSpeedThreeID takes slot 39 before fanSpeedTwoID takes 38. Changing either this list
        // or the id table without the other hands a view to the wrong field or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.support.v7.widget.SwitchCompat) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[27]
            , (android.support.v7.widget.CardView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[33]
            , (android.support.v7.widget.CardView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[38]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[11]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.support.v7.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[6]
            );
        // The root has no field of its own here; it lives in the superclass's
        // specificRoomCoordinatorLayout. Its tag is cleared through that field before setRootTag
        // records this binding on root.
        this.specificRoomCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is nonzero, so hasPendingBindings reports true until executeBindings runs.
                // It replaces the all-ones value the field took when initializers ran after super
                // returned.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings take, so a
            // half-updated value is never observed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because this binding declares no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing together with the read means a concurrent invalidateAll stays pending for
            // the next pass. No view depends on the captured flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means a field change never triggers a rebind, and the 0 local field count passed
        // to super means none are registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
