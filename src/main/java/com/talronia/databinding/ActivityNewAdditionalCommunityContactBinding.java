/*
 * Declares the bound views and the bindable ParseHelper variable for the
 * activity_new_additional_community_contact layout, together with static entry points for creating
 * a binding. The inflate overloads fill in the default DataBindingComponent when none is passed
 * and pass the layout resource to DataBindingUtil. The bind overloads wrap an already inflated
 * view in the same way. The concrete subclass supplies setParseHelper and the view lookup.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talronia.parse.ParseHelper;

public abstract class ActivityNewAdditionalCommunityContactBinding extends ViewDataBinding {
    /**
     * Holds the current ParseHelper. Only the subclass setter writes it, and getParseHelper reads
     * it; it is null until a value is set.
     */
    @Bindable
    protected ParseHelper mParseHelper;

    @NonNull
    public final Toolbar mNewCommunityAdditionalContactCodeToolbarID;
    @NonNull
    public final TextView mNewCommunityAdditionalContactCodeToolbarText;
    @NonNull
    public final ProgressBar progressBarAdditionalCommunityContact;
    @NonNull
    public final RecyclerView recyclerviewOfContact;

    /**
     * Stores the four views once. They are final and marked non-null, so the subclass must pass
     * every one from its mapped view array.
     */
    protected ActivityNewAdditionalCommunityContactBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Toolbar mNewCommunityAdditionalContactCodeToolbarID, TextView mNewCommunityAdditionalContactCodeToolbarText,
        ProgressBar progressBarAdditionalCommunityContact, RecyclerView recyclerviewOfContact) {
        super(bindingComponent, root, localFieldCount);
        this.mNewCommunityAdditionalContactCodeToolbarID = mNewCommunityAdditionalContactCodeToolbarID;
        this.mNewCommunityAdditionalContactCodeToolbarText = mNewCommunityAdditionalContactCodeToolbarText;
        this.progressBarAdditionalCommunityContact = progressBarAdditionalCommunityContact;
        this.recyclerviewOfContact = recyclerviewOfContact;
    }
    /**
     * Implemented by the subclass, which also routes the matching variable id from setVariable to
     * this method.
     */
    public abstract void setParseHelper(@Nullable ParseHelper parseHelper);
    @Nullable
    public ParseHelper getParseHelper() {
        return mParseHelper;
    }
    /**
     * Uses the process-wide default component, which may be null if none was ever set.
     */
    @NonNull
    public static ActivityNewAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true, the inflated view is added to root. Either way, root's layout
     * parameters are applied if root is non-null.
     */
    @NonNull
    public static ActivityNewAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewAdditionalCommunityContactBinding)DataBindingUtil.<ActivityNewAdditionalCommunityContactBinding>inflate(inflater, com.talronia.R.layout.activity_new_additional_community_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ActivityNewAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewAdditionalCommunityContactBinding)DataBindingUtil.<ActivityNewAdditionalCommunityContactBinding>inflate(inflater, com.talronia.R.layout.activity_new_additional_community_contact, null, false, bindingComponent);
    }
    /**
     * The view must be the root of this layout. The base bind checks it against the layout
     * resource.
     */
    public static ActivityNewAdditionalCommunityContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewAdditionalCommunityContactBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the binding found for view was built for this same layout.
        return (ActivityNewAdditionalCommunityContactBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_additional_community_contact);
    }
}
