/*
 * Binds the activity_questions_form layout and its included data_placeholder_layout to the fields
 * declared by ActivityQuestionsFormBinding. mapBindings fills fifteen slots from sIncludes and
 * sViewsWithIds. The private constructor passes the view slots to the base class, keeps slot 1's
 * LinearLayout and slot 2's nested binding, then calls invalidateAll. invalidateAll,
 * hasPendingBindings and executeBindings each handle this object's mDirtyFlags under its monitor
 * first and then forward to the nested binding.
 */
package com.talronia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityQuestionsFormBindingLargeImpl extends ActivityQuestionsFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 1 is the LinearLayout that holds the include, the included data_placeholder_layout
        // gets its binding in index 2, and 15 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"data_placeholder_layout"},
            new int[] {2},
            new int[] {com.talronia.R.layout.data_placeholder_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 14 come from this map; each id must be the one carried by the inflated view,
        // whichever R class it is read from.
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.imagePreviewLayout, 3);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.cancelImagePreview, 4);
        sViewsWithIds.put(R.id.imagePreviewId, 5);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.saveId, 6);
        sViewsWithIds.put(R.id.questionRelativeLayout, 7);
        sViewsWithIds.put(R.id.questionTopScreen, 8);
        sViewsWithIds.put(R.id.categoryName, 9);
        sViewsWithIds.put(R.id.questionBottomScreen, 10);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.questionCardview, 11);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.shimmer_view_container, 12);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.contentDescriptionRecyclerViewId, 13);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.recyclerview_for_questionId, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.talronia.databinding.DataPlaceholderLayoutBinding mboundView11;

    public ActivityQuestionsFormBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionsFormBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by the base constructor's parameters: the root from slot 0 first, then
        // slots 4, 9, 13 and onward as the fields require.
        super(bindingComponent, root, 0
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (com.talronia.views.SquareImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.support.v7.widget.CardView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            );
        this.activityQuestionsRootLayoutId.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talronia.databinding.DataPlaceholderLayoutBinding) bindings[2];
        // The included binding is registered as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the included binding as well means its views are rebound on the next pass,
        // not only this object's.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this object's flags are zero; the included binding's own pending state
        // then decides the result.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable id is matched; every call returns true and stores nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included layout's bindings run here, after this object's flags are taken and zeroed.
        executeBindingsOn(mboundView11);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable fields, so no change can be reported here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
