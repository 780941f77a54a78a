/*
 * Gives typed access to the views of the activity_new_event_rsvp layout without any binding
 * variable. Six public final fields hold the view references a concrete subclass passes to the
 * constructor. The static inflate overloads inflate R.layout.activity_new_event_rsvp through
 * DataBindingUtil. The bind overloads wrap a view that already holds that layout. The overloads
 * that take no DataBindingComponent pass DataBindingUtil.getDefaultComponent() on.
 */
package com.talronia.databinding;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talronia.R;

public abstract class ActivityNewEventRsvpBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventsRSVPToolbarTextID;

  @NonNull
  public final Toolbar mNewEventsRSVPToolbarID;

  @NonNull
  public final FloatingActionButton newEventRSVPFAB;

  @NonNull
  public final LinearLayout newEventsRSVPLinearLayout;

  @NonNull
  public final ProgressBar newEventsRSVPProgressbar;

  @NonNull
  public final RecyclerView newEventsRSVPRecyclerView;

  /**
   * Stores each view argument in the same-named field; localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected ActivityNewEventRsvpBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView eventsRSVPToolbarTextID, Toolbar mNewEventsRSVPToolbarID,
      FloatingActionButton newEventRSVPFAB, LinearLayout newEventsRSVPLinearLayout,
      ProgressBar newEventsRSVPProgressbar, RecyclerView newEventsRSVPRecyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.eventsRSVPToolbarTextID = eventsRSVPToolbarTextID;
    this.mNewEventsRSVPToolbarID = mNewEventsRSVPToolbarID;
    this.newEventRSVPFAB = newEventRSVPFAB;
    this.newEventsRSVPLinearLayout = newEventsRSVPLinearLayout;
    this.newEventsRSVPProgressbar = newEventsRSVPProgressbar;
    this.newEventsRSVPRecyclerView = newEventsRSVPRecyclerView;
  }

  @NonNull
  public static ActivityNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree joins root; either way the caller receives the
    // binding rather than the view.
    return DataBindingUtil.<ActivityNewEventRsvpBinding>inflate(inflater, R.layout.activity_new_event_rsvp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return DataBindingUtil.<ActivityNewEventRsvpBinding>inflate(inflater, R.layout.activity_new_event_rsvp, null, false, bindingComponent);
  }

  public static ActivityNewEventRsvpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewEventRsvpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects view to be the root of an inflated activity_new_event_rsvp layout; the result is
    // cast to this type.
    return (ActivityNewEventRsvpBinding)bind(bindingComponent, view, R.layout.activity_new_event_rsvp);
  }
}
