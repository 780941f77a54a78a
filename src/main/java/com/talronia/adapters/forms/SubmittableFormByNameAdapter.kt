/*
 * Binds a list of SubmittableForm records to RecyclerView rows. Each row gets an icon, a due or
 * expiry label and a created, modified or submitted timestamp, chosen from the form's submission
 * status, whether it has started and its due date count. Each view holder that is created also
 * schedules a delayed local broadcast that reports the row height and the list size. Tapping a row
 * opens FormPagesActivity with the form's ids, name and a submitted flag. If the row's due label
 * says it expired, the tap shows a snackbar on FormsByYearActivity's root layout instead. The list
 * is read by position and never modified here.
 */
package com.talronia.adapters.forms

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import com.talronia.R
import com.talronia.databinding.FormItemByNameBinding
import com.talronia.forms.FormPagesActivity
import com.talronia.forms.FormsByYearActivity
import com.talronia.helpers.GeneralHelper
import com.talronia.models.forms.SubmittableForm

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.jetbrains.anko.runOnUiThread

/**
 * Holds the caller's list by reference, so the item count and the broadcast size both reflect its
 * size at the moment they are read.
 */
class SubmittableFormByNameAdapter(val context: Context, private val listOfForms: ArrayList<SubmittableForm>) : RecyclerView.Adapter<SubmittableFormByNameAdapter.BindingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<FormItemByNameBinding>(LayoutInflater.from(parent.context), R.layout.form_item_by_name, parent, false)
        // Reports the row height and item count once the row has been laid out
        Timer().schedule(object : TimerTask() {
            // Runs on the Timer's own thread after 300 ms, and the height is whatever the layout
            // holds at that moment.
            override fun run() {
                val broadcastIntent = Intent("broadcast-form-item-height")
                broadcastIntent.putExtra("form-item-height", binding.formItemByNameLayout.height)
                broadcastIntent.putExtra("form-item-size", listOfForms.size)
                // Receivers registered on the same LocalBroadcastManager for
                // "broadcast-form-item-height" get the height under "form-item-height" and the
                // count under "form-item-size".
                LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(broadcastIntent)
            }
        }, 300)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val mListOfForms = listOfForms[position]
        val mHolder = holder.binding
        // Flushes pending data-binding work before the views below are set by hand, so the manual
        // values are the ones that stay.
        mHolder.executePendingBindings()
        var dueDate: String
        mHolder.formNameTextId.text = mListOfForms.formName
        // Holders are recycled, so the due label and icon are reset first. Without this, a reused
        // row could keep a previous form's "Expired" text, which the click handler later checks.
        mHolder.formDueDateTimeStampId.text = ""
        mHolder.formStatusByImageId.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notdonemark))
        val dueDateCount = mListOfForms.dueDateCount
        val formSubmissionStatus = mListOfForms.submittedDate
        // submittedDate doubles as a status. The text "not submitted", in any case, means pending;
        // any other value is treated as the submission date.
        if (formSubmissionStatus.equals("not submitted", true)) {
            // The six branches split not-started and started forms into dueDateCount > 3, 0..3 and
            // <= -1, so every pending form hits exactly one. For example, a started form with a
            // count of 2 takes the fifth branch and shows "Due on".
            if (!mListOfForms.hasFormStarted && dueDateCount > 3) {
                // A not-started form far from its due date shows the "new" icon and its creation
                // time.
                context.runOnUiThread {
                    mHolder.formTimeStampId.text = "CREATED " + mListOfForms.lastModifiedDate
                    mHolder.formStatusByImageId.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.newicon))
                }
            } else if (!mListOfForms.hasFormStarted && dueDateCount in 0..3) {
                context.runOnUiThread {
                    // An empty due date skips the split below, because indexing part 1 needs at
                    // least one ", " in the text.
                    if (mListOfForms.dueDate.isNotEmpty()) {
                        dueDate = mListOfForms.dueDate
                        // Splits "A, B C" into "A" and "B C", then keeps only "B". The label
                        // becomes "Due on A, B", and anything after the first space following the
                        // comma is dropped.
                        val dueDateDivision = dueDate.split(", ".toRegex())
                        val dueTime = dueDateDivision[1].split(" ".toRegex())
                        mHolder.formStatusByImageId.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notdonemark))
                        mHolder.formDueDateTimeStampId.text = "Due on ${dueDateDivision[0]}, ${dueTime[0]}"
                        mHolder.formTimeStampId.text = "CREATED " + mListOfForms.lastModifiedDate
                    } else {
                        // Without a due date, a form in this range looks the same as a new form.
                        context.apply {
                            runOnUiThread {
                                mHolder.formTimeStampId.text = "CREATED " + mListOfForms.lastModifiedDate
                                mHolder.formStatusByImageId.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.newicon))
                            }
                        }
                    }
                }
            } else if (!mListOfForms.hasFormStarted && dueDateCount <= -1) {
                // Negative counts mean the due date has passed. The "Expired on" text written here
                // is what later blocks opening the form.
                context.runOnUiThread {
                    if (mListOfForms.dueDate.isNotEmpty()) {
                        dueDate = mListOfForms.dueDate
                        val dueDateDivision = dueDate.split(", ".toRegex())
                        val dueTime = dueDateDivision[1].split(" ".toRegex())
                        mHolder.formStatusByImageId.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notdonemark))
                        val expiredString = "Expired on ${dueDateDivision[0]}, ${dueTime[0]}"
                        mHolder.formDueDateTimeStampId.text = expiredString
                        mHolder.formTimeStampId.text = "CREATED " + mListOfForms.lastModifiedDate
                    } else {
                        // With no due date there is no expiry label, so this row stays clickable.
                        context.apply {
                            runOnUiThread {
                                mHolder.formTimeStampId.text = "CREATED " + mListOfForms.lastModifiedDate
                                mHolder.formStatusByImageId.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.newicon))
                            }
                        }
                    }
                }
            } else if (mListOfForms.hasFormStarted && dueDateCount > 3) {
                // Runs directly, without runOnUiThread, and keeps the reset defaults: the
                // notdonemark icon and an empty due label.
                mHolder.formTimeStampId.text = "Last modified " + mListOfForms.lastModifiedDate
            } else if (dueDateCount in 0..3 && mListOfForms.hasFormStarted) {
                // Same as the not-started due branch, but the timestamp reads "Last modified"
                // instead of "CREATED".
                context.runOnUiThread {
                    if (mListOfForms.dueDate.isNotEmpty()) {
                        dueDate = mListOfForms.dueDate
                        val dueDateDivision = dueDate.split(", ".toRegex())
                        val dueTime = dueDateDivision[1].split(" ".toRegex())
                        mHolder.formStatusByImageId.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notdonemark))
                        mHolder.formDueDateTimeStampId.text = "Due on ${dueDateDivision[0]}, ${dueTime[0]}"
                        mHolder.formTimeStampId.text = "Last modified " + mListOfForms.lastModifiedDate
                    } else {
                        mHolder.formTimeStampId.text = "Last modified " + mListOfForms.lastModifiedDate
                    }
                }
            } else if (dueDateCount <= -1 && mListOfForms.hasFormStarted) {
                // Started but overdue: the row shows "Expired on", which the click handler treats
                // as closed.
                context.runOnUiThread {
                    if (mListOfForms.dueDate.isNotEmpty()) {
                        dueDate = mListOfForms.dueDate
                        val dueDateDivision = dueDate.split(", ".toRegex())
                        val dueTime = dueDateDivision[1].split(" ".toRegex())
                        mHolder.formStatusByImageId.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notdonemark))
                        val expiredString = "Expired on ${dueDateDivision[0]}, ${dueTime[0]}"
                        mHolder.formDueDateTimeStampId.text = expiredString
                        mHolder.formTimeStampId.text = "Last modified " + mListOfForms.lastModifiedDate
                    } else {
                        mHolder.formTimeStampId.text = "Last modified " + mListOfForms.lastModifiedDate
                    }
                }
            }
            mHolder.root.setOnClickListener {
                // Expiry is decided from the label text at click time, not from dueDateCount. A
                // form whose due date is empty therefore always opens.
                if (!mHolder.formDueDateTimeStampId.text.contains("Expired") &&
                        !mHolder.formDueDateTimeStampId.text.contains("expired")) {
                    // Forms with zero pages only log and do nothing visible.
                    if (mListOfForms.formPages > 0) {
                        Log.d("inprogressHai", "pages are " + mListOfForms.formPages.toString())
                        val pagesActivityIntent = Intent(context, FormPagesActivity::class.java)
                        pagesActivityIntent.putExtra("submittable_form_id", mListOfForms.submittableFormId)
                        pagesActivityIntent.putExtra("formId", mListOfForms.formId)
                        pagesActivityIntent.putExtra("form_name", mHolder.formNameTextId.text.toString())
                        // Tells FormPagesActivity that the form is still pending. The submitted
                        // branch below sends "submitted".
                        pagesActivityIntent.putExtra("form_submitted", "not submitted")
                        context.startActivity(pagesActivityIntent)
                    } else {
                        Log.d("inprogressHai", "No pages")
                    }
                } else {
                    // Relies on the static FormsByYearActivity.formsByYearActivity being set; the
                    // !! throws if it is null.
                    GeneralHelper.showSnackBar(FormsByYearActivity.formsByYearActivity!!.rootLayout, context.getString(R.string.expired_form), context)
                }
            }
        } else {
            // Submitted forms never get a due label, so after the reset their click handler always
            // passes the expiry check.
            mHolder.formTimeStampId.text = "SUBMITTED " + mListOfForms.submittedDate
            mHolder.formStatusByImageId.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkmark))
            mHolder.root.setOnClickListener {
                if (!mHolder.formDueDateTimeStampId.text.contains("Expired") &&
                        !mHolder.formDueDateTimeStampId.text.contains("expired")) {
                    if (mListOfForms.formPages > 0) {
                        Log.d("inprogressHai", "pages are " + mListOfForms.formPages.toString())
                        val pagesActivityIntent = Intent(context, FormPagesActivity::class.java)
                        pagesActivityIntent.putExtra("submittable_form_id", mListOfForms.submittableFormId)
                        pagesActivityIntent.putExtra("formId", mListOfForms.formId)
                        pagesActivityIntent.putExtra("form_name", mHolder.formNameTextId.text.toString())
                        pagesActivityIntent.putExtra("form_submitted", "submitted")
                        context.startActivity(pagesActivityIntent)
                    } else {
                        Log.d("inprogressHai", "No pages")
                    }
                } else {
                    GeneralHelper.showSnackBar(FormsByYearActivity.formsByYearActivity!!.rootLayout, context.getString(R.string.expired_form), context)
                }
            }
        }
        // Paints the divider of the last row white so no line shows below the final item.
        if (position == itemCount - 1) {
            mHolder.formDividerViewId.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }
    }

    override fun getItemCount(): Int {
        return listOfForms.size
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. It exposes the binding so
     * onBindViewHolder can reach the row's views without lookups.
     */
    inner class BindingHolder(val binding: FormItemByNameBinding) : RecyclerView.ViewHolder(binding.root)
}
