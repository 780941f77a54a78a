/*
 * Second concrete binding for activity_new_event_detail, and its code mirrors
 * ActivityNewEventDetailBindingImpl. It uses the same eleven id slots plus the root, the same
 * casts into ActivityNewEventDetailBinding and the same single dirty bit. It holds no variable and
 * no observed field, so a binding pass only clears the bit that invalidateAll set.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewEventDetailBindingLargeImpl extends ActivityNewEventDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included child bindings are registered.
        sIncludes = null;
        // Keys are view resource ids and values are slot indexes; slot 0 is left for the root.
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

    public ActivityNewEventDetailBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11, matching the map built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewEventDetailBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its parameter expects; bindings[8], for example, must be a
        // SquareImageView or the cast throws ClassCastException.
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first pass is already pending when the
        // constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Only this binding's own flag counts, as there are no includes to ask.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is matched, yet true is returned for every call.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under the lock that invalidateAll also takes, so the
            // two never interleave.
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
