/*
 * Exposes the views of the activity_new_community_code layout as fields and holds one bindable
 * ParseHelper variable. Two concrete subclasses share this base and differ only in whether they
 * locate relativeLayout. Callers use the static inflate or bind overloads, which go through
 * DataBindingUtil with this layout resource and cast to this type. A subclass builds the views and
 * passes them to the protected constructor. After that, only the ParseHelper can change, through
 * the abstract setter.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

public abstract class ActivityNewCommunityCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView digitalKeyIcon;

  @NonNull
  public final Toolbar mNewCommunityCodeToolbarID;

  @NonNull
  public final TextView mNewCommunityCodeToolbarText;

  @NonNull
  public final CardView mcardViewAlertForDormakaba;

  @NonNull
  public final ProgressBar progressBarCommunityCode;

  @NonNull
  public final RecyclerView recyclerviewOfCode;

  /**
   * Nullable, unlike the other views: one subclass passes null here and the other passes a mapped
   * view, so check it before use.
   */
  @Nullable
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView setupaccestocommonarea;

  /**
   * Backing field read by getParseHelper and written by the subclass's setParseHelper.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Stores each view as given, with no null checks. _localFieldCount goes to ViewDataBinding as
   * the number of observable fields to watch.
   */
  protected ActivityNewCommunityCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView digitalKeyIcon, Toolbar mNewCommunityCodeToolbarID,
      TextView mNewCommunityCodeToolbarText, CardView mcardViewAlertForDormakaba,
      ProgressBar progressBarCommunityCode, RecyclerView recyclerviewOfCode,
      RelativeLayout relativeLayout, TextView setupaccestocommonarea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitalKeyIcon = digitalKeyIcon;
    this.mNewCommunityCodeToolbarID = mNewCommunityCodeToolbarID;
    this.mNewCommunityCodeToolbarText = mNewCommunityCodeToolbarText;
    this.mcardViewAlertForDormakaba = mcardViewAlertForDormakaba;
    this.progressBarCommunityCode = progressBarCommunityCode;
    this.recyclerviewOfCode = recyclerviewOfCode;
    this.relativeLayout = relativeLayout;
    this.setupaccestocommonarea = setupaccestocommonarea;
  }

  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewCommunityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated layout is added to root. When false, root only
    // provides layout parameters.
    return (ActivityNewCommunityCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_community_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewCommunityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // somewhere itself.
    return (ActivityNewCommunityCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_community_code, null, false, component);
  }

  public static ActivityNewCommunityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewCommunityCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the inherited bind to find its binding, and the
    // cast assumes that binding is of this type.
    return (ActivityNewCommunityCodeBinding)bind(component, view, R.layout.activity_new_community_code);
  }
}
