/*
 * Declares the view holder for the activity_new_splash layout: each public final field is one view
 * with an id, handed in by a subclass through the protected constructor. The static inflate
 * overloads inflate that layout through DataBindingUtil and cast the result, while the bind
 * overloads wrap a view that is already inflated. The overloads without a component fall back to
 * DataBindingUtil's default component. No variables are declared, so callers only read the view
 * fields.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;

/**
 * Callers work against this type; a subclass supplies every view through the protected
 * constructor.
 */
public abstract class ActivityNewSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageOne;

  @NonNull
  public final ImageView backgroundImageTwo;

  @NonNull
  public final ImageView communityNameImageID;

  @NonNull
  public final TextView communityNameTextID;

  /**
   * A CoordinatorLayout; the subclasses in this package fill it from slot 0, the layout root.
   */
  @NonNull
  public final CoordinatorLayout constraintLayoutFragID;

  @NonNull
  public final RelativeLayout containerLogin;

  @NonNull
  public final LinearLayout dotdotlayout;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout forgotHelpID;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final RelativeLayout fragmentloginRelLayout;

  @NonNull
  public final LinearLayout layoutTermsprivacyID;

  @NonNull
  public final ViewPager loginViewPagerID;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPrivacyPolicyID;

  @NonNull
  public final TextView tvTermsOfServiceID;

  @NonNull
  public final TextView typefacedTextView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields to track,
   * and the subclasses here pass 0. The views are stored exactly as received.
   */
  protected ActivityNewSplashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImageOne, ImageView backgroundImageTwo,
      ImageView communityNameImageID, TextView communityNameTextID,
      CoordinatorLayout constraintLayoutFragID, RelativeLayout containerLogin,
      LinearLayout dotdotlayout, EditText etPassword, EditText etUsername,
      LinearLayout forgotHelpID, TextView forgotPassword, RelativeLayout fragmentloginRelLayout,
      LinearLayout layoutTermsprivacyID, ViewPager loginViewPagerID, ProgressBar progressLogin,
      Button submit, TextView tvHelp, TextView tvPrivacyPolicyID, TextView tvTermsOfServiceID,
      TextView typefacedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageOne = backgroundImageOne;
    this.backgroundImageTwo = backgroundImageTwo;
    this.communityNameImageID = communityNameImageID;
    this.communityNameTextID = communityNameTextID;
    this.constraintLayoutFragID = constraintLayoutFragID;
    this.containerLogin = containerLogin;
    this.dotdotlayout = dotdotlayout;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.forgotHelpID = forgotHelpID;
    this.forgotPassword = forgotPassword;
    this.fragmentloginRelLayout = fragmentloginRelLayout;
    this.layoutTermsprivacyID = layoutTermsprivacyID;
    this.loginViewPagerID = loginViewPagerID;
    this.progressLogin = progressLogin;
    this.submit = submit;
    this.tvHelp = tvHelp;
    this.tvPrivacyPolicyID = tvPrivacyPolicyID;
    this.tvTermsOfServiceID = tvTermsOfServiceID;
    this.typefacedTextView = typefacedTextView;
  }

  /**
   * Inflates into an optional parent, and with attachToRoot true the new views are added to root.
   * It forwards DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_new_splash and casts the binding that DataBindingUtil returns for
   * that layout to this type.
   */
  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityNewSplashBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_splash, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by forwarding to the component overload, which passes null and
   * false.
   */
  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With root null and attachToRoot false, the inflated views are not added to any parent.
   */
  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityNewSplashBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_splash, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from activity_new_splash, using the default component.
   */
  public static ActivityNewSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the view by the activity_new_splash layout id through
   * ViewDataBinding.bind, then casts it.
   */
  public static ActivityNewSplashBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityNewSplashBinding)bind(component, view, R.layout.activity_new_splash);
  }
}
