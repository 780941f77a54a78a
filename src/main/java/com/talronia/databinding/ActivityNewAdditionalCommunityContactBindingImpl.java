/*
 * Concrete binding for the additional community contact layout. It maps four id-tagged views plus
 * the root into a five-slot array and passes them to the abstract parent. The dirty-flag cycle is
 * kept, but executeBindings writes nothing to any view, and setting ParseHelper only stores the
 * value.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.R;

public class ActivityNewAdditionalCommunityContactBindingImpl extends ActivityNewAdditionalCommunityContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so nothing is nested and there are no child bindings
        // to forward calls to.
        sIncludes = null;
        // Each view with an id lands at slots 1 to 4. Slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNewCommunityAdditionalContactCodeToolbarID, 1);
        sViewsWithIds.put(R.id.mNewCommunityAdditionalContactCodeToolbarText, 2);
        sViewsWithIds.put(R.id.recyclerviewOfContact, 3);
        sViewsWithIds.put(R.id.progressBar_additionalCommunityContact, 4);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewAdditionalCommunityContactBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 covers the root at slot 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewAdditionalCommunityContactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag after mapping leaves it free for setRootTag below, which
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty with bit value 0x2. hasPendingBindings reports true from
                // then until executeBindings resets the flags to zero.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the single id compared here is accepted, and its value is cast, so an object of
        // another type throws ClassCastException. Any other id returns false.
        if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
