/*
 * Connects the views of the question-item layout to the fields of
 * FormDisplayQuestionItemListBinding, and keeps the rebind state that the data binding library
 * checks. The public constructor has mapBindings walk the inflated tree once. Each view whose id
 * appears in sViewsWithIds goes into the slot listed there, and the root goes into slot 0. The
 * private constructor casts each slot to its view type and passes them to the superclass.
 * mDirtyFlags is guarded by the instance lock: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, and no view value is written when bindings run.
 */
package com.talronia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Concrete binding for layout/form_display_question_item_list; variables are only stored, no view is bound to an expression.
 */
public class FormDisplayQuestionItemListBindingImpl extends FormDisplayQuestionItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 22, so with the
        // root in slot 0 the array needs 23 entries, which is the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talronia.R.id.individualQuestionNameId, 1);
        sViewsWithIds.put(com.talronia.R.id.oneIndividualPossibleAnswerRelativeLayout, 2);
        sViewsWithIds.put(com.talronia.R.id.oneIndividualPossibleAnswerCardView, 3);
        sViewsWithIds.put(com.talronia.R.id.oneIndividualPossibleAnswerTextView, 4);
        sViewsWithIds.put(com.talronia.R.id.twoIndividualPossibleAnswerRelativeLayout, 5);
        sViewsWithIds.put(com.talronia.R.id.twoIndividualPossibleAnswerCardView, 6);
        sViewsWithIds.put(com.talronia.R.id.twoIndividualPossibleAnswerTextView, 7);
        sViewsWithIds.put(com.talronia.R.id.threeIndividualPossibleAnswerRelativeLayout, 8);
        sViewsWithIds.put(com.talronia.R.id.threeIndividualPossibleAnswerCardView, 9);
        sViewsWithIds.put(com.talronia.R.id.threeIndividualPossibleAnswerTextView, 10);
        sViewsWithIds.put(com.talronia.R.id.fourIndividualPossibleAnswerRelativeLayout, 11);
        sViewsWithIds.put(com.talronia.R.id.fourIndividualPossibleAnswerCardView, 12);
        sViewsWithIds.put(com.talronia.R.id.fourIndividualPossibleAnswerTextView, 13);
        sViewsWithIds.put(com.talronia.R.id.fiveIndividualPossibleAnswerRelativeLayout, 14);
        sViewsWithIds.put(com.talronia.R.id.fiveIndividualPossibleAnswerCardView, 15);
        sViewsWithIds.put(com.talronia.R.id.fiveIndividualPossibleAnswerTextView, 16);
        sViewsWithIds.put(com.talronia.R.id.commentId, 17);
        sViewsWithIds.put(com.talronia.R.id.attachPhotoLayoutId, 18);
        sViewsWithIds.put(com.talronia.R.id.photoRequiredTextId, 19);
        sViewsWithIds.put(com.talronia.R.id.attachPhotoPreviewLayout, 20);
        sViewsWithIds.put(com.talronia.R.id.questionImageCardViewId, 21);
        sViewsWithIds.put(com.talronia.R.id.questionImageViewId, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FormDisplayQuestionItemListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 must stay one more than the highest slot in sViewsWithIds. If a new id is mapped
        // to slot 23 without raising this count, that slot will not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FormDisplayQuestionItemListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. Slot 18
        // (attachPhotoLayoutId) comes first and slot 1 (individualQuestionNameId) is tenth. Each
        // cast must match the real type of the view with that id, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (android.support.v7.widget.CardView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.support.v7.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root LinearLayout has no entry in sViewsWithIds; mapBindings places it in slot 0
        // because it is the tagged root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings recognise the root. setRootTag then links the root
        // view to this binding, so a later bind or getBinding on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces whatever flags were set with the single dirty bit, under the same lock that
        // executeBindings uses. requestRebind then schedules the pass.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
