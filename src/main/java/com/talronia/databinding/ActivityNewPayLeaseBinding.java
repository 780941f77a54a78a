/*
 * Keeps direct references to the five views of the activity_new_pay_lease layout: an ImageView, a
 * WebView, an AppBarLayout, a ProgressBar and a TextView. The protected constructor receives these
 * views already found by a concrete subclass, and the fields are final, so they are fixed once the
 * binding is built. The static factories build that subclass in one of two ways: by inflating
 * R.layout.activity_new_pay_lease, or by wrapping a view that is already inflated. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talronia.R;

/**
 * Binding for the PayLease web screen: toolbar, web view and progress bar.
 */
public abstract class ActivityNewPayLeaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final WebView mWebviewID;

  @NonNull
  public final AppBarLayout payleaseContainerHeader;

  @NonNull
  public final ProgressBar payleaseProgressbarID;

  @NonNull
  public final TextView toolbarTextID;

  /**
   * Only a subclass calls this. _localFieldCount sizes the base class's table of observed fields,
   * and each view argument must already be located inside _root.
   */
  protected ActivityNewPayLeaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView clear, WebView mWebviewID, AppBarLayout payleaseContainerHeader, ProgressBar payleaseProgressbarID, TextView toolbarTextID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.mWebviewID = mWebviewID;
    this.payleaseContainerHeader = payleaseContainerHeader;
    this.payleaseProgressbarID = payleaseProgressbarID;
    this.toolbarTextID = toolbarTextID;
  }

  /**
   * LayoutInflater rules apply: root supplies the layout params, and attachToRoot true also adds
   * the inflated tree to root.
   */
  @NonNull
  public static ActivityNewPayLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewPayLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the concrete binding class for this layout id and runs its
    // constructor, which fills the fields above.
    return (ActivityNewPayLeaseBinding)DataBindingUtil.<ActivityNewPayLeaseBinding>inflate(inflater, R.layout.activity_new_pay_lease, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewPayLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null parent and attachToRoot false. The caller must
    // add the returned root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewPayLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewPayLeaseBinding)DataBindingUtil.<ActivityNewPayLeaseBinding>inflate(inflater, R.layout.activity_new_pay_lease, null, false, bindingComponent);
  }

  /**
   * Use this for a view already inflated from activity_new_pay_lease; nothing new is inflated.
   */
  public static ActivityNewPayLeaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewPayLeaseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewPayLeaseBinding)bind(bindingComponent, view, R.layout.activity_new_pay_lease);
  }
}
