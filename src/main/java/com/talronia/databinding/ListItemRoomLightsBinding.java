/*
 * Holds the typed handle for an inflated list_item_room_lights row: an image, a name text and an
 * AppCompatSeekBar, each final and set once by the constructor, plus the bindable NewRoom in
 * mMRoomLights. getMRoomLights returns whatever a subclass setter last stored, or null before
 * that. The factories build or attach the binding through DataBindingUtil with
 * R.layout.list_item_room_lights and cast the result; ListItemRoomLightsBindingImpl in this
 * document is the subclass that fills the fields.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewRoom;

/**
 * Binding for list_item_room_lights: the views the code reads, and its variables.
 */
public abstract class ListItemRoomLightsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lightImageID;

  @NonNull
  public final TextView lightNameID;

  @NonNull
  public final AppCompatSeekBar lightSeekbarID;

  @Bindable
  protected NewRoom mMRoomLights;

  protected ListItemRoomLightsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView lightImageID, TextView lightNameID, AppCompatSeekBar lightSeekbarID) {
    // _localFieldCount tells the base class how many observable objects to track;
    // ListItemRoomLightsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lightImageID = lightImageID;
    this.lightNameID = lightNameID;
    this.lightSeekbarID = lightSeekbarID;
  }

  public abstract void setMRoomLights(@Nullable NewRoom mRoomLights);

  @Nullable
  public NewRoom getMRoomLights() {
    return mMRoomLights;
  }

  @NonNull
  public static ListItemRoomLightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomLightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the row to root and binds the added row; false only borrows root's
    // layout parameters.
    return (ListItemRoomLightsBinding)DataBindingUtil.<ListItemRoomLightsBinding>inflate(inflater, R.layout.list_item_room_lights, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemRoomLightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomLightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the XML root's layout_ attributes are not applied until the row is added
    // to a parent.
    return (ListItemRoomLightsBinding)DataBindingUtil.<ListItemRoomLightsBinding>inflate(inflater, R.layout.list_item_room_lights, null, false, bindingComponent);
  }

  public static ListItemRoomLightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemRoomLightsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Use on a row view from this layout; the layout id chooses the concrete class that is cast
    // here.
    return (ListItemRoomLightsBinding)bind(bindingComponent, view, R.layout.list_item_room_lights);
  }
}
