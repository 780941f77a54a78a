/*
 * Handles a tap on a question's first answer card by toggling that option's selected state in
 * three places: the adapter's question list, its boolean flag and the card colour. It then clears
 * every other visible option, so only option one can remain chosen. The five Ref.BooleanRef flags
 * are mutable boxes, so changes made here are seen by any other code holding the same references.
 * Selecting also stores the answer value and shows or hides the photo prompt through the adapter.
 */
package com.talronia.adapters.forms

import android.support.v4.content.ContextCompat
import android.view.View
import com.talronia.R
import com.talronia.databinding.FormDisplayQuestionItemListBinding
import com.talronia.models.forms.QuestionForm
import kotlin.jvm.internal.Ref

internal class OptionClickListener(private val adapter: QuestionContentItemAdapter, private val isOptionOneClicked: Ref.BooleanRef,
                                   private val holder: QuestionContentItemAdapter.BindingHolder, private val mBinding: FormDisplayQuestionItemListBinding,
                                   private val questionList: QuestionForm, private val isOptionTwoClicked: Ref.BooleanRef,
                                   private val isOptionThreeClicked: Ref.BooleanRef, private val isOptionFourClicked: Ref.BooleanRef,
                                   private val isOptionFiveClicked: Ref.BooleanRef) : View.OnClickListener {

    /**
     * Marks the adapter's data as changed on every tap, whether it selects or deselects.
     */
    override fun onClick(v: View?) {
        adapter.hasUserUpdatedData = true

        // The row is looked up through holder.adapterPosition at tap time rather than a captured
        // position, so the lookup follows the holder if rows move.
        if (!isOptionOneClicked.element) {
            isOptionOneClicked.element = true
            (adapter.listOfQuestion[holder.adapterPosition]).optionOneIsSelected = true
            mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightBlue))
            // The first condition entry has the form "value,flag". For "Yes,true" the stored
            // answer is "Yes", and because the flag is "true" (any case) the photo attachment is
            // shown. For "No,false" the answer is "No" and the attachment is hidden. The entry
            // needs a comma, or index 1 throws.
            adapter.listOfQuestion[holder.adapterPosition].contentValue = questionList.condition!![0].split(",")[0]
            if (questionList.condition!![0].split(",")[1].equals("true", ignoreCase = true)) {
                adapter.handleAttachPhotoAfterSelectingOption(questionList, mBinding)
            } else {
                adapter.hideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList, mBinding)
            }
        } else {
            isOptionOneClicked.element = false
            adapter.listOfQuestion[holder.adapterPosition].optionOneIsSelected = false
            mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
            adapter.setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList, mBinding, holder)
        }

        // The clearing below runs on both select and deselect, and it skips cards that are not
        // VISIBLE, so the flags of hidden options keep their values.
        if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
            adapter.listOfQuestion[holder.adapterPosition].optionTwoIsSelected = false
            isOptionTwoClicked.element = false
            mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
        }

        if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
            adapter.listOfQuestion[holder.adapterPosition].optionThreeIsSelected = false
            isOptionThreeClicked.element = false
            mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
        }

        if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
            adapter.listOfQuestion[holder.adapterPosition].optionFourIsSelected = false
            isOptionFourClicked.element = false
            mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
        }

        if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
            adapter.listOfQuestion[holder.adapterPosition].optionFiveIsSelected = false
            isOptionFiveClicked.element = false
            mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
        }

    }
}
