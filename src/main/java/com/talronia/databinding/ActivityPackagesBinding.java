/*
 * Exposes the package desk menu's views as final fields: the header, four CardViews, a Button and
 * a TextView. It also holds a bindable ParseHelper variable, and each concrete subclass must
 * implement its setter. The protected constructor receives views already found by that subclass.
 * The static factories build the subclass by inflating R.layout.activity_packages or by binding a
 * view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

/**
 * Binding for the package desk menu; typefacedTextView2 exists only in the layout-large variant and is null otherwise.
 */
public abstract class ActivityPackagesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout containerHeader;

  @NonNull
  public final CardView cvCheckIn;

  @NonNull
  public final CardView cvCheckOut;

  @NonNull
  public final CardView cvDelivery;

  @NonNull
  public final CardView cvLog;

  @NonNull
  public final Button cvNotificationReadyToSend;

  @NonNull
  public final TextView typefacedTextView2;

  /**
   * Null until a subclass's setParseHelper stores a value; getParseHelper returns it unchanged.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Views arrive in this parameter order from the subclass. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ActivityPackagesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout containerHeader, CardView cvCheckIn, CardView cvCheckOut, CardView cvDelivery, CardView cvLog, Button cvNotificationReadyToSend, TextView typefacedTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeader = containerHeader;
    this.cvCheckIn = cvCheckIn;
    this.cvCheckOut = cvCheckOut;
    this.cvDelivery = cvDelivery;
    this.cvLog = cvLog;
    this.cvNotificationReadyToSend = cvNotificationReadyToSend;
    this.typefacedTextView2 = typefacedTextView2;
  }

  /**
   * Each concrete subclass decides how the value is stored and whether a rebind follows.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the concrete subclass for the inflated layout, so callers only ever
    // see this abstract type.
    return (ActivityPackagesBinding)DataBindingUtil.<ActivityPackagesBinding>inflate(inflater, R.layout.activity_packages, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the caller must add the returned root to a view tree
    // itself.
    return (ActivityPackagesBinding)DataBindingUtil.<ActivityPackagesBinding>inflate(inflater, R.layout.activity_packages, null, false, bindingComponent);
  }

  public static ActivityPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from activity_packages. The layout id passed here tells
   * DataBindingUtil which binding class to build.
   */
  public static ActivityPackagesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPackagesBinding)bind(bindingComponent, view, R.layout.activity_packages);
  }
}
