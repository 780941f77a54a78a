/*
 * Holds typed references to the views of the activity_new_smart_home_pin_codes layout and offers
 * the static entry points that produce a binding for it. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id, the shorter ones first filling in DataBindingUtil's
 * default component or a null parent; bind instead wraps a view tree that already exists. A
 * concrete subclass finds the views and hands them to the protected constructor, which fixes them
 * in final fields for the binding's lifetime.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The class is abstract, so instances come only from the static inflate and bind methods below or
 * from a subclass constructor.
 */
public abstract class ActivityNewSmartHomePinCodesBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabAddSmartHomePinCodes;
    @NonNull
    public final CoordinatorLayout smartHomePinCodesLayout;
    @NonNull
    public final RelativeLayout smartHomePinCodesLayout1;
    @NonNull
    public final RecyclerView smartHomePinCodesRecyclerView;
    @NonNull
    public final TextView smartHomePinCodesTextID;
    @NonNull
    public final AppBarLayout smartHomePresetContainerHeaderPinCodes;
    @NonNull
    public final Toolbar smarthomePinCodesToolbarID;

    /**
     * _localFieldCount tells the base class how many observable fields are watched, and the
     * subclasses shown pass 0. The view arguments follow the field declaration order, so a
     * subclass must supply each view in exactly that position.
     */
    protected ActivityNewSmartHomePinCodesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                  FloatingActionButton fabAddSmartHomePinCodes, CoordinatorLayout smartHomePinCodesLayout,
                                                  RelativeLayout smartHomePinCodesLayout1, RecyclerView smartHomePinCodesRecyclerView, TextView smartHomePinCodesTextID,
                                                  AppBarLayout smartHomePresetContainerHeaderPinCodes, Toolbar smarthomePinCodesToolbarID) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAddSmartHomePinCodes = fabAddSmartHomePinCodes;
        this.smartHomePinCodesLayout = smartHomePinCodesLayout;
        this.smartHomePinCodesLayout1 = smartHomePinCodesLayout1;
        this.smartHomePinCodesRecyclerView = smartHomePinCodesRecyclerView;
        this.smartHomePinCodesTextID = smartHomePinCodesTextID;
        this.smartHomePresetContainerHeaderPinCodes = smartHomePresetContainerHeaderPinCodes;
        this.smarthomePinCodesToolbarID = smarthomePinCodesToolbarID;
    }

    @NonNull
    public static ActivityNewSmartHomePinCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component. When attachToRoot is
        // false, root only lends layout parameters and the new views are not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewSmartHomePinCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument fixes the return type, while DataBindingUtil picks the
        // binding object from the layout id.
        return DataBindingUtil.<ActivityNewSmartHomePinCodesBinding>inflate(inflater, com.talronia.R.layout.activity_new_smart_home_pin_codes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewSmartHomePinCodesBinding inflate(@NonNull LayoutInflater inflater) {
        // For a layout with no parent, this goes through the overload below, which passes a null
        // root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewSmartHomePinCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewSmartHomePinCodesBinding>inflate(inflater, com.talronia.R.layout.activity_new_smart_home_pin_codes, null, false, bindingComponent);
    }

    public static ActivityNewSmartHomePinCodesBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout rather than creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewSmartHomePinCodesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind returns the base type, so the result is narrowed here with a cast.
        return (ActivityNewSmartHomePinCodesBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_smart_home_pin_codes);
    }
}
