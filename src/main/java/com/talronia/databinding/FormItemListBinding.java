/*
 * Exposes the card and text view of the form_item_list layout, and provides the ways to obtain a
 * binding for that layout. The inflate overloads reduce to two calls to DataBindingUtil.inflate
 * with R.layout.form_item_list, one with a parent and one without. Both use the default
 * DataBindingComponent unless a component is passed, and the library builds the concrete subclass.
 * bind attaches a binding to a view tree inflated earlier from the same layout.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for form_item_list: the views the code reads, and its variables.
 */
public abstract class FormItemListBinding extends ViewDataBinding {
  @NonNull
  public final CardView userInitializedCardviewId;

  @NonNull
  public final TextView userInitializedTextViewId;

  /**
   * The subclass passes the views in after looking them up. _localFieldCount sets how many
   * observable fields the superclass tracks.
   */
  protected FormItemListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView userInitializedCardviewId, TextView userInitializedTextViewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userInitializedCardviewId = userInitializedCardviewId;
    this.userInitializedTextViewId = userInitializedTextViewId;
  }

  @NonNull
  public static FormItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the new tree to root. Otherwise root only shapes
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FormItemListBinding)DataBindingUtil.<FormItemListBinding>inflate(inflater, R.layout.form_item_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FormItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so both paths inflate with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false attach flag, the returned root is detached and has no container
    // layout parameters.
    return (FormItemListBinding)DataBindingUtil.<FormItemListBinding>inflate(inflater, R.layout.form_item_list, null, false, bindingComponent);
  }

  public static FormItemListBinding bind(@NonNull View view) {
    // Gives the same result as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FormItemListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a form_item_list tree, because the layout id selects the
    // binder.
    return (FormItemListBinding)bind(bindingComponent, view, R.layout.form_item_list);
  }
}
