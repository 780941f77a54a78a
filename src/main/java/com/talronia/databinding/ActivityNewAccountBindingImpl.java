/*
 * Implements the binding for activity_new_account. It locates the layout's views, keeps a word of
 * dirty flags guarded by the instance lock, and on each binding pass fills the profile texts, the
 * visibility of one row and four switches. Construction maps the view tree into a 29-slot array,
 * hands those slots to the base class, clears the marker tags and calls invalidateAll so that a
 * first pass is scheduled. invalidateAll sets flag 0x8 and requests a rebind. executeBindings
 * later takes and clears the flags under the lock, and when 0x8 was set it reads every value from
 * static ParseHelper calls and writes them to the views.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.parse.ParseHelper;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

public class ActivityNewAccountBindingImpl extends ActivityNewAccountBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps Android view ids to slots in the bindings
     * array and covers slots 10 to 28. Slots 0 to 9 hold the views whose marker tags the
     * constructor clears.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id mNewAccountToolbarID lands in bindings[10], and the
        // constructor casts that slot to Toolbar.
        sViewsWithIds.put(com.talronia.R.id.mNewAccountToolbarID, 10);
        sViewsWithIds.put(com.talronia.R.id.account_toolbar_textID, 11);
        sViewsWithIds.put(com.talronia.R.id.editAccountID, 12);
        sViewsWithIds.put(com.talronia.R.id.accountProfileImageId, 13);
        sViewsWithIds.put(com.talronia.R.id.userInfoLayout, 14);
        sViewsWithIds.put(com.talronia.R.id.accountPasswordID, 15);
        sViewsWithIds.put(com.talronia.R.id.account_changePasswordID, 16);
        sViewsWithIds.put(com.talronia.R.id.account_notif_all_linearID, 17);
        sViewsWithIds.put(com.talronia.R.id.accountNotifAllID, 18);
        sViewsWithIds.put(com.talronia.R.id.account_notif_urgent_linearID, 19);
        sViewsWithIds.put(com.talronia.R.id.accountNotifUrgentID, 20);
        sViewsWithIds.put(com.talronia.R.id.account_notif_urgentTextMsg_linearID, 21);
        sViewsWithIds.put(com.talronia.R.id.accountNotifUrgentUrgentTxtMsgID, 22);
        sViewsWithIds.put(com.talronia.R.id.account_notif_email_linearID, 23);
        sViewsWithIds.put(com.talronia.R.id.accountNotifUrgentUrgentTextMsgID, 24);
        sViewsWithIds.put(com.talronia.R.id.account_communityName_linearID, 25);
        sViewsWithIds.put(com.talronia.R.id.community_imageID, 26);
        sViewsWithIds.put(com.talronia.R.id.accountCommunityNameID, 27);
        sViewsWithIds.put(com.talronia.R.id.buildingUnit_ImageID, 28);
    }

    /**
     * 29 is the length of the bindings array and has to be greater than the largest slot used,
     * which is 28. A smaller count would leave no room for slot 28 when mapBindings fills the
     * array.
     */
    public ActivityNewAccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityNewAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which matches onFieldChange tracking none. Each cast must
        // match the widget type declared in the layout, or a ClassCastException is thrown here.
        // For example, bindings[0] must be the root CoordinatorLayout.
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
        // Slots 0 to 9 were found through marker tags set in the layout. Now that the views are
        // located, those tags have no further use and are reset to null.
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
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Without this call no pass would be scheduled and the views would keep their layout
        // defaults until something else invalidated the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x8 is the only bit executeBindings tests
                // before writing views, so this also replaces the all-ones starting value of the
                // field.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings to run later instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use. The result is
            // true from construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 66 parseUser, 38 parseInstallation, 76 parseHelper
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and stores nothing. A value of the wrong class for a known
        // id throws ClassCastException at the cast. Null passes the cast and sets the field to
        // null.
        boolean variableSet = true;
        if (66 == variableId) {
            setParseUser((ParseUser) variable);
        }
        else if (38 == variableId) {
            setParseInstallation((ParseInstallation) variable);
        }
        else if (76 == variableId) {
            setParseHelper((ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseUser(@Nullable ParseUser ParseUser) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings does not read this field, so the views do not change as a result. The
        // other two setters behave the same way.
        this.mParseUser = ParseUser;
    }
    @Override
    public void setParseInstallation(@Nullable ParseInstallation ParseInstallation) {
        this.mParseInstallation = ParseInstallation;
    }
    @Override
    public void setParseHelper(@Nullable ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock. An invalidateAll that arrives while the
        // pass runs sets 0x8 again and causes another pass, so the update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are only placeholders. When 0x8 is clear, none of them reach a view.
        int accountProfileTextbuildingUnitVISIBLEGONE = 0;
        java.lang.String userInfoFullName = null;
        java.lang.String userInfoEmail = null;
        java.lang.String userInfoPhoneNumber = null;
        boolean userInfoIsAdmin = false;
        java.lang.String userInfoBuildingUnit = null;
        boolean allNotifSwitchwantsAllNotifications = false;
        boolean emailNotifSwitchwantsEmailAlerts = false;
        boolean urgentNotifSwitchwantsUrgentNotifications = false;
        boolean urgentTxtMsgNotifSwitchwantsTextAlerts = false;

        // Only bit 0x8 leads to reading values. Each value comes from a static ParseHelper method,
        // so the pass shows whatever ParseHelper returns at that moment, not the instance stored
        // in mParseHelper.
        if ((dirtyFlags & 0x8L) != 0) {
                // read com.talronia.parse.ParseHelper.getBuildingUnit()
                userInfoBuildingUnit = com.talronia.parse.ParseHelper.getBuildingUnit();
                // read com.talronia.parse.ParseHelper.isAdmin()
                userInfoIsAdmin = com.talronia.parse.ParseHelper.isAdmin();
                // read com.talronia.parse.ParseHelper.getFullName()
                userInfoFullName = com.talronia.parse.ParseHelper.getFullName();
                // read com.talronia.parse.ParseHelper.getEmail()
                userInfoEmail = com.talronia.parse.ParseHelper.getEmail();
                // read com.talronia.parse.ParseHelper.getPhoneNumber()
                userInfoPhoneNumber = com.talronia.parse.ParseHelper.getPhoneNumber();

                // read (ParseHelper.isAdmin()) ? (View.GONE) : (View.VISIBLE)
                accountProfileTextbuildingUnitVISIBLEGONE = ((userInfoIsAdmin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            if((dirtyFlags & 0x8L) != 0) {
                if((userInfoBuildingUnit) != null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if((userInfoFullName) != null) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if((userInfoEmail) != null) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if((userInfoPhoneNumber) != null) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read allNotifSwitch.setChecked(ParseHelper.wantsAllNotifications())
                allNotifSwitchwantsAllNotifications = com.talronia.parse.ParseHelper.wantsAllNotifications();
                // read emailNotifSwitch.setChecked(ParseHelper.wantsEmailAlerts())
                emailNotifSwitchwantsEmailAlerts = com.talronia.parse.ParseHelper.wantsEmailAlerts();
                // read urgentNotifSwitch.setChecked(ParseHelper.wantsUrgentNotifications())
                urgentNotifSwitchwantsUrgentNotifications = com.talronia.parse.ParseHelper.wantsUrgentNotifications();
                // read urgentTxtMsgNotifSwitch.setChecked(ParseHelper.wantsTextAlerts())
                urgentTxtMsgNotifSwitchwantsTextAlerts = com.talronia.parse.ParseHelper.wantsTextAlerts();
        }
        // Writes all the views in a single block. A null string becomes "" before setText, so a
        // missing phone number, for example, blanks accountProfilePhoneID. The building-unit row
        // is set to GONE when isAdmin() returns true and to VISIBLE when it returns false.
        if ((dirtyFlags & 0x8L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the text it already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountBuildingUnitID, ((userInfoBuildingUnit) != null ? (userInfoBuildingUnit) : ""));
            this.accountBuildingUnitLinearID.setVisibility(accountProfileTextbuildingUnitVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountProfileEmailID, ((userInfoEmail) != null ? (userInfoEmail) : ""));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountProfileNameID, ((userInfoFullName) != null ? (userInfoFullName) : ""));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountProfilePhoneID, ((userInfoPhoneNumber) != null ? (userInfoPhoneNumber) : ""));
            // CompoundButtonBindingAdapter.setChecked changes a switch only when its current state
            // differs, so an unchanged value does not fire that switch's change listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allNotifSwitchID, (allNotifSwitchwantsAllNotifications));
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailNotifSwitchID, (emailNotifSwitchwantsEmailAlerts));
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.urgentNotifSwitchID, (urgentNotifSwitchwantsUrgentNotifications));
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.urgentTxtMsgNotifSwitchID, (urgentTxtMsgNotifSwitchwantsTextAlerts));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
