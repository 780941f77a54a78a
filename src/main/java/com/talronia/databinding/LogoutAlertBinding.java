/*
 * Abstract binding for the logout_alert layout. It exposes four TextViews as final fields, set
 * once by the constructor, and declares no variables. The static inflate and bind overloads all
 * end in DataBindingUtil with this layout's resource id, and they use the default
 * DataBindingComponent when none is passed.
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
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for logout_alert: the views the code reads, and its variables.
 */
public abstract class LogoutAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertTitleId;

  @NonNull
  public final TextView logoutTextID;

  @NonNull
  public final TextView noLogoutID;

  @NonNull
  public final TextView yesLogoutID;

  protected LogoutAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView alertTitleId, TextView logoutTextID, TextView noLogoutID, TextView yesLogoutID) {
    // The base class receives the root and the component, and the subclass supplies the views
    // already cast from its mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTitleId = alertTitleId;
    this.logoutTextID = logoutTextID;
    this.noLogoutID = noLogoutID;
    this.yesLogoutID = yesLogoutID;
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the library's generic result to this layout's binding type.
    return (LogoutAlertBinding)DataBindingUtil.<LogoutAlertBinding>inflate(inflater, R.layout.logout_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // root view to a hierarchy itself.
    return (LogoutAlertBinding)DataBindingUtil.<LogoutAlertBinding>inflate(inflater, R.layout.logout_alert, null, false, bindingComponent);
  }

  public static LogoutAlertBinding bind(@NonNull View view) {
    // Binds a view that already exists for this layout, using the default component instead of
    // inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LogoutAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LogoutAlertBinding)bind(bindingComponent, view, R.layout.logout_alert);
  }
}
