/*
 * Base binding for a submit-form alert with message, no and yes text views. It holds the three
 * views the concrete binding hands over. Its static inflate and bind overloads fill in the default
 * component, end in DataBindingUtil or ViewDataBinding.bind with R.layout.submit_form_alert, and
 * cast the result to this type.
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
 * Binding for submit_form_alert: the views the code reads, and its variables.
 */
public abstract class SubmitFormAlertBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's lookup. NonNull relies on the layout holding
   * this id.
   */
  @NonNull
  public final TextView submitFormMessage;

  @NonNull
  public final TextView submitFormNo;

  @NonNull
  public final TextView submitFormYes;

  /**
   * The three views arrive in the order message, no, yes; the subclass passes its slots 1, 2 and 3
   * in that order.
   */
  protected SubmitFormAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView submitFormMessage, TextView submitFormNo, TextView submitFormYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitFormMessage = submitFormMessage;
    this.submitFormNo = submitFormNo;
    this.submitFormYes = submitFormYes;
  }

  @NonNull
  public static SubmitFormAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubmitFormAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (SubmitFormAlertBinding)DataBindingUtil.<SubmitFormAlertBinding>inflate(inflater, R.layout.submit_form_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SubmitFormAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubmitFormAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the tree is inflated unattached.
    return (SubmitFormAlertBinding)DataBindingUtil.<SubmitFormAlertBinding>inflate(inflater, R.layout.submit_form_alert, null, false, bindingComponent);
  }

  public static SubmitFormAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SubmitFormAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (SubmitFormAlertBinding)bind(bindingComponent, view, R.layout.submit_form_alert);
  }
}
