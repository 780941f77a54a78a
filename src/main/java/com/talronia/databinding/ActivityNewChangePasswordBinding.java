/*
 * Abstract binding for the change-password layout that exposes its five views as final fields: two
 * password EditTexts, the cancel and save TextViews and the wrapping LinearLayout. The fields are
 * filled once by the constructor from views a concrete subclass has already looked up. The static
 * inflate and bind overloads all end in DataBindingUtil with
 * R.layout.activity_new_change_password, and the overloads without a DataBindingComponent supply
 * the default one.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for activity_new_change_password: the views the code reads, and its variables.
 */
public abstract class ActivityNewChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView cpChangepasswordCancelID;

  @NonNull
  public final LinearLayout cpLinearID;

  @NonNull
  public final EditText cpNewPasswordID;

  @NonNull
  public final EditText cpNewRetypePasswordID;

  @NonNull
  public final TextView cpSaveChangesID;

  /**
   * The argument order has to match the order a subclass passes its looked-up views in;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityNewChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cpChangepasswordCancelID, LinearLayout cpLinearID, EditText cpNewPasswordID, EditText cpNewRetypePasswordID, TextView cpSaveChangesID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpChangepasswordCancelID = cpChangepasswordCancelID;
    this.cpLinearID = cpLinearID;
    this.cpNewPasswordID = cpNewPasswordID;
    this.cpNewRetypePasswordID = cpNewRetypePasswordID;
    this.cpSaveChangesID = cpSaveChangesID;
  }

  @NonNull
  public static ActivityNewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the new view is added to root,
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit generic type lets DataBindingUtil return this binding; the outer cast only
    // restates it.
    return (ActivityNewChangePasswordBinding)DataBindingUtil.<ActivityNewChangePasswordBinding>inflate(inflater, R.layout.activity_new_change_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the returned root view has no layout parameters from a parent
    // and must be added by the caller.
    return (ActivityNewChangePasswordBinding)DataBindingUtil.<ActivityNewChangePasswordBinding>inflate(inflater, R.layout.activity_new_change_password, null, false, bindingComponent);
  }

  public static ActivityNewChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewChangePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated; the cast assumes the view was inflated from
    // activity_new_change_password.
    return (ActivityNewChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_new_change_password);
  }
}
