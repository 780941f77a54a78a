/*
 * Gives typed access to the list_item_additional_community_contact layout: four view fields and
 * three independent bindable variables, a ParseHelper, a ParseUser and a
 * CommunityAdditionalContacts item. Each variable has an abstract setter that the concrete class
 * implements and a getter that reads the matching protected field. Setting one variable leaves the
 * other two as they were. Each getter returns null until its own setter has run. The inflate and
 * bind factories follow the same pattern as the package's other bindings, keyed by
 * R.layout.list_item_additional_community_contact.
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
import com.talronia.models.CommunityAdditionalContacts;
import com.talronia.parse.ParseHelper;

/**
 * Binding for list_item_additional_community_contact: the views the code reads, and its variables.
 */
public abstract class ListItemAdditionalCommunityContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView accContactName;

  @NonNull
  public final TextView accContactNameInitial;

  @NonNull
  public final TextView accContactValue;

  /**
   * The card view that holds accContactNameInitial in the layout's slot order; its type comes from
   * the support library's CardView.
   */
  @NonNull
  public final CardView accInitialCard;

  /**
   * In the shown concrete class this field is set only by setParseHelper, which setVariable calls
   * for its matching id.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  @Bindable
  protected ParseUser mParseUser;

  /**
   * Holds the row's data item. Like the other two variables, it is null until set.
   */
  @Bindable
  protected CommunityAdditionalContacts mNewCommunityAdditionalContactCodeItem;

  /**
   * Stores the four resolved views once. The concrete class passes them in the order the
   * parameters list them, not in slot order.
   */
  protected ListItemAdditionalCommunityContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView accContactName, TextView accContactNameInitial, TextView accContactValue, CardView accInitialCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accContactName = accContactName;
    this.accContactNameInitial = accContactNameInitial;
    this.accContactValue = accContactValue;
    this.accInitialCard = accInitialCard;
  }

  /**
   * Each of the three setters accepts null and writes only its own field.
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

  public abstract void setNewCommunityAdditionalContactCodeItem(@Nullable CommunityAdditionalContacts newCommunityAdditionalContactCodeItem);

  @Nullable
  public CommunityAdditionalContacts getNewCommunityAdditionalContactCodeItem() {
    // Returns whatever the last setter call stored, or null if none was made.
    return mNewCommunityAdditionalContactCodeItem;
  }

  @NonNull
  public static ListItemAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The new tree is added to root only when attachToRoot is true.
    return (ListItemAdditionalCommunityContactBinding)DataBindingUtil.<ListItemAdditionalCommunityContactBinding>inflate(inflater, R.layout.list_item_additional_community_contact, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (ListItemAdditionalCommunityContactBinding)DataBindingUtil.<ListItemAdditionalCommunityContactBinding>inflate(inflater, R.layout.list_item_additional_community_contact, null, false, bindingComponent);
  }

  public static ListItemAdditionalCommunityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemAdditionalCommunityContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated list_item_additional_community_contact tree.
    return (ListItemAdditionalCommunityContactBinding)bind(bindingComponent, view, R.layout.list_item_additional_community_contact);
  }
}
