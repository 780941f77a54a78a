/*
 * Exposes the page-name text and arrow image of the form_pages_list_item layout, and provides the
 * ways to inflate that layout or wrap an existing tree of it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Overloads without a parent pass null and false, so every
 * path ends in DataBindingUtil.inflate or bind with R.layout.form_pages_list_item. The concrete
 * subclass looks up the views and passes them to the protected constructor.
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
 * Binding for form_pages_list_item: the views the code reads, and its variables.
 */
public abstract class FormPagesListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pageCardImageArrowId;

  @NonNull
  public final TextView pageNameId;

  /**
   * Stores the two views the subclass found. _localFieldCount goes to the superclass as the number
   * of observable fields to track.
   */
  protected FormPagesListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView pageCardImageArrowId, TextView pageNameId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageCardImageArrowId = pageCardImageArrowId;
    this.pageNameId = pageNameId;
  }

  @NonNull
  public static FormPagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is not null and attachToRoot is true, the inflated tree is added to root. When
    // attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormPagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FormPagesListItemBinding)DataBindingUtil.<FormPagesListItemBinding>inflate(inflater, R.layout.form_pages_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FormPagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component, so this path inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormPagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root view returned here is not attached and has no container layout parameters.
    return (FormPagesListItemBinding)DataBindingUtil.<FormPagesListItemBinding>inflate(inflater, R.layout.form_pages_list_item, null, false, bindingComponent);
  }

  public static FormPagesListItemBinding bind(@NonNull View view) {
    // Uses the default component and binds without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FormPagesListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binder, so the view must be the root of a form_pages_list_item tree.
    return (FormPagesListItemBinding)bind(bindingComponent, view, R.layout.form_pages_list_item);
  }
}
