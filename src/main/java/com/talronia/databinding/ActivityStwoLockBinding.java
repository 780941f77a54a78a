/*
 * Base type for the two-locks screen binding. It holds six final references: the toolbar, app bar,
 * navigation layout, root coordinator, progress bar and list. Its static factories inflate or bind
 * the activity_stwo_lock layout. Subclasses look up the views and pass them to the protected
 * constructor, and callers then read the fields directly.
 */
package com.talronia.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityStwoLockBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.Toolbar mNewMenuSTwoLocksToolbarID;
    @NonNull
    public final android.support.design.widget.AppBarLayout menuSTwoLocksAppBarLayout;
    @NonNull
    public final android.widget.RelativeLayout menuSTwoLocksNavigationLayout;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout newMenuCoordinatorLayout;
    @NonNull
    public final android.widget.ProgressBar progressBarSTwoLocks;
    @NonNull
    public final android.support.v7.widget.RecyclerView sTwoLocksRecyclerView;

    /**
     * Each view is assigned once, and because the fields are final a subclass must supply every
     * reference through this call. localFieldCount is forwarded to size the superclass's table of
     * observed fields.
     */
    protected ActivityStwoLockBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.Toolbar mNewMenuSTwoLocksToolbarID
        , android.support.design.widget.AppBarLayout menuSTwoLocksAppBarLayout
        , android.widget.RelativeLayout menuSTwoLocksNavigationLayout
        , android.support.design.widget.CoordinatorLayout newMenuCoordinatorLayout
        , android.widget.ProgressBar progressBarSTwoLocks
        , android.support.v7.widget.RecyclerView sTwoLocksRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mNewMenuSTwoLocksToolbarID = mNewMenuSTwoLocksToolbarID;
        this.menuSTwoLocksAppBarLayout = menuSTwoLocksAppBarLayout;
        this.menuSTwoLocksNavigationLayout = menuSTwoLocksNavigationLayout;
        this.newMenuCoordinatorLayout = newMenuCoordinatorLayout;
        this.progressBarSTwoLocks = progressBarSTwoLocks;
        this.sTwoLocksRecyclerView = sTwoLocksRecyclerView;
    }
    @NonNull
    public static ActivityStwoLockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStwoLockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_stwo_lock under root, attaching it only when
        // attachToRoot is true, and returns the binding its mapper builds for that layout id.
        return android.databinding.DataBindingUtil.<ActivityStwoLockBinding>inflate(inflater, com.talronia.R.layout.activity_stwo_lock, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStwoLockBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the four-argument form with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStwoLockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false give a detached tree whose layout params are not resolved
        // against any parent.
        return android.databinding.DataBindingUtil.<ActivityStwoLockBinding>inflate(inflater, com.talronia.R.layout.activity_stwo_lock, null, false, bindingComponent);
    }
    public static ActivityStwoLockBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStwoLockBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_stwo_lock, using the layout id to choose the
        // binding; it creates no new views.
        return (ActivityStwoLockBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_stwo_lock);
    }
}
