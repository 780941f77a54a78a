/*
 * Connects layout activity_new_menu_item_detail to fourteen view fields of its superclass, among
 * them a SquareImageView and a CircleImageView. mapBindings fills a 15-slot array, with slot 0 for
 * the root CoordinatorLayout and slots 1 to 14 for the ids in sViewsWithIds, and the private
 * constructor passes them in slot order. No variables exist and no fields are observed, so the
 * dirty flags only track whether invalidateAll has run since the last executeBindings.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/activity_new_menu_item_detail; variables are only stored, no view is bound to an expression.
 */
public class ActivityNewMenuItemDetailBindingImpl extends ActivityNewMenuItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are array slots; the root takes slot 0, so the mapped ids use 1 to 14.
        sViewsWithIds.put(com.talronia.R.id.locationAndTimeInfoID, 1);
        sViewsWithIds.put(com.talronia.R.id.locationAndTimeInfoLayout, 2);
        sViewsWithIds.put(com.talronia.R.id.locationImage, 3);
        sViewsWithIds.put(com.talronia.R.id.menuDetailAppbarlayout, 4);
        sViewsWithIds.put(com.talronia.R.id.menuDetailContent, 5);
        sViewsWithIds.put(com.talronia.R.id.menuDetailDate, 6);
        sViewsWithIds.put(com.talronia.R.id.menuDetailImage, 7);
        sViewsWithIds.put(com.talronia.R.id.menuDetailLinear, 8);
        sViewsWithIds.put(com.talronia.R.id.menuDetailRel, 9);
        sViewsWithIds.put(com.talronia.R.id.menuDetailTitle, 10);
        sViewsWithIds.put(com.talronia.R.id.menuDetailToolbar, 11);
        sViewsWithIds.put(com.talronia.R.id.menuDetailToolbarText, 12);
        sViewsWithIds.put(com.talronia.R.id.menuDetailUserPhoto, 13);
        sViewsWithIds.put(com.talronia.R.id.menuDetailUserWhoPosted, 14);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewMenuItemDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus fourteen mapped ids; sIncludes is null, so no included layout is
        // bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewMenuItemDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. Arguments follow slot order, and a view whose type
        // differs from its cast fails with ClassCastException; for example, slot 7 must be a
        // SquareImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.talronia.views.SquareImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding as pending, so the first rebind runs even though no variable was
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is nonzero, which is all that hasPendingBindings tests.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so every id is refused.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed under one lock, the same lock that invalidateAll and
            // hasPendingBindings take.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
