/*
 * Binds one news item to the views of a news list row. The constructor pulls the row's views out
 * of the inflated layout. setNewCMQNewsItem, onFieldChange and invalidateAll each record what
 * changed as bits in mDirtyFlags and then ask for a rebind. executeBindings later takes and clears
 * those bits under the same lock and refreshes only the views whose bits are set. Bit 0x1 stands
 * for the item itself, bits 0x2 to 0x80 for single item fields, and 0x100 for a full refresh.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ListItemNewNewsBindingLargeImpl extends ListItemNewNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id, and each number is the
        // view's slot in the bindings array. Here the card lands in slot 8 and the relative layout
        // in slot 9, after the root at 0 and the seven bound views at 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newsCardView, 8);
        sViewsWithIds.put(R.id.new_news_relID, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set (-1L), so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x100.
     */
    private long mDirtyFlags = -1L;

    public ListItemNewNewsBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and returns an array of 10 views, one for each slot
        // from 0 to 9; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemNewNewsBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and updateRegistration uses slot 0 for
        // the news item. The views are passed in the parameter order of the superclass
        // constructor, which is why slot 6 comes first.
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
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // These views are already held in the bindings array, so their tags are reset to null; the
        // card and the relative layout, found by id, keep their tags.
        this.rootLayout.setTag(null);
        this.newNewsArticleUrlID.setTag(null);
        this.newNewsContentID.setTag(null);
        this.newNewsDateID.setTag(null);
        this.newNewsImageID.setTag(null);
        this.newNewsSubjectID.setTag(null);
        this.newNewsUserPhoto.setTag(null);
        this.newNewsUserWhoPostedID.setTag(null);
        // Ties this binding to root so it can be looked up from that view later; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough: every mask tested in
                // executeBindings includes 0x100, so all seven bound views refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, whether it came from invalidateAll, a new item or a field change,
            // means executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is handled, and its value is cast and passed to setNewCMQNewsItem.
        // Any other id leaves the binding unchanged and returns false, so the caller can tell the
        // value was not applied. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // NewCMQNewsItem
        if (3 == variableId) {
            setNewCMQNewsItem((com.talronia.models.NewCMQNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewCMQNewsItem(@Nullable com.talronia.models.NewCMQNewsItem NewCMQNewsItem) {
        // Moves the slot 0 change listener from any previous item to this one, so field changes of
        // the new item reach onFieldChange; with null, no item is observed.
        updateRegistration(0, NewCMQNewsItem);
        this.mNewCMQNewsItem = NewCMQNewsItem;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new item, or null, refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 3 changed, and then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, which matches the count of 1 passed to the
        // superclass; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCMQNewsItem((com.talronia.models.NewCMQNewsItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the item's property id to one dirty bit and returns true, so the change leads to a
     * rebind; an id with no bound view returns false and is ignored. Id 0 sets the same bit as a
     * new item, so every view refreshes.
     */
    private boolean onChangeNewCMQNewsItem(com.talronia.models.NewCMQNewsItem NewCMQNewsItem, int fieldId) {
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
        else if (fieldId == 77) { // displayDate
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 81) { // title
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 84) { // content
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 36) { // articleURL
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 65) { // image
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being written sets fresh bits, which the next pass handles instead of losing
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.parse.ParseFile newcmqNewsItemImage = null;
        com.parse.ParseFile newcmqUserPhotos = null;
        java.lang.String newcmqPoster = null;
        java.lang.String newcmqTitle = null;
        java.lang.String newcmqArticleURL = null;
        // The item is read once into a local. If it is null, every value below stays null and each
        // view is given null.
        com.talronia.models.NewCMQNewsItem newcmqNewsItem = mNewCMQNewsItem;
        java.lang.String newcmqContent = null;
        java.lang.String newcmqDisplayDate = null;

        // 0x1ff is the union of all nine bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Each read has its own mask made of the field's bit, 0x1 for a new item and 0x100
                // for a full refresh. For example, 0x181 = 0x100 | 0x80 | 0x1, so the image is
                // reread only after invalidateAll, a new item or an image change.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (newcmqNewsItem != null) {
                            // read NewCMQNewsItem.image
                            newcmqNewsItemImage = newcmqNewsItem.getImage();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        if (newcmqNewsItem != null) {
                            // read NewCMQNewsItem.displayDate
                            newcmqDisplayDate = newcmqNewsItem.getDisplayDate();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (newcmqNewsItem != null) {
                            // read NewCMQNewsItem.articleURL
                            newcmqArticleURL = newcmqNewsItem.getArticleURL();
                        }
                }
                // 0x103 = 0x100 | 0x2 | 0x1, so user photos are reread on a full refresh, a new
                // item or a userPhotos change.
                if ((dirtyFlags & 0x103L) != 0) {

                        if (newcmqNewsItem != null) {
                            // read NewCMQNewsItem.userPhotos
                            newcmqUserPhotos = newcmqNewsItem.getUserPhotos();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (newcmqNewsItem != null) {
                            // read NewCMQNewsItem.poster
                            newcmqPoster = newcmqNewsItem.getPoster();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (newcmqNewsItem != null) {
                            // read NewCMQNewsItem.title
                            newcmqTitle = newcmqNewsItem.getTitle();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (newcmqNewsItem != null) {
                            // read NewCMQNewsItem.content
                            newcmqContent = newcmqNewsItem.getContent();
                        }
                }
        }
        // Views are written with the same masks as the reads, so a view is touched only when its
        // value was just reread. A title change alone (0x10) updates only newNewsSubjectID.
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsArticleUrlID, newcmqArticleURL);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsContentID, newcmqContent);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsDateID, newcmqDisplayDate);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The news image and, below, the user photo are passed as ParseFile values, or null,
            // to CustomBindingAdapter's loadImage and loadUserImage respectively.
            com.talronia.adapters.CustomBindingAdapter.loadImage(this.newNewsImageID, newcmqNewsItemImage);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsSubjectID, newcmqTitle);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            com.talronia.adapters.CustomBindingAdapter.loadUserImage(this.newNewsUserPhoto, newcmqUserPhotos);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newNewsUserWhoPostedID, newcmqPoster);
        }
    }
}
