/*
 * Declares the base binding for the news list row, holding public references to its views and the
 * bound news item. A subclass supplies setNewCMQNewsItem and the rebind logic. The static inflate
 * and bind helpers go through DataBindingUtil with the list_item_new_news layout and return the
 * binding object created for it.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewCMQNewsItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemNewNewsBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected NewCMQNewsItem mNewCMQNewsItem;
    // views
    @NonNull
    public final TextView newNewsArticleUrlID;
    @NonNull
    public final TextView newNewsContentID;
    @NonNull
    public final TextView newNewsDateID;
    @NonNull
    public final ImageView newNewsImageID;
    @NonNull
    public final RelativeLayout newNewsRelID;
    @NonNull
    public final TextView newNewsSubjectID;
    @NonNull
    public final CircleImageView newNewsUserPhoto;
    @NonNull
    public final TextView newNewsUserWhoPostedID;
    @NonNull
    public final CardView newsCardView;

    /**
     * Only stores the views the subclass has already found and cast; localFieldCount tells the
     * base class how many observable slots to keep.
     */
    protected ListItemNewNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView newNewsArticleUrlID
        , TextView newNewsContentID
        , TextView newNewsDateID
        , ImageView newNewsImageID
        , RelativeLayout newNewsRelID
        , TextView newNewsSubjectID
        , CircleImageView newNewsUserPhoto
        , TextView newNewsUserWhoPostedID
        , CardView newsCardView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.newNewsArticleUrlID = newNewsArticleUrlID;
        this.newNewsContentID = newNewsContentID;
        this.newNewsDateID = newNewsDateID;
        this.newNewsImageID = newNewsImageID;
        this.newNewsRelID = newNewsRelID;
        this.newNewsSubjectID = newNewsSubjectID;
        this.newNewsUserPhoto = newNewsUserPhoto;
        this.newNewsUserWhoPostedID = newNewsUserWhoPostedID;
        this.newsCardView = newsCardView;
    }
    /**
     * Implementations register the item for change notifications, mark it dirty and request a
     * rebind.
     */
    public abstract void setNewCMQNewsItem(@Nullable NewCMQNewsItem NewCMQNewsItem);

    @Nullable
    public NewCMQNewsItem getNewCMQNewsItem() {
        return mNewCMQNewsItem;
    }

    /**
     * Uses the default component; root supplies layout parameters, and attachToRoot decides
     * whether the inflated row is added to it.
     */
    @NonNull
    public static ListItemNewNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNewNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemNewNewsBinding)android.databinding.DataBindingUtil.<ListItemNewNewsBinding>inflate(inflater, R.layout.list_item_new_news, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates with the default component to the overload below.
     */
    @NonNull
    public static ListItemNewNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ListItemNewNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemNewNewsBinding)android.databinding.DataBindingUtil.<ListItemNewNewsBinding>inflate(inflater, R.layout.list_item_new_news, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to an already inflated view of this layout instead of inflating a new
     * one.
     */
    public static ListItemNewNewsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewNewsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemNewNewsBinding)bind(bindingComponent, view, R.layout.list_item_new_news);
    }
}
