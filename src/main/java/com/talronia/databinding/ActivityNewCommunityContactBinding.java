/*
 * Exposes the views of the activity_new_community_contact layout as public final fields and holds
 * two bindable variables, a ParseHelper and a ParseUser. A subclass locates the views and passes
 * them to the protected constructor in the declared parameter order. Callers obtain an instance
 * through the static inflate or bind overloads, which delegate to DataBindingUtil with this layout
 * resource and cast the result. Only the two variables can change after construction, through the
 * abstract setters, and the getters return whatever was last stored.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.parse.ParseUser;

public abstract class ActivityNewCommunityContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLayoutID;

  @NonNull
  public final CardView callOffice;

  @NonNull
  public final ImageView code;

  @NonNull
  public final TextView communityContactToolbarTextID;

  @NonNull
  public final LinearLayout communityEmailPhoneLayout;

  @NonNull
  public final ImageView contact;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View contactCodeDivider;

  @NonNull
  public final ImageView email;

  @NonNull
  public final CardView emailOffice;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Toolbar mNewCommunityContactToolbarID;

  @NonNull
  public final ScrollView newCommunityContactScrollView;

  @NonNull
  public final CardView officeAddress;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final CardView seeCommunityCode;

  @NonNull
  public final CardView seeCommunityContact;

  /**
   * Backing field for the helper variable; getParseHelper returns it and the subclass's
   * setParseHelper assigns it.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Backing field for the user variable; it is set independently of the helper, so either one can
   * be null while the other is set.
   */
  @Bindable
  protected ParseUser mParseUser;

  /**
   * Sixteen views arrive in alphabetical field order and are stored without checks. A subclass
   * that passes them out of order would put views into the wrong fields with no error, because
   * several share a type, such as the ImageView and CardView fields.
   */
  protected ActivityNewCommunityContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addressLayoutID, CardView callOffice, ImageView code,
      TextView communityContactToolbarTextID, LinearLayout communityEmailPhoneLayout,
      ImageView contact, View contactCodeDivider, ImageView email, CardView emailOffice,
      ImageView imageView4, Toolbar mNewCommunityContactToolbarID,
      ScrollView newCommunityContactScrollView, CardView officeAddress, ImageView phone,
      CardView seeCommunityCode, CardView seeCommunityContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayoutID = addressLayoutID;
    this.callOffice = callOffice;
    this.code = code;
    this.communityContactToolbarTextID = communityContactToolbarTextID;
    this.communityEmailPhoneLayout = communityEmailPhoneLayout;
    this.contact = contact;
    this.contactCodeDivider = contactCodeDivider;
    this.email = email;
    this.emailOffice = emailOffice;
    this.imageView4 = imageView4;
    this.mNewCommunityContactToolbarID = mNewCommunityContactToolbarID;
    this.newCommunityContactScrollView = newCommunityContactScrollView;
    this.officeAddress = officeAddress;
    this.phone = phone;
    this.seeCommunityCode = seeCommunityCode;
    this.seeCommunityContact = seeCommunityContact;
  }

  /**
   * Both setters are abstract, so how a new value reaches the views is decided by the subclass.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  public abstract void setParseUser(@Nullable ParseUser parseUser);

  @Nullable
  public ParseUser getParseUser() {
    return mParseUser;
  }

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must attach the
    // returned root itself.
    return (ActivityNewCommunityContactBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_community_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewCommunityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view comes back unattached and without parent-derived layout
    // parameters.
    return (ActivityNewCommunityContactBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_community_contact, null, false, component);
  }

  public static ActivityNewCommunityContactBinding bind(@NonNull View view) {
    // Uses the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewCommunityContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of this layout, and the cast assumes the binding found for it is of
    // this type.
    return (ActivityNewCommunityContactBinding)bind(component, view, R.layout.activity_new_community_contact);
  }
}
