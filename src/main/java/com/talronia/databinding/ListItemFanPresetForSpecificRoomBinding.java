/*
 * Declares the fan-preset row binding for one room: five views fixed at construction and a NewRoom
 * variable whose setter a subclass supplies. The inflate overloads all inflate
 * list_item_fan_preset_for_specific_room, filling in the default component and a detached row when
 * these are omitted. The bind overloads wrap a view already inflated from that layout.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewRoom;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for list_item_fan_preset_for_specific_room: the views the code reads, and its variables.
 */
public abstract class ListItemFanPresetForSpecificRoomBinding extends ViewDataBinding {
  /**
   * The five view fields are set once by the constructor and, being final, never change for the
   * life of this binding.
   */
  @NonNull
  public final CircleImageView clearSpecificRoomPresetFan;

  @NonNull
  public final ImageView deviceImageFan;

  @NonNull
  public final TextView deviceLevelTextFan;

  @NonNull
  public final TextView deviceStateTextFan;

  @NonNull
  public final TextView fanRoomNameInListItemPreset;

  /**
   * Holds the last room given to the setter; it is null until one is set, and the getter returns
   * it unchanged.
   */
  @Bindable
  protected NewRoom mListItemFanPresetForSpecificRoom;

  /**
   * Views are taken in name order, not layout order, and three TextView parameters sit side by
   * side. A subclass that passes them in the wrong order still compiles but gives fields the wrong
   * views.
   */
  protected ListItemFanPresetForSpecificRoomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView clearSpecificRoomPresetFan, ImageView deviceImageFan, TextView deviceLevelTextFan, TextView deviceStateTextFan, TextView fanRoomNameInListItemPreset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSpecificRoomPresetFan = clearSpecificRoomPresetFan;
    this.deviceImageFan = deviceImageFan;
    this.deviceLevelTextFan = deviceLevelTextFan;
    this.deviceStateTextFan = deviceStateTextFan;
    this.fanRoomNameInListItemPreset = fanRoomNameInListItemPreset;
  }

  public abstract void setListItemFanPresetForSpecificRoom(@Nullable NewRoom listItemFanPresetForSpecificRoom);

  @Nullable
  public NewRoom getListItemFanPresetForSpecificRoom() {
    return mListItemFanPresetForSpecificRoom;
  }

  @NonNull
  public static ListItemFanPresetForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFanPresetForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemFanPresetForSpecificRoomBinding)DataBindingUtil.<ListItemFanPresetForSpecificRoomBinding>inflate(inflater, R.layout.list_item_fan_preset_for_specific_room, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemFanPresetForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFanPresetForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the row is returned unattached for the caller to
    // place.
    return (ListItemFanPresetForSpecificRoomBinding)DataBindingUtil.<ListItemFanPresetForSpecificRoomBinding>inflate(inflater, R.layout.list_item_fan_preset_for_specific_room, null, false, bindingComponent);
  }

  public static ListItemFanPresetForSpecificRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemFanPresetForSpecificRoomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding for a view already inflated from this layout to this type.
    return (ListItemFanPresetForSpecificRoomBinding)bind(bindingComponent, view, R.layout.list_item_fan_preset_for_specific_room);
  }
}
