/*
 * Declares the views of a news-and-events row and the NewCMQMessageNewsEventItem bound to them,
 * and offers static helpers that inflate or bind the list_item_new_msg_news_events layout into
 * this binding type. The view fields are set once by the constructor, while the item sits in a
 * protected field that subclasses fill through setNewMsgNewsEventItem and read back through the
 * getter.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewCMQMessageNewsEventItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemNewMsgNewsEventsBinding extends ViewDataBinding {
    /**
     * Holds the currently bound item. Only the subclass setter assigns it; the getter returns it
     * as stored.
     */
    @Bindable
    protected NewCMQMessageNewsEventItem mNewMsgNewsEventItem;
    @NonNull
    public final RelativeLayout colorCoating;
    @NonNull
    public final TextView newMsgNewsEventsContent;
    @NonNull
    public final ImageView newMsgNewsEventsImage;
    @NonNull
    public final TextView newMsgNewsEventsPostedDate;
    @NonNull
    public final TextView newMsgNewsEventsSubject;
    @NonNull
    public final CircleImageView newMsgNewsEventsUserPhoto;
    @NonNull
    public final TextView newMsgNewsEventsUserWhoPosted;
    /**
     * _localFieldCount tells the base class how many observable values this binding may track; the
     * views arrive already located from the inflated layout.
     */
    protected ListItemNewMsgNewsEventsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout colorCoating
        , TextView newMsgNewsEventsContent
        , ImageView newMsgNewsEventsImage
        , TextView newMsgNewsEventsPostedDate
        , TextView newMsgNewsEventsSubject
        , CircleImageView newMsgNewsEventsUserPhoto
        , TextView newMsgNewsEventsUserWhoPosted
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorCoating = colorCoating;
        this.newMsgNewsEventsContent = newMsgNewsEventsContent;
        this.newMsgNewsEventsImage = newMsgNewsEventsImage;
        this.newMsgNewsEventsPostedDate = newMsgNewsEventsPostedDate;
        this.newMsgNewsEventsSubject = newMsgNewsEventsSubject;
        this.newMsgNewsEventsUserPhoto = newMsgNewsEventsUserPhoto;
        this.newMsgNewsEventsUserWhoPosted = newMsgNewsEventsUserWhoPosted;
    }
    /**
     * Implementations store the item and schedule the views to be refreshed from it.
     */
    public abstract void setNewMsgNewsEventItem(@Nullable NewCMQMessageNewsEventItem newMsgNewsEventItem);
    @Nullable
    public NewCMQMessageNewsEventItem getNewMsgNewsEventItem() {
        return mNewMsgNewsEventItem;
    }
    @NonNull
    public static ListItemNewMsgNewsEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, so adapters registered there apply to
        // this row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNewMsgNewsEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating the binding class registered for this layout
        // id.
        return (ListItemNewMsgNewsEventsBinding)DataBindingUtil.<ListItemNewMsgNewsEventsBinding>inflate(inflater, R.layout.list_item_new_msg_news_events, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemNewMsgNewsEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNewMsgNewsEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (ListItemNewMsgNewsEventsBinding)DataBindingUtil.<ListItemNewMsgNewsEventsBinding>inflate(inflater, R.layout.list_item_new_msg_news_events, null, false, bindingComponent);
    }
    public static ListItemNewMsgNewsEventsBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewMsgNewsEventsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Resolves the binding for the view through the layout id of
        // list_item_new_msg_news_events.
        return (ListItemNewMsgNewsEventsBinding)bind(bindingComponent, view, R.layout.list_item_new_msg_news_events);
    }
}
