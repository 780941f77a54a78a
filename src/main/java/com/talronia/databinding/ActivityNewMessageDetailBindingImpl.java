/*
 * Concrete binding for activity_new_message_detail. mapBindings fills an 8-slot array with the
 * root CoordinatorLayout in slot 0 and the seven mapped ids in slots 1 to 7, and the private
 * constructor passes those views to the superclass. With no variables or observed fields,
 * setVariable refuses every id, and executeBindings only clears the flags set by invalidateAll.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/activity_new_message_detail; variables are only stored, no view is bound to an expression.
 */
public class ActivityNewMessageDetailBindingImpl extends ActivityNewMessageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbers are slots in the array mapBindings fills, in the order listed rather than the
        // superclass's parameter order.
        sViewsWithIds.put(com.talronia.R.id.messageDetailToolbarTextID, 1);
        sViewsWithIds.put(com.talronia.R.id.newMsgDetailUserWhoPostedID, 2);
        sViewsWithIds.put(com.talronia.R.id.newMsgDetailDateID, 3);
        sViewsWithIds.put(com.talronia.R.id.msgdTitle, 4);
        sViewsWithIds.put(com.talronia.R.id.msgdContent, 5);
        sViewsWithIds.put(com.talronia.R.id.newMessageDetailImageID, 6);
        sViewsWithIds.put(com.talronia.R.id.newMessageDetailUserPhoto, 7);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNewMessageDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewMessageDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 1, 5, 4, 6, 7, 3, 2 to match the superclass parameters; for example,
        // msgdContent is slot 5, so its argument comes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so its first rebind is requested from the constructor.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is declared, so the result is false for any id.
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
            // Taken and cleared under the same lock that invalidateAll holds.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
