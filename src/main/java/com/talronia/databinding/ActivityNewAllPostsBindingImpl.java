/*
 * Binds the all-posts screen by looking up twenty-one views by id, plus the root, and handing
 * them, cast to their widget types, to the superclass fields. The slot table, the array size
 * passed to mapBindings and the order of the casts must all agree, since each view is found only
 * by its slot number. The dirty-flag methods run the usual invalidate, request and execute cycle,
 * but with no variables and no expressions there is nothing to write into the views.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/activity_new_all_posts; variables are only stored, no view is bound to an expression.
 */
public class ActivityNewAllPostsBindingImpl extends ActivityNewAllPostsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.allPostFeedLoadingContainer, 1);
        sViewsWithIds.put(com.talronia.R.id.closeFabCard, 2);
        sViewsWithIds.put(com.talronia.R.id.communityAppView, 3);
        sViewsWithIds.put(com.talronia.R.id.fabAnnouncement, 4);
        sViewsWithIds.put(com.talronia.R.id.fabAnnouncementLinearLayoutID, 5);
        sViewsWithIds.put(com.talronia.R.id.fabLayout, 6);
        sViewsWithIds.put(com.talronia.R.id.fabLayout1, 7);
        sViewsWithIds.put(com.talronia.R.id.fabLogout, 8);
        sViewsWithIds.put(com.talronia.R.id.fabMessagesText, 9);
        sViewsWithIds.put(com.talronia.R.id.layoutItemInToolbar, 10);
        sViewsWithIds.put(com.talronia.R.id.layoutToShowCommunities, 11);
        sViewsWithIds.put(com.talronia.R.id.mNewAllPostMoreCard, 12);
        sViewsWithIds.put(com.talronia.R.id.mNewAllPostMoreFab, 13);
        sViewsWithIds.put(com.talronia.R.id.mNewAllPostToolbarID, 14);
        sViewsWithIds.put(com.talronia.R.id.mNewAllPostToolbarText, 15);
        sViewsWithIds.put(com.talronia.R.id.newAllPostOverlayID, 16);
        sViewsWithIds.put(com.talronia.R.id.newShowCommunitiesRecyclerView, 17);
        sViewsWithIds.put(com.talronia.R.id.recyclerviewOfNewAllPost, 18);
        sViewsWithIds.put(com.talronia.R.id.relLayout, 19);
        sViewsWithIds.put(com.talronia.R.id.screenAllPostLayout, 20);
        sViewsWithIds.put(com.talronia.R.id.swipeRefreshNewAllPosts, 21);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewAllPostsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 must equal the highest slot plus one; adding an id to the table means raising it and
        // inserting a cast at the matching place below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityNewAllPostsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are checked only by type. Slots 17 and 18 are both RecyclerViews, so swapping them
        // would raise no error but would put the communities list in recyclerviewOfNewAllPost and
        // the feed in newShowCommunitiesRecyclerView. The same holds for the four
        // FloatingActionButtons at slots 2, 4, 8 and 13. A mismatched type, such as a TextView in
        // slot 3, fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.support.design.widget.FloatingActionButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.FloatingActionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.design.widget.FloatingActionButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.support.design.widget.FloatingActionButton) bindings[13]
            , (android.support.v7.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[21]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it, then setRootTag links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 under the lock marks a rebind as pending; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for every variableId, because no variable is accepted.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock as invalidateAll keeps a concurrent invalidate
        // from being lost; afterwards hasPendingBindings is false and no view has changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
