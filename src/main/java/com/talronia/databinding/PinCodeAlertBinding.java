/*
 * Abstract binding for the pin_code_alert layout. It has no view fields and no variables, so it
 * keeps only what ViewDataBinding holds. The static inflate and bind overloads all call
 * DataBindingUtil with this layout's resource id, supply the default DataBindingComponent when
 * none is passed, and cast the result to this type.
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
 * Binding for pin_code_alert: the views the code reads, and its variables.
 */
public abstract class PinCodeAlertBinding extends ViewDataBinding {
  protected PinCodeAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PinCodeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component fills in the default one and calls its fuller form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PinCodeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (PinCodeAlertBinding)DataBindingUtil.<PinCodeAlertBinding>inflate(inflater, R.layout.pin_code_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PinCodeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PinCodeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the root is returned detached.
    return (PinCodeAlertBinding)DataBindingUtil.<PinCodeAlertBinding>inflate(inflater, R.layout.pin_code_alert, null, false, bindingComponent);
  }

  public static PinCodeAlertBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PinCodeAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PinCodeAlertBinding)bind(bindingComponent, view, R.layout.pin_code_alert);
  }
}
