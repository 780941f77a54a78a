/*
 * Abstract binding for the list_item_sockets_for_specific_room layout. It holds the three views
 * the code needs, an ImageView and two TextViews, plus a NewRoom variable, and leaves storing that
 * variable to the subclass. The static inflate and bind overloads all call DataBindingUtil with
 * this layout's resource id, use the default DataBindingComponent when none is given, and cast the
 * result back to this type. The views are fixed once in the constructor; the NewRoom reference is
 * the only state that changes.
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
 * Binding for list_item_sockets_for_specific_room: the views the code reads, and its variables.
 */
public abstract class ListItemSocketsForSpecificRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceSocketImageView;

  @NonNull
  public final TextView deviceSocketStateTextView;

  @NonNull
  public final TextView individualSocketID;

  /**
   * Stays null until the subclass setter stores a room, and the getter returns it as it is.
   */
  @Bindable
  protected NewRoom mMsocketsForSpecificRoom;

  protected ListItemSocketsForSpecificRoomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceSocketImageView, TextView deviceSocketStateTextView, TextView individualSocketID) {
    // _localFieldCount tells the base class how many observable fields it tracks; the Impl
    // constructors in this package pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSocketImageView = deviceSocketImageView;
    this.deviceSocketStateTextView = deviceSocketStateTextView;
    this.individualSocketID = individualSocketID;
  }

  public abstract void setMsocketsForSpecificRoom(@Nullable NewRoom msocketsForSpecificRoom);

  @Nullable
  public NewRoom getMsocketsForSpecificRoom() {
    return mMsocketsForSpecificRoom;
  }

  @NonNull
  public static ListItemSocketsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument overload with the app-wide default component, which stays null
    // unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSocketsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemSocketsForSpecificRoomBinding)DataBindingUtil.<ListItemSocketsForSpecificRoomBinding>inflate(inflater, R.layout.list_item_sockets_for_specific_room, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemSocketsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached (null root, attachToRoot false), so
    // the root's layout params from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSocketsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemSocketsForSpecificRoomBinding)DataBindingUtil.<ListItemSocketsForSpecificRoomBinding>inflate(inflater, R.layout.list_item_sockets_for_specific_room, null, false, bindingComponent);
  }

  public static ListItemSocketsForSpecificRoomBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSocketsForSpecificRoomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemSocketsForSpecificRoomBinding)bind(bindingComponent, view, R.layout.list_item_sockets_for_specific_room);
  }
}
