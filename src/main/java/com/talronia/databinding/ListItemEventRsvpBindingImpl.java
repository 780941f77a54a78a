/*
 * Fills an RSVP row from a NewCMQEventItem: the item's poster value goes into a TextView, and its
 * user photos go to a CircleImageView through CustomBindingAdapter.loadUserImage. The setter
 * stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits and redraws both views when either bit is set.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/list_item_event_rsvp: the attendee's photo and name.
 */
public class ListItemEventRsvpBindingImpl extends ListItemEventRsvpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemEventRsvpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemEventRsvpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // binding variable ids of newCMQEventItem
        if (50 == variableId) {
            setNewCMQEventItem((com.talronia.models.NewCMQEventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewCMQEventItem(@Nullable com.talronia.models.NewCMQEventItem NewCMQEventItem) {
        this.mNewCMQEventItem = NewCMQEventItem;
        synchronized(this) {
            // Setting bit 0x1 and requesting a rebind is what carries a new item to the views; the
            // bit lies inside the 0x3 mask checked in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once so both views are filled from the same value.
        com.talronia.models.NewCMQEventItem item = mNewCMQEventItem;
        // Mask 0x3 covers the setter's bit and invalidateAll's bit. After setNewCMQEventItem alone
        // the flags are 0x1, and 0x1 & 0x3 = 1, so both views update; with flags 0 nothing is
        // redrawn.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes null to both the image loader and setText rather than skipping
            // them, so a cleared item is drawn with null values.
            com.talronia.adapters.CustomBindingAdapter.loadUserImage(this.mboundView1, item != null ? item.getUserPhotos() : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getPoster() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
