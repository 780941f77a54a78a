/*
 * Holds the same id-to-slot table, constructor wiring, variable handling and dirty-flag cycle as
 * ActivityNewCommunityContactBindingImpl, line for line, as a second concrete subclass of
 * ActivityNewCommunityContactBinding. Sixteen view ids fill slots 1 to 16 of a 17-slot array, with
 * the root CoordinatorLayout in slot 0. The ParseUser and ParseHelper setters store references
 * only. invalidateAll, hasPendingBindings and executeBindings share one lock-guarded long of dirty
 * flags: the first sets it, the second tests it, and the third clears it.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.parse.ParseUser;

public class ActivityNewCommunityContactBindingLargeImpl extends ActivityNewCommunityContactBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a view id its index in the array that mapBindings builds. Indexes 1 to
        // 16 are taken and 0 is kept for the root.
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

    public ActivityNewCommunityContactBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the array size: the root plus the sixteen table entries. Adding a view id
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNewCommunityContactBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, alphabetical by id name. Slot 4
        // (addressLayoutID) comes first, slot 10 (callOffice) second and slot 12
        // (seeCommunityContact) last. A local field count of 0 means nothing is observed.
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
        // After the root tag is cleared, setRootTag stores this binding on root, and invalidateAll
        // queues the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single 0x4 bit, then requests a rebind outside the lock.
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

    /**
     * Returns true only for ids 66 and 76. A value that is neither null nor the expected type
     * fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // No dirty flag or rebind request follows this assignment, so views see the new user only
        // if a later pass reads it.
        this.mParseUser = ParseUser;
    }
    @Override
    public void setParseHelper(@Nullable ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock leaves hasPendingBindings false after the pass. A
        // concurrent invalidateAll after the copy keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no id can match, and the method always reports no change.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
