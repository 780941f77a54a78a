/*
 * Abstract binding for the schedule_message_alert layout. It exposes four TextViews, a
 * CalendarView and a TimePicker as final fields, set once by the constructor, and declares no
 * variables. The static inflate and bind overloads call DataBindingUtil with this layout's
 * resource id, add the default DataBindingComponent when none is passed, and cast the result to
 * this type. A subclass supplies the views through the protected constructor.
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
import android.widget.CalendarView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talronia.R;

/**
 * Binding for schedule_message_alert: the views the code reads, and its variables.
 */
public abstract class ScheduleMessageAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelID;

  @NonNull
  public final TextView dateID;

  /**
   * This field is a CalendarView, so code that reads it works through CalendarView methods such as
   * getDate.
   */
  @NonNull
  public final CalendarView datePicker;

  @NonNull
  public final TextView saveID;

  @NonNull
  public final TextView timeID;

  @NonNull
  public final TimePicker timePicker;

  protected ScheduleMessageAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cancelID, TextView dateID, CalendarView datePicker, TextView saveID, TextView timeID, TimePicker timePicker) {
    // The views arrive in alphabetical field order, and each one is picked from its mapped slot
    // before this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelID = cancelID;
    this.dateID = dateID;
    this.datePicker = datePicker;
    this.saveID = saveID;
    this.timeID = timeID;
    this.timePicker = timePicker;
  }

  @NonNull
  public static ScheduleMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ScheduleMessageAlertBinding)DataBindingUtil.<ScheduleMessageAlertBinding>inflate(inflater, R.layout.schedule_message_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ScheduleMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and no attach, so the caller must place the root view
    // itself.
    return (ScheduleMessageAlertBinding)DataBindingUtil.<ScheduleMessageAlertBinding>inflate(inflater, R.layout.schedule_message_alert, null, false, bindingComponent);
  }

  public static ScheduleMessageAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleMessageAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from this layout.
    return (ScheduleMessageAlertBinding)bind(bindingComponent, view, R.layout.schedule_message_alert);
  }
}
