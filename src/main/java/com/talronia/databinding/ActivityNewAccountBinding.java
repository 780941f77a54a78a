/*
 * Declares the typed view holder for the activity_new_account layout. It exposes each laid-out
 * widget as a public final field and holds three nullable Parse-related variables that the layout
 * can read. Callers get instances through the static inflate and bind methods, which pass the
 * layout resource to DataBindingUtil and cast the result to this type. A subclass supplies the
 * variable setters and the update logic. The constructor only stores views that the subclass has
 * already found, so the widget fields stay fixed for the life of the binding.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.parse.ParseHelper;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

/**
 * This class is abstract, so a subclass must implement the three setters and the work of copying
 * values into the views; code that uses the screen can hold this type.
 */
public abstract class ActivityNewAccountBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected ParseHelper mParseHelper;
    @Bindable
    protected ParseUser mParseUser;
    @Bindable
    protected ParseInstallation mParseInstallation;

    /**
     * Takes views that the subclass has already located in the inflated hierarchy, in exactly this
     * parameter order. localFieldCount is the number of observable fields the subclass tracks, and
     * it goes unchanged to ViewDataBinding.
     */
    protected ActivityNewAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView accountBuildingUnitID
        , android.widget.LinearLayout accountBuildingUnitLinearID
        , android.widget.TextView accountChangePasswordID
        , android.widget.TextView accountCommunityNameID
        , android.widget.LinearLayout accountCommunityNameLinearID
        , android.widget.TextView accountNotifAllID
        , android.widget.LinearLayout accountNotifAllLinearID
        , android.widget.LinearLayout accountNotifEmailLinearID
        , android.widget.TextView accountNotifUrgentID
        , android.widget.LinearLayout accountNotifUrgentLinearID
        , android.widget.LinearLayout accountNotifUrgentTextMsgLinearID
        , android.widget.TextView accountNotifUrgentUrgentTextMsgID
        , android.widget.TextView accountNotifUrgentUrgentTxtMsgID
        , android.widget.TextView accountPasswordID
        , android.widget.TextView accountProfileEmailID
        , de.hdodenhof.circleimageview.CircleImageView accountProfileImageId
        , android.widget.TextView accountProfileNameID
        , android.widget.TextView accountProfilePhoneID
        , android.widget.TextView accountToolbarTextID
        , android.support.v7.widget.SwitchCompat allNotifSwitchID
        , de.hdodenhof.circleimageview.CircleImageView buildingUnitImageID
        , de.hdodenhof.circleimageview.CircleImageView communityImageID
        , de.hdodenhof.circleimageview.CircleImageView editAccountID
        , android.support.v7.widget.SwitchCompat emailNotifSwitchID
        , android.support.v7.widget.Toolbar mNewAccountToolbarID
        , android.support.design.widget.CoordinatorLayout newAccountCoordinatorLayout
        , android.support.v7.widget.SwitchCompat urgentNotifSwitchID
        , android.support.v7.widget.SwitchCompat urgentTxtMsgNotifSwitchID
        , android.widget.RelativeLayout userInfoLayout
    ) {
        // The superclass has to be set up first, because it keeps the component and the root view
        // that the rebinding machinery relies on.
        super(bindingComponent, root, localFieldCount);
        this.accountBuildingUnitID = accountBuildingUnitID;
        this.accountBuildingUnitLinearID = accountBuildingUnitLinearID;
        this.accountChangePasswordID = accountChangePasswordID;
        this.accountCommunityNameID = accountCommunityNameID;
        this.accountCommunityNameLinearID = accountCommunityNameLinearID;
        this.accountNotifAllID = accountNotifAllID;
        this.accountNotifAllLinearID = accountNotifAllLinearID;
        this.accountNotifEmailLinearID = accountNotifEmailLinearID;
        this.accountNotifUrgentID = accountNotifUrgentID;
        this.accountNotifUrgentLinearID = accountNotifUrgentLinearID;
        this.accountNotifUrgentTextMsgLinearID = accountNotifUrgentTextMsgLinearID;
        this.accountNotifUrgentUrgentTextMsgID = accountNotifUrgentUrgentTextMsgID;
        this.accountNotifUrgentUrgentTxtMsgID = accountNotifUrgentUrgentTxtMsgID;
        this.accountPasswordID = accountPasswordID;
        this.accountProfileEmailID = accountProfileEmailID;
        this.accountProfileImageId = accountProfileImageId;
        this.accountProfileNameID = accountProfileNameID;
        this.accountProfilePhoneID = accountProfilePhoneID;
        this.accountToolbarTextID = accountToolbarTextID;
        this.allNotifSwitchID = allNotifSwitchID;
        this.buildingUnitImageID = buildingUnitImageID;
        this.communityImageID = communityImageID;
        this.editAccountID = editAccountID;
        this.emailNotifSwitchID = emailNotifSwitchID;
        this.mNewAccountToolbarID = mNewAccountToolbarID;
        this.newAccountCoordinatorLayout = newAccountCoordinatorLayout;
        this.urgentNotifSwitchID = urgentNotifSwitchID;
        this.urgentTxtMsgNotifSwitchID = urgentTxtMsgNotifSwitchID;
        this.userInfoLayout = userInfoLayout;
    }
    /**
     * Every widget field is final and marked non-null. The constructor assigns each one exactly
     * once, so after inflate or bind returns, callers use the fields directly instead of calling
     * findViewById.
     */
    @NonNull
    public final android.widget.TextView accountBuildingUnitID;
    @NonNull
    public final android.widget.LinearLayout accountBuildingUnitLinearID;
    @NonNull
    public final android.widget.TextView accountChangePasswordID;
    @NonNull
    public final android.widget.TextView accountCommunityNameID;
    @NonNull
    public final android.widget.LinearLayout accountCommunityNameLinearID;
    @NonNull
    public final android.widget.TextView accountNotifAllID;
    @NonNull
    public final android.widget.LinearLayout accountNotifAllLinearID;
    @NonNull
    public final android.widget.LinearLayout accountNotifEmailLinearID;
    @NonNull
    public final android.widget.TextView accountNotifUrgentID;
    @NonNull
    public final android.widget.LinearLayout accountNotifUrgentLinearID;
    @NonNull
    public final android.widget.LinearLayout accountNotifUrgentTextMsgLinearID;
    @NonNull
    public final android.widget.TextView accountNotifUrgentUrgentTextMsgID;
    @NonNull
    public final android.widget.TextView accountNotifUrgentUrgentTxtMsgID;
    @NonNull
    public final android.widget.TextView accountPasswordID;
    @NonNull
    public final android.widget.TextView accountProfileEmailID;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView accountProfileImageId;
    @NonNull
    public final android.widget.TextView accountProfileNameID;
    @NonNull
    public final android.widget.TextView accountProfilePhoneID;
    @NonNull
    public final android.widget.TextView accountToolbarTextID;
    @NonNull
    public final android.support.v7.widget.SwitchCompat allNotifSwitchID;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView buildingUnitImageID;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView communityImageID;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView editAccountID;
    @NonNull
    public final android.support.v7.widget.SwitchCompat emailNotifSwitchID;
    @NonNull
    public final android.support.v7.widget.Toolbar mNewAccountToolbarID;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout newAccountCoordinatorLayout;
    @NonNull
    public final android.support.v7.widget.SwitchCompat urgentNotifSwitchID;
    @NonNull
    public final android.support.v7.widget.SwitchCompat urgentTxtMsgNotifSwitchID;
    @NonNull
    public final android.widget.RelativeLayout userInfoLayout;
    /**
     * Returns whatever the last setter call stored. Before any setter runs, the field still holds
     * its default of null.
     */
    @Nullable
    public ParseHelper getParseHelper() {
        return mParseHelper;
    }
    @Nullable
    public ParseUser getParseUser() {
        return mParseUser;
    }
    @Nullable
    public ParseInstallation getParseInstallation() {
        return mParseInstallation;
    }
    /**
     * Each setter's effect is defined by the subclass; nothing here records or compares earlier
     * values.
     */
    public abstract void setParseHelper(@Nullable ParseHelper parseHelper);
    public abstract void setParseUser(@Nullable ParseUser parseUser);
    public abstract void setParseInstallation(@Nullable ParseInstallation parseInstallation);
    /**
     * Uses the app-wide default DataBindingComponent. That component is null when none has been
     * installed, and the four-argument overload accepts null.
     */
    @NonNull
    public static ActivityNewAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_new_account against root. When attachToRoot is false, root only supplies
     * layout parameters, and the caller must add the returned root view to a parent. The cast
     * relies on DataBindingUtil creating the binding class that belongs to this layout.
     */
    @NonNull
    public static ActivityNewAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewAccountBinding)android.databinding.DataBindingUtil.<ActivityNewAccountBinding>inflate(inflater, com.talronia.R.layout.activity_new_account, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent view and the default component.
     */
    @NonNull
    public static ActivityNewAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root with attachToRoot false, so the top view has no parent layout parameters
     * until the caller adds it to a container.
     */
    @NonNull
    public static ActivityNewAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewAccountBinding)android.databinding.DataBindingUtil.<ActivityNewAccountBinding>inflate(inflater, com.talronia.R.layout.activity_new_account, null, false, bindingComponent);
    }
    /**
     * Wraps a view hierarchy that was already inflated from activity_new_account, for example by
     * setContentView, instead of inflating a new one.
     */
    public static ActivityNewAccountBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id goes along with the view so the library can create the binding class that
     * matches that layout.
     */
    public static ActivityNewAccountBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewAccountBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_account);
    }
}
