/*
 * Gives typed access to the views of the activity_new_smart_home layout and holds two bindable
 * variables, a ParseUser and a ParseHelper. Callers get an instance through one of the static
 * inflate or bind methods, which hand the fixed layout id to DataBindingUtil or
 * ViewDataBinding.bind. The library then builds a concrete subclass whose constructor passes each
 * located view into the protected constructor here. The view fields are final and set once in that
 * constructor. The two variables are written by the abstract setters that subclasses implement and
 * read back through the plain getters.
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
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.parse.ParseUser;

public abstract class ActivityNewSmartHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.CardView doorlockCardView;

  @NonNull
  public final LottieAnimationView feedAnimationView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final RelativeLayout poweredByRelativeID;

  @NonNull
  public final android.support.v7.widget.CardView presetsCardView;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final android.support.v7.widget.CardView roomCardView;

  @NonNull
  public final ImageView smLogo;

  @NonNull
  public final AppBarLayout smartHomeContainerHeader;

  @NonNull
  public final RelativeLayout smartHomeNavigationLayout;

  @NonNull
  public final Button smartHomePinCodesButton;

  @NonNull
  public final android.support.v7.widget.CardView smartHomePinCodesCardViewID;

  @NonNull
  public final NestedScrollView smartHomeRelativeLayout;

  @NonNull
  public final TextView smartHomeTextID;

  @NonNull
  public final ImageView smarthomeApartmentImageID;

  @NonNull
  public final CollapsingToolbarLayout smarthomeCollapsingToolbarID;

  @NonNull
  public final Toolbar smarthomeToolbarID;

  @NonNull
  public final android.support.v7.widget.CardView thermostatCardView;

  /**
   * Backing field for the parseUser variable; it stays null until a subclass setter stores a
   * value, and null is accepted since the setter parameter is nullable.
   */
  @Bindable
  protected ParseUser mParseUser;

  /**
   * Backing field for the parseHelper variable, filled the same way as mParseUser and returned
   * unchanged by getParseHelper.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Views arrive in the same order as the fields are declared, and each is assigned once, so a
   * subclass must pass them in exactly this order. _localFieldCount tells the base class how many
   * observable fields the binding tracks; the shown subclasses pass 0.
   */
  protected ActivityNewSmartHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.support.v7.widget.CardView doorlockCardView,
      LottieAnimationView feedAnimationView, ImageView menuImage, TextView poweredBy,
      RelativeLayout poweredByRelativeID, android.support.v7.widget.CardView presetsCardView,
      TextView providerName, android.support.v7.widget.CardView roomCardView, ImageView smLogo,
      AppBarLayout smartHomeContainerHeader, RelativeLayout smartHomeNavigationLayout,
      Button smartHomePinCodesButton, android.support.v7.widget.CardView smartHomePinCodesCardViewID,
      NestedScrollView smartHomeRelativeLayout, TextView smartHomeTextID,
      ImageView smarthomeApartmentImageID, CollapsingToolbarLayout smarthomeCollapsingToolbarID,
      Toolbar smarthomeToolbarID, android.support.v7.widget.CardView thermostatCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doorlockCardView = doorlockCardView;
    this.feedAnimationView = feedAnimationView;
    this.menuImage = menuImage;
    this.poweredBy = poweredBy;
    this.poweredByRelativeID = poweredByRelativeID;
    this.presetsCardView = presetsCardView;
    this.providerName = providerName;
    this.roomCardView = roomCardView;
    this.smLogo = smLogo;
    this.smartHomeContainerHeader = smartHomeContainerHeader;
    this.smartHomeNavigationLayout = smartHomeNavigationLayout;
    this.smartHomePinCodesButton = smartHomePinCodesButton;
    this.smartHomePinCodesCardViewID = smartHomePinCodesCardViewID;
    this.smartHomeRelativeLayout = smartHomeRelativeLayout;
    this.smartHomeTextID = smartHomeTextID;
    this.smarthomeApartmentImageID = smarthomeApartmentImageID;
    this.smarthomeCollapsingToolbarID = smarthomeCollapsingToolbarID;
    this.smarthomeToolbarID = smarthomeToolbarID;
    this.thermostatCardView = thermostatCardView;
  }

  /**
   * Subclasses decide what storing the user does; getParseUser only returns whatever they left in
   * mParseUser.
   */
  public abstract void setParseUser(@Nullable ParseUser parseUser);

  @Nullable
  public ParseUser getParseUser() {
    return mParseUser;
  }

  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so the
   * result matches passing that component explicitly.
   */
  @NonNull
  public static ActivityNewSmartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSmartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is fixed here, so every binding produced by these factories comes from
    // activity_new_smart_home, and the type argument fixes the return type without a cast.
    return android.databinding.DataBindingUtil.<ActivityNewSmartHomeBinding>inflate(inflater, R.layout.activity_new_smart_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewSmartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, with the default binding component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSmartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup and the caller must attach it, for example through setContentView.
    return android.databinding.DataBindingUtil.<ActivityNewSmartHomeBinding>inflate(inflater, R.layout.activity_new_smart_home, null, false, bindingComponent);
  }

  public static ActivityNewSmartHomeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewSmartHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_new_smart_home, because that layout id
    // is what the base bind method is given.
    return (ActivityNewSmartHomeBinding)bind(bindingComponent, view, R.layout.activity_new_smart_home);
  }
}
