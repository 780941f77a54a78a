/*
 * Concrete binding for activity_new_event_detail that captures twelve views into slots and passes
 * eleven of them to ActivityNewEventDetailBinding, keeping the root CoordinatorLayout for itself.
 * It declares no variable and no observed field, so its dirty flag only records that a first pass
 * is due. invalidateAll sets that flag, and executeBindings clears it without touching any view.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewEventDetailBindingImpl extends ActivityNewEventDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered for this tree.
        sIncludes = null;
        // Slots 1 to 11 come from view ids and slot 0 is the root, which gives the 12 slots used
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mNewEventDetailToolbar, 1);
        sViewsWithIds.put(R.id.eventDetail_toolbar_text, 2);
        sViewsWithIds.put(R.id.event_detail_relID, 3);
        sViewsWithIds.put(R.id.event_detail_linear, 4);
        sViewsWithIds.put(R.id.new_event_detail_userPhoto, 5);
        sViewsWithIds.put(R.id.new_event_detail_userWhoPosted, 6);
        sViewsWithIds.put(R.id.new_event_detail_date, 7);
        sViewsWithIds.put(R.id.new_event_detail_image, 8);
        sViewsWithIds.put(R.id.eventDetail_title, 9);
        sViewsWithIds.put(R.id.eventDetail_content, 10);
        sViewsWithIds.put(R.id.newEventDetail_progressbar, 11);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewEventDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must cover the highest slot, 11, which holds the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewEventDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example bindings[10] is passed first, as
        // eventDetailContent, and bindings[1] sixth, as the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.talronia.views.SquareImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared once the view is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since nothing else is tracked.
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
        // Returns true for any id even though no variable is declared.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero under the lock, so hasPendingBindings returns false
            // after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
