/*
 * Concrete binding for activity_choose_forms. It resolves every view in one pass at construction,
 * casts each one into the parent's typed fields, and wires an included placeholder layout as a
 * child binding. This binding has no variables or observed fields, so a rebind only clears its
 * dirty flag and forwards execution to the included binding. Construction ends with invalidateAll,
 * which schedules the first pass. hasPendingBindings reports pending work from either this binding
 * or the child.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityChooseFormsBindingImpl extends ActivityChooseFormsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 13 must match the count given to mapBindings. Slot 1, the LinearLayout,
        // holds an include whose binding lands in slot 2 and is inflated from
        // data_loading_placeholder_ui_form.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"data_loading_placeholder_ui_form"},
            new int[] {2},
            new int[] {com.talronia.R.layout.data_loading_placeholder_ui_form});
        // Maps a view id to its slot in the bindings array, for views found by id during mapping;
        // slots 0 to 2 are filled through tags and the include table instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.chooseForm_progressbarID, 3);
        sViewsWithIds.put(com.talronia.R.id.noFormsAvailableLayout, 4);
        sViewsWithIds.put(com.talronia.R.id.noFormsText, 5);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.chooseFormLayout, 6);
        sViewsWithIds.put(com.talronia.R.id.chooseFormTopScreen, 7);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.steps, 8);
        sViewsWithIds.put(com.talronia.R.id.chooseFormBottomScreen, 9);
        sViewsWithIds.put(com.talronia.R.id.uiCardviewId, 10);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.shimmer_view_container, 11);
        sViewsWithIds.put(com.talronia.capstone_collegiate.R.id.chooseFormRecyclerView, 12);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included placeholder layout. invalidateAll, hasPendingBindings and
     * executeBindings all call into it.
     */
    @Nullable
    private final com.talronia.databinding.DataLoadingPlaceholderUiFormBinding mboundView11;

    public ActivityChooseFormsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns an array of 13 entries, indexed as
        // in the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChooseFormsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is registered. Each cast follows the table: for
        // example, chooseFormBottomScreen's id maps to slot 9, so bindings[9] becomes the first
        // view argument.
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
        // Clears the marker tag used to find this view during mapping, so the tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talronia.databinding.DataLoadingPlaceholderUiFormBinding) bindings[2];
        // Registers the included binding as a child so that it follows this binding's lifecycle.
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root view, so a later lookup by root view returns this
        // instance.
        setRootTag(root);
        // Must run last, because it dereferences mboundView11, which is assigned only just above.
        invalidateAll();
    }

    /**
     * One flag bit, 0x1, covers the whole binding. The child is invalidated too, then
     * requestRebind schedules executeBindings instead of running it inline.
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
     * Reads the own flag under the lock, then asks the child outside the lock; it returns true if
     * either has work.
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
     * Nothing is observed, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swapping the flags to zero under the lock means any invalidate that arrives during this pass
     * sets a fresh bit for the next pass. The child's bindings then run synchronously.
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
