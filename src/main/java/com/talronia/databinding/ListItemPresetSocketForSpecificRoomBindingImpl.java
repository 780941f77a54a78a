/*
 * Concrete binding for list_item_preset_socket_for_specific_room: it finds the layout's views,
 * hands eight of them to the abstract parent and keeps the root CoordinatorLayout itself. A
 * dirty-flag word guarded by the instance lock tracks pending work. Construction calls
 * invalidateAll, which sets flag 1 and requests a rebind, and a whole-object change on observed
 * field 0 sets flag 0. executeBindings clears the flags under the lock, so hasPendingBindings then
 * reports false. The room setter only stores the reference.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

@SuppressWarnings("unchecked")
public class ListItemPresetSocketForSpecificRoomBindingImpl extends ListItemPresetSocketForSpecificRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root CoordinatorLayout, so the eight named views take slots 1 to 8 and
     * mapBindings is given a size of 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardListItemSocketPreset, 1);
        sViewsWithIds.put(R.id.clearSpecificRoomSocketPreset, 2);
        sViewsWithIds.put(R.id.socketRoomNameInListItemPreset, 3);
        sViewsWithIds.put(R.id.allSocketsLinearLayoutView, 4);
        sViewsWithIds.put(R.id.deviceSocketImage, 5);
        sViewsWithIds.put(R.id.deviceSocketStateText, 6);
        sViewsWithIds.put(R.id.socketsRelativeRecyclerViewLayout, 7);
        sViewsWithIds.put(R.id.socketsRecyclerViewLayout, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ListItemPresetSocketForSpecificRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an Object array of length 9 indexed by the slots
        // above, which the private constructor casts to the view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemPresetSocketForSpecificRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, matching case 0 in onFieldChange; arguments follow the parent's
        // parameter order, e.g. deviceSocketStateText from slot 6 comes before
        // socketRoomNameInListItemPreset from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.CardView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the marker tag used during mapping, then setRootTag stores this binding on the
        // root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set all bits, leaving mDirtyFlags at 0x2 when
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending flag 0 is dropped and only flag 1
                // remains.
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
        // generated variable id of listItemSocketPresetForSpecificRoom
        if (91 == variableId) {
            setListItemSocketPresetForSpecificRoom((com.talronia.models.NewRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItemSocketPresetForSpecificRoom(@Nullable com.talronia.models.NewRoom ListItemSocketPresetForSpecificRoom) {
        // Stores the reference only; the flags stay as they are and no rebind is requested.
        this.mListItemSocketPresetForSpecificRoom = ListItemSocketPresetForSpecificRoom;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListItemSocketPresetForSpecificRoom((com.talronia.models.NewRoom) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemSocketPresetForSpecificRoom(com.talronia.models.NewRoom ListItemSocketPresetForSpecificRoom, int fieldId) {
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
        // Copying and zeroing in one locked block means a change arriving afterwards sets a flag
        // for the next pass; the copied value is not used again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItemSocketPresetForSpecificRoom
        flag 1 (0x2L): null
    flag mapping end*/
}
