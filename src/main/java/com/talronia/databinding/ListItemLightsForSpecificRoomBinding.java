/*
 * Declares the lights row binding for one room: four views fixed at construction and a NewRoom
 * variable under the name MlightsForSpecificRoom, whose setter a subclass supplies. Every inflate
 * and bind overload targets list_item_lights_for_specific_room. Overloads without a component use
 * DataBindingUtil's default, and those without a parent return a detached row.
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

/**
 * Binding for list_item_lights_for_specific_room: the views the code reads, and its variables.
 */
public abstract class ListItemLightsForSpecificRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceLevelTextView;

  @NonNull
  public final TextView deviceStateTextView;

  @NonNull
  public final TextView individualLightID;

  /**
   * Last room passed to setMlightsForSpecificRoom; it is null before then, and the getter returns
   * it unchanged.
   */
  @Bindable
  protected NewRoom mMlightsForSpecificRoom;

  /**
   * Views are taken in name order, and three TextView parameters are adjacent, so a caller that
   * swaps them still compiles but binds the wrong view to a field.
   */
  protected ListItemLightsForSpecificRoomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceImageView, TextView deviceLevelTextView, TextView deviceStateTextView, TextView individualLightID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImageView = deviceImageView;
    this.deviceLevelTextView = deviceLevelTextView;
    this.deviceStateTextView = deviceStateTextView;
    this.individualLightID = individualLightID;
  }

  /**
   * Implemented by the concrete class, which decides whether setting the room schedules a rebind.
   */
  public abstract void setMlightsForSpecificRoom(@Nullable NewRoom mlightsForSpecificRoom);

  @Nullable
  public NewRoom getMlightsForSpecificRoom() {
    return mMlightsForSpecificRoom;
  }

  @NonNull
  public static ListItemLightsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemLightsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemLightsForSpecificRoomBinding)DataBindingUtil.<ListItemLightsForSpecificRoomBinding>inflate(inflater, R.layout.list_item_lights_for_specific_room, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemLightsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemLightsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the inflated row is not added to any ViewGroup.
    return (ListItemLightsForSpecificRoomBinding)DataBindingUtil.<ListItemLightsForSpecificRoomBinding>inflate(inflater, R.layout.list_item_lights_for_specific_room, null, false, bindingComponent);
  }

  public static ListItemLightsForSpecificRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemLightsForSpecificRoomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout, cast to this binding type.
    return (ListItemLightsForSpecificRoomBinding)bind(bindingComponent, view, R.layout.list_item_lights_for_specific_room);
  }
}
