/*
 * Gives typed access to the views of the activity_new_event_detail layout, with no binding
 * variable. Eleven public final fields hold view references that the constructor sets once, from
 * arguments a concrete subclass supplies. The static inflate overloads inflate
 * R.layout.activity_new_event_detail through DataBindingUtil. The bind overloads wrap an existing
 * view of that layout. The overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.views.SquareImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityNewEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventDetailContent;

  @NonNull
  public final LinearLayout eventDetailLinear;

  @NonNull
  public final RelativeLayout eventDetailRelID;

  @NonNull
  public final TextView eventDetailTitle;

  @NonNull
  public final TextView eventDetailToolbarText;

  @NonNull
  public final Toolbar mNewEventDetailToolbar;

  @NonNull
  public final TextView newEventDetailDate;

  @NonNull
  public final SquareImageView newEventDetailImage;

  @NonNull
  public final ProgressBar newEventDetailProgressbar;

  @NonNull
  public final CircleImageView newEventDetailUserPhoto;

  @NonNull
  public final TextView newEventDetailUserWhoPosted;

  /**
   * Each argument is stored in the field of the same name; the subclass decides which captured
   * view goes to which parameter, so its casts must follow this parameter order.
   */
  protected ActivityNewEventDetailBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView eventDetailContent, LinearLayout eventDetailLinear,
      RelativeLayout eventDetailRelID, TextView eventDetailTitle, TextView eventDetailToolbarText,
      Toolbar mNewEventDetailToolbar, TextView newEventDetailDate, SquareImageView newEventDetailImage,
      ProgressBar newEventDetailProgressbar, CircleImageView newEventDetailUserPhoto,
      TextView newEventDetailUserWhoPosted) {
    // localFieldCount tells ViewDataBinding how many observed fields to track, and the subclasses
    // pass 0.
    super(bindingComponent, root, localFieldCount);
    this.eventDetailContent = eventDetailContent;
    this.eventDetailLinear = eventDetailLinear;
    this.eventDetailRelID = eventDetailRelID;
    this.eventDetailTitle = eventDetailTitle;
    this.eventDetailToolbarText = eventDetailToolbarText;
    this.mNewEventDetailToolbar = mNewEventDetailToolbar;
    this.newEventDetailDate = newEventDetailDate;
    this.newEventDetailImage = newEventDetailImage;
    this.newEventDetailProgressbar = newEventDetailProgressbar;
    this.newEventDetailUserPhoto = newEventDetailUserPhoto;
    this.newEventDetailUserWhoPosted = newEventDetailUserWhoPosted;
  }

  @NonNull
  public static ActivityNewEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; the return value is the binding,
    // not the view.
    return DataBindingUtil.<ActivityNewEventDetailBinding>inflate(inflater, R.layout.activity_new_event_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller adds the binding's root view to a hierarchy
    // itself.
    return DataBindingUtil.<ActivityNewEventDetailBinding>inflate(inflater, R.layout.activity_new_event_detail, null, false, bindingComponent);
  }

  public static ActivityNewEventDetailBinding bind(@NonNull View view) {
    // Delegates with the default component so both bind overloads end in the same cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewEventDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects view to be the root of an inflated activity_new_event_detail layout; the returned
    // binding is cast to this type.
    return (ActivityNewEventDetailBinding)bind(bindingComponent, view, R.layout.activity_new_event_detail);
  }
}
