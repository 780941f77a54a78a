/*
 * Declares the custom-link row binding: one title TextView, fixed at construction, and a
 * CustomLink variable whose setter is left to a subclass. The static inflate and bind overloads
 * all resolve to the list_item_custom_link layout. When the caller omits them, they fill in the
 * default component or a null parent.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.helpers.CustomLink;

/**
 * Binding for list_item_custom_link: the views the code reads, and its variables.
 */
public abstract class ListItemCustomLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView nclTitle;

  /**
   * Holds the last value given to setNewCustomLink; it is null until then, and getNewCustomLink
   * returns it unchanged.
   */
  @Bindable
  protected CustomLink mNewCustomLink;

  protected ListItemCustomLinkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView nclTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nclTitle = nclTitle;
  }

  public abstract void setNewCustomLink(@Nullable CustomLink newCustomLink);

  @Nullable
  public CustomLink getNewCustomLink() {
    return mNewCustomLink;
  }

  @NonNull
  public static ListItemCustomLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCustomLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemCustomLinkBinding)DataBindingUtil.<ListItemCustomLinkBinding>inflate(inflater, R.layout.list_item_custom_link, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemCustomLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCustomLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the new row is not attached to any ViewGroup, so
    // the caller must add it.
    return (ListItemCustomLinkBinding)DataBindingUtil.<ListItemCustomLinkBinding>inflate(inflater, R.layout.list_item_custom_link, null, false, bindingComponent);
  }

  public static ListItemCustomLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemCustomLinkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout, cast to this type.
    return (ListItemCustomLinkBinding)bind(bindingComponent, view, R.layout.list_item_custom_link);
  }
}
