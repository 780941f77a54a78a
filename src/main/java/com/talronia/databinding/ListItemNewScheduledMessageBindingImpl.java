/*
 * Connects one scheduled message item to the views of its list row. The constructor collects the
 * views. The setter and the item's change callbacks record what changed as bits in mDirtyFlags,
 * and executeBindings reads the changed values and writes them to the views. Every writer of
 * mDirtyFlags, and executeBindings, locks on this object, and each write path ends by requesting a
 * rebind. Bit 0x1 means the item itself, 0x2 to 0x20 mean single fields and 0x40 means a full
 * refresh; the scheduled date has no bit of its own.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ListItemNewScheduledMessageBindingImpl extends ListItemNewScheduledMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card is the only view with an id but no binding expression. It lands in slot 7,
        // after the root at 0 and the six bound views at 1 to 6.
        sViewsWithIds.put(R.id.messageCardView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set at first, so the binding reads as pending until the constructor's
     * invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    public ListItemNewScheduledMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 view slots, 0 to 7, taken from root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemNewScheduledMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, the message item in slot 0. The views follow the
        // parameter order of ListItemNewScheduledMessageBinding's constructor, so the card from
        // slot 7 comes first.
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
        // These views were already collected into the bindings array, so their tags are set to
        // null; the card, found by id, keeps its tag.
        this.rootLayout.setTag(null);
        this.newIvUserPhoto.setTag(null);
        this.newMessageContentID.setTag(null);
        this.newMessageDate.setTag(null);
        this.newMessageImageID.setTag(null);
        this.newMessageSubjectID.setTag(null);
        this.newMessageUserWhoPosted.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then schedules the first bind of
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment instead of OR: 0x40 is in every mask tested in executeBindings,
                // so it alone refreshes all six bound views.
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
        // Variable id 32 is the only one handled; any other id returns false and changes nothing.
        // A value of the wrong type fails the cast with ClassCastException.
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
        // The slot 0 listener switches from the old item to this one, so its field changes reach
        // onFieldChange.
        updateRegistration(0, NewCMQMessageItem);
        this.mNewCMQMessageItem = NewCMQMessageItem;
        synchronized(this) {
            // 0x1 is included in every mask, so a new item, or null, redraws every view.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 32 changed before the rebind is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, matching the count of 1 given to the superclass; other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCMQMessageItem((com.talronia.models.NewCMQMessageItem) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true, so the change triggers a rebind;
     * unknown ids return false. Id 0 sets 0x1, like a new item. No id sets a bit for
     * scheduledDate, so the date view is redrawn only when 0x1 or 0x40 is set.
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
        // The snapshot and the reset happen under one lock, so bits set while views are being
        // updated are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item leaves every value below null, and each view is then given null.
        com.talronia.models.NewCMQMessageItem newCMQMessageItem = mNewCMQMessageItem;
        java.lang.String newcmqMessageItemPoster = null;
        java.lang.String newcmqMessageItemTitle = null;
        java.lang.String newcmqMessageItemContent = null;
        java.lang.String newcmqMessageItemScheduledDate = null;
        java.lang.String newcmqMessageItemScheduledDateJavaLangObjectNullString = null;
        com.parse.ParseFile newcmqMessageItemImage = null;
        com.parse.ParseFile newcmqMessageItemUserPhotos = null;

        // 0x7f joins all seven bits; if none is set, the method does nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Each mask combines a field bit with 0x1 and 0x40. For example, 0x45 = 0x40 | 0x4
                // | 0x1, so poster is reread on a full refresh, a new item or a poster change.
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
                // 0x41 has no field bit, so the date is reread only on a full refresh or a new
                // item.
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


                // The date is already a String; the null check keeps a null date as null instead
                // of calling toString on it.
                if ((dirtyFlags & 0x41L) != 0) {

                        // read NewCMQMessageItem.scheduledDate.toString()
                        newcmqMessageItemScheduledDateJavaLangObjectNullString = (newcmqMessageItemScheduledDate != null ? newcmqMessageItemScheduledDate.toString() : null);
                }
        }
        // Writes use the same masks as the reads, so a view changes only when its value was just
        // reread. A content change alone (0x10) touches only newMessageContentID.
        if ((dirtyFlags & 0x43L) != 0) {

            // The user photo and the message image are both ParseFile values, sent to
            // loadUserImage and loadImage in CustomBindingAdapter.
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
