/*
 * Gives the choose_photo layout a typed binding with three final TextView fields and one ImageView
 * field, filled by the concrete subclass through the protected constructor. The static factories
 * either inflate R.layout.choose_photo or bind a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for choose_photo: the views the code reads, and its variables.
 */
public abstract class ChoosePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView choosePhotoText;

  @NonNull
  public final TextView takeAPhoto;

  @NonNull
  public final TextView uploadAPhoto;

  @NonNull
  public final ImageView userPhotoInAlertDialog;

  /**
   * The views must already be located inside _root, in this parameter order. _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected ChoosePhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView choosePhotoText, TextView takeAPhoto, TextView uploadAPhoto, ImageView userPhotoInAlertDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choosePhotoText = choosePhotoText;
    this.takeAPhoto = takeAPhoto;
    this.uploadAPhoto = uploadAPhoto;
    this.userPhotoInAlertDialog = userPhotoInAlertDialog;
  }

  @NonNull
  public static ChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root only resolves the layout
   * params.
   */
  @NonNull
  public static ChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ChoosePhotoBinding)DataBindingUtil.<ChoosePhotoBinding>inflate(inflater, R.layout.choose_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the caller must attach the returned root, for example as
    // a dialog's content view.
    return (ChoosePhotoBinding)DataBindingUtil.<ChoosePhotoBinding>inflate(inflater, R.layout.choose_photo, null, false, bindingComponent);
  }

  public static ChoosePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must come from a choose_photo layout. The layout id passed here tells DataBindingUtil
   * which binding class to build.
   */
  public static ChoosePhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ChoosePhotoBinding)bind(bindingComponent, view, R.layout.choose_photo);
  }
}
