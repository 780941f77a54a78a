/*
 * Declares the edit profile layout's binding: twenty-five public final view references and a
 * bindable ParseUser variable. The views range from the first name, last name, email and phone
 * edit fields to the cards, toolbar, profile image and loading bar. The concrete subclass fills
 * the views once through the constructor and must implement setParseuser. getParseuser returns
 * what is held in mParseuser. Static inflate overloads build the tree from
 * R.layout.activity_new_edit_profile through DataBindingUtil. bind overloads wrap an already
 * inflated view of that layout. The shorter forms of both use DataBindingUtil's default component.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views are fixed once constructed. Only mParseuser can change afterwards.
 */
public abstract class ActivityNewEditProfileBinding extends ViewDataBinding {
    @Bindable
    protected ParseUser mParseuser;
    @NonNull
    public final TextView editProfileCancelID;
    @NonNull
    public final CardView editProfileCardviewEditPhoto;
    @NonNull
    public final CardView editProfileCardviewProfileEmail;
    @NonNull
    public final CardView editProfileCardviewProfileFullname;
    @NonNull
    public final CardView editProfileCardviewProfilePhone;
    @NonNull
    public final EditText editProfileEditEMailAddressID;
    @NonNull
    public final EditText editProfileEditFirstnameID;
    @NonNull
    public final EditText editProfileEditLastnameID;
    @NonNull
    public final EditText editProfileEditPhoneNumberID;
    @NonNull
    public final View editProfileNameViewID;
    @NonNull
    public final TextView editProfileNewEditPhotoID;
    /**
     * CircleImageView comes from the de.hdodenhof circleimageview library, so the view passed here
     * must be of that class.
     */
    @NonNull
    public final CircleImageView editProfileProfileImageId;
    @NonNull
    public final TextView editProfileSaveChangesID;
    @NonNull
    public final TextView editProfileTextEMailAddressID;
    @NonNull
    public final TextView editProfileTextFullnameID;
    @NonNull
    public final TextView editProfileTextPhoneNumberID;
    @NonNull
    public final TextView editProfileToolbarTextID;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final Toolbar mNewEditProfileToolbarID;
    @NonNull
    public final TextView nameText;
    /**
     * The CoordinatorLayout here is a public field with its own id, unlike the other bindings,
     * which hold their root privately.
     */
    @NonNull
    public final CoordinatorLayout newEditProfileCoordinatedLayoutId;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final ProgressBar profileImageLoadingBar;
    @NonNull
    public final CardView saveChangesCardview;
    @NonNull
    public final RelativeLayout userEditInfoLayout;
    /**
     * Parameters follow alphabetical field-name order, from editProfileCancelID to
     * userEditInfoLayout. Each caller must keep that order exactly. Two TextViews swapped in
     * position would compile but land in the wrong fields.
     */
    protected ActivityNewEditProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView editProfileCancelID
        , CardView editProfileCardviewEditPhoto
        , CardView editProfileCardviewProfileEmail
        , CardView editProfileCardviewProfileFullname
        , CardView editProfileCardviewProfilePhone
        , EditText editProfileEditEMailAddressID
        , EditText editProfileEditFirstnameID
        , EditText editProfileEditLastnameID
        , EditText editProfileEditPhoneNumberID
        , View editProfileNameViewID
        , TextView editProfileNewEditPhotoID
        , CircleImageView editProfileProfileImageId
        , TextView editProfileSaveChangesID
        , TextView editProfileTextEMailAddressID
        , TextView editProfileTextFullnameID
        , TextView editProfileTextPhoneNumberID
        , TextView editProfileToolbarTextID
        , TextView emailText
        , Toolbar mNewEditProfileToolbarID
        , TextView nameText
        , CoordinatorLayout newEditProfileCoordinatedLayoutId
        , TextView phoneText
        , ProgressBar profileImageLoadingBar
        , CardView saveChangesCardview
        , RelativeLayout userEditInfoLayout
    ) {
        // localFieldCount is handed to ViewDataBinding before any field is set. It sizes the
        // tracking of observable fields.
        super(bindingComponent, root, localFieldCount);
        this.editProfileCancelID = editProfileCancelID;
        this.editProfileCardviewEditPhoto = editProfileCardviewEditPhoto;
        this.editProfileCardviewProfileEmail = editProfileCardviewProfileEmail;
        this.editProfileCardviewProfileFullname = editProfileCardviewProfileFullname;
        this.editProfileCardviewProfilePhone = editProfileCardviewProfilePhone;
        this.editProfileEditEMailAddressID = editProfileEditEMailAddressID;
        this.editProfileEditFirstnameID = editProfileEditFirstnameID;
        this.editProfileEditLastnameID = editProfileEditLastnameID;
        this.editProfileEditPhoneNumberID = editProfileEditPhoneNumberID;
        this.editProfileNameViewID = editProfileNameViewID;
        this.editProfileNewEditPhotoID = editProfileNewEditPhotoID;
        this.editProfileProfileImageId = editProfileProfileImageId;
        this.editProfileSaveChangesID = editProfileSaveChangesID;
        this.editProfileTextEMailAddressID = editProfileTextEMailAddressID;
        this.editProfileTextFullnameID = editProfileTextFullnameID;
        this.editProfileTextPhoneNumberID = editProfileTextPhoneNumberID;
        this.editProfileToolbarTextID = editProfileToolbarTextID;
        this.emailText = emailText;
        this.mNewEditProfileToolbarID = mNewEditProfileToolbarID;
        this.nameText = nameText;
        this.newEditProfileCoordinatedLayoutId = newEditProfileCoordinatedLayoutId;
        this.phoneText = phoneText;
        this.profileImageLoadingBar = profileImageLoadingBar;
        this.saveChangesCardview = saveChangesCardview;
        this.userEditInfoLayout = userEditInfoLayout;
    }
    /**
     * Accepts null, so a caller can clear the bound user.
     */
    public abstract void setParseuser(@Nullable com.parse.ParseUser parseuser);
    /**
     * Returns whatever the subclass last stored in mParseuser, which may be null.
     */
    @Nullable
    public com.parse.ParseUser getParseuser() {
        return mParseuser;
    }
    @NonNull
    public static ActivityNewEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added under root. With false, root is used only
        // for layout params.
        return (ActivityNewEditProfileBinding)DataBindingUtil.<ActivityNewEditProfileBinding>inflate(inflater, com.talronia.R.layout.activity_new_edit_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no container-derived layout params and
        // stays unattached.
        return (ActivityNewEditProfileBinding)DataBindingUtil.<ActivityNewEditProfileBinding>inflate(inflater, com.talronia.R.layout.activity_new_edit_profile, null, false, bindingComponent);
    }
    public static ActivityNewEditProfileBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewEditProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when view is the root of an activity_new_edit_profile inflation.
        return (ActivityNewEditProfileBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_edit_profile);
    }
}
