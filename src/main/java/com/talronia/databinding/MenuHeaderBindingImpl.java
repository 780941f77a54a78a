/*
 * Concrete binding for menu_header. A static table maps each view id to a slot,
 * ViewDataBinding.mapBindings fills a 57-slot array from the view tree, and the constructor hands
 * those slots to the parent constructor in field order before scheduling a first rebind. A single
 * dirty bit, 0x4, drives executeBindings. That method reads ParseHelper.getFullName() and writes
 * the result, or an empty string when it is null, into mTvName. The ParseUser and ParseHelper
 * variables are stored by setVariable or their setters but are never read during binding.
 * mDirtyFlags is always accessed under a lock on this.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;
import com.parse.ParseUser;

public class MenuHeaderBindingImpl extends MenuHeaderBinding  {

    /**
     * Null, so mapBindings resolves no included-layout bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indexes into the bindings array. Indexes run from 2 to
     * 56; slots 0 and 1 (the root LinearLayout and mTvName) are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.messageRelativeLayoutID, 3);
        sViewsWithIds.put(R.id.messageImageID, 4);
        sViewsWithIds.put(R.id.messagesTextID, 5);
        sViewsWithIds.put(R.id.eventsRelativeLayoutID, 6);
        sViewsWithIds.put(R.id.eventsImageID, 7);
        sViewsWithIds.put(R.id.newsRelativeLayoutID, 8);
        sViewsWithIds.put(R.id.newsImageID, 9);
        sViewsWithIds.put(R.id.packageRelativeLayoutID, 10);
        sViewsWithIds.put(R.id.packagesImageID, 11);
        sViewsWithIds.put(R.id.package_ID, 12);
        sViewsWithIds.put(R.id.payRentRelativeLayoutID, 13);
        sViewsWithIds.put(R.id.payrentImageID, 14);
        sViewsWithIds.put(R.id.payRent_ID, 15);
        sViewsWithIds.put(R.id.payRentRealPageRelativeLayoutID, 16);
        sViewsWithIds.put(R.id.payrentRealPageImageID, 17);
        sViewsWithIds.put(R.id.payRentRealPage_ID, 18);
        sViewsWithIds.put(R.id.workOrderRelativeLayoutID, 19);
        sViewsWithIds.put(R.id.workOrderImageID, 20);
        sViewsWithIds.put(R.id.workOrder_ID, 21);
        sViewsWithIds.put(R.id.smartHomeRelativeLayoutID, 22);
        sViewsWithIds.put(R.id.smartHomeThinkProgressID, 23);
        sViewsWithIds.put(R.id.smartHomeImageID, 24);
        sViewsWithIds.put(R.id.epproachSupportRelativeLayoutID, 25);
        sViewsWithIds.put(R.id.epproachSupportImageID, 26);
        sViewsWithIds.put(R.id.account_relID, 27);
        sViewsWithIds.put(R.id.accountImageID, 28);
        sViewsWithIds.put(R.id.formsID, 29);
        sViewsWithIds.put(R.id.formImageID, 30);
        sViewsWithIds.put(R.id.more_relID, 31);
        sViewsWithIds.put(R.id.moreRecyclerViewID, 32);
        sViewsWithIds.put(R.id.customLink1_relID, 33);
        sViewsWithIds.put(R.id.customLink1ImageID, 34);
        sViewsWithIds.put(R.id.customLink1ID, 35);
        sViewsWithIds.put(R.id.customLink2_relID, 36);
        sViewsWithIds.put(R.id.customLink2ImageID, 37);
        sViewsWithIds.put(R.id.customLink2ID, 38);
        sViewsWithIds.put(R.id.communityContacts_relID, 39);
        sViewsWithIds.put(R.id.communityContactsImageID, 40);
        sViewsWithIds.put(R.id.communityInfo, 41);
        sViewsWithIds.put(R.id.logoutRelativeLayoutID, 42);
        sViewsWithIds.put(R.id.logoutImageID, 43);
        sViewsWithIds.put(R.id.viewInfoLayoutID, 44);
        sViewsWithIds.put(R.id.viewInfo, 45);
        sViewsWithIds.put(R.id.viewInfoDownArrowID, 46);
        sViewsWithIds.put(R.id.viewInfoUpArrowID, 47);
        sViewsWithIds.put(R.id.menuHeaderLinearLayoutID, 48);
        sViewsWithIds.put(R.id.tv_name, 49);
        sViewsWithIds.put(R.id.tv_email, 50);
        sViewsWithIds.put(R.id.tv_phone, 51);
        sViewsWithIds.put(R.id.tv_profile_imageID, 52);
        sViewsWithIds.put(R.id.tv_community_name, 53);
        sViewsWithIds.put(R.id.tv_building_unit, 54);
        sViewsWithIds.put(R.id.tv_save, 55);
        sViewsWithIds.put(R.id.progress_parse_save, 56);
    }
    /**
     * Root LinearLayout from slot 0, kept so that the constructor can clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Slots 2 to 56 from the table plus slots 0 and 1 give 57 entries, which is the size requested
     * from mapBindings.
     */
    public MenuHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type found in its slot. For example, slot 28
     * (R.id.accountImageID) becomes accountImageID as an ImageView, and slot 1 becomes mTvName as
     * a TextView. A mismatch would throw ClassCastException here.
     */
    private MenuHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[48]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[56]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            );
        // Tags on slots 0 and 1 are cleared once mapping is done. setRootTag then records this
        // binding on the root view.
        this.mTvName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from all-ones to 0x4 and requests a rebind, so the first binding pass
        // writes the name.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in. Bits 0x8 and 0x10 are only ever set on a local copy
     * inside executeBindings, never on this field. requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings clears the flags. The check uses the
     * same lock that writes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id, so the caller learns that this layout has no such variable.
     * A value of the wrong type for a known id throws ClassCastException at the cast; null passes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 and 76 are the generated binding ids of parseUser and parseHelper
        if (66 == variableId) {
            setParseUser((ParseUser) variable);
        }
        else if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user only. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setParseUser(@Nullable ParseUser ParseUser) {
        this.mParseUser = ParseUser;
    }

    /**
     * The stored instance does not affect the bound text, because executeBindings calls
     * getFullName statically.
     */
    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then does the view work outside it. An
     * invalidateAll that arrives during binding therefore leaves 0x4 set for another pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parseHelperFullName = null;
        boolean parseHelperFullNameNotNull = false;
        java.lang.String fullNameText = null;
        // Only bit 0x4 triggers a read. The result sets local bit 0x10 when a name is present or
        // 0x8 when it is null, and nothing below tests either bit.
        if ((dirtyFlags & 0x4L) != 0) {

                    // read ParseHelper.getFullName()
                    parseHelperFullName = com.talronia.parse.ParseHelper.getFullName();
                    parseHelperFullNameNotNull = parseHelperFullName != null;

            if((dirtyFlags & 0x4L) != 0) {
                if(parseHelperFullNameNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // an unknown name is shown as empty text
                fullNameText = parseHelperFullNameNotNull ? parseHelperFullName : "";
        }
        // For example, a null full name leaves mTvName showing "" rather than the text "null".
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName, fullNameText);
        }
    }
    /**
     * Starts with every bit set, so bindings count as pending from construction. The constructor's
     * invalidateAll narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
