/*
 * Declares the binding type for activity_new_message: four final view fields set once by the
 * constructor, and a ParseHelper variable whose setter a concrete subclass implements. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.activity_new_message, and both
 * bind overloads end in ViewDataBinding.bind with the same layout. Callers therefore get the
 * concrete subclass the library selects for that layout.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talronia.parse.ParseHelper;

/**
 * Binding for activity_new_message: the views the code reads, and its variables.
 */
public abstract class ActivityNewMessageBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout messageFeedLoadingContainer;

  @NonNull
  public final FloatingActionButton newMessageFAB;

  @NonNull
  public final RecyclerView newMessageRecyclerViewID;

  @NonNull
  public final TextView viewScheduledMsg;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * _localFieldCount goes to ViewDataBinding; the four views arrive already cast by the subclass.
   */
  protected ActivityNewMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout messageFeedLoadingContainer, FloatingActionButton newMessageFAB, RecyclerView newMessageRecyclerViewID, TextView viewScheduledMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageFeedLoadingContainer = messageFeedLoadingContainer;
    this.newMessageFAB = newMessageFAB;
    this.newMessageRecyclerViewID = newMessageRecyclerViewID;
    this.viewScheduledMsg = viewScheduledMsg;
  }

  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the library's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (ActivityNewMessageBinding)DataBindingUtil.<ActivityNewMessageBinding>inflate(inflater, R.layout.activity_new_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the root is returned detached.
    return (ActivityNewMessageBinding)DataBindingUtil.<ActivityNewMessageBinding>inflate(inflater, R.layout.activity_new_message, null, false, bindingComponent);
  }

  public static ActivityNewMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_new_message.
    return (ActivityNewMessageBinding)bind(bindingComponent, view, R.layout.activity_new_message);
  }
}
