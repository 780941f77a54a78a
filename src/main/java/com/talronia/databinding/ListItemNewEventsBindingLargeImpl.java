/*
 * Binds a new-event list row to a NewCMQEventItem as a subclass of ListItemNewEventsBinding. The
 * row's views are located by index at construction, and each bound view takes one getter of the
 * item. setNewCMQEventItem and property changes on the registered item, reported through
 * onFieldChange, both record dirty bits and request a rebind. executeBindings takes those bits
 * under the instance lock and updates only the views whose masks overlap them. Every mask contains
 * 0x1 (whole item) and 0x400 (from invalidateAll), so either bit refreshes all bound views.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ListItemNewEventsBindingLargeImpl extends ListItemNewEventsBinding  {

    /**
     * No included layouts exist here, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends these layout ids to slots 10 to 17 of the bindings array. Slot 0 holds the root, and
     * slots 1 to 9 hold the other views that the private constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id here must map to a slot below 18, the size that the public constructor passes to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eventCardView, 10);
        sViewsWithIds.put(R.id.new_event_calendar, 11);
        sViewsWithIds.put(R.id.new_event_clock, 12);
        sViewsWithIds.put(R.id.new_event_location, 13);
        sViewsWithIds.put(R.id.attendLayout, 14);
        sViewsWithIds.put(R.id.attendButton, 15);
        sViewsWithIds.put(R.id.goToRSVPLayout, 16);
        sViewsWithIds.put(R.id.numOfMemberAttending, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Filled with the display date under mask 0x441.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Filled with the time under mask 0x481.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Filled with the location under mask 0x501.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Builds the 18-entry view array, slots 0 to 17, from the root, then delegates to the private
     * constructor to unpack it.
     */
    public ListItemNewEventsBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its widget type and handed to the superclass, with local field count 1
     * for the single item registered at local field 0. A slot holding another widget type throws
     * ClassCastException from its cast.
     */
    private ListItemNewEventsBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After lookup, each bound view's tag is reset to null.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.newEventsContent.setTag(null);
        this.newEventsDate.setTag(null);
        this.newEventsImage.setTag(null);
        this.newEventsSubject.setTag(null);
        this.newEventsUserPhoto.setTag(null);
        this.newEventsUserWhoPosted.setTag(null);
        // Stores this binding on the root view, then schedules the first full bind. Both happen
        // only after all view fields are set, because executeBindings writes into them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x400 rather than adding to them. No pending change is lost, since
     * every mask in executeBindings includes that bit and the next pass rereads and rewrites
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag word, even 0x400 alone, means a rebind is still due. It is read under
        // the lock its writers hold.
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
        // Variable id 50 is the only one handled; other ids return false. A non-null value of the
        // wrong type fails the cast with ClassCastException.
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
        // Re-points the listener at local field 0 to the new item, so its later property changes
        // reach onFieldChange.
        updateRegistration(0, NewCMQEventItem);
        this.mNewCMQEventItem = NewCMQEventItem;
        synchronized(this) {
            // Setting 0x1 covers every view mask, so a new or null item triggers a full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 50 changed, and a rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; anything else returns false. When the
        // helper returns true, a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCMQEventItem((com.talronia.models.NewCMQEventItem) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets one bit from the flag mapping. Id 0 sets 0x1, which
     * refreshes everything, and, for example, 99 sets 0x80 (time), which only mask 0x481 holds, so
     * only mboundView7 is rewritten. Unknown ids return false.
     */
    private boolean onChangeNewCMQEventItem(com.talronia.models.NewCMQEventItem NewCMQEventItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and cleared together under the lock, so bits set during this pass survive
     * for the next one. For example, a location change leaves 0x100, which only mask 0x501
     * matches, so only getLocation is read and only mboundView8 is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingExpressionStringFile = null;
        java.lang.String createdDateCNewCMQEventItem = null;
        java.lang.String timeCNewCMQEventItem = null;
        java.lang.String displayDateCNewCMQEventItem = null;
        com.parse.ParseFile androidxDatabindingExpressionParseFileFile = null;
        com.parse.ParseFile userPhotosCNewCMQEventItem = null;
        java.lang.String locationCNewCMQEventItem = null;
        java.lang.String posterCNewCMQEventItem = null;
        java.lang.String contentCNewCMQEventItem = null;
        java.lang.String titleCNewCMQEventItem = null;
        // The item is captured once, so all views in this pass are filled from the same object.
        com.talronia.models.NewCMQEventItem NewCMQEventItem = mNewCMQEventItem;

        // 0x7ff spans bits 0 to 10, every flag in use, so this skips the reads only when no bit is
        // set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The time is copied into a second local before being written to mboundView7, with the
            // same value or null.
            if (((dirtyFlags & 0x481L) != 0)) {
                    // With a null item, the getter is skipped and the view receives null.
                    if (NewCMQEventItem != null) {
                        // read NewCMQEventItem.time
                        timeCNewCMQEventItem = NewCMQEventItem.getTime();
                    }


                    // read (NewCMQEventItem != null) ? NewCMQEventItem.time : null
                    androidxDatabindingExpressionStringFile = timeCNewCMQEventItem;
            }
            if (((dirtyFlags & 0x601L) != 0)) {
                    if (NewCMQEventItem != null) {
                        // read NewCMQEventItem.image
                        androidxDatabindingExpressionParseFileFile = NewCMQEventItem.getImage();
                    }
            }
            if (((dirtyFlags & 0x441L) != 0)) {
                    if (NewCMQEventItem != null) {
                        // read NewCMQEventItem.displayDate
                        displayDateCNewCMQEventItem = NewCMQEventItem.getDisplayDate();
                    }
            }
            if (((dirtyFlags & 0x405L) != 0)) {
                    if (NewCMQEventItem != null) {
                        // read NewCMQEventItem.poster
                        posterCNewCMQEventItem = NewCMQEventItem.getPoster();
                    }
            }
            if (((dirtyFlags & 0x403L) != 0)) {
                    if (NewCMQEventItem != null) {
                        // read NewCMQEventItem.userPhotos
                        userPhotosCNewCMQEventItem = NewCMQEventItem.getUserPhotos();
                    }
            }
            if (((dirtyFlags & 0x501L) != 0)) {
                    if (NewCMQEventItem != null) {
                        // read NewCMQEventItem.location
                        locationCNewCMQEventItem = NewCMQEventItem.getLocation();
                    }
            }
            if (((dirtyFlags & 0x421L) != 0)) {
                    if (NewCMQEventItem != null) {
                        // read NewCMQEventItem.content
                        contentCNewCMQEventItem = NewCMQEventItem.getContent();
                    }
            }
            if (((dirtyFlags & 0x411L) != 0)) {
                    if (NewCMQEventItem != null) {
                        // read NewCMQEventItem.title
                        titleCNewCMQEventItem = NewCMQEventItem.getTitle();
                    }
            }
            if (((dirtyFlags & 0x409L) != 0)) {
                    if (NewCMQEventItem != null) {
                        // read NewCMQEventItem.createdDate
                        createdDateCNewCMQEventItem = NewCMQEventItem.getCreatedDate();
                    }
            }
        }
        // Each view is written under the same mask that guarded its read.
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, displayDateCNewCMQEventItem);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidxDatabindingExpressionStringFile);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, locationCNewCMQEventItem);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newEventsContent, contentCNewCMQEventItem);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newEventsDate, createdDateCNewCMQEventItem);
        }
        // The image and the user photo go to CustomBindingAdapter as ParseFile values, not as
        // text.
        if ((dirtyFlags & 0x601L) != 0) {

            com.talronia.adapters.CustomBindingAdapter.loadImage(this.newEventsImage, androidxDatabindingExpressionParseFileFile);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newEventsSubject, titleCNewCMQEventItem);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            com.talronia.adapters.CustomBindingAdapter.loadUserImage(this.newEventsUserPhoto, userPhotosCNewCMQEventItem);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newEventsUserWhoPosted, posterCNewCMQEventItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newCMQEventItem
        flag 1 (0x2L): newCMQEventItem.userPhotos
        flag 2 (0x4L): newCMQEventItem.poster
        flag 3 (0x8L): newCMQEventItem.createdDate
        flag 4 (0x10L): newCMQEventItem.title
        flag 5 (0x20L): newCMQEventItem.content
        flag 6 (0x40L): newCMQEventItem.displayDate
        flag 7 (0x80L): newCMQEventItem.time
        flag 8 (0x100L): newCMQEventItem.location
        flag 9 (0x200L): newCMQEventItem.image
        flag 10 (0x400L): null
    flag mapping end*/
}
