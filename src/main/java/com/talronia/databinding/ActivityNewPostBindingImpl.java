/*
 * Fills the ActivityNewPostBinding fields from an inflated activity_new_post view tree and handles
 * its single variable, parseHelper. A static id table maps 37 view ids to array slots 1 to 37.
 * mapBindings fills a 38-slot array from the root, and the private constructor hands each slot,
 * cast to its view type, to the parent constructor. setVariable passes the parseHelper id on to
 * setParseHelper and rejects every other id. The dirty flag is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each under the instance lock.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewPostBindingImpl extends ActivityNewPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order the ids are listed here, not the parent's alphabetical
        // field order, so the constructor below picks slots out of sequence.
        sViewsWithIds.put(R.id.mNewPostToolbar, 1);
        sViewsWithIds.put(R.id.mNewPostToolbarLayout, 2);
        sViewsWithIds.put(R.id.newPost_toolbar_text, 3);
        sViewsWithIds.put(R.id.newPost_toolbar_date, 4);
        sViewsWithIds.put(R.id.newPost_toolbar_date_hidden, 5);
        sViewsWithIds.put(R.id.post, 6);
        sViewsWithIds.put(R.id.newPost_Cancel, 7);
        sViewsWithIds.put(R.id.postprogressbar, 8);
        sViewsWithIds.put(R.id.post_title, 9);
        sViewsWithIds.put(R.id.postviewline, 10);
        sViewsWithIds.put(R.id.post_url, 11);
        sViewsWithIds.put(R.id.post_location, 12);
        sViewsWithIds.put(R.id.postviewline1, 13);
        sViewsWithIds.put(R.id.postviewlinelocation, 14);
        sViewsWithIds.put(R.id.post_body, 15);
        sViewsWithIds.put(R.id.post_body_event, 16);
        sViewsWithIds.put(R.id.postviewlineForImage, 17);
        sViewsWithIds.put(R.id.postcardviewforimage, 18);
        sViewsWithIds.put(R.id.newPostActivityImage, 19);
        sViewsWithIds.put(R.id.clear_image, 20);
        sViewsWithIds.put(R.id.postviewlineForImageEvent, 21);
        sViewsWithIds.put(R.id.postcardviewforimageEvent, 22);
        sViewsWithIds.put(R.id.newPostActivityImageEvent, 23);
        sViewsWithIds.put(R.id.clear_image_event, 24);
        sViewsWithIds.put(R.id.apartmentsListLayout, 25);
        sViewsWithIds.put(R.id.communitiesToChooseFrom_recyclerView, 26);
        sViewsWithIds.put(R.id.progressBar_communitiesToChooseFrom, 27);
        sViewsWithIds.put(R.id.newPost_SelectAll, 28);
        sViewsWithIds.put(R.id.postBottomLayout, 29);
        sViewsWithIds.put(R.id.post_camera, 30);
        sViewsWithIds.put(R.id.post_calendar, 31);
        sViewsWithIds.put(R.id.post_bottom_view_line, 32);
        sViewsWithIds.put(R.id.switchRelativeLayout, 33);
        sViewsWithIds.put(R.id.postSwitch, 34);
        sViewsWithIds.put(R.id.cardview_select_apartment, 35);
        sViewsWithIds.put(R.id.selectApartmentInstructionText, 36);
        sViewsWithIds.put(R.id.fabAllApartments, 37);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewPostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the root's slot 0 plus the 37 mapped slots. A new id given slot 38 would need this
        // size raised to 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityNewPostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, the first parameter,
        // apartmentsListLayout, is R.id.apartmentsListLayout, which the table maps to 25, so
        // bindings[25] goes first.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[25]
            , (android.support.v7.widget.CardView) bindings[35]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (android.support.design.widget.FloatingActionButton) bindings[37]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.talronia.views.SquareImageView) bindings[19]
            , (com.talronia.views.SquareImageView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.EditText) bindings[12]
            , (android.support.v7.widget.SwitchCompat) bindings[34]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.support.v7.widget.CardView) bindings[18]
            , (android.support.v7.widget.CardView) bindings[22]
            , (android.widget.ProgressBar) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[14]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[33]
            );
        // Slot 0 is the root CoordinatorLayout, held privately and untagged before setRootTag ties
        // this binding to root.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing whatever else was set, so after this call the flag
                // is nonzero until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only when the id is handled, so a caller can tell whether this layout
        // accepts the variable.
        boolean variableSet = true;
        // 76 is the binding variable id of parseHelper
        if (76 == variableId) {
            // The cast throws ClassCastException if the value is not a ParseHelper; null passes
            // through and clears the helper.
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            // Any other id, for example 75, is left unhandled and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Stores the helper without touching mDirtyFlags, so this call alone does not make
        // hasPendingBindings return true.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is copied and zeroed in one locked step, so a concurrent invalidateAll
            // lands either before the copy or after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
