/*
 * Gives typed access to the views of the fragment_thermostat layout and offers the static
 * factories that create that access. The class holds eleven public final view fields, which the
 * constructor fills once, and it declares no bindable variable. The inflate overloads build a new
 * view tree, while the bind overloads wrap a tree that is already inflated. Each overload that
 * takes no component passes DataBindingUtil's default component. Every factory path ends in a
 * DataBindingUtil or ViewDataBinding call keyed by R.layout.fragment_thermostat.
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for fragment_thermostat: the views the code reads, and its variables.
 */
public abstract class FragmentThermostatBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTemperature;

  @NonNull
  public final TextView currentTemperatureAfterDecimal;

  @NonNull
  public final TextView degreeUnit;

  @NonNull
  public final TextView setToValueID;

  @NonNull
  public final ProgressBar smarthomeThermoProgressBar;

  @NonNull
  public final Button thermoAuto;

  @NonNull
  public final Button thermoCool;

  @NonNull
  public final Button thermoHeat;

  @NonNull
  public final Button thermoOff;

  /**
   * The root of the layout; the concrete class passes mapped slot 0 here, which is the view the
   * binding reports as its root.
   */
  @NonNull
  public final RelativeLayout thermostatLayout;

  @NonNull
  public final TextView thermostatText;

  /**
   * Only subclasses call this, and each view must already be resolved from the tree.
   * _localFieldCount sizes the table of watched observable fields; the concrete class passes 0.
   */
  protected FragmentThermostatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView currentTemperature, TextView currentTemperatureAfterDecimal, TextView degreeUnit, TextView setToValueID, ProgressBar smarthomeThermoProgressBar, Button thermoAuto, Button thermoCool, Button thermoHeat, Button thermoOff, RelativeLayout thermostatLayout, TextView thermostatText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTemperature = currentTemperature;
    this.currentTemperatureAfterDecimal = currentTemperatureAfterDecimal;
    this.degreeUnit = degreeUnit;
    this.setToValueID = setToValueID;
    this.smarthomeThermoProgressBar = smarthomeThermoProgressBar;
    this.thermoAuto = thermoAuto;
    this.thermoCool = thermoCool;
    this.thermoHeat = thermoHeat;
    this.thermoOff = thermoOff;
    this.thermostatLayout = thermostatLayout;
    this.thermostatText = thermostatText;
  }

  @NonNull
  public static FragmentThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root. When root is given but not attached,
    // it only supplies layout params for the new tree's root.
    return (FragmentThermostatBinding)DataBindingUtil.<FragmentThermostatBinding>inflate(inflater, R.layout.fragment_thermostat, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // from one; the caller must add it to a hierarchy itself.
    return (FragmentThermostatBinding)DataBindingUtil.<FragmentThermostatBinding>inflate(inflater, R.layout.fragment_thermostat, null, false, bindingComponent);
  }

  public static FragmentThermostatBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentThermostatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_thermostat tree; the layout id picks which
    // binding is built for it.
    return (FragmentThermostatBinding)bind(bindingComponent, view, R.layout.fragment_thermostat);
  }
}
