/*
 * Gives typed, non-null handles to the ten views of the activity_choose_forms layout, along with
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory passes R.layout.activity_choose_forms to the binding library, so the concrete
 * subclass returned is whichever one the library maps to that layout id. Callers then reach the
 * views through the public final fields instead of looking them up. Each field is assigned once,
 * in the protected constructor, by a subclass that has already resolved every view.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityChooseFormsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chooseFormBottomScreen;

  @NonNull
  public final RelativeLayout chooseFormLayout;

  @NonNull
  public final ProgressBar chooseFormProgressbarID;

  @NonNull
  public final RecyclerView chooseFormRecyclerView;

  @NonNull
  public final RelativeLayout chooseFormTopScreen;

  @NonNull
  public final RelativeLayout noFormsAvailableLayout;

  @NonNull
  public final TextView noFormsText;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView steps;

  @NonNull
  public final CardView uiCardviewId;

  /**
   * Parameters are ordered by field name, not by position in the layout, so a subclass must pass
   * views in exactly this order; four of them are RelativeLayouts, so a swap would still compile.
   * _localFieldCount goes to the superclass as the number of observable fields it tracks.
   */
  protected ActivityChooseFormsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout chooseFormBottomScreen, RelativeLayout chooseFormLayout,
      ProgressBar chooseFormProgressbarID, RecyclerView chooseFormRecyclerView,
      RelativeLayout chooseFormTopScreen, RelativeLayout noFormsAvailableLayout,
      TextView noFormsText, ShimmerFrameLayout shimmerViewContainer, TextView steps,
      CardView uiCardviewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFormBottomScreen = chooseFormBottomScreen;
    this.chooseFormLayout = chooseFormLayout;
    this.chooseFormProgressbarID = chooseFormProgressbarID;
    this.chooseFormRecyclerView = chooseFormRecyclerView;
    this.chooseFormTopScreen = chooseFormTopScreen;
    this.noFormsAvailableLayout = noFormsAvailableLayout;
    this.noFormsText = noFormsText;
    this.shimmerViewContainer = shimmerViewContainer;
    this.steps = steps;
    this.uiCardviewId = uiCardviewId;
  }

  /**
   * Uses the library's default component and otherwise behaves exactly like the four-argument
   * overload.
   */
  @NonNull
  public static ActivityChooseFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params for the inflated root view, and the view is added to root only
    // when attachToRoot is true.
    return (ActivityChooseFormsBinding)DataBindingUtil.<ActivityChooseFormsBinding>inflate(inflater, R.layout.activity_choose_forms, root, attachToRoot, bindingComponent);
  }

  /**
   * Use this form when there is no parent yet; it inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityChooseFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, layout params declared on the XML root are not resolved against any
    // container until the caller adds the returned root somewhere.
    return (ActivityChooseFormsBinding)DataBindingUtil.<ActivityChooseFormsBinding>inflate(inflater, R.layout.activity_choose_forms, null, false, bindingComponent);
  }

  /**
   * The view passed in must be the root of an inflated activity_choose_forms layout, because the
   * lookup is keyed on that layout id.
   */
  public static ActivityChooseFormsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseFormsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChooseFormsBinding)bind(bindingComponent, view, R.layout.activity_choose_forms);
  }
}
