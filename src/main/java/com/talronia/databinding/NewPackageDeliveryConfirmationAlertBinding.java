/*
 * Abstract binding for the new_package_delivery_confirmation_alert layout. It holds two Buttons,
 * two TextViews and a LottieAnimationView as final fields, set once by the constructor, and
 * declares no variables. The static inflate and bind overloads call DataBindingUtil with this
 * layout's resource id, supply the default DataBindingComponent when none is passed, and cast the
 * result to this type. A subclass maps the inflated tree and passes the views in through the
 * protected constructor.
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
import android.widget.TextView;

import com.talronia.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for new_package_delivery_confirmation_alert: the views the code reads, and its variables.
 */
public abstract class NewPackageDeliveryConfirmationAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button newCancelDeliveryID;

  @NonNull
  public final TextView newCostTextID;

  @NonNull
  public final Button newProceedDeliveryID;

  @NonNull
  public final TextView packageDeliveryTitle;

  /**
   * This is a view from the Lottie library, so that library must be on the classpath for the
   * layout to inflate.
   */
  @NonNull
  public final LottieAnimationView tickAnimationView;

  protected NewPackageDeliveryConfirmationAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button newCancelDeliveryID, TextView newCostTextID, Button newProceedDeliveryID, TextView packageDeliveryTitle, LottieAnimationView tickAnimationView) {
    // The parameters arrive in alphabetical field order, and the subclass matches that order by
    // picking the right slots from its mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.newCancelDeliveryID = newCancelDeliveryID;
    this.newCostTextID = newCostTextID;
    this.newProceedDeliveryID = newProceedDeliveryID;
    this.packageDeliveryTitle = packageDeliveryTitle;
    this.tickAnimationView = tickAnimationView;
  }

  @NonNull
  public static NewPackageDeliveryConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPackageDeliveryConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (NewPackageDeliveryConfirmationAlertBinding)DataBindingUtil.<NewPackageDeliveryConfirmationAlertBinding>inflate(inflater, R.layout.new_package_delivery_confirmation_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NewPackageDeliveryConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPackageDeliveryConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and no attach, so the caller adds the root view itself.
    return (NewPackageDeliveryConfirmationAlertBinding)DataBindingUtil.<NewPackageDeliveryConfirmationAlertBinding>inflate(inflater, R.layout.new_package_delivery_confirmation_alert, null, false, bindingComponent);
  }

  public static NewPackageDeliveryConfirmationAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewPackageDeliveryConfirmationAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from this layout.
    return (NewPackageDeliveryConfirmationAlertBinding)bind(bindingComponent, view, R.layout.new_package_delivery_confirmation_alert);
  }
}
