/*
 * Gives typed access to an inflated list_item_room row: three final view fields assigned once in
 * the constructor and a bindable NewRoom that getRoomItem returns and only a subclass sets. Its
 * inflate and bind factories go through DataBindingUtil with R.layout.list_item_room and cast the
 * result to this type; ListItemRoomBindingImpl in this document extends it and supplies the three
 * views.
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
 * Binding for list_item_room: the views the code reads, and its variables.
 */
public abstract class ListItemRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cog;

  @NonNull
  public final ImageView roomImage;

  @NonNull
  public final TextView roomName;

  /**
   * Stays null until setRoomItem stores an item, and getRoomItem returns the stored reference as
   * is.
   */
  @Bindable
  protected NewRoom mRoomItem;

  protected ListItemRoomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView cog, ImageView roomImage, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cog = cog;
    this.roomImage = roomImage;
    this.roomName = roomName;
  }

  public abstract void setRoomItem(@Nullable NewRoom roomItem);

  @Nullable
  public NewRoom getRoomItem() {
    return mRoomItem;
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the row is added to root and the binding still wraps the row itself,
    // not root.
    return (ListItemRoomBinding)DataBindingUtil.<ListItemRoomBinding>inflate(inflater, R.layout.list_item_room, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: the caller adds getRoot() to a parent later.
    return (ListItemRoomBinding)DataBindingUtil.<ListItemRoomBinding>inflate(inflater, R.layout.list_item_room, null, false, bindingComponent);
  }

  public static ListItemRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemRoomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from list_item_room; the layout id decides which binding class
    // is built before the cast.
    return (ListItemRoomBinding)bind(bindingComponent, view, R.layout.list_item_room);
  }
}
