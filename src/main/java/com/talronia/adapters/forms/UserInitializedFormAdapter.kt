/*
 * Shows a list of user-initialized forms as cards in a RecyclerView, one card per list element,
 * each labelled with the form's name. Tapping a card builds a waiting dialog with no buttons that
 * cannot be cancelled, and shows it. It then passes that dialog to
 * FormHelper.checkIfUserInitializedFormIsSubmitted, along with the current Parse user, the form id
 * and name, and the root view of ChooseFormsActivity.
 */
package com.talronia.adapters.forms

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronia.R
import com.talronia.databinding.FormItemListBinding
import com.talronia.databinding.SubmitFormAlertBinding
import com.talronia.forms.ChooseFormsActivity
import com.talronia.helpers.forms.FormHelper
import com.talronia.models.forms.UserInitializedForm
import com.parse.ParseUser
import java.util.LinkedList

class UserInitializedFormAdapter(val context: Context, private val userInitializedFormList: LinkedList<UserInitializedForm>) :
        RecyclerView.Adapter<UserInitializedFormAdapter.BindingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<FormItemListBinding>(LayoutInflater.from(parent.context), R.layout.form_item_list, parent, false)
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count reads the held list directly, so a change to that list needs an adapter notify
        // call before the rows update.
        return userInitializedFormList.size
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // LinkedList indexing walks the nodes, so each bind costs time in proportion to position.
        val listOfUserInitializedForm = userInitializedFormList[position]
        val binding = holder.binding
        binding.executePendingBindings()

        // formName and formId are both asserted non-null, so a form missing either throws
        // NullPointerException during binding.
        val formName = listOfUserInitializedForm.formName!!

        val formId = listOfUserInitializedForm.formId!!
        binding.userInitializedTextViewId.text = formName

        // The listener is set again on every bind, so a recycled card acts on the form it now
        // shows.
        binding.userInitializedCardviewId.setOnClickListener {
            val dialog = showAlertDialog(listOfUserInitializedForm.formName!!)
            dialog.show()
            // The dialog can't be dismissed from here, so closing it is left to the helper.
            // ChooseFormsActivity.chooseFormsActivity must be set, or the tap throws.
            FormHelper.checkIfUserInitializedFormIsSubmitted(context, arrayListOf(ParseUser.getCurrentUser().objectId), formId, dialog, formName, ChooseFormsActivity.chooseFormsActivity!!.rootView, ParseUser.getCurrentUser())
        }
    }

    /**
     * Only builds the dialog; the caller decides when to show it.
     */
    private fun showAlertDialog(formName: String): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        val submitFormAlertBinding = DataBindingUtil.inflate<SubmitFormAlertBinding>(LayoutInflater.from(context), R.layout.submit_form_alert, null, false)
        builder.setView(submitFormAlertBinding.root)

        // With both buttons hidden, the user has no way to answer, and the dialog only shows a
        // message.
        submitFormAlertBinding.submitFormYes.visibility = View.GONE
        submitFormAlertBinding.submitFormNo.visibility = View.GONE

        val dialog = builder.create()
        dialog.setCancelable(false)
        submitFormAlertBinding.submitFormMessage.text = "Please wait while your $formName is being created."

        return dialog
    }

    inner class BindingHolder(val binding: FormItemListBinding) : RecyclerView.ViewHolder(binding.root)
}
