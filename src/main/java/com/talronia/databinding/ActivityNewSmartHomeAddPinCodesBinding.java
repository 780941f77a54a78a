/*
 * Typed view holder for the activity_new_smart_home_add_pin_codes layout, with nine view fields
 * and no bindable variable. The protected constructor stores the views that a concrete subclass
 * pulls from its mapped slot array. All four inflate overloads reach DataBindingUtil.inflate with
 * this layout id, and both bind overloads reach ViewDataBinding.bind. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.goodiebag.pinview.Pinview;

public abstract class ActivityNewSmartHomeAddPinCodesBinding extends ViewDataBinding {
  @NonNull
  public final EditText pinCodeNameID;

  @NonNull
  public final Pinview pinview;

  @NonNull
  public final TextView savePinCodeButton;

  @NonNull
  public final RelativeLayout savePinCodeLayout;

  @NonNull
  public final TextView setupPinText;

  @NonNull
  public final RelativeLayout smartHomeAddPinCodesLayout;

  @NonNull
  public final TextView smartHomeAddPinCodesTextID;

  @NonNull
  public final AppBarLayout smartHomeContainerHeaderPinCodes;

  @NonNull
  public final Toolbar smarthomeAddPinCodesToolbarID;

  /**
   * The parameters follow the field order. Several parameters share a type (three TextViews and
   * two RelativeLayouts), so a subclass that passes two of them swapped still compiles and hands
   * each view to the wrong field.
   */
  protected ActivityNewSmartHomeAddPinCodesBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, EditText pinCodeNameID, Pinview pinview,
      TextView savePinCodeButton, RelativeLayout savePinCodeLayout, TextView setupPinText,
      RelativeLayout smartHomeAddPinCodesLayout, TextView smartHomeAddPinCodesTextID,
      AppBarLayout smartHomeContainerHeaderPinCodes,
      Toolbar smarthomeAddPinCodesToolbarID) {
    // _localFieldCount is passed through unchanged. Both subclasses pass 0 because they observe no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.pinCodeNameID = pinCodeNameID;
    this.pinview = pinview;
    this.savePinCodeButton = savePinCodeButton;
    this.savePinCodeLayout = savePinCodeLayout;
    this.setupPinText = setupPinText;
    this.smartHomeAddPinCodesLayout = smartHomeAddPinCodesLayout;
    this.smartHomeAddPinCodesTextID = smartHomeAddPinCodesTextID;
    this.smartHomeContainerHeaderPinCodes = smartHomeContainerHeaderPinCodes;
    this.smarthomeAddPinCodesToolbarID = smarthomeAddPinCodesToolbarID;
  }

  @NonNull
  public static ActivityNewSmartHomeAddPinCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSmartHomeAddPinCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only provides layout params. With true, the inflated hierarchy
    // is also added to it.
    return (ActivityNewSmartHomeAddPinCodesBinding)DataBindingUtil.<ActivityNewSmartHomeAddPinCodesBinding>inflate(inflater, R.layout.activity_new_smart_home_add_pin_codes, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewSmartHomeAddPinCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSmartHomeAddPinCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent, so the root's layout params are not resolved against
    // any container.
    return (ActivityNewSmartHomeAddPinCodesBinding)DataBindingUtil.<ActivityNewSmartHomeAddPinCodesBinding>inflate(inflater, R.layout.activity_new_smart_home_add_pin_codes, null, false, bindingComponent);
  }

  public static ActivityNewSmartHomeAddPinCodesBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewSmartHomeAddPinCodesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding class is built over the existing view.
    return (ActivityNewSmartHomeAddPinCodesBinding)bind(bindingComponent, view, R.layout.activity_new_smart_home_add_pin_codes);
  }
}
