/*
 * Gives typed access to the views of the activity_new_event layout and holds one bindable
 * ParseHelper variable. Six public final fields keep view references that a concrete subclass
 * hands in through the constructor, and that subclass also supplies setParseHelper. The static
 * inflate overloads inflate R.layout.activity_new_event through DataBindingUtil. The bind
 * overloads wrap a view that already holds that layout. The overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() on.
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
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityNewEventBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout eventsFeedLoadingContainer;

  @NonNull
  public final TextView eventsToolbarTextID;

  @NonNull
  public final Toolbar mNewEventsToolbarID;

  @NonNull
  public final FloatingActionButton newEventFAB;

  @NonNull
  public final LinearLayout newEventsLinearLayout;

  @NonNull
  public final RecyclerView newEventsRecyclerView;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Every view argument is stored unchanged; localFieldCount is passed to ViewDataBinding as the
   * number of observed fields, and the subclass passes 0.
   */
  protected ActivityNewEventBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ShimmerFrameLayout eventsFeedLoadingContainer, TextView eventsToolbarTextID,
      Toolbar mNewEventsToolbarID, FloatingActionButton newEventFAB, LinearLayout newEventsLinearLayout,
      RecyclerView newEventsRecyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.eventsFeedLoadingContainer = eventsFeedLoadingContainer;
    this.eventsToolbarTextID = eventsToolbarTextID;
    this.mNewEventsToolbarID = mNewEventsToolbarID;
    this.newEventFAB = newEventFAB;
    this.newEventsLinearLayout = newEventsLinearLayout;
    this.newEventsRecyclerView = newEventsRecyclerView;
  }

  /**
   * Abstract so the concrete binding decides how a new helper is stored and whether a rebind
   * follows.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with the given parent; when attachToRoot is true the new tree is added to root, and
    // the caller gets the binding rather than the view.
    return DataBindingUtil.<ActivityNewEventBinding>inflate(inflater, R.layout.activity_new_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument overload with no parent and no attaching, so the caller must add
    // the returned root view to a hierarchy itself.
    return DataBindingUtil.<ActivityNewEventBinding>inflate(inflater, R.layout.activity_new_event, null, false, bindingComponent);
  }

  public static ActivityNewEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewEventBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects view to be the root of an inflated activity_new_event layout; the result is cast to
    // this type.
    return (ActivityNewEventBinding)bind(bindingComponent, view, R.layout.activity_new_event);
  }
}
