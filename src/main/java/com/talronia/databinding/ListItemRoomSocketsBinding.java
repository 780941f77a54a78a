/*
 * Holds the typed handle for an inflated list_item_room_sockets row: an image, a name text and a
 * SwitchCompat, final and set once by the constructor, plus the bindable NewRoom in mMRoomSockets.
 * getMRoomSockets returns the value a subclass setter last stored, or null before any call. The
 * inflate and bind factories route through DataBindingUtil with R.layout.list_item_room_sockets
 * and cast to this type; ListItemRoomSocketsBindingImpl in this document is the subclass that
 * supplies the views.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewRoom;

/**
 * Binding for list_item_room_sockets: the views the code reads, and its variables.
 */
public abstract class ListItemRoomSocketsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView socketImageID;

  @NonNull
  public final TextView socketNameID;

  /**
   * Nothing in this class ties the switch's checked state to mMRoomSockets, so code that needs the
   * state reads it from the view.
   */
  @NonNull
  public final SwitchCompat socketStateID;

  @Bindable
  protected NewRoom mMRoomSockets;

  protected ListItemRoomSocketsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView socketImageID, TextView socketNameID, SwitchCompat socketStateID) {
    // The base class is told how many observable objects to track; ListItemRoomSocketsBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.socketImageID = socketImageID;
    this.socketNameID = socketNameID;
    this.socketStateID = socketStateID;
  }

  public abstract void setMRoomSockets(@Nullable NewRoom mRoomSockets);

  @Nullable
  public NewRoom getMRoomSockets() {
    return mMRoomSockets;
  }

  @NonNull
  public static ListItemRoomSocketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomSocketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the row to root and returns a binding for the added row; false only
    // uses root for layout parameters.
    return (ListItemRoomSocketsBinding)DataBindingUtil.<ListItemRoomSocketsBinding>inflate(inflater, R.layout.list_item_room_sockets, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemRoomSocketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomSocketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the row stays detached and its root layout_ attributes are ignored until it is
    // added.
    return (ListItemRoomSocketsBinding)DataBindingUtil.<ListItemRoomSocketsBinding>inflate(inflater, R.layout.list_item_room_sockets, null, false, bindingComponent);
  }

  public static ListItemRoomSocketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemRoomSocketsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemRoomSocketsBinding)bind(bindingComponent, view, R.layout.list_item_room_sockets);
  }
}
