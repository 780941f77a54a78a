/*
 * Abstract binding for the activity_new_menu layout. It holds the layout's views as public final
 * fields, filled once through the protected constructor, plus four @Bindable variables of types
 * MessageHelper, MessageNewsEventsHelper, NewsHelper and ParseHelper. Getters return the protected
 * fields directly, while the setters are abstract, so storing a helper and scheduling a rebind
 * fall to the subclass. Inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.activity_new_menu, and bind overloads wrap a view already inflated from it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talronia.R;
import com.talronia.helpers.MessageHelper;
import com.talronia.helpers.MessageNewsEventsHelper;
import com.talronia.helpers.NewsHelper;
import com.talronia.parse.ParseHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityNewMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView apartmentImageID;

  @NonNull
  public final CardView cardviewForOptions;

  @NonNull
  public final DrawerLayout drawerContainer;

  @NonNull
  public final NavigationView drawerMenu;

  @NonNull
  public final FloatingActionButton fabEvents;

  @NonNull
  public final LinearLayout fabLayout;

  @NonNull
  public final LinearLayout fabLayout1;

  @NonNull
  public final FloatingActionButton fabMessages;

  @NonNull
  public final TextView fabMessagesText;

  @NonNull
  public final FloatingActionButton fabNews;

  @NonNull
  public final LottieAnimationView feedAnimationView;

  @NonNull
  public final ImageView hamburgerIconID;

  @NonNull
  public final FloatingActionButton hideAllFabButtonsID;

  @NonNull
  public final Toolbar mNewMenuToolbarID;

  @NonNull
  public final ShimmerFrameLayout mainFeedLoadingContainer;

  @NonNull
  public final AppBarLayout menuAppBarLayout;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView menuImageForSTwoLock;

  @NonNull
  public final RelativeLayout menuNavigationLayout;

  @NonNull
  public final RelativeLayout networkProblemLayout;

  @NonNull
  public final TextView newMenuActivityOverlayID;

  @NonNull
  public final CollapsingToolbarLayout newMenuCollapsingToolbarID;

  @NonNull
  public final CoordinatorLayout newMenuCoordinatorLayout;

  @NonNull
  public final FloatingActionButton newMenuGoUpFAB;

  @NonNull
  public final RecyclerView newMenuRecyclerview;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ProgressBar retryProgressbar;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final LottieAnimationView searchingNetwork;

  @NonNull
  public final FloatingActionButton showAllFabButtonsID;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMenuActivity;

  @Bindable
  protected MessageHelper mMessageHelper;

  @Bindable
  protected MessageNewsEventsHelper mMsgNewsEventsHelper;

  @Bindable
  protected NewsHelper mNewsHelper;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Parameters follow the field declaration order, and every view is assigned unchanged. Several
   * share a type, such as the six FloatingActionButtons, four RelativeLayouts and four ImageViews,
   * so passing two of them in swapped order compiles and runs but wires the wrong views.
   */
  protected ActivityNewMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView apartmentImageID, CardView cardviewForOptions,
      DrawerLayout drawerContainer, NavigationView drawerMenu, FloatingActionButton fabEvents,
      LinearLayout fabLayout, LinearLayout fabLayout1, FloatingActionButton fabMessages,
      TextView fabMessagesText, FloatingActionButton fabNews, LottieAnimationView feedAnimationView,
      ImageView hamburgerIconID, FloatingActionButton hideAllFabButtonsID, Toolbar mNewMenuToolbarID,
      ShimmerFrameLayout mainFeedLoadingContainer, AppBarLayout menuAppBarLayout, ImageView menuImage,
      ImageView menuImageForSTwoLock, RelativeLayout menuNavigationLayout,
      RelativeLayout networkProblemLayout, TextView newMenuActivityOverlayID,
      CollapsingToolbarLayout newMenuCollapsingToolbarID, CoordinatorLayout newMenuCoordinatorLayout,
      FloatingActionButton newMenuGoUpFAB, RecyclerView newMenuRecyclerview,
      RelativeLayout relLayout, Button retryButton, ProgressBar retryProgressbar,
      RelativeLayout screenLayout, LottieAnimationView searchingNetwork,
      FloatingActionButton showAllFabButtonsID, SwipeRefreshLayout swipeRefreshMenuActivity) {
    // _localFieldCount is passed to ViewDataBinding and sets how many observable fields the
    // subclass can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.apartmentImageID = apartmentImageID;
    this.cardviewForOptions = cardviewForOptions;
    this.drawerContainer = drawerContainer;
    this.drawerMenu = drawerMenu;
    this.fabEvents = fabEvents;
    this.fabLayout = fabLayout;
    this.fabLayout1 = fabLayout1;
    this.fabMessages = fabMessages;
    this.fabMessagesText = fabMessagesText;
    this.fabNews = fabNews;
    this.feedAnimationView = feedAnimationView;
    this.hamburgerIconID = hamburgerIconID;
    this.hideAllFabButtonsID = hideAllFabButtonsID;
    this.mNewMenuToolbarID = mNewMenuToolbarID;
    this.mainFeedLoadingContainer = mainFeedLoadingContainer;
    this.menuAppBarLayout = menuAppBarLayout;
    this.menuImage = menuImage;
    this.menuImageForSTwoLock = menuImageForSTwoLock;
    this.menuNavigationLayout = menuNavigationLayout;
    this.networkProblemLayout = networkProblemLayout;
    this.newMenuActivityOverlayID = newMenuActivityOverlayID;
    this.newMenuCollapsingToolbarID = newMenuCollapsingToolbarID;
    this.newMenuCoordinatorLayout = newMenuCoordinatorLayout;
    this.newMenuGoUpFAB = newMenuGoUpFAB;
    this.newMenuRecyclerview = newMenuRecyclerview;
    this.relLayout = relLayout;
    this.retryButton = retryButton;
    this.retryProgressbar = retryProgressbar;
    this.screenLayout = screenLayout;
    this.searchingNetwork = searchingNetwork;
    this.showAllFabButtonsID = showAllFabButtonsID;
    this.swipeRefreshMenuActivity = swipeRefreshMenuActivity;
  }

  /**
   * Abstract: the subclass decides how the helper is stored and whether a rebind follows.
   */
  public abstract void setMsgNewsEventsHelper(@Nullable MessageNewsEventsHelper msgNewsEventsHelper);

  /**
   * Returns the stored helper as is, which stays null unless the subclass has stored one.
   */
  @Nullable
  public MessageNewsEventsHelper getMsgNewsEventsHelper() {
    return mMsgNewsEventsHelper;
  }

  public abstract void setMessageHelper(@Nullable MessageHelper messageHelper);

  @Nullable
  public MessageHelper getMessageHelper() {
    return mMessageHelper;
  }

  public abstract void setNewsHelper(@Nullable NewsHelper newsHelper);

  @Nullable
  public NewsHelper getNewsHelper() {
    return mNewsHelper;
  }

  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id pins the inflated XML; the generic type argument only fixes the return type.
    return DataBindingUtil.<ActivityNewMenuBinding>inflate(inflater, R.layout.activity_new_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null root and attachToRoot false leave the caller to attach the returned root view itself.
    return DataBindingUtil.<ActivityNewMenuBinding>inflate(inflater, R.layout.activity_new_menu, null, false, component);
  }

  public static ActivityNewMenuBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is valid only when the view came from activity_new_menu, the layout id passed to
    // the base bind.
    return (ActivityNewMenuBinding)bind(component, view, R.layout.activity_new_menu);
  }
}
