/*
 * Exposes the views of the activity_new_scheduled_message layout as typed final fields and carries
 * one bindable ParseHelper variable. Every static inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id. Those calls pick the
 * concrete subclass and return it as this type. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() instead. A concrete subclass maps the hierarchy, hands the
 * six views to the protected constructor and implements setParseHelper.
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

public abstract class ActivityNewScheduledMessageBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar mNewScheduledMessageToolbarID;

  @NonNull
  public final FloatingActionButton newScheduledMessageFAB;

  @NonNull
  public final LinearLayout newScheduledMessageLinearLayoutID;

  @NonNull
  public final RecyclerView newScheduledMessageRecyclerView;

  @NonNull
  public final ShimmerFrameLayout scheduledMessageFeedLoadingContainer;

  @NonNull
  public final TextView scheduledMessageToolbarTextID;

  /**
   * Backing field for the bindable variable. Subclasses write it through setParseHelper, and
   * getParseHelper reads it. It stays null until a value is set.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Stores each view once in a final field. The concrete subclass must pass the views in this
   * parameter order, read from its mapped slots. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityNewScheduledMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar mNewScheduledMessageToolbarID,
      FloatingActionButton newScheduledMessageFAB, LinearLayout newScheduledMessageLinearLayoutID,
      RecyclerView newScheduledMessageRecyclerView,
      ShimmerFrameLayout scheduledMessageFeedLoadingContainer,
      TextView scheduledMessageToolbarTextID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNewScheduledMessageToolbarID = mNewScheduledMessageToolbarID;
    this.newScheduledMessageFAB = newScheduledMessageFAB;
    this.newScheduledMessageLinearLayoutID = newScheduledMessageLinearLayoutID;
    this.newScheduledMessageRecyclerView = newScheduledMessageRecyclerView;
    this.scheduledMessageFeedLoadingContainer = scheduledMessageFeedLoadingContainer;
    this.scheduledMessageToolbarTextID = scheduledMessageToolbarTextID;
  }

  /**
   * Abstract so the concrete subclass decides what setting the variable does. In the Impl it only
   * stores the reference.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated hierarchy is added to root. With false, root only
    // supplies layout params for the inflated root.
    return (ActivityNewScheduledMessageBinding)DataBindingUtil.<ActivityNewScheduledMessageBinding>inflate(inflater, R.layout.activity_new_scheduled_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // container.
    return (ActivityNewScheduledMessageBinding)DataBindingUtil.<ActivityNewScheduledMessageBinding>inflate(inflater, R.layout.activity_new_scheduled_message, null, false, bindingComponent);
  }

  public static ActivityNewScheduledMessageBinding bind(@NonNull View view) {
    // For a view that is already inflated, for example one set with setContentView. Uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewScheduledMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the binding lookup which binding class to build over the existing view.
    return (ActivityNewScheduledMessageBinding)bind(bindingComponent, view, R.layout.activity_new_scheduled_message);
  }
}
