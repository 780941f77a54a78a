/*
 * Binds a NewCMQMessageNewsEventItem to a news-and-events row. setNewMsgNewsEventItem and the
 * item's property notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, calls only the needed getters, and writes texts and images into the
 * views. Bit 0x1 stands for the whole item, 0x2, 0x4 and 0x8 for poster, title and content, and
 * 0x10 for a full invalidation. Image, user photo and created date have no bit of their own, so
 * they refresh only when the item is replaced, reports a whole-object change, or the binding is
 * invalidated.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.adapters.CustomBindingAdapter;
import com.talronia.models.NewCMQMessageNewsEventItem;
import com.parse.ParseFile;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListItemNewMsgNewsEventsBindingImpl extends ListItemNewMsgNewsEventsBinding {

    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private final static SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // colorCoating is the only view found by id. It fills slot 7, and no expression writes to
        // it.
        sViewsWithIds.put(R.id.colorCoating , 7  );
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set at first. invalidateAll in the constructor replaces that with 0x10.
     */
    private long mDirtyFlags = -1;

    public ListItemNewMsgNewsEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0, the six bound views in 1 to 6, and colorCoating in 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListItemNewMsgNewsEventsBindingImpl(DataBindingComponent bindingComponent, View root
                                                , Object[] bindings ) {
        // One observable local field, slot 0, for the item; each cast must match the view type at
        // its slot.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newMsgNewsEventsContent.setTag(null);
        this.newMsgNewsEventsImage.setTag(null);
        this.newMsgNewsEventsPostedDate.setTag(null);
        this.newMsgNewsEventsSubject.setTag(null);
        this.newMsgNewsEventsUserPhoto.setTag(null);
        this.newMsgNewsEventsUserWhoPosted.setTag(null);
        // Links this binding to its root view so later lookups by view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so the next pass writes all six bound views.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, a property change or invalidateAll, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Moves the change listener in local slot 0 to the new item; null just drops the old one.
        updateRegistration(0, NewMsgNewsEventItem);
        this.mNewMsgNewsEventItem = NewMsgNewsEventItem;
        synchronized(this) {
            // 0x1 is in every mask, so replacing the item refreshes all six views, including both
            // images.
            mDirtyFlags |= 0x1l;
        }
        // Notifies observers of this binding's own newMsgNewsEventItem property.
        notifyPropertyChanged(98);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so other slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNewMsgNewsEventItem((NewCMQMessageNewsEventItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewMsgNewsEventItem(NewCMQMessageNewsEventItem NewMsgNewsEventItem, int fieldId) {
        // fieldId 0 marks a whole-object change and is treated like replacing the item.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        // poster
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        // title
        else if (fieldId == 81) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        // content
        else if (fieldId == 84) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        // Any other fieldId returns false, so changing such a property alone does not rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the bits in one locked step so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String NewMsgNewsEventItemPoster = null;
        String NewMsgNewsEventItemContent = null;
        String NewMsgNewsEventItemCreatedDateStrJavaLangObject = null;
        ParseFile NewMsgNewsEventItemImage = null;
        ParseFile NewMsgNewsEventItemUserPhotos = null;
        // Read once so every getter in this pass uses the same item.
        NewCMQMessageNewsEventItem NewMsgNewsEventItem = mNewMsgNewsEventItem;
        String NewMsgNewsEventItemTitle = null;

        // 0x1f covers all five bits; with none set, no getter is called.
        if ((dirtyFlags & 0x1fl) != 0) {


                if ((dirtyFlags & 0x13l) != 0) {

                        if (NewMsgNewsEventItem != null) {
                            // read newMsgNewsEventItem.poster
                            NewMsgNewsEventItemPoster = NewMsgNewsEventItem.getPoster();
                        }
                }
                // 0x11 holds only the item and invalidate bits, which is why these three getters
                // share one check.
                if ((dirtyFlags & 0x11l) != 0) {

                        if (NewMsgNewsEventItem != null) {
                            // read newMsgNewsEventItem.userPhotos
                            NewMsgNewsEventItemUserPhotos = NewMsgNewsEventItem.getUserPhotos();
                        }
                        if (NewMsgNewsEventItem != null) {
                            // read newMsgNewsEventItem.image
                            NewMsgNewsEventItemImage = NewMsgNewsEventItem.getImage();
                        }
                        if (NewMsgNewsEventItem != null) {
                            // read newMsgNewsEventItem.createdDateStr
                            NewMsgNewsEventItemCreatedDateStrJavaLangObject = NewMsgNewsEventItem.getCreatedDateStr();
                        }
                }
                // Example: a title change sets 0x4. 0x4 & 0x15 is 0x4, while 0x4 with 0x13, 0x11
                // or 0x19 gives zero, so only the subject text is rewritten and no image is
                // reloaded.
                if ((dirtyFlags & 0x15l) != 0) {

                        if (NewMsgNewsEventItem != null) {
                            // read newMsgNewsEventItem.title
                            NewMsgNewsEventItemTitle = NewMsgNewsEventItem.getTitle();
                        }
                }
                if ((dirtyFlags & 0x19l) != 0) {

                        if (NewMsgNewsEventItem != null) {
                            // read newMsgNewsEventItem.content
                            NewMsgNewsEventItemContent = NewMsgNewsEventItem.getContent();
                        }
                }
        }
        // Each view is written under the same mask that read its value. A null item leaves values
        // null, which clears the views.
        if ((dirtyFlags & 0x19l) != 0) {
            TextViewBindingAdapter.setText(this.newMsgNewsEventsContent, NewMsgNewsEventItemContent);
        }
        // The post image goes through loadImage and the user photo through loadUserImage. The
        // created-date string is set in the same step because it shares the 0x11 mask.
        if ((dirtyFlags & 0x11l) != 0) {
            CustomBindingAdapter.loadImage(this.newMsgNewsEventsImage, NewMsgNewsEventItemImage);
            TextViewBindingAdapter.setText(this.newMsgNewsEventsPostedDate, NewMsgNewsEventItemCreatedDateStrJavaLangObject);
            CustomBindingAdapter.loadUserImage(this.newMsgNewsEventsUserPhoto, NewMsgNewsEventItemUserPhotos);
        }
        if ((dirtyFlags & 0x15l) != 0) {
            TextViewBindingAdapter.setText(this.newMsgNewsEventsSubject, NewMsgNewsEventItemTitle);
        }
        // The poster name refreshes on its own bit 0x2 as well as on item replacement and
        // invalidation.
        if ((dirtyFlags & 0x13l) != 0) {
            TextViewBindingAdapter.setText(this.newMsgNewsEventsUserWhoPosted, NewMsgNewsEventItemPoster);
        }
    }
}
