/*
 * Declares the typed handle for an inflated list_item_new_events row: fourteen final view fields,
 * each set once by the constructor, and one bindable NewCMQEventItem that a subclass supplies
 * through setNewCMQEventItem. The static inflate methods create the view tree and its binding
 * together through DataBindingUtil, and the bind methods build a binding for a view tree that
 * already exists. Overloads without a DataBindingComponent pass the default component, and every
 * factory ends by casting its result to this type.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.talronia.R;
import com.talronia.models.NewCMQEventItem;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for one event row; the Impl binds the event item's fields to its views.
 */
public abstract class ListItemNewEventsBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton attendButton;

  @NonNull
  public final LinearLayout attendLayout;

  @NonNull
  public final CardView eventCardView;

  @NonNull
  public final RelativeLayout goToRSVPLayout;

  @NonNull
  public final ImageView newEventCalendar;

  @NonNull
  public final ImageView newEventClock;

  @NonNull
  public final ImageView newEventLocation;

  @NonNull
  public final TextView newEventsContent;

  @NonNull
  public final TextView newEventsDate;

  @NonNull
  public final ImageView newEventsImage;

  @NonNull
  public final TextView newEventsSubject;

  @NonNull
  public final CircleImageView newEventsUserPhoto;

  @NonNull
  public final TextView newEventsUserWhoPosted;

  @NonNull
  public final TextView numOfMemberAttending;

  /**
   * Nothing in this class writes it, so getNewCMQEventItem returns null until a subclass setter
   * stores an item.
   */
  @Bindable
  protected NewCMQEventItem mNewCMQEventItem;

  protected ListItemNewEventsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ToggleButton attendButton, LinearLayout attendLayout, CardView eventCardView, RelativeLayout goToRSVPLayout, ImageView newEventCalendar, ImageView newEventClock, ImageView newEventLocation, TextView newEventsContent, TextView newEventsDate, ImageView newEventsImage, TextView newEventsSubject, CircleImageView newEventsUserPhoto, TextView newEventsUserWhoPosted, TextView numOfMemberAttending) {
    // _localFieldCount tells the base class how many observable objects this binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendButton = attendButton;
    this.attendLayout = attendLayout;
    this.eventCardView = eventCardView;
    this.goToRSVPLayout = goToRSVPLayout;
    this.newEventCalendar = newEventCalendar;
    this.newEventClock = newEventClock;
    this.newEventLocation = newEventLocation;
    this.newEventsContent = newEventsContent;
    this.newEventsDate = newEventsDate;
    this.newEventsImage = newEventsImage;
    this.newEventsSubject = newEventsSubject;
    this.newEventsUserPhoto = newEventsUserPhoto;
    this.newEventsUserWhoPosted = newEventsUserWhoPosted;
    this.numOfMemberAttending = numOfMemberAttending;
  }

  /**
   * Abstract, so storing the item and deciding whether views refresh are left to the subclass.
   */
  public abstract void setNewCMQEventItem(@Nullable NewCMQEventItem newCMQEventItem);

  @Nullable
  public NewCMQEventItem getNewCMQEventItem() {
    return mNewCMQEventItem;
  }

  @NonNull
  public static ListItemNewEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns null unless the app has installed a default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the row is added to root and the binding wraps the added row; with
    // false, root only supplies layout parameters and may be null.
    return (ListItemNewEventsBinding)DataBindingUtil.<ListItemNewEventsBinding>inflate(inflater, R.layout.list_item_new_events, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNewEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false leaves the row detached, and the XML root's layout_ attributes are
    // not applied until it is added somewhere.
    return (ListItemNewEventsBinding)DataBindingUtil.<ListItemNewEventsBinding>inflate(inflater, R.layout.list_item_new_events, null, false, bindingComponent);
  }

  public static ListItemNewEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNewEventsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view inflated without data binding; the layout id picks the binding class that is
    // built, and the cast assumes it extends this one.
    return (ListItemNewEventsBinding)bind(bindingComponent, view, R.layout.list_item_new_events);
  }
}
