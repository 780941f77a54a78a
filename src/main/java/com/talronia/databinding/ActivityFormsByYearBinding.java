/*
 * Abstract binding for the forms-by-year layout that exposes three views as final fields, set once
 * in the constructor. Every static inflate and bind overload ends in a DataBindingUtil call with
 * R.layout.activity_forms_by_year, and the overloads without a DataBindingComponent supply the
 * default one. ActivityFormsByYearBindingImpl does the actual id lookup and passes the views up.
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
 * Binding for activity_forms_by_year: the views the code reads, and its variables.
 */
public abstract class ActivityFormsByYearBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout formsByYearListLayout;

  @NonNull
  public final android.widget.TextView noFormsText;

  @NonNull
  public final android.widget.TextView startFormId;

  /**
   * The views arrive already looked up; _localFieldCount goes straight to ViewDataBinding, and
   * ActivityFormsByYearBindingImpl passes 0.
   */
  protected ActivityFormsByYearBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout formsByYearListLayout, android.widget.TextView noFormsText, android.widget.TextView startFormId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formsByYearListLayout = formsByYearListLayout;
    this.noFormsText = noFormsText;
    this.startFormId = startFormId;
  }

  @NonNull
  public static ActivityFormsByYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormsByYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFormsByYearBinding)DataBindingUtil.<ActivityFormsByYearBinding>inflate(inflater, R.layout.activity_forms_by_year, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFormsByYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormsByYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return (ActivityFormsByYearBinding)DataBindingUtil.<ActivityFormsByYearBinding>inflate(inflater, R.layout.activity_forms_by_year, null, false, bindingComponent);
  }

  public static ActivityFormsByYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFormsByYearBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated; the cast assumes the view was inflated from
    // activity_forms_by_year.
    return (ActivityFormsByYearBinding)bind(bindingComponent, view, R.layout.activity_forms_by_year);
  }
}
