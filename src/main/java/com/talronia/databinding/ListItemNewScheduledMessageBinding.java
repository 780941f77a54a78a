/*
 * Declares the views of a scheduled message list row and the message item they show, and provides
 * static factories that return a binding for that row. The factories either inflate the
 * list_item_new_scheduled_message layout or wrap a view that is already inflated. Each one hands
 * the work to DataBindingUtil or ViewDataBinding.bind with that layout id and casts the result to
 * this type. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * Subclasses receive the views through the constructor and implement setNewCMQMessageItem, which
 * stores the item that getNewCMQMessageItem returns.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronia.models.NewCMQMessageItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemNewScheduledMessageBinding extends ViewDataBinding {
    @NonNull
    public final CardView messageCardView;
    @NonNull
    public final CircleImageView newIvUserPhoto;
    @NonNull
    public final TextView newMessageContentID;
    @NonNull
    public final TextView newMessageDate;
    @NonNull
    public final ImageView newMessageImageID;
    @NonNull
    public final TextView newMessageSubjectID;
    @NonNull
    public final TextView newMessageUserWhoPosted;
    @Bindable
    protected NewCMQMessageItem mNewCMQMessageItem;

    /**
     * The views arrive already located in the inflated layout. localFieldCount is the number of
     * observable objects the subclass watches, and it is passed on to ViewDataBinding.
     */
    protected ListItemNewScheduledMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CardView messageCardView
        , CircleImageView newIvUserPhoto
        , TextView newMessageContentID
        , TextView newMessageDate
        , ImageView newMessageImageID
        , TextView newMessageSubjectID
        , TextView newMessageUserWhoPosted
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageCardView = messageCardView;
        this.newIvUserPhoto = newIvUserPhoto;
        this.newMessageContentID = newMessageContentID;
        this.newMessageDate = newMessageDate;
        this.newMessageImageID = newMessageImageID;
        this.newMessageSubjectID = newMessageSubjectID;
        this.newMessageUserWhoPosted = newMessageUserWhoPosted;
    }
    /**
     * Implementations store the item, watch it for field changes and schedule a rebind; null is
     * accepted.
     */
    public abstract void setNewCMQMessageItem(@Nullable NewCMQMessageItem NewCMQMessageItem);
    @Nullable
    public NewCMQMessageItem getNewCMQMessageItem() {
        return mNewCMQMessageItem;
    }

    @NonNull
    public static ListItemNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemNewScheduledMessageBinding)DataBindingUtil.<ListItemNewScheduledMessageBinding>inflate(inflater, com.talronia.R.layout.list_item_new_scheduled_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (ListItemNewScheduledMessageBinding)DataBindingUtil.<ListItemNewScheduledMessageBinding>inflate(inflater, com.talronia.R.layout.list_item_new_scheduled_message, null, false, bindingComponent);
    }
    public static ListItemNewScheduledMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewScheduledMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from list_item_new_scheduled_message.
        return (ListItemNewScheduledMessageBinding)bind(bindingComponent, view, com.talronia.R.layout.list_item_new_scheduled_message);
    }
}
