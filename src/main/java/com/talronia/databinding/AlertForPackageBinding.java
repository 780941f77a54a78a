/*
 * Base type for the package alert binding. Twelve final fields reference the alert's animation,
 * card, texts, action row, divider view and four buttons, and static methods inflate or bind the
 * alert_for_package layout. A subclass looks the views up and passes them in through the protected
 * constructor, and callers then use the fields directly. The root LinearLayout has no field here.
 */
package com.talronia.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class AlertForPackageBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView alertForPackageAnimationView;
    @NonNull
    public final android.widget.LinearLayout linearActionLayout;
    @NonNull
    public final android.view.View mViewID;
    /**
     * The buttons come in two pairs: a NO and a YES, and a second NO and YES whose names end in
     * Confirm. Each of the four is a separate reference, so a handler has to be set on the exact
     * button the caller means.
     */
    @NonNull
    public final android.widget.Button newMessageNotifDeliverNOIDAlertForPackage;
    @NonNull
    public final android.widget.Button newMessageNotifDeliverNOIDAlertForPackageConfirm;
    @NonNull
    public final android.widget.Button newMessageNotifDeliverYESIDAlertForPackage;
    @NonNull
    public final android.widget.Button newMessageNotifDeliverYESIDAlertForPackageConfirm;
    @NonNull
    public final android.support.v7.widget.CardView newMessagePackageDeliveryOptionCardViewAlertForPackage;
    /**
     * packagePinCode and packageQuestion are TextViews whose text is left to callers; the binding
     * writes none.
     */
    @NonNull
    public final android.widget.TextView packagePinCode;
    @NonNull
    public final android.widget.TextView packageQuestion;
    @NonNull
    public final android.widget.TextView pickingUPPackageIDAlertForPackage;
    @NonNull
    public final android.widget.TextView thankyouTitle;

    /**
     * Parameters are in alphabetical order by field name, not by position on screen. A subclass
     * must pass each view in exactly this order, because two Buttons swapped would still compile
     * and silently trade roles.
     */
    protected AlertForPackageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView alertForPackageAnimationView
        , android.widget.LinearLayout linearActionLayout
        , android.view.View mViewID
        , android.widget.Button newMessageNotifDeliverNOIDAlertForPackage
        , android.widget.Button newMessageNotifDeliverNOIDAlertForPackageConfirm
        , android.widget.Button newMessageNotifDeliverYESIDAlertForPackage
        , android.widget.Button newMessageNotifDeliverYESIDAlertForPackageConfirm
        , android.support.v7.widget.CardView newMessagePackageDeliveryOptionCardViewAlertForPackage
        , android.widget.TextView packagePinCode
        , android.widget.TextView packageQuestion
        , android.widget.TextView pickingUPPackageIDAlertForPackage
        , android.widget.TextView thankyouTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.alertForPackageAnimationView = alertForPackageAnimationView;
        this.linearActionLayout = linearActionLayout;
        this.mViewID = mViewID;
        this.newMessageNotifDeliverNOIDAlertForPackage = newMessageNotifDeliverNOIDAlertForPackage;
        this.newMessageNotifDeliverNOIDAlertForPackageConfirm = newMessageNotifDeliverNOIDAlertForPackageConfirm;
        this.newMessageNotifDeliverYESIDAlertForPackage = newMessageNotifDeliverYESIDAlertForPackage;
        this.newMessageNotifDeliverYESIDAlertForPackageConfirm = newMessageNotifDeliverYESIDAlertForPackageConfirm;
        this.newMessagePackageDeliveryOptionCardViewAlertForPackage = newMessagePackageDeliveryOptionCardViewAlertForPackage;
        this.packagePinCode = packagePinCode;
        this.packageQuestion = packageQuestion;
        this.pickingUPPackageIDAlertForPackage = pickingUPPackageIDAlertForPackage;
        this.thankyouTitle = thankyouTitle;
    }
    @NonNull
    public static AlertForPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertForPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates alert_for_package with the given parent and attach flag, and returns the
        // binding DataBindingUtil creates for that layout id.
        return android.databinding.DataBindingUtil.<AlertForPackageBinding>inflate(inflater, com.talronia.R.layout.alert_for_package, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlertForPackageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the four-argument form with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertForPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates a detached tree: the parent is null and the tree is not attached.
        return android.databinding.DataBindingUtil.<AlertForPackageBinding>inflate(inflater, com.talronia.R.layout.alert_for_package, null, false, bindingComponent);
    }
    public static AlertForPackageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlertForPackageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding for a view already inflated from alert_for_package; no new views
        // are created.
        return (AlertForPackageBinding)bind(bindingComponent, view, com.talronia.R.layout.alert_for_package);
    }
}
