/*
 * Declares typed view references for the custom link list layout and the static factories that
 * create its binding. Five public final fields are set once in the constructor by the concrete
 * subclass after it maps the inflated views: a toolbar, its title text, a linear layout, a
 * progress bar and a recycler view. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_new_custom_link_list. Each bind overload ends in ViewDataBinding.bind with the
 * same layout. The shorter overloads supply DataBindingUtil's default component.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ActivityNewCustomLinkListBinding extends ViewDataBinding {
    @NonNull
    public final TextView customlinkToolbarTextID;
    @NonNull
    public final Toolbar mNewCustomlinkToolbarID;
    @NonNull
    public final LinearLayout newCustomlinkLinearLayout;
    @NonNull
    public final ProgressBar newCustomlinkProgressbar;
    @NonNull
    public final RecyclerView newCustomlinkRecyclerView;
    /**
     * localFieldCount goes to ViewDataBinding to size its tracking of observable fields. Each view
     * argument must already be cast to its declared type and is stored as given.
     */
    protected ActivityNewCustomLinkListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView customlinkToolbarTextID
        , Toolbar mNewCustomlinkToolbarID
        , LinearLayout newCustomlinkLinearLayout
        , ProgressBar newCustomlinkProgressbar
        , RecyclerView newCustomlinkRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.customlinkToolbarTextID = customlinkToolbarTextID;
        this.mNewCustomlinkToolbarID = mNewCustomlinkToolbarID;
        this.newCustomlinkLinearLayout = newCustomlinkLinearLayout;
        this.newCustomlinkProgressbar = newCustomlinkProgressbar;
        this.newCustomlinkRecyclerView = newCustomlinkRecyclerView;
    }
    @NonNull
    public static ActivityNewCustomLinkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component, which is null unless one was set
        // globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewCustomLinkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added under root. With false, root only
        // supplies layout params, and the caller attaches the view.
        return (ActivityNewCustomLinkListBinding)DataBindingUtil.<ActivityNewCustomLinkListBinding>inflate(inflater, com.talronia.R.layout.activity_new_custom_link_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewCustomLinkListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewCustomLinkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the returned root view has no parent and no
        // container-derived layout params.
        return (ActivityNewCustomLinkListBinding)DataBindingUtil.<ActivityNewCustomLinkListBinding>inflate(inflater, com.talronia.R.layout.activity_new_custom_link_list, null, false, bindingComponent);
    }
    public static ActivityNewCustomLinkListBinding bind(@NonNull View view) {
        // Same as the two-argument form, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewCustomLinkListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if view is the root of an activity_new_custom_link_list inflation.
        return (ActivityNewCustomLinkListBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_custom_link_list);
    }
}
