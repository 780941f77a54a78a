/*
 * Builds the data binding object for the new-menu layout. Static tables give each view id and each
 * included layout a slot in a 36-entry array, and mapBindings fills that array from the root. The
 * private constructor casts the slots into the superclass view fields and keeps slot 1 and the
 * three data_loading include bindings itself. A dirty word, guarded by the object lock, links
 * invalidateAll, hasPendingBindings and executeBindings. The helper setters only store references.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

/**
 * Concrete new-menu binding with no observable fields; rebinding is driven only by invalidateAll.
 */
public class ActivityNewMenuBindingLargeImpl extends ActivityNewMenuBinding {

    /**
     * Maps view ids to slots 5 to 35. Slots 0 to 4 are taken by the DrawerLayout, the LinearLayout
     * and the three includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Lists the included layouts per host slot; its size of 36 must equal the count given to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The LinearLayout at slot 1 contains three data_loading includes, which land in slots 2,
        // 3 and 4 in array order.
        sIncludes.setIncludes(1,
                new String[] {"data_loading", "data_loading", "data_loading"},
                new int[] {2, 3, 4},
                new int[] {R.layout.data_loading, R.layout.data_loading, R.layout.data_loading});
        // Every slot written here is read back by a cast in the private constructor, so the two
        // lists must change together or a ClassCastException or a misplaced view follows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newMenuCoordinatorLayout, 5);
        sViewsWithIds.put(R.id.screenLayout, 6);
        sViewsWithIds.put(R.id.menuAppBarLayout, 7);
        sViewsWithIds.put(R.id.newMenuCollapsingToolbarID, 8);
        sViewsWithIds.put(R.id.apartmentImageID, 9);
        sViewsWithIds.put(R.id.mNewMenuToolbarID, 10);
        sViewsWithIds.put(R.id.menuNavigationLayout, 11);
        sViewsWithIds.put(R.id.hamburgerIconID, 12);
        sViewsWithIds.put(R.id.feed_animation_view, 13);
        sViewsWithIds.put(R.id.menuImage, 14);
        sViewsWithIds.put(R.id.menuImageForSTwoLock, 15);
        sViewsWithIds.put(R.id.swipeRefreshMenuActivity, 16);
        sViewsWithIds.put(R.id.mainFeedLoadingContainer, 17);
        sViewsWithIds.put(R.id.newMenuRecyclerview, 18);
        sViewsWithIds.put(R.id.showAllFabButtonsID, 19);
        sViewsWithIds.put(R.id.newMenuGoUpFAB, 20);
        sViewsWithIds.put(R.id.cardviewForOptions, 21);
        sViewsWithIds.put(R.id.fab_layout, 22);
        sViewsWithIds.put(R.id.rel_layout, 23);
        sViewsWithIds.put(R.id.fab_layout1, 24);
        sViewsWithIds.put(R.id.fabMessages, 25);
        sViewsWithIds.put(R.id.fabMessagesText, 26);
        sViewsWithIds.put(R.id.fabEvents, 27);
        sViewsWithIds.put(R.id.fabNews, 28);
        sViewsWithIds.put(R.id.hideAllFabButtonsID, 29);
        sViewsWithIds.put(R.id.newMenuActivityOverlayID, 30);
        sViewsWithIds.put(R.id.drawer_menu, 31);
        sViewsWithIds.put(R.id.networkProblemLayout, 32);
        sViewsWithIds.put(R.id.searchingNetwork, 33);
        sViewsWithIds.put(R.id.retryButton, 34);
        sViewsWithIds.put(R.id.retryProgressbar, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * First of three data_loading include bindings, read from slot 2; all three are attached to
     * this binding with setContainedBinding.
     */
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView11;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView12;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView13;

    /**
     * Walks the view tree under root once, filling the 36-slot array from the static tables before
     * field assignment.
     */
    public ActivityNewMenuBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityNewMenuBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass parameter order, not slot order; the 0 tells the
        // superclass that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.CardView) bindings[21]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.support.design.widget.NavigationView) bindings[31]
            , (android.support.design.widget.FloatingActionButton) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.support.design.widget.FloatingActionButton) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.support.design.widget.FloatingActionButton) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.support.design.widget.FloatingActionButton) bindings[29]
            , (android.support.v7.widget.Toolbar) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (android.support.design.widget.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[8]
            , (android.support.design.widget.CoordinatorLayout) bindings[5]
            , (android.support.design.widget.FloatingActionButton) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.Button) bindings[34]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.support.design.widget.FloatingActionButton) bindings[19]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[16]
            );
        // Removes the tags that identified slots 0 and 1 during mapBindings, since neither view is
        // found through the id table.
        this.drawerContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talronia.databinding.DataLoadingBinding) bindings[2];
        // setContainedBinding links each include to this binding right after its field is
        // assigned.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.talronia.databinding.DataLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.talronia.databinding.DataLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        // Stores this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // Runs after all fields are set because invalidateAll touches the include fields; it also
        // overwrites the all-ones initial dirty value, which is assigned after super returns.
        invalidateAll();
    }
    /**
     * Stores 0x10 in the dirty word, making it nonzero, and invalidates the three includes before
     * requestRebind so the scheduled pass sees them dirty as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }
    /**
     * Checks the local dirty word under the lock, then each include in slot order, returning true
     * at the first dirty one; false means all four have nothing pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Dispatches on the numeric variable id: a known id calls its setter and yields true, and an
     * unknown id yields false. A wrongly typed value for a known id throws ClassCastException,
     * while null reaches the setter unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setMsgNewsEventsHelper((com.talronia.helpers.MessageNewsEventsHelper) variable);
        }
        else if (18 == variableId) {
            setNewsHelper((com.talronia.helpers.NewsHelper) variable);
        }
        else if (1 == variableId) {
            setMessageHelper((com.talronia.helpers.MessageHelper) variable);
        }
        else if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters here only keep the reference; since no dirty bit is set and no rebind is requested,
     * a new helper takes effect only when a pass runs for another reason.
     */
    @Override
    public void setMsgNewsEventsHelper(@Nullable com.talronia.helpers.MessageNewsEventsHelper MsgNewsEventsHelper) {
        this.mMsgNewsEventsHelper = MsgNewsEventsHelper;
    }
    @Override
    public void setNewsHelper(@Nullable com.talronia.helpers.NewsHelper NewsHelper) {
        this.mNewsHelper = NewsHelper;
    }
    @Override
    public void setMessageHelper(@Nullable com.talronia.helpers.MessageHelper MessageHelper) {
        this.mMessageHelper = MessageHelper;
    }
    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper parseHelper) {
        this.mParseHelper = parseHelper;
    }
    /**
     * Zeroes the dirty word inside the lock, so an invalidateAll that happens during the pass is
     * kept for the next one, then executes the includes' pending bindings in slot order.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }

    /**
     * Nothing is observed, so field changes never trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
