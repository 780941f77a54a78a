/*
 * Abstract binding for the activity_new_login layout that exposes five of its views as public
 * final fields, which the concrete subclass fills through the protected constructor. Each inflate
 * overload ends in DataBindingUtil.inflate with this layout id, and each bind overload wraps a
 * view that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout splashLayout;

  @NonNull
  public final TextView version;

  /**
   * Fields are set once here and never reassigned; _localFieldCount goes to ViewDataBinding and
   * tells it how many observable fields it tracks.
   */
  protected ActivityNewLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, TextView info, ImageView ivLogo,
      RelativeLayout splashLayout, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.info = info;
    this.ivLogo = ivLogo;
    this.splashLayout = splashLayout;
    this.version = version;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id fixes which XML is inflated; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return DataBindingUtil.<ActivityNewLoginBinding>inflate(inflater, R.layout.activity_new_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the returned root view is detached and gets no layout
    // params from a parent.
    return DataBindingUtil.<ActivityNewLoginBinding>inflate(inflater, R.layout.activity_new_login, null, false, component);
  }

  public static ActivityNewLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the view was inflated from activity_new_login, the layout id passed
    // here.
    return (ActivityNewLoginBinding)bind(component, view, R.layout.activity_new_login);
  }
}
