/*
 * Builds the add-presets binding, which nests four included layouts and binds no values of its
 * own. Static tables tell mapBindings which slots hold included bindings and which ids map to
 * plain views. The constructor stores the included bindings, registers them as contained and
 * invalidates everything. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flag and then forward to the four included bindings in the same fixed order.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.R;

public class ActivityNewAddPresetsBindingImpl extends ActivityNewAddPresetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 matches the slot count the public constructor gives to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Reads as: the view in slot 3 includes activity_specific_room, whose binding is stored in
        // slot 7. Slot 3 is the specific-room container passed to the parent, and slot 7 becomes
        // mboundView3.
        sIncludes.setIncludes(3, 
            new String[] {"activity_specific_room"},
            new int[] {7},
            new int[] {R.layout.activity_specific_room});
        // Slot 0 is the root CoordinatorLayout; its bottom_sheet include lands in slot 4 and
        // becomes mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet"},
            new int[] {4},
            new int[] {R.layout.bottom_sheet});
        sIncludes.setIncludes(2, 
            new String[] {"fragment_thermostat"},
            new int[] {6},
            new int[] {R.layout.fragment_thermostat});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_new_door"},
            new int[] {5},
            new int[] {R.layout.fragment_new_door});
        // Plain views occupy slots 8 through 27. The ids come from two different R classes, and
        // each must equal the id the inflated layout actually uses, or that slot stays null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartHomeAddPreset_container_header, 8);
        sViewsWithIds.put(R.id.smarthomeAddPresetToolbarID, 9);
        sViewsWithIds.put(R.id.smartHomeAddPresetNavigationLayout, 10);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.cancelPresets, 11);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.toolText, 12);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.savePresets, 13);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.addPresetsLayout, 14);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.addNewPresetNameEditText, 15);
        sViewsWithIds.put(R.id.viewAddPresets, 16);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.newAddPresetsScrollView, 17);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.cardDoorPreset, 18);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.clearPresetDoor, 19);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.doorSetStateImage, 20);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.cardThermostatPreset, 21);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.clearPresetThermostat, 22);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.thermoMode, 23);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.thermoSetValue, 24);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.presetRoomRecyclerPreview, 25);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.presetRoomSocketRecyclerPreview, 26);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.presetRoomFanRecyclerPreview, 27);
    }
    /**
     * The included bindings are held privately; only the parent's view fields are public.
     */
    @Nullable
    private final BottomSheetBinding mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView01;
    @Nullable
    private final FragmentNewDoorBinding mboundView1;
    @Nullable
    private final FragmentThermostatBinding mboundView2;
    @Nullable
    private final ActivitySpecificRoomBinding mboundView3;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1;
    public ActivityNewAddPresetsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 through 27, as laid out by the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityNewAddPresetsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.support.v7.widget.CardView) bindings[18]
            , (android.support.v7.widget.CardView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.support.design.widget.AppBarLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            );
        // The three container layouts receive the same string tag, so a tag lookup cannot tell
        // them apart.
        this.layoutToShowSmartDeviceDoorLock.setTag("animatonFabCardView");
        this.layoutToShowSmartDeviceSpecificRoom.setTag("animatonFabCardView");
        this.layoutToShowSmartDeviceThermostat.setTag("animatonFabCardView");
        this.mboundView0 = (com.talronia.databinding.BottomSheetBinding) bindings[4];
        // Registers the included binding with this one as its parent; the same is done for each of
        // the four.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapping has found it.
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.talronia.databinding.FragmentNewDoorBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.talronia.databinding.FragmentThermostatBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.talronia.databinding.ActivitySpecificRoomBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        // Associates root with this binding; invalidateAll then marks this binding and all four
        // included ones dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set before the children are invalidated. The four calls below dereference every
                // included binding without a null check, so all four must be present.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flag and in a fixed order; the first included binding
        // with pending work ends the search.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored; this layout's own pass reads no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, but the pass sets no values of its
            // own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work within this pass, in order: bottom sheet,
        // door, thermostat, specific room.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0, so no change is
        // handled.
        return false;
    }
}
