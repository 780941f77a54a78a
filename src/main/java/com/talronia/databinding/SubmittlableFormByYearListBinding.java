/*
 * Base binding for the forms-by-year list layout. It exposes the RecyclerView and the year
 * TextView as final public fields set at construction. Its static overloads use the default
 * DataBindingComponent when none is given, then inflate or bind
 * R.layout.submittlable_form_by_year_list and cast the result to this type.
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
 * Binding for submittlable_form_by_year_list: the views the code reads, and its variables.
 */
public abstract class SubmittlableFormByYearListBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the subclass's lookup. NonNull holds as long as the layout keeps this id.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView formsByNameRecyclerView;

  /**
   * Comes from slot 2.
   */
  @NonNull
  public final android.widget.TextView yearTextId;

  /**
   * Argument order is list, then text; the subclass passes slots 1 and 2 in that order.
   */
  protected SubmittlableFormByYearListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.support.v7.widget.RecyclerView formsByNameRecyclerView, android.widget.TextView yearTextId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formsByNameRecyclerView = formsByNameRecyclerView;
    this.yearTextId = yearTextId;
  }

  @NonNull
  public static SubmittlableFormByYearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubmittlableFormByYearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies the layout params, and the tree is added to it only when attachToRoot is true.
    return (SubmittlableFormByYearListBinding)DataBindingUtil.<SubmittlableFormByYearListBinding>inflate(inflater, R.layout.submittlable_form_by_year_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SubmittlableFormByYearListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubmittlableFormByYearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (SubmittlableFormByYearListBinding)DataBindingUtil.<SubmittlableFormByYearListBinding>inflate(inflater, R.layout.submittlable_form_by_year_list, null, false, bindingComponent);
  }

  public static SubmittlableFormByYearListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses the inherited ViewDataBinding.bind with this layout id.
   */
  public static SubmittlableFormByYearListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (SubmittlableFormByYearListBinding)bind(bindingComponent, view, R.layout.submittlable_form_by_year_list);
  }
}
