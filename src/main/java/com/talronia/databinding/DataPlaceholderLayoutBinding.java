/*
 * Provides typed access to the binding of the data_placeholder_layout layout, which exposes only
 * its root view. Every inflate and bind overload that lacks a component supplies DataBindingUtil's
 * default component. The overloads that take a component name R.layout.data_placeholder_layout and
 * cast what DataBindingUtil or ViewDataBinding return to this class.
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
 * Binding for data_placeholder_layout: the views the code reads, and its variables.
 */
public abstract class DataPlaceholderLayoutBinding extends ViewDataBinding {
  protected DataPlaceholderLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // No view fields are stored, so callers reach the layout only through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataPlaceholderLayoutBinding)DataBindingUtil.<DataPlaceholderLayoutBinding>inflate(inflater, R.layout.data_placeholder_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Unlike the four-argument form, this never attaches the view, so the caller must add
    // getRoot() to a parent.
    return (DataPlaceholderLayoutBinding)DataBindingUtil.<DataPlaceholderLayoutBinding>inflate(inflater, R.layout.data_placeholder_layout, null, false, bindingComponent);
  }

  public static DataPlaceholderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is allowed and is passed on unchanged.
   */
  public static DataPlaceholderLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataPlaceholderLayoutBinding)bind(bindingComponent, view, R.layout.data_placeholder_layout);
  }
}
