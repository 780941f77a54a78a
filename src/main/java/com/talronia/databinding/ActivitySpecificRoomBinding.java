/*
 * Declares the abstract binding for the activity_specific_room layout: forty-one public final view
 * references covering the toolbar and header, the lights, outlets and ceiling-fan cards, and a
 * loading layout. Each reference is set once in the protected constructor. A subclass resolves the
 * views from the inflated tree and passes them in. Callers obtain an instance through the static
 * inflate or bind factories, which go through DataBindingUtil with this layout's resource id and
 * fall back to the default component when none is given.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;

/**
 * Holds view references only. ActivitySpecificRoomBindingImpl supplies the slot mapping,
 * dirty-flag handling and the rest of the ViewDataBinding behaviour.
 */
public abstract class ActivitySpecificRoomBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final android.support.v7.widget.SwitchCompat allDevices;
    @NonNull
    public final android.view.View allLightViewDivider;
    @NonNull
    public final ImageView allLightsImage;
    @NonNull
    public final LinearLayout allLightsLayout;
    /**
     * An AppCompatSeekBar rather than a plain SeekBar, matching the widget type the subclass casts
     * from its slot.
     */
    @NonNull
    public final AppCompatSeekBar allLightsSeekbar;
    @NonNull
    public final TextView allLightsText;
    @NonNull
    public final ImageView allOutletsImage;
    @NonNull
    public final LinearLayout allOutletsLayout;
    @NonNull
    public final android.support.v7.widget.SwitchCompat allOutletsSocketID;
    @NonNull
    public final TextView allOutletsText;
    @NonNull
    public final android.view.View allOutletsViewDivider;
    @NonNull
    public final android.support.v7.widget.CardView ceilingFanCardView;
    @NonNull
    public final ImageView ceilingFanCog;
    @NonNull
    public final RelativeLayout ceilingFanLayout;
    @NonNull
    public final TextView ceilingFanText;
    @NonNull
    public final android.view.View ceilingFanViewDivider;
    @NonNull
    public final android.support.v7.widget.CardView fanControllerCardViewID;
    @NonNull
    public final ImageView fanImageID;
    /**
     * The four fan Buttons are declared alphabetically, so fanSpeedThreeID comes before
     * fanSpeedTwoID both here and in the constructor. A subclass must pass them in that order.
     */
    @NonNull
    public final Button fanOffID;
    @NonNull
    public final Button fanSpeedOneID;
    @NonNull
    public final Button fanSpeedThreeID;
    @NonNull
    public final Button fanSpeedTwoID;
    @NonNull
    public final ImageView lightCog;
    /**
     * The lights group and the outlets group each have their own RecyclerView field, and these are
     * distinct views.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView lightRecyclerView;
    @NonNull
    public final android.view.View lightViewDivider;
    @NonNull
    public final android.support.v7.widget.CardView lightsCardView;
    @NonNull
    public final RelativeLayout lightsLayout;
    @NonNull
    public final TextView lightsText;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final android.support.v7.widget.CardView outletsCardView;
    @NonNull
    public final ImageView outletsCog;
    @NonNull
    public final RelativeLayout outletsLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView outletsRecyclerView;
    @NonNull
    public final TextView outletsText;
    @NonNull
    public final android.view.View outletsViewDivider;
    @NonNull
    public final android.support.design.widget.AppBarLayout specificRoomContainerHeader;
    /**
     * The subclass fills this from slot 0, so it is the layout's root view.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout specificRoomCoordinatorLayout;
    @NonNull
    public final RelativeLayout specificRoomNavigationLayout;
    @NonNull
    public final TextView specificRoomTextID;
    @NonNull
    public final android.support.v7.widget.Toolbar specificRoomToolbarID;
    @NonNull
    public final android.view.View viewDivider;

    /**
     * Takes the binding component, the root view and the count of observed local fields, then
     * every view in the same alphabetical order as the fields. Subclasses must cast their slots
     * into exactly this sequence. Each argument is stored as given, and the constructor performs
     * no null check of its own.
     */
    protected ActivitySpecificRoomBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.SwitchCompat allDevices
        , android.view.View allLightViewDivider
        , ImageView allLightsImage
        , LinearLayout allLightsLayout
        , AppCompatSeekBar allLightsSeekbar
        , TextView allLightsText
        , ImageView allOutletsImage
        , LinearLayout allOutletsLayout
        , android.support.v7.widget.SwitchCompat allOutletsSocketID
        , TextView allOutletsText
        , android.view.View allOutletsViewDivider
        , android.support.v7.widget.CardView ceilingFanCardView
        , ImageView ceilingFanCog
        , RelativeLayout ceilingFanLayout
        , TextView ceilingFanText
        , android.view.View ceilingFanViewDivider
        , android.support.v7.widget.CardView fanControllerCardViewID
        , ImageView fanImageID
        , Button fanOffID
        , Button fanSpeedOneID
        , Button fanSpeedThreeID
        , Button fanSpeedTwoID
        , ImageView lightCog
        , android.support.v7.widget.RecyclerView lightRecyclerView
        , android.view.View lightViewDivider
        , android.support.v7.widget.CardView lightsCardView
        , RelativeLayout lightsLayout
        , TextView lightsText
        , RelativeLayout loadingLayout
        , android.support.v7.widget.CardView outletsCardView
        , ImageView outletsCog
        , RelativeLayout outletsLayout
        , android.support.v7.widget.RecyclerView outletsRecyclerView
        , TextView outletsText
        , android.view.View outletsViewDivider
        , android.support.design.widget.AppBarLayout specificRoomContainerHeader
        , android.support.design.widget.CoordinatorLayout specificRoomCoordinatorLayout
        , RelativeLayout specificRoomNavigationLayout
        , TextView specificRoomTextID
        , android.support.v7.widget.Toolbar specificRoomToolbarID
        , android.view.View viewDivider
        ) {
        // The superclass records the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.allDevices = allDevices;
        this.allLightViewDivider = allLightViewDivider;
        this.allLightsImage = allLightsImage;
        this.allLightsLayout = allLightsLayout;
        this.allLightsSeekbar = allLightsSeekbar;
        this.allLightsText = allLightsText;
        this.allOutletsImage = allOutletsImage;
        this.allOutletsLayout = allOutletsLayout;
        this.allOutletsSocketID = allOutletsSocketID;
        this.allOutletsText = allOutletsText;
        this.allOutletsViewDivider = allOutletsViewDivider;
        this.ceilingFanCardView = ceilingFanCardView;
        this.ceilingFanCog = ceilingFanCog;
        this.ceilingFanLayout = ceilingFanLayout;
        this.ceilingFanText = ceilingFanText;
        this.ceilingFanViewDivider = ceilingFanViewDivider;
        this.fanControllerCardViewID = fanControllerCardViewID;
        this.fanImageID = fanImageID;
        this.fanOffID = fanOffID;
        this.fanSpeedOneID = fanSpeedOneID;
        this.fanSpeedThreeID = fanSpeedThreeID;
        this.fanSpeedTwoID = fanSpeedTwoID;
        this.lightCog = lightCog;
        this.lightRecyclerView = lightRecyclerView;
        this.lightViewDivider = lightViewDivider;
        this.lightsCardView = lightsCardView;
        this.lightsLayout = lightsLayout;
        this.lightsText = lightsText;
        this.loadingLayout = loadingLayout;
        this.outletsCardView = outletsCardView;
        this.outletsCog = outletsCog;
        this.outletsLayout = outletsLayout;
        this.outletsRecyclerView = outletsRecyclerView;
        this.outletsText = outletsText;
        this.outletsViewDivider = outletsViewDivider;
        this.specificRoomContainerHeader = specificRoomContainerHeader;
        this.specificRoomCoordinatorLayout = specificRoomCoordinatorLayout;
        this.specificRoomNavigationLayout = specificRoomNavigationLayout;
        this.specificRoomTextID = specificRoomTextID;
        this.specificRoomToolbarID = specificRoomToolbarID;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ActivitySpecificRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's process-wide default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpecificRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_specific_room into root, attaching only when attachToRoot is true.
        // DataBindingUtil builds the binding for that layout, and the result is cast to this
        // abstract type.
        return (ActivitySpecificRoomBinding)android.databinding.DataBindingUtil.<ActivitySpecificRoomBinding>inflate(inflater, R.layout.activity_specific_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySpecificRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless inflation with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpecificRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false. The returned root has no parent, and
        // by LayoutInflater's rules its layout_ attributes are not turned into layout params until
        // the caller adds it to a ViewGroup.
        return (ActivitySpecificRoomBinding)android.databinding.DataBindingUtil.<ActivitySpecificRoomBinding>inflate(inflater, R.layout.activity_specific_room, null, false, bindingComponent);
    }
    public static ActivitySpecificRoomBinding bind(@NonNull android.view.View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpecificRoomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes this layout's resource id so ViewDataBinding.bind binds the view as
        // activity_specific_room, then narrows the result to this type.
        return (ActivitySpecificRoomBinding)bind(bindingComponent, view, R.layout.activity_specific_room);
    }
}
