/*
 * Concrete binding for activity_choose_forms. Its constructor locates all views in a single
 * traversal and casts them into the typed fields of the abstract parent. It also attaches the
 * included placeholder layout as a child binding. No variables or observed fields exist here, so
 * each pass only resets the dirty flag and runs the child's pending bindings. Because the
 * constructor calls invalidateAll, the first pass is scheduled immediately. Pending work is
 * reported whenever either this binding or its child has dirty state.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityChooseFormsBindingLargeImpl extends ActivityChooseFormsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots in total. The view in slot 1, the LinearLayout, contains an include whose
        // binding is placed in slot 2, built from data_loading_placeholder_ui_form.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"data_loading_placeholder_ui_form"},
            new int[] {2},
            new int[] {com.talronia.R.layout.data_loading_placeholder_ui_form});
        // View id to slot index, for views located by id while mapping; slots 0, 1 and 2 come from
        // tags and the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.chooseForm_progressbarID, 3);
        sViewsWithIds.put(com.talronia.R.id.noFormsAvailableLayout, 4);
        sViewsWithIds.put(com.talronia.R.id.noFormsText, 5);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.chooseFormLayout, 6);
        sViewsWithIds.put(com.talronia.R.id.chooseFormTopScreen, 7);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.steps, 8);
        sViewsWithIds.put(com.talronia.R.id.chooseFormBottomScreen, 9);
        sViewsWithIds.put(R.id.uiCardviewId, 10);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.shimmer_view_container, 11);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.chooseFormRecyclerView, 12);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Child binding of the placeholder include, stored in slot 2 and touched by every invalidate,
     * pending check and execution.
     */
    @Nullable
    private final com.talronia.databinding.DataLoadingPlaceholderUiFormBinding mboundView11;

    public ActivityChooseFormsBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the root's view tree yields the 13-entry array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChooseFormsBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields. Each argument is taken from the slot its id maps to: for
        // example, the RecyclerView's id maps to 12, so bindings[12] is passed fourth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[10]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the tag that marked this view for mapping, so the tag can be used again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talronia.databinding.DataLoadingPlaceholderUiFormBinding) bindings[2];
        // Makes the included binding a child of this one so it shares this binding's lifecycle.
        setContainedBinding(this.mboundView11);
        // Tags the root with this binding, so it can be retrieved later from the root view alone.
        setRootTag(root);
        // Placed after every field assignment, since invalidateAll uses mboundView11.
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1 under the lock, invalidates the child, and then asks for a deferred
     * pass through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * The own flag is checked while holding the lock, and the child is queried afterwards; either
     * one having work yields true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields exist, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the flags atomically lets an invalidate made during this pass count
     * toward the following pass. The included binding is then executed directly.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
