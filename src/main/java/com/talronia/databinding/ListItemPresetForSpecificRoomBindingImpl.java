/*
 * Concrete binding for list_item_preset_for_specific_room: it finds the layout's views, hands them
 * to the abstract parent and keeps a dirty-flag word guarded by the instance lock. Construction
 * maps the tree into a ten-slot array, stores the views, tags the root and calls invalidateAll,
 * which sets flag 1 and asks the base class for a rebind. A whole-object change event from
 * observed field 0 sets flag 0. executeBindings takes a snapshot of the flags and clears them,
 * after which hasPendingBindings reports false. Setting the room only stores the reference.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

@SuppressWarnings("unchecked")
public class ListItemPresetForSpecificRoomBindingImpl extends ListItemPresetForSpecificRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
     * CoordinatorLayout, so ids start at 1 and the array size passed below is 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardListItemPreset, 1);
        sViewsWithIds.put(R.id.clearSpecificRoomPresetThermostat, 2);
        sViewsWithIds.put(R.id.roomNameInListItemPreset, 3);
        sViewsWithIds.put(R.id.allLightsLinearLayoutView, 4);
        sViewsWithIds.put(R.id.deviceImage, 5);
        sViewsWithIds.put(R.id.deviceStateText, 6);
        sViewsWithIds.put(R.id.deviceLevelText, 7);
        sViewsWithIds.put(R.id.lightsRelativeRecyclerViewLayout, 8);
        sViewsWithIds.put(R.id.lightsRecyclerViewLayout, 9);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ListItemPresetForSpecificRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an Object array of length 10 indexed by the slots
        // above, which the private constructor casts to the view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemPresetForSpecificRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single case 0 in onFieldChange; arguments follow the parent's
        // parameter order, e.g. allLightsLinearLayoutView is the first view parameter but comes
        // from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.CardView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that marked the root during mapping, then setRootTag stores this binding
        // on the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so the flags are 0x2
        // once construction returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending flag 0 is dropped and only flag 1 remains,
                // which still makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // generated variable id of listItemPresetForSpecificRoom
        if (87 == variableId) {
            setListItemPresetForSpecificRoom((com.talronia.models.NewRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItemPresetForSpecificRoom(@Nullable com.talronia.models.NewRoom ListItemPresetForSpecificRoom) {
        // Stores the reference only; mDirtyFlags is left unchanged and no rebind is requested
        // here.
        this.mListItemPresetForSpecificRoom = ListItemPresetForSpecificRoom;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListItemPresetForSpecificRoom((com.talronia.models.NewRoom) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemPresetForSpecificRoom(com.talronia.models.NewRoom ListItemPresetForSpecificRoom, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives after this
        // point sets a flag for the next pass; the copy is not read again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItemPresetForSpecificRoom
        flag 1 (0x2L): null
    flag mapping end*/
}
