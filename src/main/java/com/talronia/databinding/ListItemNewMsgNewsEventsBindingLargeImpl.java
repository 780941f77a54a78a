/*
 * Binds one news-or-event message item to a list row, copying its poster, title, content, date,
 * image and user photo into cached views. Setting the item, or the item reporting a property
 * change, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose masks they hit. The constructor ends with
 * invalidateAll so the first pass fills every view. mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;
import com.talronia.models.NewCMQMessageNewsEventItem;
import com.parse.ParseFile;

public class ListItemNewMsgNewsEventsBindingLargeImpl extends ListItemNewMsgNewsEventsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no data expressions get fixed slots after the root (0) and the six bound views (1
     * to 6); colorCoating lands at index 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colorCoating, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemNewMsgNewsEventsBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 8 views indexed as above, which the private
        // constructor casts and passes to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemNewMsgNewsEventsBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single local field 0 used by
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newMsgNewsEventsContent.setTag(null);
        this.newMsgNewsEventsImage.setTag(null);
        this.newMsgNewsEventsPostedDate.setTag(null);
        this.newMsgNewsEventsSubject.setTag(null);
        this.newMsgNewsEventsUserPhoto.setTag(null);
        this.newMsgNewsEventsUserWhoPosted.setTag(null);
        // Only the root keeps a tag, set here after the bound views' tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone is enough because every refresh mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // Any id other than 98 returns false so a generic caller learns the variable is not
        // declared; a wrong-typed value for 98 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 98: newMsgNewsEventItem
        if (98 == variableId) {
            setNewMsgNewsEventItem((NewCMQMessageNewsEventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewMsgNewsEventItem(@Nullable NewCMQMessageNewsEventItem NewMsgNewsEventItem) {
        // Registers the item under local field 0, so its later property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, NewMsgNewsEventItem);
        this.mNewMsgNewsEventItem = NewMsgNewsEventItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in every refresh mask, so a new item refreshes all six bound views.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewMsgNewsEventItem((NewCMQMessageNewsEventItem) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into one dirty bit and returns true to schedule a rebind. Other ids
     * return false and mark nothing, so the image, user photo and date views refresh only on id 0,
     * a new item or invalidateAll.
     */
    private boolean onChangeNewMsgNewsEventItem(NewCMQMessageNewsEventItem NewMsgNewsEventItem, int fieldId) {
        // whole item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // poster
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // content
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change reported mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNewMsgNewsEventItem = null;
        java.lang.String posterNewMsgNewsEventItem = null;
        ParseFile userPhotosNewMsgNewsEventItem = null;
        ParseFile imageNewMsgNewsEventItem = null;
        java.lang.String createdDateStrNewMsgNewsEventItem = null;
        java.lang.String contentNewMsgNewsEventItem = null;
        com.talronia.models.NewCMQMessageNewsEventItem newMsgNewsEventItem = mNewMsgNewsEventItem;

        // 0x1f covers all five flags; each inner mask joins 0x1, 0x10 and at most one field bit.
        // Example: only the title changed, so dirtyFlags is 0x4; 0x4 & 0x13 is 0 so the poster is
        // skipped, while 0x4 & 0x15 is nonzero so only the subject is read and set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x13L) != 0)) {

                    if (newMsgNewsEventItem != null) {
                        // read newMsgNewsEventItem.poster
                        posterNewMsgNewsEventItem = newMsgNewsEventItem.getPoster();
                    }
            }
            if (((dirtyFlags & 0x11L) != 0)) {

                    if (newMsgNewsEventItem != null) {
                        // read newMsgNewsEventItem.userPhotos
                        userPhotosNewMsgNewsEventItem = newMsgNewsEventItem.getUserPhotos();
                        // read newMsgNewsEventItem.image
                        imageNewMsgNewsEventItem = newMsgNewsEventItem.getImage();
                        // read newMsgNewsEventItem.createdDateStr
                        createdDateStrNewMsgNewsEventItem = newMsgNewsEventItem.getCreatedDateStr();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (newMsgNewsEventItem != null) {
                        // read newMsgNewsEventItem.title
                        titleNewMsgNewsEventItem = newMsgNewsEventItem.getTitle();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (newMsgNewsEventItem != null) {
                        // read newMsgNewsEventItem.content
                        contentNewMsgNewsEventItem = newMsgNewsEventItem.getContent();
                    }
            }
        }
        // Each write reuses the mask of the read that produced its value; with no item set, the
        // value is null and the view still receives it.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newMsgNewsEventsContent, contentNewMsgNewsEventItem);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.talronia.adapters.CustomBindingAdapter.loadImage(this.newMsgNewsEventsImage, imageNewMsgNewsEventItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newMsgNewsEventsPostedDate, createdDateStrNewMsgNewsEventItem);
            com.talronia.adapters.CustomBindingAdapter.loadUserImage(this.newMsgNewsEventsUserPhoto, userPhotosNewMsgNewsEventItem);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newMsgNewsEventsSubject, titleNewMsgNewsEventItem);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newMsgNewsEventsUserWhoPosted, posterNewMsgNewsEventItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newMsgNewsEventItem
        flag 1 (0x2L): newMsgNewsEventItem.poster
        flag 2 (0x4L): newMsgNewsEventItem.title
        flag 3 (0x8L): newMsgNewsEventItem.content
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
