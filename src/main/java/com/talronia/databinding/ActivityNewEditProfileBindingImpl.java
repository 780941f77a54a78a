/*
 * Connects layout activity_new_edit_profile to twenty-five view fields of its superclass and holds
 * one variable, a ParseUser. mapBindings fills a 26-slot array with the root CoordinatorLayout in
 * slot 0 and the ids of sViewsWithIds in slots 1 to 25. The private constructor passes those
 * slots, each cast to its view's type, in the same order. setVariable routes id 24 to
 * setParseuser, and executeBindings takes and clears the dirty flags under the object's lock.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/activity_new_edit_profile; variables are only stored, no view is bound to an expression.
 */
public class ActivityNewEditProfileBindingImpl extends ActivityNewEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot mapBindings uses for that view. Numbering starts at 1 because
        // slot 0 is the root, and the constructor's casts rely on these numbers.
        sViewsWithIds.put(com.talronia.R.id.editProfileCancelID, 1);
        sViewsWithIds.put(com.talronia.R.id.editProfileCardviewEditPhoto, 2);
        sViewsWithIds.put(com.talronia.R.id.editProfileCardviewProfileEmail, 3);
        sViewsWithIds.put(com.talronia.R.id.editProfileCardviewProfileFullname, 4);
        sViewsWithIds.put(com.talronia.R.id.editProfileCardviewProfilePhone, 5);
        sViewsWithIds.put(com.talronia.R.id.editProfileEditEMailAddressID, 6);
        sViewsWithIds.put(com.talronia.R.id.editProfileEditFirstnameID, 7);
        sViewsWithIds.put(com.talronia.R.id.editProfileEditLastnameID, 8);
        sViewsWithIds.put(com.talronia.R.id.editProfileEditPhoneNumberID, 9);
        sViewsWithIds.put(com.talronia.R.id.editProfileNameViewID, 10);
        sViewsWithIds.put(com.talronia.R.id.editProfileNewEditPhotoID, 11);
        sViewsWithIds.put(com.talronia.R.id.editProfileProfileImageId, 12);
        sViewsWithIds.put(com.talronia.R.id.editProfileSaveChangesID, 13);
        sViewsWithIds.put(com.talronia.R.id.editProfileTextEMailAddressID, 14);
        sViewsWithIds.put(com.talronia.R.id.editProfileTextFullnameID, 15);
        sViewsWithIds.put(com.talronia.R.id.editProfileTextPhoneNumberID, 16);
        sViewsWithIds.put(com.talronia.R.id.editProfileToolbarTextID, 17);
        sViewsWithIds.put(com.talronia.R.id.emailText, 18);
        sViewsWithIds.put(com.talronia.R.id.mNewEditProfileToolbarID, 19);
        sViewsWithIds.put(com.talronia.R.id.nameText, 20);
        sViewsWithIds.put(com.talronia.R.id.newEditProfileCoordinatedLayoutId, 21);
        sViewsWithIds.put(com.talronia.R.id.phoneText, 22);
        sViewsWithIds.put(com.talronia.R.id.profileImageLoadingBar, 23);
        sViewsWithIds.put(com.talronia.R.id.saveChangesCardview, 24);
        sViewsWithIds.put(com.talronia.R.id.userEditInfoLayout, 25);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewEditProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: the root plus 25 mapped ids. A null sIncludes means no included
        // layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityNewEditProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order 1 to 25, matching the superclass constructor's parameters. A
        // cast throws ClassCastException if the view at a slot is of another type; for example,
        // slot 12 must be a CircleImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.support.v7.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.support.design.widget.CoordinatorLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[23]
            , (android.support.v7.widget.CardView) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value leaves hasPendingBindings true until executeBindings runs;
                // here it is the single bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is set false only when the id matches nothing, so the result says
        // whether the variable was taken.
        boolean variableSet = true;
        // binding variable ids of parseuser
        if (24 == variableId) {
            // Throws ClassCastException when the object passed with id 24 is not a ParseUser; a
            // null passes the cast and is stored.
            setParseuser((com.parse.ParseUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseuser(@Nullable com.parse.ParseUser Parseuser) {
        // Only the field changes: no dirty bit is set and no rebind is requested, so the views are
        // not touched by this call.
        this.mParseuser = Parseuser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means an invalidateAll on another thread is
            // either seen here or left pending afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
