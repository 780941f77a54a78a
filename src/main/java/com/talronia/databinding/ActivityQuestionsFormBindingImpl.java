/*
 * Binds the activity_questions_form layout, including a nested data_placeholder_layout binding, to
 * the view fields declared by ActivityQuestionsFormBinding. The public constructor has mapBindings
 * fill fifteen slots using sIncludes and sViewsWithIds. The private constructor hands them to the
 * base class, keeps the LinearLayout at slot 1 and the nested binding at slot 2, and calls
 * invalidateAll. Invalidation, pending checks and execution each handle this object's mDirtyFlags
 * under its monitor first, then forward to the nested binding.
 */
package com.talronia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityQuestionsFormBindingImpl extends ActivityQuestionsFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 matches the bindings array size; setIncludes says the view at index 1 contains one
        // include of data_placeholder_layout, whose binding goes in index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"data_placeholder_layout"},
            new int[] {2},
            new int[] {com.talronia.R.layout.data_placeholder_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come from both com.talronia.R and com.talronia.capstone_collegiate.R; each must
        // equal the id on the inflated view for its slot to be filled.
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

    public ActivityQuestionsFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CoordinatorLayout root; the remaining casts follow the base constructor's
        // parameter order rather than slot order.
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
        // Makes this binding the container of the included binding, so the included binding's
        // rebind requests are routed through this one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so a full invalidate also reaches the included
        // layout's views.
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
        // Own flags are checked first; if they are zero, pending work in the included layout still
        // makes this return true.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and leaves every field unchanged.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this object's flags have been taken and
        // cleared.
        executeBindingsOn(mboundView11);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
