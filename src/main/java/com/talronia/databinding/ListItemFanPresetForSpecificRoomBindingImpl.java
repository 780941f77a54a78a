/*
 * Wraps an inflated fan-preset row for one room. mapBindings fills six slots using the id table;
 * slots 1 to 5 go to the parent's five view fields, and slot 0 is kept as the top LinearLayout.
 * The room variable is stored without marking anything dirty, and executeBindings only resets the
 * flags, so no view content is set from the room here.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/list_item_fan_preset_for_specific_room; variables are only stored, no view is bound to an expression.
 */
public class ListItemFanPresetForSpecificRoomBindingImpl extends ListItemFanPresetForSpecificRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 5 in id-table order; the constructor below must read each
        // view from the slot given here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.deviceImageFan, 1);
        sViewsWithIds.put(com.talronia.R.id.fanRoomNameInListItemPreset, 2);
        sViewsWithIds.put(com.talronia.R.id.deviceStateTextFan, 3);
        sViewsWithIds.put(com.talronia.R.id.deviceLevelTextFan, 4);
        sViewsWithIds.put(com.talronia.R.id.clearSpecificRoomPresetFan, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemFanPresetForSpecificRoomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemFanPresetForSpecificRoomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the parent's parameter order: slot 5 (clearSpecificRoomPresetFan) first,
        // then slots 1, 4, 3 and 2.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces the all-ones initial value, keeping hasPendingBindings
                // true until executeBindings clears it.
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
        // Returns true only for the room's id; a value that is not a NewRoom throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // binding variable ids of listItemFanPresetForSpecificRoom
        if (45 == variableId) {
            setListItemFanPresetForSpecificRoom((com.talronia.models.NewRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItemFanPresetForSpecificRoom(@Nullable com.talronia.models.NewRoom ListItemFanPresetForSpecificRoom) {
        this.mListItemFanPresetForSpecificRoom = ListItemFanPresetForSpecificRoom;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a bit set afterwards on another thread
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
