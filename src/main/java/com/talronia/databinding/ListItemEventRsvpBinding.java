/*
 * Declares the RSVP row binding, which exposes no view fields and carries one NewCMQEventItem
 * variable whose setter a subclass supplies. Its inflate and bind overloads all target
 * list_item_event_rsvp. When the caller gives no component or parent, they use the default
 * component and return a detached row.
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

import com.talronia.R;
import com.talronia.models.NewCMQEventItem;

/**
 * Binding for list_item_event_rsvp: the views the code reads, and its variables.
 */
public abstract class ListItemEventRsvpBinding extends ViewDataBinding {
  @Bindable
  protected NewCMQEventItem mNewCMQEventItem;

  protected ListItemEventRsvpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the local field count is forwarded; no views are kept here, so callers reach the row's
    // views through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNewCMQEventItem(@Nullable NewCMQEventItem newCMQEventItem);

  @Nullable
  public NewCMQEventItem getNewCMQEventItem() {
    return mNewCMQEventItem;
  }

  @NonNull
  public static ListItemEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemEventRsvpBinding)DataBindingUtil.<ListItemEventRsvpBinding>inflate(inflater, R.layout.list_item_event_rsvp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemEventRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a row not yet added to any ViewGroup.
    return (ListItemEventRsvpBinding)DataBindingUtil.<ListItemEventRsvpBinding>inflate(inflater, R.layout.list_item_event_rsvp, null, false, bindingComponent);
  }

  public static ListItemEventRsvpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemEventRsvpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout, casting the result to this type.
    return (ListItemEventRsvpBinding)bind(bindingComponent, view, R.layout.list_item_event_rsvp);
  }
}
