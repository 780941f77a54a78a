/*
 * Gives typed access to the list_item_community_code layout: four view fields and three bindable
 * variables, a ParseHelper, a ParseUser and a NewCommunityCodes item. Each variable pairs an
 * abstract setter, left to a subclass, with a getter that returns the matching protected field.
 * The three are independent, and each getter returns null until its own setter runs. The inflate
 * overloads build the tree from R.layout.list_item_community_code, and the bind overloads wrap an
 * existing root of that layout. Each overload without a component argument uses DataBindingUtil's
 * default component.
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
import android.widget.TextView;

import com.talronia.R;
import com.parse.ParseUser;
import com.talronia.models.NewCommunityCodes;
import com.talronia.parse.ParseHelper;

/**
 * Binding for list_item_community_code: the views the code reads, and its variables.
 */
public abstract class ListItemCommunityCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView nccCodeName;

  @NonNull
  public final TextView nccCodeNameInitial;

  @NonNull
  public final TextView nccCodeValue;

  /**
   * The card view from the support library; the views are stored once and are final.
   */
  @NonNull
  public final CardView nccInitialCard;

  /**
   * Protected so that the subclass setter can assign it directly.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  @Bindable
  protected ParseUser mParseUser;

  /**
   * Holds the row's data item. It is null until setNewCommunityCodeItem runs.
   */
  @Bindable
  protected NewCommunityCodes mNewCommunityCodeItem;

  /**
   * Only subclasses call this, with each view already resolved from the tree.
   */
  protected ListItemCommunityCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView nccCodeName, TextView nccCodeNameInitial, TextView nccCodeValue, CardView nccInitialCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nccCodeName = nccCodeName;
    this.nccCodeNameInitial = nccCodeNameInitial;
    this.nccCodeValue = nccCodeValue;
    this.nccInitialCard = nccInitialCard;
  }

  /**
   * Each of the three setters accepts null and is implemented by the subclass.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  public abstract void setParseUser(@Nullable ParseUser parseUser);

  @Nullable
  public ParseUser getParseUser() {
    return mParseUser;
  }

  public abstract void setNewCommunityCodeItem(@Nullable NewCommunityCodes newCommunityCodeItem);

  @Nullable
  public NewCommunityCodes getNewCommunityCodeItem() {
    // Returns the last stored item, or null if none has been set.
    return mNewCommunityCodeItem;
  }

  @NonNull
  public static ListItemCommunityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCommunityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The new tree is added to root only when attachToRoot is true; a non-null root otherwise only
    // supplies layout params.
    return (ListItemCommunityCodeBinding)DataBindingUtil.<ListItemCommunityCodeBinding>inflate(inflater, R.layout.list_item_community_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemCommunityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCommunityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
    return (ListItemCommunityCodeBinding)DataBindingUtil.<ListItemCommunityCodeBinding>inflate(inflater, R.layout.list_item_community_code, null, false, bindingComponent);
  }

  public static ListItemCommunityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemCommunityCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated list_item_community_code tree, because the layout
    // id selects the binding built for it.
    return (ListItemCommunityCodeBinding)bind(bindingComponent, view, R.layout.list_item_community_code);
  }
}
