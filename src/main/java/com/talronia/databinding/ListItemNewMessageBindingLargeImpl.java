/*
 * Binds a NewCMQMessageItem to the views of a message row, using a bit set to skip views whose
 * data has not changed. Replacing the item through setNewCMQMessageItem, or a property change
 * reported by the item and routed through onFieldChange, marks bits in mDirtyFlags and schedules a
 * rebind. executeBindings then swaps the bits for zero under the lock, reads the item's getters
 * only for marked properties, and sets the matching texts and image. Bits 0x2, 0x4, 0x8, 0x10 and
 * 0x20 belong to poster, displayDate, title, content and image, 0x1 to the item itself, and 0x40
 * to invalidateAll.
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

public class ListItemNewMessageBindingLargeImpl extends ListItemNewMessageBinding {

    /**
     * All bits set at first. The constructor's call to invalidateAll replaces this with 0x40.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private final static SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.messageCardView, 6);
        sViewsWithIds.put(R.id.new_iv_userPhoto, 7);
        sViewsWithIds.put(R.id.new_message_package_delivery_option_cardView, 8);
        sViewsWithIds.put(R.id.animation_view, 9);
        sViewsWithIds.put(R.id.pickingUPPackageID, 10);
        sViewsWithIds.put(R.id.new_message_notif_deliver_NO_ID, 11);
        sViewsWithIds.put(R.id.new_message_notif_deliver_YES_ID, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ListItemNewMessageBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 13 views into an array indexed 0 to 12, which the private
        // constructor casts and passes to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ListItemNewMessageBindingLargeImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Declares one observable local field, slot 0, which holds the bound message item.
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
        // Removes the tags that served only to locate these views during mapBindings.
        this.mboundView0.setTag(null);
        this.newMessageContentID.setTag(null);
        this.newMessageDate.setTag(null);
        this.newMessageImageID.setTag(null);
        this.newMessageSubjectID.setTag(null);
        this.newMessageUserWhoPosted.setTag(null);
        // Attaches this binding to the root view so a later lookup by view finds it.
        setRootTag(root);
        // Forces an initial pass over all bound views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs into, the flags. 0x40 alone already matches every view
            // mask.
            mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning some view still lacks its latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 32: newCMQMessageItem
        if (32 == variableId) {
            // Id 32 is the only variable this layout declares; any other id reports false.
            setNewCMQMessageItem((NewCMQMessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewCMQMessageItem(@Nullable NewCMQMessageItem NewCMQMessageItem) {
        // Registers the new item in local slot 0 so its property notifications come back through
        // onFieldChange, and unregisters the previous item.
        updateRegistration(0, NewCMQMessageItem);
        this.mNewCMQMessageItem = NewCMQMessageItem;
        synchronized (this) {
            // 0x1 appears in every view mask, so a new item refreshes all five views.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(32);
        // Only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so other slots yield false.
        switch (localFieldId) {
            case 0:
                return onChangeNewCMQMessageItem((NewCMQMessageItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewCMQMessageItem(NewCMQMessageItem NewCMQMessageItem, int fieldId) {
        // A whole-object notification uses fieldId 0 and is treated like replacing the item.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        } else if (fieldId == 29) { // poster
            synchronized (this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        } else if (fieldId == 77) { // displayDate
            synchronized (this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        } else if (fieldId == 81) { // title
            synchronized (this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        } else if (fieldId == 84) { // content
            synchronized (this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        } else if (fieldId == 65) { // image
            synchronized (this) {
                mDirtyFlags |= 0x20l;
            }
            return true;
        }
        // Unrecognised field ids return false, which tells the base class no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock. Bits set by another thread after this point wait for
            // the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        String NewCMQMessageItemPoster = null;
        String NewCMQMessageItemTitle = null;
        String NewCMQMessageItemDisplayDateJavaLangObject = null;
        ParseFile NewCMQMessageItemImage = null;
        String newCMQMessageItemContent = null;
        // Later reads use this local, so a concurrent setter call cannot mix two items within one
        // pass.
        NewCMQMessageItem NewCMQMessageItem = mNewCMQMessageItem;

        // Skips every getter when no bit at all is set.
        if ((dirtyFlags & 0x7fl) != 0) {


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
            // Example: an image change sets 0x20. 0x20 & 0x61 is non-zero, so getImage runs; the
            // masks 0x49, 0x43, 0x51 and 0x45 miss 0x20, so no text view is touched.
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
            // toString is applied only to a non-null date. Otherwise the date view receives null.
            if ((dirtyFlags & 0x45l) != 0) {

                if (NewCMQMessageItem != null) {
                    // read newCMQMessageItem.displayDate
                    NewCMQMessageItemDisplayDateJavaLangObject = NewCMQMessageItem.getDisplayDate();
                }


                // read newCMQMessageItem.displayDate.toString()
                NewCMQMessageItemDisplayDateJavaLangObject = (NewCMQMessageItemDisplayDateJavaLangObject) != null ? NewCMQMessageItemDisplayDateJavaLangObject.toString() : null;
            }
        }
        // Values stay null when the item is null, so a null item clears each matched view.
        if ((dirtyFlags & 0x51l) != 0) {
            TextViewBindingAdapter.setText(this.newMessageContentID, newCMQMessageItemContent);
        }
        if ((dirtyFlags & 0x45l) != 0) {
            TextViewBindingAdapter.setText(this.newMessageDate, NewCMQMessageItemDisplayDateJavaLangObject);
        }
        if ((dirtyFlags & 0x61l) != 0) {
            // The image goes to CustomBindingAdapter.loadImage whenever image, item or invalidate
            // bits are set, even if it is null.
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
