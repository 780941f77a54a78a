/*
 * Exposes the views of the activity_new_communities_list layout as public final fields and holds
 * one bindable ParseHelper variable. Callers get an instance through a static inflate or bind
 * overload. Each overload resolves to DataBindingUtil with this layout resource and casts the
 * result, so the concrete subclass locates the views and tracks rebinds. Overloads without a
 * DataBindingComponent pass the library's default component. The view fields are fixed at
 * construction; only the ParseHelper can change afterward, through the abstract setter.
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
import android.widget.Button;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityNewCommunitiesListBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout allCommunitiesLoadingContainer;

  @NonNull
  public final AppBarLayout newCommunitiesListAppbarlayout;

  @NonNull
  public final TextView newCommunitiesListDone;

  @NonNull
  public final Toolbar newCommunitiesListToolbar;

  @NonNull
  public final TextView newCommunitiesListToolbarText;

  @NonNull
  public final RecyclerView newCommunitiesRecyclerView;

  @NonNull
  public final Button newCommunitiesSelectAllButton;

  /**
   * Backing field for the bindable variable. getParseHelper reads it and the subclass's
   * setParseHelper writes it.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Receives views the subclass has already located and stores them as given. _localFieldCount
   * goes to ViewDataBinding as the number of observable fields this binding watches.
   */
  protected ActivityNewCommunitiesListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout allCommunitiesLoadingContainer,
      AppBarLayout newCommunitiesListAppbarlayout, TextView newCommunitiesListDone,
      Toolbar newCommunitiesListToolbar, TextView newCommunitiesListToolbarText,
      RecyclerView newCommunitiesRecyclerView, Button newCommunitiesSelectAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCommunitiesLoadingContainer = allCommunitiesLoadingContainer;
    this.newCommunitiesListAppbarlayout = newCommunitiesListAppbarlayout;
    this.newCommunitiesListDone = newCommunitiesListDone;
    this.newCommunitiesListToolbar = newCommunitiesListToolbar;
    this.newCommunitiesListToolbarText = newCommunitiesListToolbarText;
    this.newCommunitiesRecyclerView = newCommunitiesRecyclerView;
    this.newCommunitiesSelectAllButton = newCommunitiesSelectAllButton;
  }

  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewCommunitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityNewCommunitiesListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_communities_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewCommunitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false returns a detached root view that has no parent-derived layout
    // parameters.
    return (ActivityNewCommunitiesListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_communities_list, null, false, component);
  }

  public static ActivityNewCommunitiesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewCommunitiesListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses the inherited static bind, which expects view to be the root of this layout. The cast
    // assumes the binding found for that layout is of this type.
    return (ActivityNewCommunitiesListBinding)bind(component, view, R.layout.activity_new_communities_list);
  }
}
