/*
 * Gives the community_info_alert layout a typed binding with four final fields: a RelativeLayout,
 * an ImageView and two TextViews. The concrete subclass supplies them through the protected
 * constructor. The static factories either inflate R.layout.community_info_alert or bind a view
 * already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for community_info_alert: the views the code reads, and its variables.
 */
public abstract class CommunityInfoAlertBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout communityAlertRelLayout;

  @NonNull
  public final ImageView communityInfoPhoto;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView instructionText;

  /**
   * Each view must already be located inside _root, passed in this parameter order.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected CommunityInfoAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout communityAlertRelLayout, ImageView communityInfoPhoto, TextView infoText, TextView instructionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityAlertRelLayout = communityAlertRelLayout;
    this.communityInfoPhoto = communityInfoPhoto;
    this.infoText = infoText;
    this.instructionText = instructionText;
  }

  @NonNull
  public static CommunityInfoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root only resolves the layout
   * params.
   */
  @NonNull
  public static CommunityInfoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CommunityInfoAlertBinding)DataBindingUtil.<CommunityInfoAlertBinding>inflate(inflater, R.layout.community_info_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommunityInfoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityInfoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the root's XML layout params are not resolved against a
    // container, and the caller attaches the view.
    return (CommunityInfoAlertBinding)DataBindingUtil.<CommunityInfoAlertBinding>inflate(inflater, R.layout.community_info_alert, null, false, bindingComponent);
  }

  public static CommunityInfoAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must come from a community_info_alert layout. The layout id passed here tells
   * DataBindingUtil which binding class to build.
   */
  public static CommunityInfoAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CommunityInfoAlertBinding)bind(bindingComponent, view, R.layout.community_info_alert);
  }
}
