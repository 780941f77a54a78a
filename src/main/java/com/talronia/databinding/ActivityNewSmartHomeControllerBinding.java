/*
 * Gives typed access to the views of the activity_new_smart_home_controller layout, which has an
 * app bar, toolbar, navigation area, tab strip and view pager but no bindable variables. The
 * static inflate and bind methods pass the fixed layout id to DataBindingUtil or
 * ViewDataBinding.bind, which build a concrete subclass. That subclass passes each located view
 * into the protected constructor, which stores them in public final fields.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;

public abstract class ActivityNewSmartHomeControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout smartHomeContainerHeader;

  @NonNull
  public final RelativeLayout smartHomeControllerNavigationLayout;

  @NonNull
  public final TabLayout smartHomeControllerTab;

  @NonNull
  public final ViewPager smartHomeControllerViewPager;

  @NonNull
  public final TextView smartHomeTextID;

  @NonNull
  public final Toolbar smarthomeControllerToolbarID;

  /**
   * Views arrive in field declaration order and are assigned once; _localFieldCount is the number
   * of observable fields for the base class, 0 in the shown subclass.
   */
  protected ActivityNewSmartHomeControllerBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, AppBarLayout smartHomeContainerHeader,
      RelativeLayout smartHomeControllerNavigationLayout, TabLayout smartHomeControllerTab,
      ViewPager smartHomeControllerViewPager, TextView smartHomeTextID,
      Toolbar smarthomeControllerToolbarID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartHomeContainerHeader = smartHomeContainerHeader;
    this.smartHomeControllerNavigationLayout = smartHomeControllerNavigationLayout;
    this.smartHomeControllerTab = smartHomeControllerTab;
    this.smartHomeControllerViewPager = smartHomeControllerViewPager;
    this.smartHomeTextID = smartHomeTextID;
    this.smarthomeControllerToolbarID = smarthomeControllerToolbarID;
  }

  @NonNull
  public static ActivityNewSmartHomeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, and otherwise behaves the same as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSmartHomeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is fixed, so these factories only ever produce a binding for
    // activity_new_smart_home_controller.
    return android.databinding.DataBindingUtil.<ActivityNewSmartHomeControllerBinding>inflate(inflater, R.layout.activity_new_smart_home_controller, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewSmartHomeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the overload below with the default component supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSmartHomeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the returned root detached, so the caller must
    // add it to a window or parent.
    return android.databinding.DataBindingUtil.<ActivityNewSmartHomeControllerBinding>inflate(inflater, R.layout.activity_new_smart_home_controller, null, false, bindingComponent);
  }

  public static ActivityNewSmartHomeControllerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewSmartHomeControllerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_new_smart_home_controller, since that
    // layout id is what the base bind method receives.
    return (ActivityNewSmartHomeControllerBinding)bind(bindingComponent, view, R.layout.activity_new_smart_home_controller);
  }
}
