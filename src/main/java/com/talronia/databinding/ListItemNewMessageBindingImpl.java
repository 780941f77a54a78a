/*
 * Keeps a message row's text and image views in step with a NewCMQMessageItem and rewrites only
 * the views whose data changed. setNewCMQMessageItem and the item's own property notifications,
 * which arrive through onFieldChange, set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, calls only the getters
 * whose bits are set, and writes the values into the views. Bit 0x1 stands for the whole item, 0x2
 * to 0x20 for poster, displayDate, title, content and image, and 0x40 for a full invalidation.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talronia.R;
import com.talronia.adapters.CustomBindingAdapter;
import com.talronia.models.NewCMQMessageItem;
import com.parse.ParseFile;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListItemNewMessageBindingImpl extends ListItemNewMessageBinding {

    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private final static SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.messageCardView , 6);
        sViewsWithIds.put(R.id.new_iv_userPhoto               , 7  );
        sViewsWithIds.put(R.id.new_message_package_delivery_option_cardView , 8  );
        sViewsWithIds.put(R.id.animation_view                 , 9  );
        sViewsWithIds.put(R.id.pickingUPPackageID             , 10  );
        sViewsWithIds.put(R.id.new_message_notif_deliver_NO_ID, 11  );
        sViewsWithIds.put(R.id.new_message_notif_deliver_YES_ID, 12  );
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x40, which
     * every mask in executeBindings contains, so the first pass writes every bound view.
     */
    private long mDirtyFlags = -1;

    public ListItemNewMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each view index from 0 to 12. The
        // private constructor casts each slot to a fixed view type, so a layout with a different
        // view type at a slot fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ListItemNewMessageBindingImpl(DataBindingComponent bindingComponent, View root
                                          , Object[] bindings ) {
        // The 1 is the count of observed local fields. Its single slot, 0, is the message item
        // registered in setNewCMQMessageItem.
        super(bindingComponent, root, 1
                , (LottieAnimationView) bindings[9]
                , (CardView) bindings[6]
                , (CircleImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (Button) bindings[11]
                , (Button) bindings[12]
                , (CardView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[10]

        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the five bound views.
        this.mboundView0.setTag(null);
        this.newMessageContentID.setTag(null);
        this.newMessageDate.setTag(null);
        this.newMessageImageID.setTag(null);
        this.newMessageSubjectID.setTag(null);
        this.newMessageUserWhoPosted.setTag(null);
        // Stores this binding on the root view, so later binding lookups for that view return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind. Without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so the next pass rewrites all
                // five views. With no item set, that pass clears them to null.
                mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a property change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32: newCMQMessageItem
        if (32 == variableId) {
            setNewCMQMessageItem((NewCMQMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewCMQMessageItem(@Nullable NewCMQMessageItem NewCMQMessageItem) {
        // Moves the property listener in local slot 0 from the old item to the new one, so later
        // changes on the new item reach onFieldChange. Passing null only drops the old listener.
        updateRegistration(0, NewCMQMessageItem);
        this.mNewCMQMessageItem = NewCMQMessageItem;
        synchronized(this) {
            // Bit 0x1 is in all five view masks, so replacing the item refreshes every view.
            mDirtyFlags |= 0x1l;
        }
        // Lets observers of this binding's own newCMQMessageItem property hear about the
        // replacement.
        notifyPropertyChanged(32);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is observed, so any other slot returns false and no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCMQMessageItem((NewCMQMessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCMQMessageItem(NewCMQMessageItem NewCMQMessageItem, int fieldId) {
        // fieldId 0 is the notification that the whole item changed, so it sets the same bit as
        // replacing the item.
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
        // displayDate
        else if (fieldId == 77) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        // title
        else if (fieldId == 81) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        // content
        else if (fieldId == 84) {
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        // image
        else if (fieldId == 65) {
            synchronized(this) {
                mDirtyFlags |= 0x20l;
            }
            return true;
        }
        // Any other property of the item leaves the flags alone and returns false, so no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step. A change that arrives while views are
            // being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String NewCMQMessageItemPoster = null;
        String NewCMQMessageItemTitle = null;
        String NewCMQMessageItemDisplayDateJavaLangObject = null;
        ParseFile NewCMQMessageItemImage = null;
        String newCMQMessageItemContent = null;
        // The item is read once into a local, so every getter in this pass sees the same item even
        // if the setter runs meanwhile.
        NewCMQMessageItem NewCMQMessageItem = mNewCMQMessageItem;

        // 0x7f covers all seven bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x7fl) != 0) {


                // Example: a title-only change leaves 0x8. 0x8 & 0x49 is non-zero, while 0x8 with
                // 0x43, 0x61, 0x51 or 0x45 gives zero, so only getTitle runs and only the subject
                // view is rewritten.
                if ((dirtyFlags & 0x49l) != 0) {

                        if (NewCMQMessageItem != null) {
                            // read newCMQMessageItem.title
                            NewCMQMessageItemTitle = NewCMQMessageItem.getTitle();
                        }
                }
                if ((dirtyFlags & 0x43l) != 0) {

                        if (NewCMQMessageItem != null) {
                            // read newCMQMessageItem.poster
                            NewCMQMessageItemPoster = NewCMQMessageItem.getPoster();
                        }
                }
                if ((dirtyFlags & 0x61l) != 0) {

                        if (NewCMQMessageItem != null) {
                            // read newCMQMessageItem.image
                            NewCMQMessageItemImage = NewCMQMessageItem.getImage();
                        }
                }
                if ((dirtyFlags & 0x51l) != 0) {

                        if (NewCMQMessageItem != null) {
                            // read newCMQMessageItem.content
                            newCMQMessageItemContent = NewCMQMessageItem.getContent();
                        }
                }
                // The date is converted with toString only when it is non-null. A null item or a
                // null date leaves the date text null.
                if ((dirtyFlags & 0x45l) != 0) {

                        if (NewCMQMessageItem != null) {
                            // read newCMQMessageItem.displayDate
                            NewCMQMessageItemDisplayDateJavaLangObject = NewCMQMessageItem.getDisplayDate();
                        }


                        // read newCMQMessageItem.displayDate.toString()
                        NewCMQMessageItemDisplayDateJavaLangObject = (NewCMQMessageItemDisplayDateJavaLangObject)!= null?NewCMQMessageItemDisplayDateJavaLangObject.toString():null;
                }
        }
        // Each view is written under the same mask that read its value. With a null item every
        // value stays null, so the views are cleared rather than left showing the previous item.
        if ((dirtyFlags & 0x51l) != 0) {
            TextViewBindingAdapter.setText(this.newMessageContentID, newCMQMessageItemContent);
        }
        if ((dirtyFlags & 0x45l) != 0) {
            TextViewBindingAdapter.setText(this.newMessageDate, NewCMQMessageItemDisplayDateJavaLangObject);
        }
        if ((dirtyFlags & 0x61l) != 0) {
            // The image file, which may be null, is passed unchanged to
            // CustomBindingAdapter.loadImage.
            CustomBindingAdapter.loadImage(this.newMessageImageID, NewCMQMessageItemImage);
        }
        if ((dirtyFlags & 0x49l) != 0) {
            TextViewBindingAdapter.setText(this.newMessageSubjectID, NewCMQMessageItemTitle);
        }
        if ((dirtyFlags & 0x43l) != 0) {
            TextViewBindingAdapter.setText(this.newMessageUserWhoPosted, NewCMQMessageItemPoster);
        }
    }

}
