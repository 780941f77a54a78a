/*
 * Exposes the views of the activity_new_presets layout as six public final fields: a floating
 * action button, a RecyclerView, a title TextView, an AppBarLayout, a RelativeLayout and a
 * Toolbar. The class declares no binding variables. Its inflate and bind overloads obtain the
 * concrete binding through DataBindingUtil for R.layout.activity_new_presets. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the full overload.
 */
package com.talronia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;

public abstract class ActivityNewPresetsBinding extends ViewDataBinding {
    /**
     * The fields are set once in the constructor and never reassigned; their order matches the
     * constructor's parameters, which a subclass fills by position.
     */
    @NonNull
    public final FloatingActionButton fabAddPresets;
    @NonNull
    public final RecyclerView presetsRecyclerView;
    @NonNull
    public final TextView presetsTextID;
    @NonNull
    public final AppBarLayout smartHomePresetContainerHeader;
    @NonNull
    public final RelativeLayout smartHomePresetNavigationLayout;
    @NonNull
    public final Toolbar smarthomeToolbarID;
    /**
     * localFieldCount is passed straight to ViewDataBinding, and ActivityNewPresetsBindingImpl
     * passes 0. The views are stored in the field of the same name with no checks, so the caller
     * must supply them in the right order.
     */
    protected ActivityNewPresetsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FloatingActionButton fabAddPresets,
        RecyclerView presetsRecyclerView,
        TextView presetsTextID,
        AppBarLayout smartHomePresetContainerHeader,
        RelativeLayout smartHomePresetNavigationLayout,
        Toolbar smarthomeToolbarID
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fabAddPresets = fabAddPresets;
        this.presetsRecyclerView = presetsRecyclerView;
        this.presetsTextID = presetsTextID;
        this.smartHomePresetContainerHeader = smartHomePresetContainerHeader;
        this.smartHomePresetNavigationLayout = smartHomePresetNavigationLayout;
        this.smarthomeToolbarID = smarthomeToolbarID;
    }

    @NonNull
    public static ActivityNewPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the four-argument overload is the one that actually
        // inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root is used only for layout parameters; with it true, the
        // inflated tree becomes a child of root.
        return DataBindingUtil.<ActivityNewPresetsBinding>inflate(inflater, R.layout.activity_new_presets, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewPresetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned tree is attached nowhere.
        return DataBindingUtil.<ActivityNewPresetsBinding>inflate(inflater, R.layout.activity_new_presets, null, false, bindingComponent);
    }

    public static ActivityNewPresetsBinding bind(@NonNull View view) {
        // Binds an existing view rather than inflating one, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewPresetsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects the framework to return a binding for activity_new_presets, which holds
        // only when the view was inflated from that layout.
        return (ActivityNewPresetsBinding)bind(bindingComponent, view, R.layout.activity_new_presets);
    }



}
