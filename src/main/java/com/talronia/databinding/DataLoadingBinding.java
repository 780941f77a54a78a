/*
 * Gives callers typed ways to get the binding for the data_loading layout, which exposes no views
 * beyond the root and no variables. Each inflate overload without a component passes
 * DataBindingUtil's default component to the overload that takes one, and those overloads call
 * DataBindingUtil.inflate with R.layout.data_loading. The bind pair works the same way for a view
 * that already exists, going through ViewDataBinding's bind.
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
 * Binding for data_loading: the views the code reads, and its variables.
 */
public abstract class DataLoadingBinding extends ViewDataBinding {
  /**
   * Only the root is passed on; the field count tells the base class how many observable fields
   * the binding will watch.
   */
  protected DataLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataLoadingBinding)DataBindingUtil.<DataLoadingBinding>inflate(inflater, R.layout.data_loading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false means the returned root is attached to no view group and takes no
    // layout params from a parent.
    return (DataLoadingBinding)DataBindingUtil.<DataLoadingBinding>inflate(inflater, R.layout.data_loading, null, false, bindingComponent);
  }

  public static DataLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataLoadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which layout's binding to use for the view, and the result
    // is cast back to this type.
    return (DataLoadingBinding)bind(bindingComponent, view, R.layout.data_loading);
  }
}
