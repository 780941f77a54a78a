/*
 * Declares the binding type for activity_new_news, with three final view fields and a ParseHelper
 * variable whose setter the concrete subclass implements. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_new_news, and every bind ends in
 * ViewDataBinding.bind with the same layout. Both use the library's default component when none is
 * given.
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

import com.talronia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talronia.parse.ParseHelper;

/**
 * Binding for activity_new_news: the views the code reads, and its variables.
 */
public abstract class ActivityNewNewsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton newNewsFAB;

  @NonNull
  public final RecyclerView newNewsRecyclerViewID;

  @NonNull
  public final ShimmerFrameLayout newsFeedLoadingContainer;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * View arguments come already cast from the subclass and are stored once in final fields.
   */
  protected ActivityNewNewsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton newNewsFAB, RecyclerView newNewsRecyclerViewID, ShimmerFrameLayout newsFeedLoadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newNewsFAB = newNewsFAB;
    this.newNewsRecyclerViewID = newNewsRecyclerViewID;
    this.newsFeedLoadingContainer = newsFeedLoadingContainer;
  }

  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    // Returns whatever the setter last stored, or null before any call.
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (ActivityNewNewsBinding)DataBindingUtil.<ActivityNewNewsBinding>inflate(inflater, R.layout.activity_new_news, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached.
    return (ActivityNewNewsBinding)DataBindingUtil.<ActivityNewNewsBinding>inflate(inflater, R.layout.activity_new_news, null, false, bindingComponent);
  }

  public static ActivityNewNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewNewsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_new_news.
    return (ActivityNewNewsBinding)bind(bindingComponent, view, R.layout.activity_new_news);
  }
}
