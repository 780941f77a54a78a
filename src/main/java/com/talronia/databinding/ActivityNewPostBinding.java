/*
 * Exposes every view with an id in the activity_new_post layout as a public final field, plus a
 * bindable ParseHelper variable. The inflate and bind overloads get an instance of the concrete
 * subclass through DataBindingUtil for layout R.layout.activity_new_post. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and forward to the full
 * overload. A subclass passes the views to the constructor in parameter order and must implement
 * setParseHelper, which is how mParseHelper gets written.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.talronia.views.SquareImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityNewPostBinding extends ViewDataBinding {
    /**
     * The view fields are declared in alphabetical order of name, not layout order. The
     * constructor takes them in that same order, so a new view must be added at the matching
     * position in both lists.
     */
    @NonNull
    public final RelativeLayout apartmentsListLayout;
    @NonNull
    public final CardView cardviewSelectApartment;
    @NonNull
    public final CircleImageView clearImage;
    /**
     * Counterpart of clearImage, and the same pairing holds for the other fields ending in Event.
     * Each of the pair is filled from its own slot of the subclass's bindings array: 20 for
     * clearImage, 24 for this one.
     */
    @NonNull
    public final CircleImageView clearImageEvent;
    @NonNull
    public final RecyclerView communitiesToChooseFromRecyclerView;
    @NonNull
    public final FloatingActionButton fabAllApartments;
    @NonNull
    public final Toolbar mNewPostToolbar;
    @NonNull
    public final RelativeLayout mNewPostToolbarLayout;
    @NonNull
    public final SquareImageView newPostActivityImage;
    @NonNull
    public final SquareImageView newPostActivityImageEvent;
    @NonNull
    public final TextView newPostCancel;
    @NonNull
    public final Button newPostSelectAll;
    @NonNull
    public final TextView newPostToolbarDate;
    /**
     * A separate TextView from newPostToolbarDate, with its own id and slot.
     */
    @NonNull
    public final TextView newPostToolbarDateHidden;
    @NonNull
    public final TextView newPostToolbarText;
    @NonNull
    public final TextView post;
    @NonNull
    public final EditText postBody;
    @NonNull
    public final EditText postBodyEvent;
    @NonNull
    public final RelativeLayout postBottomLayout;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View postBottomViewLine;
    @NonNull
    public final ImageView postCalendar;
    @NonNull
    public final ImageView postCamera;
    @NonNull
    public final EditText postLocation;
    @NonNull
    public final SwitchCompat postSwitch;
    @NonNull
    public final EditText postTitle;
    @NonNull
    public final EditText postUrl;
    @NonNull
    public final CardView postcardviewforimage;
    @NonNull
    public final CardView postcardviewforimageEvent;
    /**
     * One of two progress bars; progressBarCommunitiesToChooseFrom is the other, held in a
     * separate field.
     */
    @NonNull
    public final ProgressBar postprogressbar;
    @NonNull
    public final View postviewline;
    @NonNull
    public final View postviewline1;
    @NonNull
    public final View postviewlineForImage;
    @NonNull
    public final View postviewlineForImageEvent;
    @NonNull
    public final View postviewlinelocation;
    @NonNull
    public final ProgressBar progressBarCommunitiesToChooseFrom;
    @NonNull
    public final TextView selectApartmentInstructionText;
    @NonNull
    public final RelativeLayout switchRelativeLayout;
    @Bindable
    protected ParseHelper mParseHelper;
    /**
     * localFieldCount sizes the superclass's tracking of observable fields;
     * ActivityNewPostBindingImpl passes 0. The views must arrive already cast and in the declared
     * order, because each parameter is stored into the field of the same name without any checks.
     */
    protected ActivityNewPostBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RelativeLayout apartmentsListLayout,
        CardView cardviewSelectApartment,
        CircleImageView clearImage,
        CircleImageView clearImageEvent,
        RecyclerView communitiesToChooseFromRecyclerView,
        FloatingActionButton fabAllApartments,
        Toolbar mNewPostToolbar,
        RelativeLayout mNewPostToolbarLayout,
        SquareImageView newPostActivityImage,
        SquareImageView newPostActivityImageEvent,
        TextView newPostCancel,
        Button newPostSelectAll,
        TextView newPostToolbarDate,
        TextView newPostToolbarDateHidden,
        TextView newPostToolbarText,
        TextView post,
        EditText postBody,
        EditText postBodyEvent,
        RelativeLayout postBottomLayout,
        View postBottomViewLine,
        ImageView postCalendar,
        ImageView postCamera,
        EditText postLocation,
        SwitchCompat postSwitch,
        EditText postTitle,
        EditText postUrl,
        CardView postcardviewforimage,
        CardView postcardviewforimageEvent,
        ProgressBar postprogressbar,
        View postviewline,
        View postviewline1,
        View postviewlineForImage,
        View postviewlineForImageEvent,
        View postviewlinelocation,
        ProgressBar progressBarCommunitiesToChooseFrom,
        TextView selectApartmentInstructionText,
        RelativeLayout switchRelativeLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.apartmentsListLayout = apartmentsListLayout;
        this.cardviewSelectApartment = cardviewSelectApartment;
        this.clearImage = clearImage;
        this.clearImageEvent = clearImageEvent;
        this.communitiesToChooseFromRecyclerView = communitiesToChooseFromRecyclerView;
        this.fabAllApartments = fabAllApartments;
        this.mNewPostToolbar = mNewPostToolbar;
        this.mNewPostToolbarLayout = mNewPostToolbarLayout;
        this.newPostActivityImage = newPostActivityImage;
        this.newPostActivityImageEvent = newPostActivityImageEvent;
        this.newPostCancel = newPostCancel;
        this.newPostSelectAll = newPostSelectAll;
        this.newPostToolbarDate = newPostToolbarDate;
        this.newPostToolbarDateHidden = newPostToolbarDateHidden;
        this.newPostToolbarText = newPostToolbarText;
        this.post = post;
        this.postBody = postBody;
        this.postBodyEvent = postBodyEvent;
        this.postBottomLayout = postBottomLayout;
        this.postBottomViewLine = postBottomViewLine;
        this.postCalendar = postCalendar;
        this.postCamera = postCamera;
        this.postLocation = postLocation;
        this.postSwitch = postSwitch;
        this.postTitle = postTitle;
        this.postUrl = postUrl;
        this.postcardviewforimage = postcardviewforimage;
        this.postcardviewforimageEvent = postcardviewforimageEvent;
        this.postprogressbar = postprogressbar;
        this.postviewline = postviewline;
        this.postviewline1 = postviewline1;
        this.postviewlineForImage = postviewlineForImage;
        this.postviewlineForImageEvent = postviewlineForImageEvent;
        this.postviewlinelocation = postviewlinelocation;
        this.progressBarCommunitiesToChooseFrom = progressBarCommunitiesToChooseFrom;
        this.selectApartmentInstructionText = selectApartmentInstructionText;
        this.switchRelativeLayout = switchRelativeLayout;
    }

    /**
     * Returns whatever setParseHelper last stored, or null if it was never called.
     */
    @Nullable
    public ParseHelper getParseHelper() {
        return mParseHelper;
    }

    /**
     * Implemented by the subclass. setVariable also routes the parseHelper variable id to this
     * method, so both entry points end up here.
     */
    public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so inflating a layout through a custom component
        // requires calling the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; root may be null, in
        // which case nothing is attached.
        return DataBindingUtil.<ActivityNewPostBinding>inflate(inflater, R.layout.activity_new_post, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewPostBinding>inflate(inflater, R.layout.activity_new_post, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static ActivityNewPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewPostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the framework build the matching binding class; the cast assumes the
        // view's tree comes from activity_new_post.
        return (ActivityNewPostBinding)bind(bindingComponent, view, R.layout.activity_new_post);
    }



}
