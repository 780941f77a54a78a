/*
 * Gives the bottom_sheet layout a typed binding with three final fields: two LinearLayouts and a
 * RecyclerView. The concrete subclass passes them through the protected constructor. The static
 * factories either inflate R.layout.bottom_sheet or bind a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talronia.R;

/**
 * Binding for bottom_sheet: the views the code reads, and its variables.
 */
public abstract class BottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  @NonNull
  public final LinearLayout bottomSheetRecyclerViewLayout;

  /**
   * The views must already be located inside _root. _localFieldCount sizes the base class's table
   * of observed fields.
   */
  protected BottomSheetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet, RecyclerView bottomSheetRecyclerView, LinearLayout bottomSheetRecyclerViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.bottomSheetRecyclerViewLayout = bottomSheetRecyclerViewLayout;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the sheet's tree to root. With false, root only resolves the layout
   * params.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (BottomSheetBinding)DataBindingUtil.<BottomSheetBinding>inflate(inflater, R.layout.bottom_sheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the caller must place the returned root in a container
    // itself.
    return (BottomSheetBinding)DataBindingUtil.<BottomSheetBinding>inflate(inflater, R.layout.bottom_sheet, null, false, bindingComponent);
  }

  public static BottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must come from a bottom_sheet layout. The layout id passed here tells DataBindingUtil
   * which binding class to build.
   */
  public static BottomSheetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (BottomSheetBinding)bind(bindingComponent, view, R.layout.bottom_sheet);
  }
}
