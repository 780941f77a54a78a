/*
 * Binds the community contact screen's inflated views to typed fields and keeps the state that
 * drives rebinding. A static table maps sixteen view ids to slots 1 to 16 of a 17-slot array that
 * mapBindings fills, with slot 0 holding the root CoordinatorLayout. The private constructor hands
 * those slots to the parent constructor. A ParseUser and a ParseHelper can be set directly or
 * through setVariable by id. One long of dirty flags, guarded by the instance lock, runs the
 * cycle: invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it without writing to any view.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.parse.ParseUser;

public class ActivityNewCommunityContactBindingImpl extends ActivityNewCommunityContactBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource ids and values are slot indexes into the bindings array. Each
        // slot must stay below 17, the count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mNewCommunityContactToolbarID, 1);
        sViewsWithIds.put(R.id.communityContact_toolbar_textID, 2);
        sViewsWithIds.put(R.id.newCommunityContactScrollView, 3);
        sViewsWithIds.put(R.id.addressLayoutID, 4);
        sViewsWithIds.put(R.id.officeAddress, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
        sViewsWithIds.put(R.id.communityEmailPhoneLayout, 7);
        sViewsWithIds.put(R.id.emailOffice, 8);
        sViewsWithIds.put(R.id.email, 9);
        sViewsWithIds.put(R.id.callOffice, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.seeCommunityContact, 12);
        sViewsWithIds.put(R.id.contact, 13);
        sViewsWithIds.put(R.id.contactCodeDivider, 14);
        sViewsWithIds.put(R.id.seeCommunityCode, 15);
        sViewsWithIds.put(R.id.code, 16);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewCommunityContactBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 17-entry array: slot 0 for the root and slots 1 to 16
        // for the views in sViewsWithIds. A larger table needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNewCommunityContactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the parent constructor's parameter order, which is
        // alphabetical by id name, not in slot order. For example, addressLayoutID (slot 4) comes
        // first and callOffice (slot 10) second. The 0 is the local field count, so no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.support.v7.widget.CardView) bindings[15]
            , (android.support.v7.widget.CardView) bindings[12]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root layout's tag. setRootTag then records this binding on root, and
        // invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false. A value of the wrong type for id 66 or 76 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 66 and 76 are the generated variable ids of parseUser and parseHelper
        if (66 == variableId) {
            setParseUser((ParseUser) variable);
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
        // Only stores the reference. No dirty bit is set and requestRebind is not called, so this
        // call alone schedules no rebind.
        this.mParseUser = ParseUser;
    }
    @Override
    public void setParseHelper(@Nullable ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under one lock. A flag that invalidateAll sets after the
        // copy therefore stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is 0. Every change reports false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
