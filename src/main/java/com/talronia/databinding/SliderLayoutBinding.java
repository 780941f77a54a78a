/*
 * Gives typed entry points to the slider layout binding. Each overload that takes no component
 * fills in the default component and forwards to its sibling. The final calls go to
 * DataBindingUtil or ViewDataBinding.bind with R.layout.slider_layout and cast the result. The
 * class has no view fields.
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
 * Binding for slider_layout: the views the code reads, and its variables.
 */
public abstract class SliderLayoutBinding extends ViewDataBinding {
  /**
   * localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected SliderLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies the layout params, and the tree is added to it only when attachToRoot is true.
    return (SliderLayoutBinding)DataBindingUtil.<SliderLayoutBinding>inflate(inflater, R.layout.slider_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument inflate with no parent and no attachment.
    return (SliderLayoutBinding)DataBindingUtil.<SliderLayoutBinding>inflate(inflater, R.layout.slider_layout, null, false, bindingComponent);
  }

  public static SliderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SliderLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves through the inherited ViewDataBinding.bind, where the layout id tells it which
    // binding to build for view. The cast relies on view being a slider_layout root.
    return (SliderLayoutBinding)bind(bindingComponent, view, R.layout.slider_layout);
  }
}
