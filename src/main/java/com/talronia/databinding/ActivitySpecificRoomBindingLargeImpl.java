/*
 * Connects an already inflated specific-room screen to typed view references and holds no data
 * variables. The public constructor has mapBindings walk the view tree once and fill a 41-slot
 * array, using the static id-to-slot table to place each view. The private constructor casts those
 * slots to widget types and hands them to the superclass. After that, the only state is one
 * dirty-flag word, guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. Since nothing is bound, a rebind
 * updates no view.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.R;

public class ActivitySpecificRoomBindingLargeImpl extends ActivitySpecificRoomBinding  {

    /**
     * Null means mapBindings has no included sub-layouts to bind for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot in the bindings array where mapBindings stores that view. Slot 0
     * is not keyed here; the constructor reads it as the root CoordinatorLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 40 with no gaps, so together with slot 0 they fill all 41 entries
        // passed to mapBindings. A new id needs the next free index and a larger count.
        sViewsWithIds.put(R.id.specificRoom_container_header, 1);
        sViewsWithIds.put(R.id.specificRoomToolbarID, 2);
        sViewsWithIds.put(R.id.specificRoomNavigationLayout, 3);
        // Some ids come from the com.talronia.capstone_collegiate R class instead of
        // com.talronia.R. A key only matches if it is the id the inflated view actually carries; a
        // key the tree lacks leaves its slot null.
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

    public ActivitySpecificRoomBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 41 sizes the array for slots 0 through 40. mapBindings finishes before the
        // private constructor runs, so every cast there sees a filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivitySpecificRoomBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 39 (fanSpeedThreeID) is passed before slot 38 (fanSpeedTwoID), so
        // reordering lines here hands a view to the wrong field. The 0 means the binding observes
        // no fields.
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
        // Clears the binding tag that mapBindings read on the root container; setRootTag then
        // attaches this binding to the root view.
        this.specificRoomCoordinatorLayout.setTag(null);

        setRootTag(root);
        // The field initializer set every dirty bit once super returned. This call replaces that
        // value with 1 and schedules the first rebind, which does nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 is enough, because executeBindings tests no single bit and
                // hasPendingBindings only checks for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. For example, the value is 1 after invalidateAll
            // and 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored, and every variableId, known or not, returns
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock. A concurrent invalidateAll either lands
        // before the swap and is consumed, or lands after it and leaves 1 for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
