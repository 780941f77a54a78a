/*
 * Declares the view references for the add-presets screen and the static factories that create or
 * attach a binding for layout activity_new_add_presets. Both inflate routes and both bind routes
 * end in DataBindingUtil or ViewDataBinding.bind with that layout id, and each casts the result to
 * this abstract type. A concrete subclass fills the final fields through the protected
 * constructor. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talronia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so only a subclass built by mapping the layout can supply the views; all fields are
 * set once in the constructor and never reassigned.
 */
public abstract class ActivityNewAddPresetsBinding extends ViewDataBinding {
    @NonNull
    public final EditText addNewPresetNameEditText;
    @NonNull
    public final RelativeLayout addPresetsLayout;
    @NonNull
    public final ImageView cancelPresets;
    @NonNull
    public final CardView cardDoorPreset;
    @NonNull
    public final CardView cardThermostatPreset;
    @NonNull
    public final CircleImageView clearPresetDoor;
    @NonNull
    public final CircleImageView clearPresetThermostat;
    @NonNull
    public final ImageView doorSetStateImage;
    @NonNull
    public final RelativeLayout layoutToShowSmartDeviceDoorLock;
    @NonNull
    public final RelativeLayout layoutToShowSmartDeviceSpecificRoom;
    @NonNull
    public final RelativeLayout layoutToShowSmartDeviceThermostat;
    @NonNull
    public final ScrollView newAddPresetsScrollView;
    @NonNull
    public final RecyclerView presetRoomFanRecyclerPreview;
    @NonNull
    public final RecyclerView presetRoomRecyclerPreview;
    @NonNull
    public final RecyclerView presetRoomSocketRecyclerPreview;
    @NonNull
    public final TextView savePresets;
    @NonNull
    public final AppBarLayout smartHomeAddPresetContainerHeader;
    @NonNull
    public final RelativeLayout smartHomeAddPresetNavigationLayout;
    @NonNull
    public final Toolbar smarthomeAddPresetToolbarID;
    @NonNull
    public final TextView thermoMode;
    @NonNull
    public final TextView thermoSetValue;
    @NonNull
    public final TextView toolText;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewAddPresets;
    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass may track. The remaining arguments are positional and several share a type, so they
     * must arrive in exactly this order; a swapped pair would still compile.
     */
    protected ActivityNewAddPresetsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText addNewPresetNameEditText
        , RelativeLayout addPresetsLayout
        , ImageView cancelPresets
        , CardView cardDoorPreset
        , CardView cardThermostatPreset
        , CircleImageView clearPresetDoor
        , CircleImageView clearPresetThermostat
        , ImageView doorSetStateImage
        , RelativeLayout layoutToShowSmartDeviceDoorLock
        , RelativeLayout layoutToShowSmartDeviceSpecificRoom
        , RelativeLayout layoutToShowSmartDeviceThermostat
        , ScrollView newAddPresetsScrollView
        , RecyclerView presetRoomFanRecyclerPreview
        , RecyclerView presetRoomRecyclerPreview
        , RecyclerView presetRoomSocketRecyclerPreview
        , TextView savePresets
        , AppBarLayout smartHomeAddPresetContainerHeader
        , RelativeLayout smartHomeAddPresetNavigationLayout
        , Toolbar smarthomeAddPresetToolbarID
        , TextView thermoMode
        , TextView thermoSetValue
        , TextView toolText
        , View viewAddPresets
    ) {
        // Runs before the field assignments, so the view fields are still unset while the parent
        // constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.addNewPresetNameEditText = addNewPresetNameEditText;
        this.addPresetsLayout = addPresetsLayout;
        this.cancelPresets = cancelPresets;
        this.cardDoorPreset = cardDoorPreset;
        this.cardThermostatPreset = cardThermostatPreset;
        this.clearPresetDoor = clearPresetDoor;
        this.clearPresetThermostat = clearPresetThermostat;
        this.doorSetStateImage = doorSetStateImage;
        this.layoutToShowSmartDeviceDoorLock = layoutToShowSmartDeviceDoorLock;
        this.layoutToShowSmartDeviceSpecificRoom = layoutToShowSmartDeviceSpecificRoom;
        this.layoutToShowSmartDeviceThermostat = layoutToShowSmartDeviceThermostat;
        this.newAddPresetsScrollView = newAddPresetsScrollView;
        this.presetRoomFanRecyclerPreview = presetRoomFanRecyclerPreview;
        this.presetRoomRecyclerPreview = presetRoomRecyclerPreview;
        this.presetRoomSocketRecyclerPreview = presetRoomSocketRecyclerPreview;
        this.savePresets = savePresets;
        this.smartHomeAddPresetContainerHeader = smartHomeAddPresetContainerHeader;
        this.smartHomeAddPresetNavigationLayout = smartHomeAddPresetNavigationLayout;
        this.smarthomeAddPresetToolbarID = smarthomeAddPresetToolbarID;
        this.thermoMode = thermoMode;
        this.thermoSetValue = thermoSetValue;
        this.toolText = toolText;
        this.viewAddPresets = viewAddPresets;
    }
    @NonNull
    public static ActivityNewAddPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewAddPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The new view is added to root only when attachToRoot is true. The cast assumes the
        // binding created for activity_new_add_presets is a subclass of this type.
        return (ActivityNewAddPresetsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_add_presets, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewAddPresetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewAddPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root is not placed in any
        // view group.
        return (ActivityNewAddPresetsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_add_presets, null, false, bindingComponent);
    }
    public static ActivityNewAddPresetsBinding bind(@NonNull View view) {
        // Attaches to an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewAddPresetsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calls ViewDataBinding's static bind with the layout id; the view must come from
        // activity_new_add_presets for the cast to hold.
        return (ActivityNewAddPresetsBinding)bind(bindingComponent, view, R.layout.activity_new_add_presets);
    }
}
