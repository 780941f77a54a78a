/*
 * Binds the smart-home webview screen. A static table gives 26 view ids the slots 1 to 26, and the
 * public constructor has mapBindings walk the inflated tree into a 27-slot array. The private
 * constructor then casts each slot into the parent's view fields and keeps slot 0, the root
 * CoordinatorLayout, for itself. No variables or observable fields are bound, so a rebind only
 * reads and clears the dirty flag. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags and touch it only while holding the object's lock.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewSmartHomeWebviewBindingLargeImpl extends ActivityNewSmartHomeWebviewBinding  {

    /**
     * Null, so mapBindings is given no included-layout table for this screen.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. The slot numbers are the
     * indexes the private constructor casts, so a change here needs the matching cast changed as
     * well, or a field gets the wrong view or the cast throws ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webtoolbarID, 1);
        sViewsWithIds.put(R.id.websmarthomeToolbarID, 2);
        sViewsWithIds.put(R.id.websmartHomeNavigationLayout, 3);
        sViewsWithIds.put(R.id.websmartHome_TextID, 4);
        // Some ids come from the capstone_collegiate R class and others from com.talronia.R, so
        // each id must exist in the package it is taken from.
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

    /**
     * Starts at -1, with all bits set, so a bind counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1; zero means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    /**
     * 27 is the slot count: slot 0 for the root plus slots 1 to 26 from sViewsWithIds.
     */
    public ActivityNewSmartHomeWebviewBindingLargeImpl(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityNewSmartHomeWebviewBindingLargeImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reacting to a field. The views
        // follow the parent constructor's parameter order, not slot order: the first is
        // bindings[10] (bottomScreen, cast to RelativeLayout), then bindings[25] (cardNext, cast
        // to CardView).
        super(bindingComponent, root, 0,
                    (android.widget.RelativeLayout) bindings[10],
                    (android.support.v7.widget.CardView) bindings[25],
                    (android.widget.ImageView) bindings[26],
                    (android.widget.TextView) bindings[12],
                    (android.widget.TextView) bindings[17],
                    (android.widget.LinearLayout) bindings[11],
                    (android.widget.TextView) bindings[13],
                    (com.goodiebag.pinview.Pinview) bindings[18],
                    (com.goodiebag.pinview.Pinview) bindings[19],
                    (com.goodiebag.pinview.Pinview) bindings[20],
                    (com.goodiebag.pinview.Pinview) bindings[22],
                    (android.widget.RelativeLayout) bindings[21],
                    (android.widget.ProgressBar) bindings[6],
                    (android.webkit.WebView) bindings[5],
                    (android.widget.ImageView) bindings[15],
                    (android.support.v7.widget.CardView) bindings[14],
                    (android.widget.RelativeLayout) bindings[7],
                    (android.widget.TextView) bindings[9],
                    (android.widget.RelativeLayout) bindings[8],
                    (android.widget.TextView) bindings[16],
                    (android.widget.LinearLayout) bindings[24],
                    (android.widget.RelativeLayout) bindings[3],
                    (android.widget.TextView) bindings[4],
                    (android.support.v7.widget.Toolbar) bindings[2],
                    (android.widget.RelativeLayout) bindings[1],
                    (android.widget.RelativeLayout) bindings[23]
                );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Drops the tag the root carried during mapping; setRootTag then stores this binding on
        // the root, so the binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind; it comes last, once every view field
        // has been assigned.
        invalidateAll();
    }

    /**
     * Replaces all flags with the single bit 0x1 under the lock, then asks the framework to
     * schedule executeBindings; requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example -1 before the constructor finishes or 0x1 after
     * invalidateAll. False once executeBindings has reset the flags to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so an invalidateAll that runs concurrently is
     * either seen here or sets the bit again and asks for another pass. No view is updated because
     * nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
