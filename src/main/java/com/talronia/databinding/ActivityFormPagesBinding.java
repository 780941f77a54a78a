/*
 * Gives typed, non-null handles to eight views of the activity_form_pages layout, along with
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory hands R.layout.activity_form_pages to the binding library, which returns the
 * subclass it maps to that layout id. Each field is assigned once, in the protected constructor,
 * after the subclass has resolved the views.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityFormPagesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout formPageBottomScreen;

  @NonNull
  public final CardView formPageCardview;

  @NonNull
  public final TextView formPageName;

  @NonNull
  public final RelativeLayout formPageRelativeLayout;

  @NonNull
  public final RelativeLayout formPageTopScreen;

  @NonNull
  public final RecyclerView formPagesRecyclerViewId;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView submitFormId;

  /**
   * Views must arrive in this order, which is by field name. Three are RelativeLayouts and two are
   * TextViews, so a swapped argument still compiles. _localFieldCount goes to the superclass as
   * the number of tracked observable fields.
   */
  protected ActivityFormPagesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout formPageBottomScreen, CardView formPageCardview,
      TextView formPageName, RelativeLayout formPageRelativeLayout, RelativeLayout formPageTopScreen,
      RecyclerView formPagesRecyclerViewId, ShimmerFrameLayout shimmerViewContainer,
      TextView submitFormId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formPageBottomScreen = formPageBottomScreen;
    this.formPageCardview = formPageCardview;
    this.formPageName = formPageName;
    this.formPageRelativeLayout = formPageRelativeLayout;
    this.formPageTopScreen = formPageTopScreen;
    this.formPagesRecyclerViewId = formPagesRecyclerViewId;
    this.shimmerViewContainer = shimmerViewContainer;
    this.submitFormId = submitFormId;
  }

  /**
   * Uses the default binding component and otherwise matches the four-argument overload.
   */
  @NonNull
  public static ActivityFormPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params, and it becomes the parent only when attachToRoot is true.
    return (ActivityFormPagesBinding)DataBindingUtil.<ActivityFormPagesBinding>inflate(inflater, R.layout.activity_form_pages, root, attachToRoot, bindingComponent);
  }

  /**
   * For inflation without a parent; it delegates with the default component.
   */
  @NonNull
  public static ActivityFormPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return (ActivityFormPagesBinding)DataBindingUtil.<ActivityFormPagesBinding>inflate(inflater, R.layout.activity_form_pages, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_form_pages layout, since the lookup is keyed
   * on that layout id.
   */
  public static ActivityFormPagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFormPagesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFormPagesBinding)bind(bindingComponent, view, R.layout.activity_form_pages);
  }
}
