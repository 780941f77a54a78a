/*
 * Declares typed handles for every view of the menu_header layout and two bindable variables, a
 * ParseUser and a ParseHelper, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each public final field is assigned once in the
 * constructor, so callers reach views without looking them up by id. A concrete subclass supplies
 * the two setters and decides how they affect the views. The getters here only return the
 * protected fields that those setters write. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that MenuHeaderBindingImpl supplies the binding logic. Instances come from the
 * static inflate and bind methods, since the constructor is protected.
 */
public abstract class MenuHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountImageID;

  @NonNull
  public final RelativeLayout accountRelID;

  @NonNull
  public final ImageView communityContactsImageID;

  @NonNull
  public final RelativeLayout communityContactsRelID;

  @NonNull
  public final TextView communityInfo;

  @NonNull
  public final TextView customLink1ID;

  @NonNull
  public final ImageView customLink1ImageID;

  @NonNull
  public final RelativeLayout customLink1RelID;

  @NonNull
  public final TextView customLink2ID;

  @NonNull
  public final ImageView customLink2ImageID;

  @NonNull
  public final RelativeLayout customLink2RelID;

  @NonNull
  public final ImageView epproachSupportImageID;

  @NonNull
  public final RelativeLayout epproachSupportRelativeLayoutID;

  @NonNull
  public final CircleImageView eventsImageID;

  @NonNull
  public final RelativeLayout eventsRelativeLayoutID;

  @NonNull
  public final CircleImageView formImageID;

  @NonNull
  public final RelativeLayout formsID;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final CircleImageView logoutImageID;

  @NonNull
  public final RelativeLayout logoutRelativeLayoutID;

  /**
   * Not the same view as tvName. In MenuHeaderBindingImpl this view comes from slot 1, and it is
   * the only view whose content executeBindings sets: the full name, or an empty string.
   */
  @NonNull
  public final TextView mTvName;

  @NonNull
  public final LinearLayout menuHeaderLinearLayoutID;

  @NonNull
  public final CircleImageView messageImageID;

  @NonNull
  public final RelativeLayout messageRelativeLayoutID;

  @NonNull
  public final TextView messagesTextID;

  @NonNull
  public final RecyclerView moreRecyclerViewID;

  @NonNull
  public final RelativeLayout moreRelID;

  @NonNull
  public final CircleImageView newsImageID;

  @NonNull
  public final RelativeLayout newsRelativeLayoutID;

  @NonNull
  public final TextView packageID;

  @NonNull
  public final RelativeLayout packageRelativeLayoutID;

  @NonNull
  public final ImageView packagesImageID;

  @NonNull
  public final TextView payRentID;

  @NonNull
  public final TextView payRentRealPageID;

  @NonNull
  public final RelativeLayout payRentRealPageRelativeLayoutID;

  @NonNull
  public final RelativeLayout payRentRelativeLayoutID;

  @NonNull
  public final ImageView payrentImageID;

  @NonNull
  public final ImageView payrentRealPageImageID;

  @NonNull
  public final ProgressBar progressParseSave;

  @NonNull
  public final ImageView smartHomeImageID;

  @NonNull
  public final RelativeLayout smartHomeRelativeLayoutID;

  @NonNull
  public final ProgressBar smartHomeThinkProgressID;

  @NonNull
  public final TextView tvBuildingUnit;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProfileImageID;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView viewInfo;

  @NonNull
  public final ImageView viewInfoDownArrowID;

  @NonNull
  public final LinearLayout viewInfoLayoutID;

  @NonNull
  public final ImageView viewInfoUpArrowID;

  @NonNull
  public final TextView workOrderID;

  @NonNull
  public final ImageView workOrderImageID;

  @NonNull
  public final RelativeLayout workOrderRelativeLayoutID;

  @Bindable
  protected ParseUser mParseUser;

  /**
   * Null until setParseHelper stores a value. MenuHeaderBindingImpl reads the full name through a
   * static ParseHelper call, so this instance plays no part in the bound text there.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track;
   * MenuHeaderBindingImpl passes 0. Views are stored strictly by argument position, so swapping
   * two arguments of the same type, for example two TextViews, would compile and still wire the
   * wrong view.
   */
  protected MenuHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView accountImageID, RelativeLayout accountRelID,
      ImageView communityContactsImageID, RelativeLayout communityContactsRelID,
      TextView communityInfo, TextView customLink1ID, ImageView customLink1ImageID,
      RelativeLayout customLink1RelID, TextView customLink2ID, ImageView customLink2ImageID,
      RelativeLayout customLink2RelID, ImageView epproachSupportImageID,
      RelativeLayout epproachSupportRelativeLayoutID, CircleImageView eventsImageID,
      RelativeLayout eventsRelativeLayoutID, CircleImageView formImageID, RelativeLayout formsID,
      CircleImageView ivProfile, CircleImageView logoutImageID,
      RelativeLayout logoutRelativeLayoutID, TextView mTvName, LinearLayout menuHeaderLinearLayoutID,
      CircleImageView messageImageID, RelativeLayout messageRelativeLayoutID,
      TextView messagesTextID, RecyclerView moreRecyclerViewID, RelativeLayout moreRelID,
      CircleImageView newsImageID, RelativeLayout newsRelativeLayoutID, TextView packageID,
      RelativeLayout packageRelativeLayoutID, ImageView packagesImageID, TextView payRentID,
      TextView payRentRealPageID, RelativeLayout payRentRealPageRelativeLayoutID,
      RelativeLayout payRentRelativeLayoutID, ImageView payrentImageID,
      ImageView payrentRealPageImageID, ProgressBar progressParseSave, ImageView smartHomeImageID,
      RelativeLayout smartHomeRelativeLayoutID, ProgressBar smartHomeThinkProgressID,
      TextView tvBuildingUnit, TextView tvCommunityName, TextView tvEmail, TextView tvName,
      TextView tvPhone, TextView tvProfileImageID, TextView tvSave, TextView viewInfo,
      ImageView viewInfoDownArrowID, LinearLayout viewInfoLayoutID, ImageView viewInfoUpArrowID,
      TextView workOrderID, ImageView workOrderImageID, RelativeLayout workOrderRelativeLayoutID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountImageID = accountImageID;
    this.accountRelID = accountRelID;
    this.communityContactsImageID = communityContactsImageID;
    this.communityContactsRelID = communityContactsRelID;
    this.communityInfo = communityInfo;
    this.customLink1ID = customLink1ID;
    this.customLink1ImageID = customLink1ImageID;
    this.customLink1RelID = customLink1RelID;
    this.customLink2ID = customLink2ID;
    this.customLink2ImageID = customLink2ImageID;
    this.customLink2RelID = customLink2RelID;
    this.epproachSupportImageID = epproachSupportImageID;
    this.epproachSupportRelativeLayoutID = epproachSupportRelativeLayoutID;
    this.eventsImageID = eventsImageID;
    this.eventsRelativeLayoutID = eventsRelativeLayoutID;
    this.formImageID = formImageID;
    this.formsID = formsID;
    this.ivProfile = ivProfile;
    this.logoutImageID = logoutImageID;
    this.logoutRelativeLayoutID = logoutRelativeLayoutID;
    this.mTvName = mTvName;
    this.menuHeaderLinearLayoutID = menuHeaderLinearLayoutID;
    this.messageImageID = messageImageID;
    this.messageRelativeLayoutID = messageRelativeLayoutID;
    this.messagesTextID = messagesTextID;
    this.moreRecyclerViewID = moreRecyclerViewID;
    this.moreRelID = moreRelID;
    this.newsImageID = newsImageID;
    this.newsRelativeLayoutID = newsRelativeLayoutID;
    this.packageID = packageID;
    this.packageRelativeLayoutID = packageRelativeLayoutID;
    this.packagesImageID = packagesImageID;
    this.payRentID = payRentID;
    this.payRentRealPageID = payRentRealPageID;
    this.payRentRealPageRelativeLayoutID = payRentRealPageRelativeLayoutID;
    this.payRentRelativeLayoutID = payRentRelativeLayoutID;
    this.payrentImageID = payrentImageID;
    this.payrentRealPageImageID = payrentRealPageImageID;
    this.progressParseSave = progressParseSave;
    this.smartHomeImageID = smartHomeImageID;
    this.smartHomeRelativeLayoutID = smartHomeRelativeLayoutID;
    this.smartHomeThinkProgressID = smartHomeThinkProgressID;
    this.tvBuildingUnit = tvBuildingUnit;
    this.tvCommunityName = tvCommunityName;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProfileImageID = tvProfileImageID;
    this.tvSave = tvSave;
    this.viewInfo = viewInfo;
    this.viewInfoDownArrowID = viewInfoDownArrowID;
    this.viewInfoLayoutID = viewInfoLayoutID;
    this.viewInfoUpArrowID = viewInfoUpArrowID;
    this.workOrderID = workOrderID;
    this.workOrderImageID = workOrderImageID;
    this.workOrderRelativeLayoutID = workOrderRelativeLayoutID;
  }

  /**
   * In MenuHeaderBindingImpl this only stores the value. It neither marks the binding dirty nor
   * requests a rebind.
   */
  public abstract void setParseUser(@Nullable ParseUser parseUser);

  /**
   * Returns whatever the last setParseUser call stored, or null if none was made.
   */
  @Nullable
  public ParseUser getParseUser() {
    return mParseUser;
  }

  /**
   * Like setParseUser, the subclass implementation only stores the value and schedules no rebind.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  /**
   * Returns the last value passed to setParseHelper, or null if none was passed.
   */
  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  /**
   * Shortcut that uses the default component. When attachToRoot is true and root is non-null, the
   * inflated header becomes a child of root, following LayoutInflater rules.
   */
  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on DataBindingUtil returning the binding class for R.layout.menu_header. A
   * null root means the view is not attached, whatever attachToRoot says.
   */
  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (MenuHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.menu_header, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so no parent layout params apply. The result is not attached to
   * anything.
   */
  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the caller must add binding.getRoot() to a parent itself.
   */
  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MenuHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.menu_header, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from menu_header; it uses the default component.
   */
  public static MenuHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MenuHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind with the menu_header layout id, so DataBindingUtil can
    // pick the matching binding class for that view.
    return (MenuHeaderBinding)bind(bindingComponent, view, R.layout.menu_header);
  }
}
