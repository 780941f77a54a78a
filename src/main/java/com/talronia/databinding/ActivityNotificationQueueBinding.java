/*
 * Declares the view holder for activity_notification_queue: seven id-carrying views as public
 * final fields, plus a ParseHelper variable marked bindable for the layout. A subclass passes the
 * views to the protected constructor and implements setParseHelper. The static inflate and bind
 * overloads create or attach the binding through DataBindingUtil, using its default component when
 * none is given.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

public abstract class ActivityNotificationQueueBinding extends ViewDataBinding {
  /**
   * The layout's bindable variable; it stays null until a subclass stores a value.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  @NonNull
  public final Button cvNotificationQueue;

  @NonNull
  public final Button cvNotificationQueue1ID;

  @NonNull
  public final RecyclerView notificationQueueRecyclerView;

  @NonNull
  public final TextView notificationTextID;

  @NonNull
  public final RelativeLayout relNotificationID;

  @NonNull
  public final CoordinatorLayout relativeNotificationLayoutID;

  @NonNull
  public final TextView textViewID;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and each view is stored as given.
   */
  protected ActivityNotificationQueueBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button cvNotificationQueue, Button cvNotificationQueue1ID,
      RecyclerView notificationQueueRecyclerView, TextView notificationTextID,
      RelativeLayout relNotificationID, CoordinatorLayout relativeNotificationLayoutID,
      TextView textViewID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNotificationQueue = cvNotificationQueue;
    this.cvNotificationQueue1ID = cvNotificationQueue1ID;
    this.notificationQueueRecyclerView = notificationQueueRecyclerView;
    this.notificationTextID = notificationTextID;
    this.relNotificationID = relNotificationID;
    this.relativeNotificationLayoutID = relativeNotificationLayoutID;
    this.textViewID = textViewID;
  }

  /**
   * Returns the last stored helper, or null before any has been stored.
   */
  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  /**
   * Abstract, so the subclass decides how a new helper is stored and applied to the views.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @NonNull
  public static ActivityNotificationQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_notification_queue, optionally into root, and casts the result to this type.
   */
  @NonNull
  public static ActivityNotificationQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityNotificationQueueBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notification_queue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the inflated views are not attached to any parent.
   */
  @NonNull
  public static ActivityNotificationQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityNotificationQueueBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notification_queue, null, false, component);
  }

  public static ActivityNotificationQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding for a view already inflated from activity_notification_queue by that layout
   * id, then casts it.
   */
  public static ActivityNotificationQueueBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityNotificationQueueBinding)bind(component, view, R.layout.activity_notification_queue);
  }
}
