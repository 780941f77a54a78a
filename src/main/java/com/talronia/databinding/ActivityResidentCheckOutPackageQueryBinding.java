/*
 * Declares the view fields, a bindable ParseHelper variable and factory methods for the
 * activity_resident_check_out_package_query layout. Concrete subclasses pass the nine views
 * through the protected constructor and implement setParseHelper; getParseHelper reads the same
 * mParseHelper field back. The inflate and bind overloads go through DataBindingUtil with that
 * layout id and cast the result to this type, using the default component when none is given.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronia.parse.ParseHelper;
import com.yalantis.phoenix.PullToRefreshView;

public abstract class ActivityResidentCheckOutPackageQueryBinding extends ViewDataBinding {
  @Bindable
  protected ParseHelper mParseHelper;

  @NonNull
  public final AppBarLayout appbarLayoutID;

  @NonNull
  public final ImageView checkoutSearchClearID;

  @NonNull
  public final AutoCompleteTextView checkoutSearchID;

  @NonNull
  public final TextView noPackagesTextID;

  @NonNull
  public final PullToRefreshView packageCHeckOutSwipeID;

  @NonNull
  public final RecyclerView packageCheckOutRecyclerViewID;

  @NonNull
  public final TextView packageOverlayID;

  @NonNull
  public final FrameLayout searchFramelayoutID;

  @NonNull
  public final Toolbar toolbarID;

  /**
   * Views must be passed in this parameter order; each is stored once in a final field.
   */
  protected ActivityResidentCheckOutPackageQueryBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, AppBarLayout appbarLayoutID,
      ImageView checkoutSearchClearID, AutoCompleteTextView checkoutSearchID,
      TextView noPackagesTextID, PullToRefreshView packageCHeckOutSwipeID,
      RecyclerView packageCheckOutRecyclerViewID, TextView packageOverlayID,
      FrameLayout searchFramelayoutID, Toolbar toolbarID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayoutID = appbarLayoutID;
    this.checkoutSearchClearID = checkoutSearchClearID;
    this.checkoutSearchID = checkoutSearchID;
    this.noPackagesTextID = noPackagesTextID;
    this.packageCHeckOutSwipeID = packageCHeckOutSwipeID;
    this.packageCheckOutRecyclerViewID = packageCheckOutRecyclerViewID;
    this.packageOverlayID = packageOverlayID;
    this.searchFramelayoutID = searchFramelayoutID;
    this.toolbarID = toolbarID;
  }

  /**
   * Each subclass decides how the value is stored and whether a rebind follows.
   */
  public abstract void setParseHelper(@Nullable ParseHelper ParseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityResidentCheckOutPackageQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResidentCheckOutPackageQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated views are added to root. The cast relies on
    // DataBindingUtil returning the binding generated for this layout.
    return (ActivityResidentCheckOutPackageQueryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_resident_check_out_package_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResidentCheckOutPackageQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload below, which passes a null parent and attachToRoot false, so the
    // caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResidentCheckOutPackageQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityResidentCheckOutPackageQueryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_resident_check_out_package_query, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_resident_check_out_package_query layout.
   */
  public static ActivityResidentCheckOutPackageQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResidentCheckOutPackageQueryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id selects which generated binding the lookup creates for view.
    return (ActivityResidentCheckOutPackageQueryBinding)bind(component, view, com.talronia.R.layout.activity_resident_check_out_package_query);
  }
}
