/*
 * Gives typed access to an inflated list_item_s_two_locks row: one final TextView, sTwoLocksName,
 * set once by the constructor, and a bindable NewSTwoLocks that getNewSTwoLocks returns and only a
 * subclass sets through setNewSTwoLocks. The static inflate methods create the row and its binding
 * together through DataBindingUtil, the bind methods wrap a row inflated elsewhere, and each
 * factory ends by casting the result to this type.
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
import com.talronia.models.NewSTwoLocks;

/**
 * Binding for list_item_s_two_locks: the views the code reads, and its variables.
 */
public abstract class ListItemSTwoLocksBinding extends ViewDataBinding {
  @NonNull
  public final TextView sTwoLocksName;

  /**
   * Stays null until a subclass setter stores a value.
   */
  @Bindable
  protected NewSTwoLocks mNewSTwoLocks;

  protected ListItemSTwoLocksBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView sTwoLocksName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sTwoLocksName = sTwoLocksName;
  }

  public abstract void setNewSTwoLocks(@Nullable NewSTwoLocks newSTwoLocks);

  @Nullable
  public NewSTwoLocks getNewSTwoLocks() {
    return mNewSTwoLocks;
  }

  @NonNull
  public static ListItemSTwoLocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSTwoLocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the row is added to root and the binding wraps the added row; with
    // false, root only supplies layout parameters.
    return (ListItemSTwoLocksBinding)DataBindingUtil.<ListItemSTwoLocksBinding>inflate(inflater, R.layout.list_item_s_two_locks, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemSTwoLocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSTwoLocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the row is returned detached and its root layout_ attributes are not applied
    // yet.
    return (ListItemSTwoLocksBinding)DataBindingUtil.<ListItemSTwoLocksBinding>inflate(inflater, R.layout.list_item_s_two_locks, null, false, bindingComponent);
  }

  public static ListItemSTwoLocksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSTwoLocksBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemSTwoLocksBinding)bind(bindingComponent, view, R.layout.list_item_s_two_locks);
  }
}
