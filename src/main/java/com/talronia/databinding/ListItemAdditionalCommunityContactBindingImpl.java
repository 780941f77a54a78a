/*
 * Builds the concrete binding for one additional-contact list row. The public constructor resolves
 * the views into five slots, using the static id table. The private constructor passes slots 1 to
 * 4 to the parent's fields and keeps the root LinearLayout in mboundView0. setVariable tests three
 * ids in turn and routes the value to the matching setter, each of which only assigns its field.
 * invalidateAll and executeBindings set and clear the dirty flags behind hasPendingBindings.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/list_item_additional_community_contact; variables are only stored, no view is bound to an expression.
 */
public class ListItemAdditionalCommunityContactBindingImpl extends ListItemAdditionalCommunityContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // accInitialCard takes slot 1 and the three text views take slots 2 to 4; slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.accInitialCard, 1);
        sViewsWithIds.put(com.talronia.R.id.accContactNameInitial, 2);
        sViewsWithIds.put(com.talronia.R.id.accContactName, 3);
        sViewsWithIds.put(com.talronia.R.id.accContactValue, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemAdditionalCommunityContactBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots, one more than the highest slot in the table, so that slot 0 can hold
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemAdditionalCommunityContactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: accContactName is slot 3, accContactNameInitial
        // slot 2, accContactValue slot 4 and accInitialCard slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[1]
            );
        // The root has no field in the parent, so it is held here. Clearing its tag comes before
        // setRootTag links the binding to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag, so hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x8L;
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
        // binding variable ids of parseHelper and parseUser and newCommunityAdditionalContactCodeItem
        if (76 == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else if (66 == variableId) {
            setParseUser((com.parse.ParseUser) variable);
        }
        else if (13 == variableId) {
            setNewCommunityAdditionalContactCodeItem((com.talronia.models.CommunityAdditionalContacts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Only assigns the field; neither the dirty flags nor the views change.
        this.mParseHelper = ParseHelper;
    }
    @Override
    public void setParseUser(@Nullable com.parse.ParseUser ParseUser) {
        this.mParseUser = ParseUser;
    }
    @Override
    public void setNewCommunityAdditionalContactCodeItem(@Nullable com.talronia.models.CommunityAdditionalContacts NewCommunityAdditionalContactCodeItem) {
        // Like the other two setters, this writes only its own field and leaves the others
        // untouched.
        this.mNewCommunityAdditionalContactCodeItem = NewCommunityAdditionalContactCodeItem;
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
            // Reads and resets under one lock, so a concurrent invalidateAll is not lost between
            // the two steps.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
