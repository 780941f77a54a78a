/*
 * Binds the account screen's views to values read from ParseHelper's static methods. mapBindings
 * fills a 29-slot array, and the parent constructor receives each slot as a typed view.
 * invalidateAll then sets the single 0x8 dirty bit and requests a rebind. executeBindings
 * snapshots and clears mDirtyFlags under the object's lock. It then reads the user's name, email,
 * phone and building unit, turns any null into an empty string, hides the building-unit row for
 * admins and sets four notification switches. setVariable and the three setters only store
 * references; the values shown come from ParseHelper calls, not from those fields.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.R;

public class ActivityNewAccountBindingLargeImpl extends ActivityNewAccountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8, the only
     * bit executeBindings tests before writing views. Reads and writes are done while synchronized
     * on this.
     */
    private long mDirtyFlags = -1;

    static
    {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        // For example, the toolbar's id maps to slot 10, which the private constructor casts to
        // Toolbar; each slot number here must match the index cast there.
        sViewsWithIds.put(R.id.mNewAccountToolbarID, 10);

        sViewsWithIds.put(R.id.account_toolbar_textID, 11);

        sViewsWithIds.put(R.id.editAccountID, 12);

        sViewsWithIds.put(R.id.accountProfileImageId, 13);

        sViewsWithIds.put(R.id.userInfoLayout, 14);

        sViewsWithIds.put(R.id.accountPasswordID, 15);

        sViewsWithIds.put(R.id.account_changePasswordID, 16);

        sViewsWithIds.put(R.id.account_notif_all_linearID, 17);

        sViewsWithIds.put(R.id.accountNotifAllID, 18);

        sViewsWithIds.put(R.id.account_notif_urgent_linearID, 19);

        sViewsWithIds.put(R.id.accountNotifUrgentID, 20);

        sViewsWithIds.put(R.id.account_notif_urgentTextMsg_linearID, 21);

        sViewsWithIds.put(R.id.accountNotifUrgentUrgentTxtMsgID, 22);

        sViewsWithIds.put(R.id.account_notif_email_linearID, 23);

        sViewsWithIds.put(R.id.accountNotifUrgentUrgentTextMsgID, 24);

        sViewsWithIds.put(R.id.account_communityName_linearID, 25);

        sViewsWithIds.put(R.id.community_imageID, 26);

        sViewsWithIds.put(R.id.accountCommunityNameID, 27);

        sViewsWithIds.put(R.id.buildingUnit_ImageID, 28);

    }

    public ActivityNewAccountBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 must be at least one more than the highest slot used, which is 28 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityNewAccountBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, matching onFieldChange, which tracks none. Each cast
        // assumes the view in that slot has that type, so a layout change that swaps a widget type
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.SwitchCompat) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[28]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.support.v7.widget.SwitchCompat) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.support.v7.widget.SwitchCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Clears the tags on the ten views that get bound values, once mapping has found them.
        this.accountBuildingUnitID.setTag(null);
        this.accountBuildingUnitLinearID.setTag(null);
        this.accountProfileEmailID.setTag(null);
        this.accountProfileNameID.setTag(null);
        this.accountProfilePhoneID.setTag(null);
        this.allNotifSwitchID.setTag(null);
        this.emailNotifSwitchID.setTag(null);
        this.newAccountCoordinatorLayout.setTag(null);
        this.urgentNotifSwitchID.setTag(null);
        this.urgentTxtMsgNotifSwitchID.setTag(null);
        // Ties root to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Schedules the first binding pass; without it the views keep their layout defaults until
        // something else requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any other bit is dropped, and 0x8 alone makes executeBindings
        // refresh every view.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Asks for executeBindings to run; the flag set above is what tells that pass to refresh
        // the views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these three leave variableSet false, telling the caller this binding has
        // no such variable. The casts throw ClassCastException when a known id receives an object
        // of another type.
        if (66 == variableId) {
            setParseUser((com.parse.ParseUser) variable);
        }
        else if (38 == variableId) {
            setParseInstallation((com.parse.ParseInstallation) variable);
        }
        else if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseUser(@Nullable com.parse.ParseUser ParseUser) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mParseUser = ParseUser;
    }
    @Override
    public void setParseInstallation(@Nullable com.parse.ParseInstallation ParseInstallation) {
        this.mParseInstallation = ParseInstallation;
    }
    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll arriving while views are
            // being written sets 0x8 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mParseHelperGetBuildingUnit = null;
        boolean mParseHelperIsAdmin = false;
        java.lang.String mParseHelperGetFullName = null;
        java.lang.String mParseHelperGetEmail = null;
        java.lang.String mParseHelperGetPhoneNumber = null;
        int mParseHelperIsAdminViewGONEViewVISIBLE = 0;
        boolean mParseHelperGetBuildingUnitNotNull = false;
        boolean mParseHelperGetFullNameNotNull = false;
        boolean mParseHelperGetEmailNotNull = false;
        boolean mParseHelperGetPhoneNumberNotNull = false;
        java.lang.String mParseHelperGetBuildingUnitText = null;
        java.lang.String mParseHelperGetFullNameText = null;
        java.lang.String mParseHelperGetEmailText = null;
        java.lang.String mParseHelperGetPhoneNumberText = null;

        // All five ParseHelper reads happen only when 0x8 is set; with a zero snapshot no view is
        // touched.
        if ((dirtyFlags & 0x8L) != 0) {
                // read ParseHelper.getBuildingUnit()
                mParseHelperGetBuildingUnit = com.talronia.parse.ParseHelper.getBuildingUnit();
                // read ParseHelper.isAdmin()
                mParseHelperIsAdmin = com.talronia.parse.ParseHelper.isAdmin();
                // read ParseHelper.getFullName()
                mParseHelperGetFullName = com.talronia.parse.ParseHelper.getFullName();
                // read ParseHelper.getEmail()
                mParseHelperGetEmail = com.talronia.parse.ParseHelper.getEmail();
                // read ParseHelper.getPhoneNumber()
                mParseHelperGetPhoneNumber = com.talronia.parse.ParseHelper.getPhoneNumber();
                if((dirtyFlags & 0x8L) != 0) {
                    if(mParseHelperIsAdmin) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read ParseHelper.getBuildingUnit() != null
                mParseHelperGetBuildingUnitNotNull = (mParseHelperGetBuildingUnit) != (null);
                // read ParseHelper.isAdmin() ? View.GONE : View.VISIBLE
                mParseHelperIsAdminViewGONEViewVISIBLE = ((mParseHelperIsAdmin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ParseHelper.getFullName() != null
                mParseHelperGetFullNameNotNull = (mParseHelperGetFullName) != (null);
                // read ParseHelper.getEmail() != null
                mParseHelperGetEmailNotNull = (mParseHelperGetEmail) != (null);
                // read ParseHelper.getPhoneNumber() != null
                mParseHelperGetPhoneNumberNotNull = (mParseHelperGetPhoneNumber) != (null);
                if((dirtyFlags & 0x8L) != 0) {
                    if(mParseHelperGetBuildingUnitNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x8L) != 0) {
                    if(mParseHelperGetFullNameNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x8L) != 0) {
                    if(mParseHelperGetEmailNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x8L) != 0) {
                    if(mParseHelperGetPhoneNumberNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }

        // Null strings become "" before they reach the TextViews. For example, a null getEmail()
        // makes accountProfileEmailID show an empty string.
        if ((dirtyFlags & 0x8L) != 0) {
            // read ParseHelper.getFullName() != null ? ParseHelper.getFullName() : ""
            mParseHelperGetFullNameText = ((mParseHelperGetFullNameNotNull) ? (mParseHelperGetFullName) : (""));
            // read ParseHelper.getPhoneNumber() != null ? ParseHelper.getPhoneNumber() : ""
            mParseHelperGetPhoneNumberText = ((mParseHelperGetPhoneNumberNotNull) ? (mParseHelperGetPhoneNumber) : (""));
            // read ParseHelper.getEmail() != null ? ParseHelper.getEmail() : ""
            mParseHelperGetEmailText = ((mParseHelperGetEmailNotNull) ? (mParseHelperGetEmail) : (""));
            // read ParseHelper.getBuildingUnit() != null ? ParseHelper.getBuildingUnit() : ""
            mParseHelperGetBuildingUnitText = ((mParseHelperGetBuildingUnitNotNull) ? (mParseHelperGetBuildingUnit) : (""));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountBuildingUnitID, mParseHelperGetBuildingUnitText);
            this.accountBuildingUnitLinearID.setVisibility(mParseHelperIsAdminViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountProfileEmailID, mParseHelperGetEmailText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountProfileNameID, mParseHelperGetFullNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountProfilePhoneID, mParseHelperGetPhoneNumberText);
            // The switch states are read directly from ParseHelper at this point, so they show its
            // values at the time of the pass.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allNotifSwitchID, com.talronia.parse.ParseHelper.wantsAllNotifications());
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailNotifSwitchID, com.talronia.parse.ParseHelper.wantsEmailAlerts());
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.urgentNotifSwitchID, com.talronia.parse.ParseHelper.wantsUrgentNotifications());
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.urgentTxtMsgNotifSwitchID, com.talronia.parse.ParseHelper.wantsTextAlerts());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        return false;
    }
}
