/*
 * Wires the inflated new-menu layout into a data binding object. A static table maps view ids to
 * slots in a 36-entry array, and mapBindings fills that array from the root view. The private
 * constructor then hands the slots to the superclass fields and keeps the LinearLayout at slot 1
 * and the three included data_loading bindings at slots 2 to 4. One dirty word drives rebinding:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it and runs the
 * included bindings. The four helper setters only store references.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

/**
 * Concrete binding for the new-menu layout; it tracks no observable fields, so a binding pass is
 * scheduled only through invalidateAll.
 */
public class ActivityNewMenuBindingImpl extends ActivityNewMenuBinding {

    /**
     * Records which slots hold included layouts; the count 36 matches the one given to
     * mapBindings, so valid slots run from 0 to 35.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 1 hosts three includes of data_loading, stored in slots 2, 3 and 4 in that order;
        // these must agree with the casts in the private constructor.
        sIncludes.setIncludes(1,
                new String[] {"data_loading", "data_loading", "data_loading"},
                new int[] {2, 3, 4},
                new int[] {R.layout.data_loading, R.layout.data_loading, R.layout.data_loading});
        // Maps each view id to its slot, starting at 5 because slots 0 to 4 hold the DrawerLayout,
        // the LinearLayout and the three includes. Changing a slot here without changing the
        // constructor's cast list puts a view in the wrong field or throws ClassCastException.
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
     * Binding of the first data_loading include, taken from slot 2; the three include fields are
     * registered as contained bindings of this one in the constructor.
     */
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView11;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView12;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView13;

    /**
     * Collects the views under root into the 36-slot array using the static tables, then passes it
     * to the private constructor, which assigns the fields.
     */
    public ActivityNewMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityNewMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot in the order the superclass constructor declares its
        // view parameters; the 0 is the observable field count, matching onFieldChange returning
        // false.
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
        // Clears the tags that mapBindings used to find the views at slots 0 and 1, which are
        // located without an id entry in the table.
        this.drawerContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talronia.databinding.DataLoadingBinding) bindings[2];
        // Each include is linked to this binding with setContainedBinding as soon as its field is
        // set.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.talronia.databinding.DataLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.talronia.databinding.DataLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Must stay last: invalidateAll dereferences the three include fields, and it replaces the
        // all-ones initial value of mDirtyFlags, which is assigned once super returns.
        invalidateAll();
    }

    /**
     * Sets the dirty word to 0x10, a nonzero value, so hasPendingBindings reports true. Each
     * include is invalidated before requestRebind, so the pass requested afterwards finds them
     * dirty as well.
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
     * Returns true at the first source of pending work: first this binding's dirty word, read
     * under the same lock the writers use, then each include in slot order. It returns false only
     * when all four are clean.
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
     * Routes a value by its numeric id to the matching setter and returns true; any other id
     * returns false. For a matched id, a value of the wrong type throws ClassCastException, while
     * null is passed through to the setter.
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
     * Each helper setter only stores the reference; it changes neither mDirtyFlags nor calls
     * requestRebind, so setting a helper alone schedules no binding pass.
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
     * Reads and zeroes the dirty word under the lock, so an invalidateAll that runs after this
     * point leaves a fresh nonzero value for the next pass. It then runs the pending bindings of
     * the three includes in slot order.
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
     * No observable fields are registered, so every change callback is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
