/*
 * Binds the large-screen variant of the add-presets layout to code, with no bindable variables of
 * its own. The constructor walks the inflated view tree once into a 28-slot array. It hands the
 * named views to ActivityNewAddPresetsBinding and keeps the root container plus four
 * included-layout bindings: bottom sheet, door, thermostat and room. Invalidation, pending checks
 * and rebinding do no view work here; they flag this binding and forward the call to each of the
 * four child bindings. The order is fixed: views are mapped first, then children are registered,
 * and only then does invalidateAll schedule the first rebind.
 */
package com.talronia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.R;

public class ActivityNewAddPresetsBindingLargeImpl extends ActivityNewAddPresetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 28 matches the slot count given to mapBindings. Each setIncludes call
        // names the host slot, the include tag, the array slot that receives the child binding,
        // and the child layout. For example, the view at slot 2 hosts fragment_thermostat, and its
        // binding lands in bindings[6].
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet"},
            new int[] {4},
            new int[] {R.layout.bottom_sheet});
        sIncludes.setIncludes(2, 
            new String[] {"fragment_thermostat"},
            new int[] {6},
            new int[] {R.layout.fragment_thermostat});
        sIncludes.setIncludes(3, 
            new String[] {"activity_specific_room"},
            new int[] {7},
            new int[] {R.layout.activity_specific_room});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_new_door"},
            new int[] {5},
            new int[] {R.layout.fragment_new_door});
        // Views that have an id but no binding expression get fixed slots 8 to 27. When
        // mapBindings finds a view whose id is a key here, it stores that view at the mapped slot.
        // The constructor's casts read those slots back by number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartHomeAddPreset_container_header, 8);
        sViewsWithIds.put(R.id.smarthomeAddPresetToolbarID, 9);
        sViewsWithIds.put(R.id.smartHomeAddPresetNavigationLayout, 10);
        // mapBindings matches by the integer id value, so these keys only fill their slots if they
        // equal the ids actually present in the inflated layout.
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
     * The four child bindings come from slots 4 to 7. invalidateAll, hasPendingBindings and
     * executeBindings call them without a null check, so every include must be present in the
     * layout.
     */
    @Nullable
    private final BottomSheetBinding mboundView0;
    @Nullable
    private final FragmentNewDoorBinding mboundView1;
    @Nullable
    private final FragmentThermostatBinding mboundView2;
    @Nullable
    private final ActivitySpecificRoomBinding mboundView3;
    /**
     * The root container of the layout, taken from slot 0.
     */
    @NonNull
    private final CoordinatorLayout mboundView01;

    /**
     * mapBindings fills one array of 28 entries in a single pass over root, and the private
     * constructor then picks views out of it by slot.
     */
    public ActivityNewAddPresetsBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityNewAddPresetsBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Each cast reads a fixed slot, so a slot holding a
        // different view type throws ClassCastException here.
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
        // The three include hosts at slots 1, 3 and 2 receive this fixed string tag after mapping,
        // while the root container's tag is cleared to null below.
        this.layoutToShowSmartDeviceDoorLock.setTag("animatonFabCardView");
        this.layoutToShowSmartDeviceSpecificRoom.setTag("animatonFabCardView");
        this.layoutToShowSmartDeviceThermostat.setTag("animatonFabCardView");
        // setContainedBinding ties each child to this binding, so the children follow its
        // lifecycle owner and are rebound through it.
        this.mboundView0 = (BottomSheetBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (FragmentNewDoorBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (FragmentThermostatBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ActivitySpecificRoomBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        // setRootTag lets the root view be traced back to this binding. invalidateAll runs last so
        // that every child field is already assigned when it is dereferenced.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and then invalidates each child. requestRebind then schedules
     * executeBindings instead of running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's flags are nonzero or any child reports pending work,
     * checking the children in order 0 to 3.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    /**
     * No variable ids are handled, yet true is returned for every id, so callers are told any
     * variable was accepted even though it is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no observed fields, so a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are read and cleared under the lock, so an invalidation that arrives mid-run is
     * kept for the next pass. The snapshot itself is unused, and the only work is running each
     * child's pending bindings in order 0 to 3.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
