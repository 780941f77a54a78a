/*
 * Binds a news item to a list row card showing poster, photo, date, title, content, article URL
 * and image. Each of seven item properties has its own dirty bit, so one property change rewrites
 * only its own view, while a new item or invalidateAll rewrites all seven. setNewCMQNewsItem and
 * onFieldChange record bits under synchronized(this) and request a rebind. executeBindings
 * snapshots and clears the bits, then calls only the getters whose masks are hit. The constructor
 * ends with invalidateAll so the first pass fills every view.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;
import com.talronia.models.NewCMQNewsItem;
import com.parse.ParseFile;

public class ListItemNewNewsBindingImpl extends ListItemNewNewsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no data expressions get slots after the root (0) and the seven bound views (1 to
     * 7): the card at 8 and the relative layout at 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newsCardView, 8);
        sViewsWithIds.put(R.id.new_news_relID, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemNewNewsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, one more than the highest index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemNewNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, local field 0, under which the item is registered.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newNewsArticleUrlID.setTag(null);
        this.newNewsContentID.setTag(null);
        this.newNewsDateID.setTag(null);
        this.newNewsImageID.setTag(null);
        this.newNewsSubjectID.setTag(null);
        this.newNewsUserPhoto.setTag(null);
        this.newNewsUserWhoPostedID.setTag(null);
        // Only the root keeps a tag, set here after the bound views' tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone suffices because every refresh mask includes it.
                mDirtyFlags = 0x100L;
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
        // Any id but 3 is refused with false; a value for 3 that is not a NewCMQNewsItem throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 3: newCMQNewsItem
        if (3 == variableId) {
            setNewCMQNewsItem((NewCMQNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewCMQNewsItem(@Nullable NewCMQNewsItem NewCMQNewsItem) {
        // Registering under local field 0 routes the item's later property notifications to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, NewCMQNewsItem);
        this.mNewCMQNewsItem = NewCMQNewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in all seven masks, so a new item rewrites every bound view.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCMQNewsItem((NewCMQNewsItem) object, fieldId);
        }
        return false;
    }
    /**
     * Each handled property id sets one bit from 0x2 to 0x80 and returns true so a rebind follows;
     * an unknown id returns false and leaves the flags unchanged.
     */
    private boolean onChangeNewCMQNewsItem(NewCMQNewsItem NewCMQNewsItem, int fieldId) {
        // whole item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // userPhotos
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // poster
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // displayDate
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // title
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // content
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // articleURL
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // image
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change reported while views are
        // updating sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleNewCMQNewsItem = null;
        java.lang.String posterNewCMQNewsItem = null;
        java.lang.String displayDateNewCMQNewsItem = null;
        com.talronia.models.NewCMQNewsItem newCMQNewsItem = mNewCMQNewsItem;
        ParseFile imageNewCMQNewsItem = null;
        ParseFile userPhotosNewCMQNewsItem = null;
        java.lang.String articleURLNewCMQNewsItem = null;
        java.lang.String contentNewCMQNewsItem = null;

        // 0x1ff covers all nine flags; each inner mask is 0x100, one field bit and 0x1. Example:
        // articleURL changed sets 0x40; 0x40 & 0x141 is nonzero, so the URL is read and written,
        // and 0x40 matches no other mask, so no other getter runs.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x181L) != 0)) {

                    // With no item set, every local stays null and each selected view below is
                    // still given null.
                    if (newCMQNewsItem != null) {
                        // read newCMQNewsItem.image
                        imageNewCMQNewsItem = newCMQNewsItem.getImage();
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (newCMQNewsItem != null) {
                        // read newCMQNewsItem.displayDate
                        displayDateNewCMQNewsItem = newCMQNewsItem.getDisplayDate();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (newCMQNewsItem != null) {
                        // read newCMQNewsItem.articleURL
                        articleURLNewCMQNewsItem = newCMQNewsItem.getArticleURL();
                    }
            }
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (newCMQNewsItem != null) {
                        // read newCMQNewsItem.userPhotos
                        userPhotosNewCMQNewsItem = newCMQNewsItem.getUserPhotos();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (newCMQNewsItem != null) {
                        // read newCMQNewsItem.poster
                        posterNewCMQNewsItem = newCMQNewsItem.getPoster();
                    }
            }
            if (((dirtyFlags & 0x111L) != 0)) {

                    if (newCMQNewsItem != null) {
                        // read newCMQNewsItem.title
                        titleNewCMQNewsItem = newCMQNewsItem.getTitle();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (newCMQNewsItem != null) {
                        // read newCMQNewsItem.content
                        contentNewCMQNewsItem = newCMQNewsItem.getContent();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // just read.
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsArticleUrlID, articleURLNewCMQNewsItem);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsContentID, contentNewCMQNewsItem);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsDateID, displayDateNewCMQNewsItem);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Images go through the app's loaders with the ParseFile, not through setText.
            com.talronia.adapters.CustomBindingAdapter.loadImage(this.newNewsImageID, imageNewCMQNewsItem);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsSubjectID, titleNewCMQNewsItem);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            com.talronia.adapters.CustomBindingAdapter.loadUserImage(this.newNewsUserPhoto, userPhotosNewCMQNewsItem);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsUserWhoPostedID, posterNewCMQNewsItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newCMQNewsItem
        flag 1 (0x2L): newCMQNewsItem.userPhotos
        flag 2 (0x4L): newCMQNewsItem.poster
        flag 3 (0x8L): newCMQNewsItem.displayDate
        flag 4 (0x10L): newCMQNewsItem.title
        flag 5 (0x20L): newCMQNewsItem.content
        flag 6 (0x40L): newCMQNewsItem.articleURL
        flag 7 (0x80L): newCMQNewsItem.image
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
