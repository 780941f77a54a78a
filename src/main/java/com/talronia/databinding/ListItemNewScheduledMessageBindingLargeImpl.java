/*
 * Fills the views of a scheduled message row from one message item and keeps them current as that
 * item changes. The constructor locates the views. setNewCMQMessageItem, onFieldChange and
 * invalidateAll OR or set bits in mDirtyFlags under a lock on this object and then ask for a
 * rebind. executeBindings later swaps the bits out and updates only the views tied to them. Bit
 * 0x1 marks a new item, 0x2 to 0x20 mark single field changes and 0x40 marks a full refresh; no
 * bit exists for the scheduled date alone.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ListItemNewScheduledMessageBindingLargeImpl extends ListItemNewScheduledMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card has an id but nothing bound to it, so it is found by id into slot 7; the root
        // takes slot 0 and the six bound views take 1 to 6.
        sViewsWithIds.put(R.id.messageCardView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1L sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings; invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ListItemNewScheduledMessageBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array that mapBindings builds from root has 8 slots, numbered 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemNewScheduledMessageBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass that one observable object is watched, the item in slot 0.
        // The card from slot 7 is passed first because the superclass constructor lists it first.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The bindings array already holds these views, so their tags are cleared; the card,
        // located by id, is left untouched.
        this.rootLayout.setTag(null);
        this.newIvUserPhoto.setTag(null);
        this.newMessageContentID.setTag(null);
        this.newMessageDate.setTag(null);
        this.newMessageImageID.setTag(null);
        this.newMessageSubjectID.setTag(null);
        this.newMessageUserWhoPosted.setTag(null);
        // Associates this binding with root, then forces a complete first bind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits: every mask checked in executeBindings contains
                // 0x40, so every bound view is refreshed.
                mDirtyFlags = 0x40L;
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
        // Only id 32 is applied; any other id returns false without side effects. An object of
        // another type fails the cast with ClassCastException.
        boolean variableSet = true;
        // NewCMQMessageItem
        if (32 == variableId) {
            setNewCMQMessageItem((com.talronia.models.NewCMQMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewCMQMessageItem(@Nullable com.talronia.models.NewCMQMessageItem NewCMQMessageItem) {
        // Stops observing the previous item and starts observing this one in slot 0, so its field
        // changes reach onFieldChange.
        updateRegistration(0, NewCMQMessageItem);
        this.mNewCMQMessageItem = NewCMQMessageItem;
        synchronized(this) {
            // Since 0x1 is part of every mask, replacing the item, even with null, refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 32 changed, then a rebind is requested.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single observed field, in line with the count of 1 passed to the
        // superclass; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCMQMessageItem((com.talronia.models.NewCMQMessageItem) object, fieldId);
        }
        return false;
    }
    /**
     * Sets one dirty bit per known property id and returns true so a rebind follows; other ids
     * return false. Id 0 behaves like a new item by setting 0x1. scheduledDate has no id here, so
     * the date view refreshes only with 0x1 or 0x40.
     */
    private boolean onChangeNewCMQMessageItem(com.talronia.models.NewCMQMessageItem NewCMQMessageItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) { // userPhotos
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) { // poster
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 81) { // title
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 84) { // content
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 65) { // image
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means any bit set during the view
        // updates survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item, every local below stays null and each view is given null.
        com.talronia.models.NewCMQMessageItem newCMQMessageItem = mNewCMQMessageItem;
        java.lang.String newcmqMessageItemPoster = null;
        java.lang.String newcmqMessageItemTitle = null;
        java.lang.String newcmqMessageItemContent = null;
        java.lang.String newcmqMessageItemScheduledDate = null;
        java.lang.String newcmqMessageItemScheduledDateJavaLangObjectNullString = null;
        com.parse.ParseFile newcmqMessageItemImage = null;
        com.parse.ParseFile newcmqMessageItemUserPhotos = null;

        // 0x7f covers all seven bits; with none of them set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


                // A mask is the field's own bit plus 0x1 and 0x40. For example, 0x49 = 0x40 | 0x8
                // | 0x1 rereads the title on a full refresh, a new item or a title change.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (newCMQMessageItem != null) {
                        // read NewCMQMessageItem.poster
                        newcmqMessageItemPoster = newCMQMessageItem.getPoster();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (newCMQMessageItem != null) {
                        // read NewCMQMessageItem.title
                        newcmqMessageItemTitle = newCMQMessageItem.getTitle();
                    }
                }
                // 0x41 carries no field bit, so the date is fetched only when the item is new or
                // everything is refreshed.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (newCMQMessageItem != null) {
                        // read NewCMQMessageItem.scheduledDate
                        newcmqMessageItemScheduledDate = newCMQMessageItem.getScheduledDate();
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (newCMQMessageItem != null) {
                        // read NewCMQMessageItem.content
                        newcmqMessageItemContent = newCMQMessageItem.getContent();
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (newCMQMessageItem != null) {
                        // read NewCMQMessageItem.image
                        newcmqMessageItemImage = newCMQMessageItem.getImage();
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (newCMQMessageItem != null) {
                        // read NewCMQMessageItem.userPhotos
                        newcmqMessageItemUserPhotos = newCMQMessageItem.getUserPhotos();
                    }
                }


                // The date is already a String, and the check passes null through rather than
                // calling toString on null.
                if ((dirtyFlags & 0x41L) != 0) {

                        // read NewCMQMessageItem.scheduledDate.toString()
                        newcmqMessageItemScheduledDateJavaLangObjectNullString = (newcmqMessageItemScheduledDate != null ? newcmqMessageItemScheduledDate.toString() : null);
                }
        }
        // The same masks guard the writes as the reads, so a view is set only when its value was
        // just fetched. A poster change alone (0x4) updates only newMessageUserWhoPosted.
        if ((dirtyFlags & 0x43L) != 0) {

            // The photo and the image are ParseFile values, or null, handed to
            // CustomBindingAdapter's loadUserImage and loadImage.
            com.talronia.adapters.CustomBindingAdapter.loadUserImage(this.newIvUserPhoto, newcmqMessageItemUserPhotos);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newMessageContentID, newcmqMessageItemContent);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newMessageDate, newcmqMessageItemScheduledDateJavaLangObjectNullString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.talronia.adapters.CustomBindingAdapter.loadImage(this.newMessageImageID, newcmqMessageItemImage);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newMessageSubjectID, newcmqMessageItemTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newMessageUserWhoPosted, newcmqMessageItemPoster);
        }
    }
}
