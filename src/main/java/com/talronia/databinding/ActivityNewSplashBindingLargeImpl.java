/*
 * Concrete binding for activity_new_splash that numbers 19 view ids as slots 1 to 19 and lets
 * mapBindings collect them, with the root in slot 0, into a 20-entry array. Its private
 * constructor hands every slot, cast to its widget type, to the parent's fields. mDirtyFlags is
 * the only state: it is set by invalidateAll, tested by hasPendingBindings and zeroed by
 * executeBindings under the same lock. Since nothing is bound to data, a bind does no view work.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewSplashBindingLargeImpl extends ActivityNewSplashBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. For example, R.id.submit maps to 14, and the
     * constructor casts bindings[14] to Button for the submit field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageOne, 1);
        sViewsWithIds.put(R.id.backgroundImageTwo, 2);
        sViewsWithIds.put(R.id.container_login, 3);
        sViewsWithIds.put(R.id.loginViewPagerID, 4);
        sViewsWithIds.put(R.id.dotdotlayout, 5);
        sViewsWithIds.put(R.id.communityNameImageID, 6);
        sViewsWithIds.put(R.id.communityNameTextID, 7);
        sViewsWithIds.put(R.id.fragmentloginRelLayout, 8);
        sViewsWithIds.put(R.id.et_username, 9);
        sViewsWithIds.put(R.id.et_password, 10);
        sViewsWithIds.put(R.id.forgotHelpID, 11);
        sViewsWithIds.put(R.id.tv_help, 12);
        sViewsWithIds.put(R.id.forgotPassword, 13);
        sViewsWithIds.put(R.id.submit, 14);
        sViewsWithIds.put(R.id.layoutTermsprivacyID, 15);
        sViewsWithIds.put(R.id.typefacedTextView, 16);
        sViewsWithIds.put(R.id.tv_terms_of_serviceID, 17);
        sViewsWithIds.put(R.id.tv_privacy_policyID, 18);
        sViewsWithIds.put(R.id.progress_login, 19);
    }

    /**
     * The initial -1 has every bit set, so the binding reports pending work from the start;
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * 20 equals the 19 mapped ids plus slot 0 for the root view.
     */
    public ActivityNewSplashBindingLargeImpl(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNewSplashBindingLargeImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Views are passed in the parent's parameter order rather than slot order: the root
        // (bindings[0]) is the fifth argument, and progressLogin takes bindings[19]. Zero local
        // fields are declared.
        super(bindingComponent, root, 0,
                    (android.widget.ImageView) bindings[1],
                    (android.widget.ImageView) bindings[2],
                    (android.widget.ImageView) bindings[6],
                    (android.widget.TextView) bindings[7],
                    (android.support.design.widget.CoordinatorLayout) bindings[0],
                    (android.widget.RelativeLayout) bindings[3],
                    (android.widget.LinearLayout) bindings[5],
                    (android.widget.EditText) bindings[10],
                    (android.widget.EditText) bindings[9],
                    (android.widget.LinearLayout) bindings[11],
                    (android.widget.TextView) bindings[13],
                    (android.widget.RelativeLayout) bindings[8],
                    (android.widget.LinearLayout) bindings[15],
                    (android.support.v4.view.ViewPager) bindings[4],
                    (android.widget.ProgressBar) bindings[19],
                    (android.widget.Button) bindings[14],
                    (android.widget.TextView) bindings[12],
                    (android.widget.TextView) bindings[18],
                    (android.widget.TextView) bindings[17],
                    (android.widget.TextView) bindings[16]
                );
        // Removes the mapping tag from the root, which is reached through the parent field, and
        // then stores this binding as the root's tag.
        this.constraintLayoutFragID.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled bind sees fully assigned fields.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x1 while holding the lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags, such as -1 or 0x1, mean pending; 0 appears only after executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags atomically with respect to invalidateAll; no views are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
