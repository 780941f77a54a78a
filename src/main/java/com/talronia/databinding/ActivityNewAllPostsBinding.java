/*
 * Declares the views of the activity_new_all_posts layout as public final fields. The layout has
 * no bindable variables, so the class only exposes views. A concrete subclass fills these fields
 * through the protected constructor after mapping the view tree. The static inflate and bind
 * overloads create or attach a binding, and they supply the default DataBindingComponent when the
 * caller omits one.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityNewAllPostsBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null. Each is assigned exactly once in the
     * constructor and never reassigned, so holding a reference to one is stable for the binding's
     * lifetime.
     */
    @NonNull
    public final ShimmerFrameLayout allPostFeedLoadingContainer;
    @NonNull
    public final FloatingActionButton closeFabCard;
    @NonNull
    public final ImageView communityAppView;
    @NonNull
    public final FloatingActionButton fabAnnouncement;
    @NonNull
    public final LinearLayout fabAnnouncementLinearLayoutID;
    @NonNull
    public final LinearLayout fabLayout;
    @NonNull
    public final LinearLayout fabLayout1;
    @NonNull
    public final FloatingActionButton fabLogout;
    @NonNull
    public final TextView fabMessagesText;
    @NonNull
    public final RelativeLayout layoutItemInToolbar;
    @NonNull
    public final RelativeLayout layoutToShowCommunities;
    @NonNull
    public final CardView mNewAllPostMoreCard;
    @NonNull
    public final FloatingActionButton mNewAllPostMoreFab;
    @NonNull
    public final Toolbar mNewAllPostToolbarID;
    @NonNull
    public final TextView mNewAllPostToolbarText;
    @NonNull
    public final TextView newAllPostOverlayID;
    @NonNull
    public final RecyclerView newShowCommunitiesRecyclerView;
    @NonNull
    public final RecyclerView recyclerviewOfNewAllPost;
    @NonNull
    public final RelativeLayout relLayout;
    @NonNull
    public final RelativeLayout screenAllPostLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshNewAllPosts;

    /**
     * Several parameters share a type: five FloatingActionButton, four RelativeLayout, three
     * TextView, two RecyclerView and three LinearLayout. Swapping two arguments of the same type
     * in the subclass's super call still compiles but attaches the wrong view to a field, so the
     * order here must match that call exactly.
     */
    protected ActivityNewAllPostsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ShimmerFrameLayout allPostFeedLoadingContainer, FloatingActionButton closeFabCard, ImageView communityAppView,
        FloatingActionButton fabAnnouncement, LinearLayout fabAnnouncementLinearLayoutID, LinearLayout fabLayout,
        LinearLayout fabLayout1, FloatingActionButton fabLogout, TextView fabMessagesText,
        RelativeLayout layoutItemInToolbar, RelativeLayout layoutToShowCommunities, CardView mNewAllPostMoreCard,
        FloatingActionButton mNewAllPostMoreFab, Toolbar mNewAllPostToolbarID, TextView mNewAllPostToolbarText,
        TextView newAllPostOverlayID, RecyclerView newShowCommunitiesRecyclerView,
        RecyclerView recyclerviewOfNewAllPost, RelativeLayout relLayout, RelativeLayout screenAllPostLayout,
        SwipeRefreshLayout swipeRefreshNewAllPosts) {
        // localFieldCount sizes the base class's table of observed fields. The subclass passes the
        // number it tracks.
        super(bindingComponent, root, localFieldCount);
        this.allPostFeedLoadingContainer = allPostFeedLoadingContainer;
        this.closeFabCard = closeFabCard;
        this.communityAppView = communityAppView;
        this.fabAnnouncement = fabAnnouncement;
        this.fabAnnouncementLinearLayoutID = fabAnnouncementLinearLayoutID;
        this.fabLayout = fabLayout;
        this.fabLayout1 = fabLayout1;
        this.fabLogout = fabLogout;
        this.fabMessagesText = fabMessagesText;
        this.layoutItemInToolbar = layoutItemInToolbar;
        this.layoutToShowCommunities = layoutToShowCommunities;
        this.mNewAllPostMoreCard = mNewAllPostMoreCard;
        this.mNewAllPostMoreFab = mNewAllPostMoreFab;
        this.mNewAllPostToolbarID = mNewAllPostToolbarID;
        this.mNewAllPostToolbarText = mNewAllPostToolbarText;
        this.newAllPostOverlayID = newAllPostOverlayID;
        this.newShowCommunitiesRecyclerView = newShowCommunitiesRecyclerView;
        this.recyclerviewOfNewAllPost = recyclerviewOfNewAllPost;
        this.relLayout = relLayout;
        this.screenAllPostLayout = screenAllPostLayout;
        this.swipeRefreshNewAllPosts = swipeRefreshNewAllPosts;
    }
    /**
     * The three-argument form uses the default component, which stays null unless one was set
     * process-wide.
     */
    @NonNull
    public static ActivityNewAllPostsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null, in which case attachToRoot has no parent to attach to. The result is cast
     * back to this abstract type.
     */
    @NonNull
    public static ActivityNewAllPostsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewAllPostsBinding)DataBindingUtil.<ActivityNewAllPostsBinding>inflate(inflater, com.talronia.R.layout.activity_new_all_posts, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates to the overload that inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityNewAllPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing null and false means the root view is created without a parent's layout parameters
     * and must be added to a container by the caller.
     */
    @NonNull
    public static ActivityNewAllPostsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewAllPostsBinding)DataBindingUtil.<ActivityNewAllPostsBinding>inflate(inflater, com.talronia.R.layout.activity_new_all_posts, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view using the default component. The view must be the root of this
     * layout.
     */
    public static ActivityNewAllPostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base bind matches the view against this layout resource before the result is cast to
     * this type.
     */
    public static ActivityNewAllPostsBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewAllPostsBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_all_posts);
    }
}
