/*
 * Concrete binding for activity_new_splash. A static table gives 19 view ids the slots 1 to 19,
 * and mapBindings fills a 20-slot array from the inflated tree. The private constructor casts
 * every slot, including slot 0, into the parent's fields. Nothing is bound to data, so mDirtyFlags
 * is the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each while holding the object's lock.
 */
package com.talronia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talronia.R;

public class ActivityNewSplashBindingImpl extends ActivityNewSplashBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table: each id's value is the index the private constructor reads, so R.id.et_username
     * at 9 becomes the etUsername argument through bindings[9].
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
     * Holds -1 until the constructor calls invalidateAll, which sets it to 0x1; any nonzero value
     * means a bind is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks for 20 slots: slot 0 for the root plus the 19 ids in sViewsWithIds.
     */
    public ActivityNewSplashBindingImpl(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNewSplashBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The arguments keep the parent constructor's order. So bindings[0], the root, goes fifth
        // as constraintLayoutFragID, and etPassword (bindings[10]) comes before etUsername
        // (bindings[9]). The 0 means no observable fields are tracked.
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
        // The root is reached through the parent field. Its mapping tag is cleared before
        // setRootTag stores this binding on the root view.
        this.constraintLayoutFragID.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind after all fields are set.
        invalidateAll();
    }

    /**
     * Collapses any flags to the single bit 0x1 under the lock, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for -1 or 0x1, and false only after executeBindings has stored 0.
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
     * Swaps the flags to 0 in one locked step; with no bound data there is nothing further to
     * apply.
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
