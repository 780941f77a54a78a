/*
 * Second concrete binding for list_item_preset_for_specific_room, with the same id-to-slot table,
 * view casts and flag handling as ListItemPresetForSpecificRoomBindingImpl. It maps the layout
 * into ten slots, passes the nine child views to the parent, tags the root and sets flag 1 so the
 * first rebind is requested. Change events on observed field 0 set flag 0, and executeBindings
 * clears all flags under the instance lock. Room values given to the setter are kept in the
 * parent's field without touching the flags.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

@SuppressWarnings("unchecked")
public class ListItemPresetForSpecificRoomBindingLargeImpl extends ListItemPresetForSpecificRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root CoordinatorLayout, so the nine named views take slots 1 to 9
     * and mapBindings gets a size of 10.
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

    public ListItemPresetForSpecificRoomBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings must be at least as long as the highest slot plus one; here
        // slot 9 needs length 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemPresetForSpecificRoomBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, matching case 0 below; deviceLevelText comes from slot 7 and
        // deviceStateText from slot 6, in the parent's parameter order, not slot order.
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
        // Removes the marker tag that mapBindings read, then setRootTag records this binding on
        // the root so the view leads back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this call overwrites all-ones flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, so only flag 1 is pending afterwards.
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
        // Sets the parent's field and nothing else; no flag is set here.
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
        // Reading and zeroing happen under one lock, so hasPendingBindings sees either the old
        // flags or 0, never a partial state.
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
