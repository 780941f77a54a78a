/*
 * Fills the fields of ActivityNewSmartHomeWebviewBinding from an inflated view tree. The public
 * constructor has mapBindings collect views into a 27-slot array, with sViewsWithIds fixing slots
 * 1 to 26 by view id. The private constructor casts those slots into the 26 superclass fields in
 * declaration order and keeps slot 0, the CoordinatorLayout, in its own field mboundView0. The
 * binding exposes no variables or watched fields, so rebinding comes down to setting, testing and
 * clearing the single bit in mDirtyFlags.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewSmartHomeWebviewBindingImpl extends ActivityNewSmartHomeWebviewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run 1 to 26, one per id. The private constructor casts bindings[n] for
        // each, so renumbering here means reordering the casts too.
        sViewsWithIds.put(R.id.webtoolbarID, 1);
        sViewsWithIds.put(R.id.websmarthomeToolbarID, 2);
        sViewsWithIds.put(R.id.websmartHomeNavigationLayout, 3);
        sViewsWithIds.put(R.id.websmartHome_TextID, 4);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smartHome_webviewID, 5);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smartHomeWeb_progressbarID, 6);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smarthomeVerificationCodeLayout, 7);
        sViewsWithIds.put(R.id.topScreen, 8);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.steps, 9);
        sViewsWithIds.put(R.id.bottomScreen, 10);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.requestCodeID, 11);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.codeQuestionText, 12);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.requestNewCodeText, 13);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smarthomeSecurityCardview, 14);
        sViewsWithIds.put(R.id.smarthome_logo, 15);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.verificationText, 16);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.codeSendToText, 17);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smartHomeSecurityPinview, 18);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smartHomeSecurityPinviewCustom, 19);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smartHomeSecurityPinviewCustomConfirm, 20);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smartHomeSecurityPinviewUnlockLayout, 21);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.smartHomeSecurityPinviewUnlock, 22);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.whiteShadeLayout, 23);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.waitTimeLayout, 24);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.cardNext, 25);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.cardNextImage, 26);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewSmartHomeWebviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 27 slots: the CoordinatorLayout at slot 0 plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityNewSmartHomeWebviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in field declaration order, so slot numbers appear out of sequence. For
        // example, bottomScreen comes first from slot 10, then cardNext from slot 25.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.support.v7.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.goodiebag.pinview.Pinview) bindings[18]
            , (com.goodiebag.pinview.Pinview) bindings[19]
            , (com.goodiebag.pinview.Pinview) bindings[20]
            , (com.goodiebag.pinview.Pinview) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[6]
            , (android.webkit.WebView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.support.v7.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Slot 0 has no superclass field, so it is kept here, where only this class can reach it.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0 in the mapping below, and it is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so each field change is reported as unhandled and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock shared with invalidateAll and
            // hasPendingBindings. No view is updated afterwards, since this method sets no view
            // values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
