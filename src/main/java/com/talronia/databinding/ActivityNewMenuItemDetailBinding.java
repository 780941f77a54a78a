/*
 * Declares the typed view handles for the activity_new_menu_item_detail layout and the static
 * factories that produce them. The inflate overloads inflate that layout through DataBindingUtil,
 * with or without a parent, and the bind overloads attach to a view that was already inflated. The
 * overloads without a component use DataBindingUtil's default component. A concrete subclass
 * supplies the views through the protected constructor, which stores each one in a public final
 * field.
 */
package com.talronia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.views.SquareImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityNewMenuItemDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView locationAndTimeInfoID;
    @NonNull
    public final RelativeLayout locationAndTimeInfoLayout;
    @NonNull
    public final ImageView locationImage;
    @NonNull
    public final AppBarLayout menuDetailAppbarlayout;
    @NonNull
    public final TextView menuDetailContent;
    @NonNull
    public final TextView menuDetailDate;
    @NonNull
    public final SquareImageView menuDetailImage;
    @NonNull
    public final LinearLayout menuDetailLinear;
    @NonNull
    public final RelativeLayout menuDetailRel;
    @NonNull
    public final TextView menuDetailTitle;
    @NonNull
    public final Toolbar menuDetailToolbar;
    @NonNull
    public final TextView menuDetailToolbarText;
    @NonNull
    public final CircleImageView menuDetailUserPhoto;
    @NonNull
    public final TextView menuDetailUserWhoPosted;

    /**
     * A subclass must pass every view in this parameter order; several parameters share a type,
     * such as the TextViews, so swapping two of them compiles but fills the wrong fields.
     */
    protected ActivityNewMenuItemDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView locationAndTimeInfoID
        , RelativeLayout locationAndTimeInfoLayout
        , ImageView locationImage
        , AppBarLayout menuDetailAppbarlayout
        , TextView menuDetailContent
        , TextView menuDetailDate
        , SquareImageView menuDetailImage
        , LinearLayout menuDetailLinear
        , RelativeLayout menuDetailRel
        , TextView menuDetailTitle
        , Toolbar menuDetailToolbar
        , TextView menuDetailToolbarText
        , CircleImageView menuDetailUserPhoto
        , TextView menuDetailUserWhoPosted
    ) {
        // localFieldCount is the number of observable fields the subclass tracks; the view
        // arguments are only stored, never changed.
        super(bindingComponent, root, localFieldCount);
        this.locationAndTimeInfoID = locationAndTimeInfoID;
        this.locationAndTimeInfoLayout = locationAndTimeInfoLayout;
        this.locationImage = locationImage;
        this.menuDetailAppbarlayout = menuDetailAppbarlayout;
        this.menuDetailContent = menuDetailContent;
        this.menuDetailDate = menuDetailDate;
        this.menuDetailImage = menuDetailImage;
        this.menuDetailLinear = menuDetailLinear;
        this.menuDetailRel = menuDetailRel;
        this.menuDetailTitle = menuDetailTitle;
        this.menuDetailToolbar = menuDetailToolbar;
        this.menuDetailToolbarText = menuDetailToolbarText;
        this.menuDetailUserPhoto = menuDetailUserPhoto;
        this.menuDetailUserWhoPosted = menuDetailUserWhoPosted;
    }
    /**
     * Uses the default component; when attachToRoot is true, the inflated tree is added to root,
     * as with LayoutInflater.
     */
    @NonNull
    public static ActivityNewMenuItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout's id to DataBindingUtil.inflate and casts the result to this type; the
     * other overloads with a parent delegate here.
     */
    @NonNull
    public static ActivityNewMenuItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewMenuItemDetailBinding)DataBindingUtil.<ActivityNewMenuItemDetailBinding>inflate(inflater, com.talronia.R.layout.activity_new_menu_item_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless variant with the default component.
     */
    @NonNull
    public static ActivityNewMenuItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and
     * gets no layout parameters from a parent.
     */
    @NonNull
    public static ActivityNewMenuItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewMenuItemDetailBinding)DataBindingUtil.<ActivityNewMenuItemDetailBinding>inflate(inflater, com.talronia.R.layout.activity_new_menu_item_detail, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ActivityNewMenuItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout's id to ViewDataBinding.bind, so the view is bound against that layout
     * before the cast.
     */
    public static ActivityNewMenuItemDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewMenuItemDetailBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_menu_item_detail);
    }
}
