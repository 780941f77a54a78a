/*
 * Binds each QuestionForm in a shared list to a data-bound RecyclerView row that shows the
 * question name, up to five single-letter answer options, a comment box and a photo preview. The
 * options act as a single-choice group. A tap writes the option's IsSelected flag and contentValue
 * into the shared list and clears the other visible options, and local booleans captured by the
 * click listeners mirror those flags for the current bind. Each option's condition entry has a
 * text part and, after a comma, a flag that decides whether the attach-photo area and the
 * photo-required text appear. The helper methods set those views and may set or clear the form's
 * photo. Rows are editable only while form_submitted equals "not submitted" ignoring case. Any tap
 * or comment edit sets hasUserUpdatedData, and a bind that carries a payload refreshes only the
 * photo views.
 */
package com.talronia.adapters.forms

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talronia.R
import com.talronia.databinding.FormDisplayQuestionItemListBinding
import com.talronia.forms.QuestionsFormActivity
import com.talronia.models.forms.QuestionForm
import com.parse.ParseFile
import com.squareup.picasso.Picasso

/**
 * The adapter edits listOfQuestion in place rather than copying it, so callers read answers back
 * through the same list. The context passed in must implement ItemPositionInterface, because the
 * attach-photo tap casts it to that type. form_submitted is compared as text, ignoring case, to
 * decide whether rows accept input.
 */
class QuestionContentItemAdapter(val context: Context,
                                 val listOfQuestion: ArrayList<QuestionForm>,
                                 val form_submitted: String) : RecyclerView.Adapter<QuestionContentItemAdapter.BindingHolder>() {


    /**
     * Filled in lazily by the attach-photo click listener by casting context. It stays null until
     * the first such tap, and it is replaced with the same cast on every later tap.
     */
    private var itemPositionInterface: ItemPositionInterface? = null
    /**
     * Starts false and becomes true on any option tap, whether it selects or deselects, and on any
     * change to a comment's text. Nothing in this class sets it back to false.
     * hasUserUpdatedTheForm reports it.
     */
    internal var hasUserUpdatedData = false

    /**
     * One row per QuestionForm. An empty list yields no rows, so no bind code runs.
     */
    override fun getItemCount(): Int = listOfQuestion.size

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the position it was created for, and onCreateViewHolder receives this same number
     * as its viewType argument.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Partial bind: when a call such as notifyItemChanged(position, payload) supplies any
     * non-empty payload, only the photo views are refreshed and the contents of the payload are
     * ignored. Option colours, the comment text and the listeners keep what the last full bind
     * set.
     */
    override fun onBindViewHolder(holder: BindingHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // The item is looked up with holder.adapterPosition rather than the position argument.
            // If the holder has no current position, the value is -1 and the list lookup throws.
            val form = listOfQuestion[holder.adapterPosition]

            // Only snapPhoto is checked here. A photo that exists only as the ParseFile in
            // form.photo counts as absent in this refresh.
            if (form.snapPhoto != null) {
                // Picasso loads snapPhoto asynchronously and scales it to fill the image view,
                // cropping around the centre.
                Picasso.with(context).load(form.snapPhoto).centerCrop().fit().into(holder.binding.questionImageViewId)
                // With a snapped photo present, the required-photo hint is hidden and both the
                // image and its preview container are shown.
                holder.binding.photoRequiredTextId.visibility = View.GONE
                holder.binding.questionImageViewId.visibility = View.VISIBLE
                holder.binding.attachPhotoPreviewLayout.visibility = View.VISIBLE
            } else {
                // Without snapPhoto, the hint is shown and both the image and its preview
                // container are hidden.
                holder.binding.photoRequiredTextId.visibility = View.VISIBLE
                holder.binding.questionImageViewId.visibility = View.GONE
                holder.binding.attachPhotoPreviewLayout.visibility = View.GONE
            }
            // Returning here skips the full bind, so listeners and text watchers are not attached
            // again for a photo-only refresh.
            return
        }
        // An empty payload list falls through to the base implementation, which calls the
        // two-argument onBindViewHolder to do a full bind.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Returns the live list, not a snapshot. The caller sees every contentValue, IsSelected flag,
     * comment and photo that the listeners wrote.
     */
    fun fetchAnsweredQuestionData(): ArrayList<QuestionForm> {
        return listOfQuestion
    }

    /**
     * Plain index access with no bounds check, so a position outside 0 until itemCount throws
     * IndexOutOfBoundsException.
     */
    fun getEachItemDataPositionWise(position: Int): QuestionForm {
        return listOfQuestion[position]
    }

    /**
     * Full bind in a fixed order: enable or disable the inputs, wire the attach-photo tap, show
     * any existing photo, derive option labels from form.condition, and repaint cards from the
     * stored IsSelected flags. Each option with a label is then shown, matched against
     * contentValue, given its photo-area state and a toggle listener. The comment is restored
     * last. The label and visibility steps must run before the listeners are attached, because the
     * listeners test card visibility when they clear the other options.
     */
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val form = listOfQuestion[position]
        val mBinding = holder.binding
        // Flushes any pending data-binding expressions right away, so binding updates do not later
        // overwrite the views that are set by hand below.
        mBinding.executePendingBindings()

        mBinding.individualQuestionNameId.text = form.questionName

        //If the user has submitted the form before then EditTexts will not be enabled so that the
        //values which were typed cannot be updated
        if (form_submitted.equals("not submitted", true)) {
            // The comparison ignores case, so "Not Submitted" also enables the row. Disabled views
            // ignore taps, so for a submitted form the option and attach-photo listeners set below
            // never run.
            mBinding.commentId.isEnabled = true
            mBinding.attachPhotoLayoutId.isEnabled = true
            mBinding.oneIndividualPossibleAnswerRelativeLayout.isEnabled = true
            mBinding.twoIndividualPossibleAnswerRelativeLayout.isEnabled = true
            mBinding.threeIndividualPossibleAnswerRelativeLayout.isEnabled = true
            mBinding.fourIndividualPossibleAnswerRelativeLayout.isEnabled = true
            mBinding.fiveIndividualPossibleAnswerRelativeLayout.isEnabled = true
        } else {
            // Any other value, including an empty string, makes the row read-only. The stored
            // answers are still displayed.
            mBinding.commentId.isEnabled = false
            mBinding.attachPhotoLayoutId.isEnabled = false
            mBinding.oneIndividualPossibleAnswerRelativeLayout.isEnabled = false
            mBinding.twoIndividualPossibleAnswerRelativeLayout.isEnabled = false
            mBinding.threeIndividualPossibleAnswerRelativeLayout.isEnabled = false
            mBinding.fourIndividualPossibleAnswerRelativeLayout.isEnabled = false
            mBinding.fiveIndividualPossibleAnswerRelativeLayout.isEnabled = false
        }

        //let the user snap or pick a photo for this question and report its position
        mBinding.attachPhotoLayoutId.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Opens the camera-or-gallery chooser through a static activity reference first,
                // and then reports the row. The !! throws if that static reference is null at tap
                // time.
                QuestionsFormActivity.questionsFormActivity!!.chooseEitherCameraOrGallery()
                // Throws ClassCastException if the adapter was built with a context that does not
                // implement ItemPositionInterface.
                itemPositionInterface = context as ItemPositionInterface
                // Reports the position captured when this row was bound, not
                // holder.adapterPosition. The activity then knows which question the picked photo
                // belongs to.
                itemPositionInterface!!.getItemPositionOfCamera(position)
            }
        })

        //show the snapped or uploaded photo of each question
        form.snapPhoto?.let {
            // A snapped or picked photo takes precedence. form.photo is used only when snapPhoto
            // is null.
            mBinding.questionImageViewId.visibility = View.VISIBLE
            Picasso.with(context).load(it).centerCrop().fit().into(mBinding.questionImageViewId)
        
        } ?: form.photo?.let {
            // The stored ParseFile is shown by loading its url through Picasso, with the same
            // centre-crop fit as a snapped photo.
            mBinding.questionImageViewId.visibility = View.VISIBLE
            Picasso.with(context).load(it.url).centerCrop().fit().into(mBinding.questionImageViewId)

        } ?: run {
            //No photo uploaded or snapped for this question
            mBinding.questionImageViewId.visibility = View.VISIBLE
        }

        //get the label (first letter) of each answer option of the question
        var optionOneLabel = ""
        // An empty label means the matching option card is hidden further down. A question with
        // only two condition entries, for example, shows cards one and two only.
        var optionTwoLabel = ""
        var optionThreeLabel = ""
        var optionFourLabel = ""
        var optionFiveLabel = ""


        // Tapping the photo shows it full screen.
        mBinding.questionImageCardViewId.setOnClickListener(PhotoPreviewClickListener(form))


        // These flags live only for this bind call. Each is captured by the click listeners below,
        // so a row's toggles read and write their own copies. The listeners keep them in step with
        // the IsSelected fields in the list.
        var optionOneClicked = false
        var optionTwoClicked = false
        var optionThreeClicked = false
        var optionFourClicked = false
        var optionFiveClicked = false


        // form.condition must be non-null, or the !! throws. Each entry is expected to look like
        // "text,flag", for example "Yes,true". Only the first five entries become options, and any
        // further entries are ignored.
        val conditionToSplit: MutableList<String> = form.condition!!
        for (i in 0 until conditionToSplit.size) {
            // Logs the text part of each condition entry under a fixed debug tag.
            Log.d("whatBanana", form.condition!![i].split(",")[0].toString())
            if (i == 0) {
                // The label is the first character of the text before the first comma, so
                // "Yes,true" gives "Y". An entry whose text part is empty, such as ",true", throws
                // StringIndexOutOfBoundsException here.
                optionOneLabel = form.condition!![i].split(",")[0][0].toString()
            }
            if (i == 1) {
                optionTwoLabel = form.condition!![i].split(",")[0][0].toString()
            }
            if (i == 2) {
                optionThreeLabel = form.condition!![i].split(",")[0][0].toString()
            }
            if (i == 3) {
                optionFourLabel = form.condition!![i].split(",")[0][0].toString()
            }
            if (i == 4) {
                optionFiveLabel = form.condition!![i].split(",")[0][0].toString()
            }
        }


        // Restores the saved choice from the model. The visibility checks inside read whatever the
        // cards were left at by this holder's previous bind, because card visibility is only set
        // further down, after this block.
        if (listOfQuestion[holder.adapterPosition].optionOneIsSelected == true) {
            mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightBlue))
            optionOneClicked = true
            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
            if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

        } else {
            // An unselected option is painted gray and its local flag is cleared, so a recycled
            // holder does not keep an old blue card.
            mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightGray))
            optionOneClicked = false
        }

        // If several stored flags are true, later blocks repaint earlier cards gray when those
        // cards are visible. With options one and two both flagged, card one turns blue, then card
        // two turns blue and card one gray, so the higher-numbered option ends up highlighted.
        if (listOfQuestion[holder.adapterPosition].optionTwoIsSelected == true) {
            mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightBlue))
            optionTwoClicked = true
            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
            if (mBinding.oneIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

        } else {
            // Option two not flagged: its card goes gray even if block one left it untouched
            // because it was not visible.
            mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightGray))
            optionTwoClicked = false
        }

        // Same restore for option three. It grays out options one, two, four and five, but only
        // those whose cards are currently visible.
        if (listOfQuestion[holder.adapterPosition].optionThreeIsSelected == true) {
            mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightBlue))
            optionThreeClicked = true
            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
            if (mBinding.oneIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

        } else {
            mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightGray))
            optionThreeClicked = false
        }

        // Same restore for option four, with the same visible-only graying of the other four
        // cards.
        if (listOfQuestion[holder.adapterPosition].optionFourIsSelected == true) {
            mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightBlue))
            optionFourClicked = true
            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
            if (mBinding.oneIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

        } else {
            mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightGray))
            optionFourClicked = false
        }

        // Option five is checked last, so when its flag is set it wins over any earlier flagged
        // option whose card is visible.
        if (listOfQuestion[holder.adapterPosition].optionFiveIsSelected == true) {
            mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightBlue))
            optionFiveClicked = true
            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
            if (mBinding.oneIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

            if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.formLightGray))
            }

        } else {
            mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.formLightGray))
            optionFiveClicked = false
        }

        // if answer option one of the question is not empty then show it, else hide it
        if (optionOneLabel.isNotEmpty()) {
            mBinding.oneIndividualPossibleAnswerTextView.text = optionOneLabel
            mBinding.oneIndividualPossibleAnswerCardView.visibility = View.VISIBLE
            // Case-sensitive match of the stored answer against option one's text. With
            // contentValue "Yes" and condition[0] "Yes,true", option one becomes selected even if
            // its flag was false. contentValue is then reassigned the same text. "yes" would not
            // match.
            if(form.contentValue.equals(form.condition!![0].split(",")[0],false)){
                optionOneClicked=true
                listOfQuestion[holder.adapterPosition].optionOneIsSelected=true
                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.formLightBlue))
                listOfQuestion[holder.adapterPosition].contentValue=form.condition!![0].split(",")[0]
            }

            // Only for a selected option does the part after the first comma decide the photo
            // area. An entry without a comma, such as "Yes", throws IndexOutOfBoundsException at
            // [1].
            if(optionOneClicked){
                // The flag is compared to "true" ignoring case, so "TRUE" also shows the photo
                // area. Any other text hides it.
                if (form.condition!![0].split(",")[1].equals("true",true)) {
                    handleAttachPhotoInitially(form, mBinding)
                }else{
                    hideAttachPhotoAndRequiredTextInitially(mBinding)
                }

            }

            // Toggle listener for option one. It reads and writes optionOneClicked and the other
            // local flags captured from this bind, and it writes the model through
            // holder.adapterPosition.
            mBinding.oneIndividualPossibleAnswerRelativeLayout.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // Set before the branch, so deselecting also counts as a change to the
                            // form.
                            hasUserUpdatedData = true
                            // First tap on an unselected option selects it and stores its text as
                            // the answer.
                            if (!optionOneClicked) {
                                optionOneClicked = true
                                listOfQuestion[holder.adapterPosition].optionOneIsSelected = true
                                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightBlue))
                                //store the first part of the selected option's condition as the contentValue
                                listOfQuestion[holder.adapterPosition].contentValue =
                                        form.condition!![0].split(",")[0]


                                // The photo flag is read again at tap time, so the photo area
                                // follows the option that was just chosen.
                                if (form.condition!![0].split(",")[1].equals(
                                        "true", true)) {
                                    // May also store snapPhoto as form.photo, which
                                    // handleAttachPhotoInitially never does.
                                    handleAttachPhotoAfterSelectingOption(form, mBinding)

                                } else {
                                    // The option needs no photo, so any stored photo is cleared.
                                    // The preview still stays visible if the question allows
                                    // photos.
                                    hideAttachPhotoAndRequiredTextAndSetPhotoToNull(form,
                                            mBinding)
                                }

                            } else {
                                // A second tap on the selected option deselects it. The helper
                                // then empties contentValue and clears photo, leaving the question
                                // unanswered.
                                optionOneClicked = false
                                listOfQuestion[holder.adapterPosition].optionOneIsSelected = false
                                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                                //reset the stored contentValue and hide the attach photo widget and required text view

                                setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(
                                        form, mBinding, holder)


                            }

                            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
                            if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                // Other options are cleared in both the model and the captured
                                // local flags, but only when their card is visible. A hidden
                                // card's IsSelected field is left as it was.
                                listOfQuestion[holder.adapterPosition].optionTwoIsSelected = false
                                optionTwoClicked = false
                                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionThreeIsSelected =
                                        false
                                optionThreeClicked = false
                                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionFourIsSelected = false
                                optionFourClicked = false
                                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionFiveIsSelected = false
                                optionFiveClicked = false
                                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                        }

                    })



        } else {
            // With no label, the card is hidden and option one gets no new listener on this bind.
            mBinding.oneIndividualPossibleAnswerCardView.visibility = View.GONE
        }

        if (optionTwoLabel.isNotEmpty()) {
            mBinding.twoIndividualPossibleAnswerTextView.text = optionTwoLabel
            mBinding.twoIndividualPossibleAnswerCardView.visibility = View.VISIBLE
            // Case-sensitive match of contentValue against option two's text. A match marks option
            // two selected, colours its card blue and reassigns the same text to contentValue.
            if(form.contentValue.equals(form.condition!![1].split(",")[0],false)){
                optionTwoClicked=true
                listOfQuestion[holder.adapterPosition].optionTwoIsSelected=true
                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.formLightBlue))
                listOfQuestion[holder.adapterPosition].contentValue=form.condition!![1].split(",")[0]
            }

            // As for option one: the flag after the comma in condition[1] decides the photo area,
            // and condition[1] must contain a comma.
            if(optionTwoClicked) {
                if (form.condition!![1].split(",")[1].equals("true", true)) {
                    handleAttachPhotoInitially(form, mBinding)
                } else {

                   hideAttachPhotoAndRequiredTextInitially(mBinding)
                }
            }

            // Toggle listener for option two. It follows the same select, deselect and
            // clear-others sequence as option one, using condition[1].
            mBinding.twoIndividualPossibleAnswerRelativeLayout.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            hasUserUpdatedData = true
                            // Unselected: select it, store condition[1]'s text part as the answer,
                            // then apply its photo flag.
                            if (!optionTwoClicked) {
                                optionTwoClicked = true
                                listOfQuestion[holder.adapterPosition].optionTwoIsSelected = true
                                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightBlue))
                                //store the first part of the selected option's condition as the contentValue
                                listOfQuestion[holder.adapterPosition].contentValue =
                                        form.condition!![1].split(",")[0]


                                if (form.condition!![1].split(",")[1].equals(
                                        "true", true)) {
                                    handleAttachPhotoAfterSelectingOption(form, mBinding)

                                } else {
                                    hideAttachPhotoAndRequiredTextAndSetPhotoToNull(form,
                                            mBinding)
                                }

                            } else {
                                // Already selected: deselect it, then clear the answer and photo
                                // through the shared reset helper.
                                optionTwoClicked = false
                                listOfQuestion[holder.adapterPosition].optionTwoIsSelected = false
                                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                                //reset the stored contentValue and hide the attach photo widget and required text view

                                setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(
                                        form, mBinding, holder)


                            }

                            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
                            if (mBinding.oneIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                // Option one is cleared in the model and in its captured flag only
                                // when its card is visible.
                                listOfQuestion[holder.adapterPosition].optionOneIsSelected = false
                                optionOneClicked = false
                                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionThreeIsSelected =
                                        false
                                optionThreeClicked = false
                                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionFourIsSelected = false
                                optionFourClicked = false
                                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionFiveIsSelected = false
                                optionFiveClicked = false
                                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                        }

                    })
        } else {
            // No second condition entry, so card two is hidden.
            mBinding.twoIndividualPossibleAnswerCardView.visibility = View.GONE
        }

        if (optionThreeLabel.isNotEmpty()) {
            mBinding.threeIndividualPossibleAnswerTextView.text = optionThreeLabel
            mBinding.threeIndividualPossibleAnswerCardView.visibility = View.VISIBLE
            // Restores option three from a case-sensitive match with condition[2]'s text part.
            if(form.contentValue.equals(form.condition!![2].split(",")[0],false)){
                optionThreeClicked=true
                listOfQuestion[holder.adapterPosition].optionThreeIsSelected=true
                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.formLightBlue))
                listOfQuestion[holder.adapterPosition].contentValue=form.condition!![2].split(",")[0]
            }

            // condition[2] must contain a comma once option three is selected, or the [1] lookup
            // throws.
            if(optionThreeClicked) {
                if (form.condition!![2].split(",")[1].equals("true", true)) {
                    handleAttachPhotoInitially(form, mBinding)
                } else {
                    hideAttachPhotoAndRequiredTextInitially(mBinding)
                }
            }
            // Toggle listener for option three, built on the same pattern as the other options and
            // using condition[2].
            mBinding.threeIndividualPossibleAnswerRelativeLayout.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            hasUserUpdatedData = true
                            // Selecting sets the flag in both places, colours the card blue and
                            // stores the text part of condition[2] as contentValue.
                            if (!optionThreeClicked) {
                                optionThreeClicked = true
                                listOfQuestion[holder.adapterPosition].optionThreeIsSelected =
                                        true
                                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightBlue))
                                //store the first part of the selected option's condition as the contentValue
                                listOfQuestion[holder.adapterPosition].contentValue =
                                        form.condition!![2].split(",")[0]


                                if (form.condition!![2].split(",")[1].equals(
                                        "true", true)) {
                                    handleAttachPhotoAfterSelectingOption(form, mBinding)
                                } else {
                                    hideAttachPhotoAndRequiredTextAndSetPhotoToNull(form,
                                            mBinding)
                                }

                            } else {
                                // Deselecting empties contentValue and clears photo on the bound
                                // form.
                                optionThreeClicked = false
                                listOfQuestion[holder.adapterPosition].optionThreeIsSelected =
                                        false
                                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                                //reset the stored contentValue and hide the attach photo widget and required text view

                                setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(
                                        form, mBinding, holder)
                            }

                            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
                            if (mBinding.oneIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                // Clears options one, two, four and five when their cards are
                                // visible, keeping at most one option selected.
                                listOfQuestion[holder.adapterPosition].optionOneIsSelected = false
                                optionOneClicked = false
                                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionTwoIsSelected =
                                        false
                                optionTwoClicked = false
                                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionFourIsSelected = false
                                optionFourClicked = false
                                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionFiveIsSelected = false
                                optionFiveClicked = false
                                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }
                        }

                    })
        } else {
            // Hidden because condition has fewer than three entries.
            mBinding.threeIndividualPossibleAnswerCardView.visibility = View.GONE
        }

        if (optionFourLabel.isNotEmpty()) {
            mBinding.fourIndividualPossibleAnswerTextView.text = optionFourLabel
            mBinding.fourIndividualPossibleAnswerCardView.visibility = View.VISIBLE

            // Restores option four from a case-sensitive match with condition[3]'s text part.
            if(form.contentValue.equals(form.condition!![3].split(",")[0],false)){
                optionFourClicked=true
                listOfQuestion[holder.adapterPosition].optionFourIsSelected=true
                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.formLightBlue))
                listOfQuestion[holder.adapterPosition].contentValue=form.condition!![3].split(",")[0]
            }

            // Applies option four's photo flag only when it is selected, whether from its stored
            // flag or from the contentValue match just above.
            if(optionFourClicked) {
                if (form.condition!![3].split(",")[1].equals("true", true)) {
                    handleAttachPhotoInitially(form, mBinding)
                } else {
                    hideAttachPhotoAndRequiredTextInitially(mBinding)
                }
            }

            // Toggle listener for option four, using condition[3].
            mBinding.fourIndividualPossibleAnswerRelativeLayout.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            hasUserUpdatedData = true
                            // Unselected tap: mark the option selected and store the text before
                            // the comma in condition[3] as the answer.
                            if (!optionFourClicked) {
                                optionFourClicked = true
                                listOfQuestion[holder.adapterPosition].optionFourIsSelected = true
                                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightBlue))
                                //store the first part of the selected option's condition as the contentValue
                                listOfQuestion[holder.adapterPosition].contentValue =
                                        form.condition!![3].split(",")[0]


                                if (form.condition!![3].split(",")[1].equals("true", true)) {
                                    handleAttachPhotoAfterSelectingOption(form, mBinding)
                                } else {
                                    hideAttachPhotoAndRequiredTextAndSetPhotoToNull(form,
                                            mBinding)
                                }

                            } else {
                                // Selected tap: revert to unselected, gray the card and reset the
                                // answer and photo.
                                optionFourClicked = false
                                listOfQuestion[holder.adapterPosition].optionFourIsSelected = false
                                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                                //reset the stored contentValue and hide the attach photo widget and required text view

                                setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(
                                        form, mBinding, holder)

                            }

                            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
                            if (mBinding.oneIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                // Clears the four other options in the model and in the local
                                // flags when their cards are visible.
                                listOfQuestion[holder.adapterPosition].optionOneIsSelected = false
                                optionOneClicked = false
                                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionTwoIsSelected = false
                                optionTwoClicked = false
                                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionThreeIsSelected =
                                        false
                                optionThreeClicked = false
                                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionFiveIsSelected = false
                                optionFiveClicked = false
                                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }
                        }

                    })
        } else {
            // Hidden because condition has fewer than four entries.
            mBinding.fourIndividualPossibleAnswerCardView.visibility = View.GONE
        }

        if (optionFiveLabel.isNotEmpty()) {
            mBinding.fiveIndividualPossibleAnswerTextView.text = optionFiveLabel
            mBinding.fiveIndividualPossibleAnswerCardView.visibility = View.VISIBLE
            // Restores option five from a case-sensitive match with condition[4]'s text part.
            if(form.contentValue.equals(form.condition!![4].split(",")[0],false)){
                optionFiveClicked=true
                listOfQuestion[holder.adapterPosition].optionFiveIsSelected=true
                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.formLightBlue))
                listOfQuestion[holder.adapterPosition].contentValue=form.condition!![4].split(",")[0]
            }

            // Photo-area handling for option five, driven by the flag after the comma in
            // condition[4].
            if(optionFiveClicked) {
                if (form.condition!![4].split(",")[1].equals("true", true)) {
                    handleAttachPhotoInitially(form, mBinding)
                } else {
                    hideAttachPhotoAndRequiredTextInitially(mBinding)
                }
            }

            // Toggle listener for option five, using condition[4].
            mBinding.fiveIndividualPossibleAnswerRelativeLayout.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            hasUserUpdatedData = true
                            // Unselected tap: select option five and store condition[4]'s text
                            // part as the answer.
                            if (!optionFiveClicked) {
                                optionFiveClicked = true
                                listOfQuestion[holder.adapterPosition].optionFiveIsSelected = true
                                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightBlue))
                                //store the first part of the selected option's condition as the contentValue
                                listOfQuestion[holder.adapterPosition].contentValue =
                                        form.condition!![4].split(",")[0]

                                if (form.condition!![4].split(",")[1].equals("true", true)) {
                                    handleAttachPhotoAfterSelectingOption(form, mBinding)
                                } else {
                                    hideAttachPhotoAndRequiredTextAndSetPhotoToNull(form,
                                            mBinding)
                                }

                            } else {
                                // Selected tap: deselect it and reset the answer and photo through
                                // the shared helper.
                                optionFiveClicked = false
                                listOfQuestion[holder.adapterPosition].optionFiveIsSelected = false
                                mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                                //reset the stored contentValue and hide the attach photo widget and required text view

                                setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(
                                        form, mBinding, holder)

                            }

                            //set the other buttons (possible answer options) except the button which is clicked by the user,as unselected
                            if (mBinding.oneIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                // Clears options one to four when their cards are visible.
                                listOfQuestion[holder.adapterPosition].optionOneIsSelected = false
                                optionOneClicked = false
                                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionTwoIsSelected = false
                                optionTwoClicked = false
                                mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionThreeIsSelected =
                                        false
                                optionThreeClicked = false
                                mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }

                            if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
                                listOfQuestion[holder.adapterPosition].optionFourIsSelected = false
                                optionFourClicked = false
                                mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(
                                        ContextCompat.getColor(context, R.color.formLightGray))
                            }
                        }

                    })
        } else {
            // Hidden because condition has fewer than five entries.
            mBinding.fiveIndividualPossibleAnswerCardView.visibility = View.GONE
        }


        //Set the already typed comments for each question
        mBinding.commentId.setText(listOfQuestion[position].comment)

        //perform the action only when the user updates the text inside commentText EditText
        mBinding.commentId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                // Every keystroke writes the full current text into the comment of the item at the
                // holder's current adapter position.
                listOfQuestion[holder.adapterPosition].comment = charSequence.toString()
                hasUserUpdatedData = true
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

    }


    /**
     * Called when an option whose photo flag is "true" is tapped. Each allowsPhoto branch applies
     * the same three cases. With neither photo nor snapPhoto, the hint and preview are shown. With
     * photo set, the placeholder-name check decides the hint. With only snapPhoto, it is wrapped
     * into a ParseFile and stored as photo. allowsPhoto must be non-null, or the !! throws.
     */
    internal fun handleAttachPhotoAfterSelectingOption(questionList: QuestionForm,
                                                      mBinding: FormDisplayQuestionItemListBinding) {
        if (questionList.allowsPhoto!!) {
            //allows photo
            if (questionList.snapPhoto == null && questionList.photo == null) {
                //user has not snapped the photo either using snap a photo or Add photo/pick from gallery[attach photo to the question]
                mBinding.photoRequiredTextId.visibility =
                        View.VISIBLE
                mBinding.attachPhotoPreviewLayout.visibility = View.VISIBLE
                questionList.photo  = null

            } else if (questionList.photo != null) {
                //photo is set, either an empty.jpg placeholder or a snapped/picked photo
                handleVisibilityOfPhotoRequiredAndAttachPhotoLayout(questionList, mBinding)

            } else {
                //photo is null, use the snapped/picked photo if there is one
                questionList.snapPhoto?.let {
                    mBinding.photoRequiredTextId.visibility = View.GONE
                    // Reaching this branch means photo is null and snapPhoto is not. Storing the
                    // wrapped file in photo lets later binds and the name check in
                    // handleVisibilityOfPhotoRequiredAndAttachPhotoLayout see it.
                    questionList.photo  = ParseFile(it)
                } ?: run {
                    mBinding.photoRequiredTextId.visibility =
                            View.VISIBLE
                }
                mBinding.attachPhotoPreviewLayout.visibility = View.VISIBLE

            }

        }

        //Do not allow photo
        else if (questionList.snapPhoto == null && questionList.photo == null) {
            //user has not snapped the photo either using snap a photo or Add photo/pick from gallery[attach photo to the question]
            mBinding.photoRequiredTextId.visibility =
                    View.VISIBLE
            mBinding.attachPhotoPreviewLayout.visibility = View.VISIBLE
            questionList.photo  = null


        } else if (questionList.photo != null) {
            //photo is set, either an empty.jpg placeholder or a snapped/picked photo
            handleVisibilityOfPhotoRequiredAndAttachPhotoLayout(questionList, mBinding)

        } else {
            //photo is null, use the snapped/picked photo if there is one
            questionList.snapPhoto?.let {
                mBinding.photoRequiredTextId.visibility = View.GONE
                questionList.photo  = ParseFile(it)
            } ?: run {
                mBinding.photoRequiredTextId.visibility =
                        View.VISIBLE
            }
            mBinding.attachPhotoPreviewLayout.visibility = View.VISIBLE
        }


    }


    /**
     * Used during bind when the selected option needs no photo. It changes views only and leaves
     * the model's photo fields untouched.
     */
    private fun hideAttachPhotoAndRequiredTextInitially(
            mBinding: FormDisplayQuestionItemListBinding) {

        mBinding.photoRequiredTextId.visibility = View.GONE
        mBinding.attachPhotoPreviewLayout.visibility = View.GONE
    }

    /**
     * Bind-time variant that only sets visibility and never writes the model. In the else branch,
     * photo must be non-null, because the helper it calls dereferences it with !!.
     */
    private fun handleAttachPhotoInitially(questionList: QuestionForm,
                                           mBinding: FormDisplayQuestionItemListBinding) {

        if (questionList.snapPhoto == null && questionList.photo == null) {
            //user has not snapped the photo either using snap a photo or Add photo/pick from gallery[attach photo to the question]
            mBinding.photoRequiredTextId.visibility =
                    View.VISIBLE
            mBinding.attachPhotoPreviewLayout.visibility = View.VISIBLE


        } else {
            //photo is set, either an empty.jpg placeholder or a snapped/picked photo
            handleVisibilityOfPhotoRequiredAndAttachPhotoLayout(questionList, mBinding)
        }

    }

    /**
     * Resets a deselected question. contentValue at the holder's current position becomes empty,
     * both photo views are hidden and photo is cleared. snapPhoto is left as it is.
     */
    internal fun setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(
            questionList: QuestionForm, mBinding: FormDisplayQuestionItemListBinding,
            holder: BindingHolder) {

        listOfQuestion[holder.adapterPosition].contentValue = ""
        mBinding.photoRequiredTextId.visibility = View.GONE
        //Hide the attach photo option , it is not needed
        mBinding.attachPhotoPreviewLayout.visibility = View.GONE
        questionList.photo = null
    }

    /**
     * Precondition: photo is non-null, or the !! throws. A file named "empty.jpg" in any letter
     * case counts as no real photo and keeps the required hint visible. The preview container is
     * shown in both cases.
     */
    private fun handleVisibilityOfPhotoRequiredAndAttachPhotoLayout(questionList: QuestionForm,
                                                                    mBinding: FormDisplayQuestionItemListBinding) {
        if (!questionList.photo!!.name.equals("empty.jpg", true)) {
            mBinding.photoRequiredTextId.visibility = View.GONE
            mBinding.attachPhotoPreviewLayout.visibility = View.VISIBLE

        } else {
            mBinding.photoRequiredTextId.visibility =
                    View.VISIBLE
            mBinding.attachPhotoPreviewLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Used when a newly selected option's photo flag is not "true". Photo is cleared in both
     * branches and the hint is hidden. allowsPhoto decides only whether the preview container
     * stays visible. A null allowsPhoto throws.
     */
    internal fun hideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList: QuestionForm,
                                                                mBinding: FormDisplayQuestionItemListBinding) {

        if (!questionList.allowsPhoto!!) {
            mBinding.photoRequiredTextId.visibility = View.GONE
            //Hide the attach photo option , it is not needed
            mBinding.attachPhotoPreviewLayout.visibility = View.GONE
            questionList.photo = null
        } else {
            mBinding.photoRequiredTextId.visibility = View.GONE
            mBinding.attachPhotoPreviewLayout.visibility = View.VISIBLE
            questionList.photo = null
        }


    }


    /**
     * The second parameter is the view type, which equals the adapter position because of
     * getItemViewType. The row is inflated without attaching it to the parent, leaving the attach
     * to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<FormDisplayQuestionItemListBinding>(LayoutInflater.from(
                parent.context), R.layout.form_display_question_item_list, parent, false)
        return BindingHolder(binding)
    }

    /**
     * True once any option tap or comment edit has happened on any row since the adapter was
     * created.
     */
    fun hasUserUpdatedTheForm(): Boolean {
        return hasUserUpdatedData
    }

    /**
     * Inner class, so each holder keeps a reference to this adapter. The binding gives direct
     * access to the row's views.
     */
    inner class BindingHolder(val binding: FormDisplayQuestionItemListBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the context passed to the adapter. It receives the bind-time position of the
     * row whose attach-photo area was tapped.
     */
    interface ItemPositionInterface {
        fun getItemPositionOfCamera(position: Int)
    }


}
