/*
 * Base binding for the thermo auto number picker layout, with no view fields of its own. Its
 * static inflate and bind overloads supply the default DataBindingComponent when none is passed.
 * They then delegate to DataBindingUtil or ViewDataBinding.bind with
 * R.layout.thermo_auto_number_picker and cast the result to this type.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talronia.R;

/**
 * Binding for thermo_auto_number_picker: the views the code reads, and its variables.
 */
public abstract class ThermoAutoNumberPickerBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes 0 local fields.
   */
  protected ThermoAutoNumberPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ThermoAutoNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate, which attaches to root when asked.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThermoAutoNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ThermoAutoNumberPickerBinding)DataBindingUtil.<ThermoAutoNumberPickerBinding>inflate(inflater, R.layout.thermo_auto_number_picker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ThermoAutoNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThermoAutoNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ThermoAutoNumberPickerBinding)DataBindingUtil.<ThermoAutoNumberPickerBinding>inflate(inflater, R.layout.thermo_auto_number_picker, null, false, bindingComponent);
  }

  public static ThermoAutoNumberPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ThermoAutoNumberPickerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the inherited bind which binding to build for view.
    return (ThermoAutoNumberPickerBinding)bind(bindingComponent, view, R.layout.thermo_auto_number_picker);
  }
}
