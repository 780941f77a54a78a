/*
 * Gives typed access to an inflated list_item_rooms_for_bottom_sheet row: a single final TextView,
 * deviceNameId, set once by the constructor, and a bindable NewRoom in mBottomSheetRoom that
 * getBottomSheetRoom returns and only a subclass sets. The inflate and bind factories resolve the
 * layout through DataBindingUtil and cast to this type; ListItemRoomsForBottomSheetBindingImpl in
 * this document is the subclass that supplies the text view.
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
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewRoom;

/**
 * Binding for list_item_rooms_for_bottom_sheet: the views the code reads, and its variables.
 */
public abstract class ListItemRoomsForBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceNameId;

  /**
   * Null until setBottomSheetRoom stores a room; the getter returns the stored reference
   * unchanged.
   */
  @Bindable
  protected NewRoom mBottomSheetRoom;

  protected ListItemRoomsForBottomSheetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView deviceNameId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameId = deviceNameId;
  }

  public abstract void setBottomSheetRoom(@Nullable NewRoom bottomSheetRoom);

  @Nullable
  public NewRoom getBottomSheetRoom() {
    return mBottomSheetRoom;
  }

  @NonNull
  public static ListItemRoomsForBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomsForBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the row is added to root, but the returned binding wraps the row, not
    // root.
    return (ListItemRoomsForBottomSheetBinding)DataBindingUtil.<ListItemRoomsForBottomSheetBinding>inflate(inflater, R.layout.list_item_rooms_for_bottom_sheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemRoomsForBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomsForBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Leaves the row detached with no parent layout parameters; the caller adds getRoot() itself.
    return (ListItemRoomsForBottomSheetBinding)DataBindingUtil.<ListItemRoomsForBottomSheetBinding>inflate(inflater, R.layout.list_item_rooms_for_bottom_sheet, null, false, bindingComponent);
  }

  public static ListItemRoomsForBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemRoomsForBottomSheetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from this layout; the layout id decides the class built before
    // the cast.
    return (ListItemRoomsForBottomSheetBinding)bind(bindingComponent, view, R.layout.list_item_rooms_for_bottom_sheet);
  }
}
