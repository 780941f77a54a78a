/*
 * Gives typed access to the list_item_added_smarthome_pincodes layout: three view fields and one
 * bindable NewSmartHomePinCodes variable. The concrete class implements setSmartHomePinCodes.
 * getSmartHomePinCodes reads the protected field that setter writes. Each factory either inflates
 * the layout or wraps an existing root, using DataBindingUtil's default component when none is
 * passed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewSmartHomePinCodes;

/**
 * Binding for list_item_added_smarthome_pincodes: the views the code reads, and its variables.
 */
public abstract class ListItemAddedSmarthomePincodesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView deletePinCode;

  @NonNull
  public final TextView pinCodeName;

  /**
   * In the shown concrete class this field is written only by setSmartHomePinCodes, which
   * setVariable calls for its one accepted id.
   */
  @Bindable
  protected NewSmartHomePinCodes mSmartHomePinCodes;

  /**
   * Stores the three resolved views once; the fields are final, so a rebuilt tree needs a new
   * binding.
   */
  protected ListItemAddedSmarthomePincodesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deleteLayout, ImageView deletePinCode, TextView pinCodeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLayout = deleteLayout;
    this.deletePinCode = deletePinCode;
    this.pinCodeName = pinCodeName;
  }

  /**
   * Accepts null. The concrete class stores the reference as given.
   */
  public abstract void setSmartHomePinCodes(@Nullable NewSmartHomePinCodes smartHomePinCodes);

  @Nullable
  public NewSmartHomePinCodes getSmartHomePinCodes() {
    // Returns null until a value has been set through the setter or setVariable.
    return mSmartHomePinCodes;
  }

  @NonNull
  public static ListItemAddedSmarthomePincodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAddedSmarthomePincodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The new tree is added to root only when attachToRoot is true; a non-null root otherwise only
    // supplies layout params.
    return (ListItemAddedSmarthomePincodesBinding)DataBindingUtil.<ListItemAddedSmarthomePincodesBinding>inflate(inflater, R.layout.list_item_added_smarthome_pincodes, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemAddedSmarthomePincodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAddedSmarthomePincodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root.
    return (ListItemAddedSmarthomePincodesBinding)DataBindingUtil.<ListItemAddedSmarthomePincodesBinding>inflate(inflater, R.layout.list_item_added_smarthome_pincodes, null, false, bindingComponent);
  }

  public static ListItemAddedSmarthomePincodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemAddedSmarthomePincodesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a list_item_added_smarthome_pincodes tree, because the layout
    // id selects the binding built for it.
    return (ListItemAddedSmarthomePincodesBinding)bind(bindingComponent, view, R.layout.list_item_added_smarthome_pincodes);
  }
}
