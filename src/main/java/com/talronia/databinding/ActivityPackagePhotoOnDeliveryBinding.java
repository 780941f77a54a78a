/*
 * Gives the package-photo-on-delivery layout a typed binding with no view fields, so callers reach
 * the views only through the root held by ViewDataBinding. The static factories either inflate
 * R.layout.activity_package_photo_on_delivery or bind a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_package_photo_on_delivery: the views the code reads, and its variables.
 */
public abstract class ActivityPackagePhotoOnDeliveryBinding extends ViewDataBinding {
  /**
   * Holds no views of its own, so subclasses pass only the component, the root and the
   * observed-field count.
   */
  protected ActivityPackagePhotoOnDeliveryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPackagePhotoOnDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root is used only to resolve the
   * layout params, as LayoutInflater does.
   */
  @NonNull
  public static ActivityPackagePhotoOnDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPackagePhotoOnDeliveryBinding)DataBindingUtil.<ActivityPackagePhotoOnDeliveryBinding>inflate(inflater, R.layout.activity_package_photo_on_delivery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPackagePhotoOnDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPackagePhotoOnDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the root's XML layout params are not resolved against a
    // container, and the caller attaches the view.
    return (ActivityPackagePhotoOnDeliveryBinding)DataBindingUtil.<ActivityPackagePhotoOnDeliveryBinding>inflate(inflater, R.layout.activity_package_photo_on_delivery, null, false, bindingComponent);
  }

  public static ActivityPackagePhotoOnDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must come from an inflated activity_package_photo_on_delivery layout. The layout id
   * passed here tells DataBindingUtil which binding class to build.
   */
  public static ActivityPackagePhotoOnDeliveryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPackagePhotoOnDeliveryBinding)bind(bindingComponent, view, R.layout.activity_package_photo_on_delivery);
  }
}
