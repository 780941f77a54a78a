/*
 * Declares the typed view holder for the list_item_preset_for_specific_room layout: nine non-null
 * view references and one bindable NewRoom variable. A concrete subclass maps the inflated layout
 * to these views, passes them into the protected constructor and implements the abstract setter.
 * Callers get an instance through the static inflate or bind factories, which all reach
 * DataBindingUtil with R.layout.list_item_preset_for_specific_room. They can read the room back
 * through the getter.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewRoom;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ListItemPresetForSpecificRoomBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor from the views the subclass
     * mapped, so a holder can keep these references for the life of the binding.
     */
    @NonNull
    public final LinearLayout allLightsLinearLayoutView;
    @NonNull
    public final CardView cardListItemPreset;
    @NonNull
    public final CircleImageView clearSpecificRoomPresetThermostat;
    @NonNull
    public final ImageView deviceImage;
    @NonNull
    public final TextView deviceLevelText;
    @NonNull
    public final TextView deviceStateText;
    @NonNull
    public final RecyclerView lightsRecyclerViewLayout;
    @NonNull
    public final RelativeLayout lightsRelativeRecyclerViewLayout;
    @NonNull
    public final TextView roomNameInListItemPreset;
    /**
     * Holds the room last given to the subclass setter; it is null until then, and the getter
     * returns it as is.
     */
    @Bindable
    protected NewRoom mListItemPresetForSpecificRoom;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields this binding
     * tracks. The view arguments must be the layout's views in this parameter order, which is not
     * the order of their slots in the subclass.
     */
    protected ListItemPresetForSpecificRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                LinearLayout allLightsLinearLayoutView, CardView cardListItemPreset, CircleImageView clearSpecificRoomPresetThermostat, ImageView deviceImage, TextView deviceLevelText, TextView deviceStateText, RecyclerView lightsRecyclerViewLayout, RelativeLayout lightsRelativeRecyclerViewLayout, TextView roomNameInListItemPreset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLightsLinearLayoutView = allLightsLinearLayoutView;
        this.cardListItemPreset = cardListItemPreset;
        this.clearSpecificRoomPresetThermostat = clearSpecificRoomPresetThermostat;
        this.deviceImage = deviceImage;
        this.deviceLevelText = deviceLevelText;
        this.deviceStateText = deviceStateText;
        this.lightsRecyclerViewLayout = lightsRecyclerViewLayout;
        this.lightsRelativeRecyclerViewLayout = lightsRelativeRecyclerViewLayout;
        this.roomNameInListItemPreset = roomNameInListItemPreset;
    }

    /**
     * Abstract so each concrete subclass stores the value itself; the getter below only reads the
     * shared field.
     */
    public abstract void setListItemPresetForSpecificRoom(@Nullable NewRoom listItemPresetForSpecificRoom);

    @Nullable
    public NewRoom getListItemPresetForSpecificRoom() {
        return mListItemPresetForSpecificRoom;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
     * root; with a non-null root and false, root only supplies layout params.
     */
    @NonNull
    public static ListItemPresetForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemPresetForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the concrete binding for this layout id, and the cast narrows
        // its return to this type.
        return (ListItemPresetForSpecificRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_preset_for_specific_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemPresetForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the item is inflated detached and its XML layout params are
     * not resolved against a parent; the caller must add it to a parent.
     */
    @NonNull
    public static ListItemPresetForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemPresetForSpecificRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_preset_for_specific_room, null, false, bindingComponent);
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one, using
     * the default component.
     */
    public static ListItemPresetForSpecificRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is passed so the base class can create the subclass that belongs to that
     * layout.
     */
    public static ListItemPresetForSpecificRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemPresetForSpecificRoomBinding)bind(bindingComponent, view, R.layout.list_item_preset_for_specific_room);
    }
}
