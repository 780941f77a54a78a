/*
 * Holds the six id-bearing views of the form_item_by_name layout as public fields, and provides
 * the entry points that create a binding for that layout or attach one to it. Each inflate
 * overload fills in a null parent, a false attach flag or the default DataBindingComponent where
 * the caller omits them. Every overload ends in DataBindingUtil.inflate with
 * R.layout.form_item_by_name, which builds the concrete subclass. bind wraps a view tree that was
 * already inflated from that layout, and the protected constructor only stores the views the
 * subclass found.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for form_item_by_name: the views the code reads, and its variables.
 */
public abstract class FormItemByNameBinding extends ViewDataBinding {
  @NonNull
  public final View formDividerViewId;

  @NonNull
  public final TextView formDueDateTimeStampId;

  @NonNull
  public final LinearLayout formItemByNameLayout;

  @NonNull
  public final TextView formNameTextId;

  @NonNull
  public final ImageView formStatusByImageId;

  @NonNull
  public final TextView formTimeStampId;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks. The views arrive
   * already cast, in the same order as the fields they fill.
   */
  protected FormItemByNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View formDividerViewId, TextView formDueDateTimeStampId, LinearLayout formItemByNameLayout, TextView formNameTextId, ImageView formStatusByImageId, TextView formTimeStampId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formDividerViewId = formDividerViewId;
    this.formDueDateTimeStampId = formDueDateTimeStampId;
    this.formItemByNameLayout = formItemByNameLayout;
    this.formNameTextId = formNameTextId;
    this.formStatusByImageId = formStatusByImageId;
    this.formTimeStampId = formTimeStampId;
  }

  @NonNull
  public static FormItemByNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the inflated tree is added to root. With
    // attachToRoot false, root only supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormItemByNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FormItemByNameBinding)DataBindingUtil.<FormItemByNameBinding>inflate(inflater, R.layout.form_item_by_name, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FormItemByNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so any adapters registered there apply to this
    // binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormItemByNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return (FormItemByNameBinding)DataBindingUtil.<FormItemByNameBinding>inflate(inflater, R.layout.form_item_by_name, null, false, bindingComponent);
  }

  public static FormItemByNameBinding bind(@NonNull View view) {
    // Needs a view that is the root of a form_item_by_name tree; no new views are inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FormItemByNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the library pick the binder for form_item_by_name and check the view
    // against it.
    return (FormItemByNameBinding)bind(bindingComponent, view, R.layout.form_item_by_name);
  }
}
