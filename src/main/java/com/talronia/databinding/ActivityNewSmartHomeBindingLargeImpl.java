/*
 * Binds activity_new_smart_home in the same way as ActivityNewSmartHomeBindingImpl, with an
 * identical id-to-slot table, constructor and flag handling. The constructor collects the views
 * into a 20-slot array and passes them to the parent typed. One synchronized dirty-flag word
 * records whether a rebind is pending: invalidateAll sets it, hasPendingBindings checks it,
 * executeBindings clears it. The parseUser and parseHelper variables arrive through setVariable or
 * the setters and are only stored.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.capstone_collegiate.R;

public class ActivityNewSmartHomeBindingLargeImpl extends ActivityNewSmartHomeBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 19 because slot 0 belongs to the root;
        // smartHome_container_header at slot 1 becomes the AppBarLayout handed to super, and
        // providerName at 19 becomes the last TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartHome_container_header, 1);
        sViewsWithIds.put(com.talronia.R.id.smarthomeCollapsingToolbarID, 2);
        sViewsWithIds.put(com.talronia.R.id.smarthomeApartmentImageID, 3);
        sViewsWithIds.put(com.talronia.R.id.smarthomeToolbarID, 4);
        sViewsWithIds.put(com.talronia.R.id.smartHomeNavigationLayout, 5);
        sViewsWithIds.put(com.talronia.R.id.smartHome_TextID, 6);
        sViewsWithIds.put(com.talronia.R.id.feed_animation_view, 7);
        sViewsWithIds.put(com.talronia.R.id.menuImage, 8);
        sViewsWithIds.put(R.id.smLogo, 9);
        sViewsWithIds.put(com.talronia.R.id.smartHome_relativeLayout, 10);
        sViewsWithIds.put(R.id.doorlockCardView, 11);
        sViewsWithIds.put(R.id.thermostatCardView, 12);
        sViewsWithIds.put(R.id.roomCardView, 13);
        sViewsWithIds.put(R.id.presetsCardView, 14);
        sViewsWithIds.put(R.id.smartHomePinCodesCardViewID, 15);
        sViewsWithIds.put(R.id.smartHomePinCodesButton, 16);
        sViewsWithIds.put(com.talronia.R.id.poweredByRelativeID, 17);
        sViewsWithIds.put(com.talronia.R.id.poweredBy, 18);
        sViewsWithIds.put(R.id.providerName, 19);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewSmartHomeBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are needed: the root's slot 0 and the highest mapped slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNewSmartHomeBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent constructor's parameter order, not in numeric order; for
        // example, slot 12 is passed last as thermostatCardView. A view of another type at any
        // slot makes the cast throw.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.support.v7.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.support.v7.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[16]
            , (android.support.v7.widget.CardView) bindings[15]
            , (android.support.v4.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.support.v7.widget.CardView) bindings[12]
            );
        // The root CoordinatorLayout comes from slot 0 and is held only in this private field.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, this attaches the binding to root so that binding
        // lookups on that view return this instance.
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x4 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing inside the lock keeps this value from being lost to a concurrent clear
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag word, for example 0x4 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66: parseUser, 76: parseHelper
        if (66 == variableId) {
            // A non-ParseUser object throws ClassCastException here; null is stored as given.
            setParseUser((com.parse.ParseUser) variable);
        }
        else if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            // Ids other than 66 and 76 fall through here, and the method returns false without
            // storing anything.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseUser(@Nullable com.parse.ParseUser ParseUser) {
        // Only updates the field; nothing marks the binding dirty or requests a rebind.
        this.mParseUser = ParseUser;
    }
    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the current flags and resets them to 0 while holding the lock; the copied
            // value is not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as not handled.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
