/*
 * Shows a form's pages from the extras passed in, and reloads them on every resume so changes made
 * on a page show on return. Each load runs the answer check off the main thread. The first load
 * creates the adapter, and later loads only notify it of changed rows. Submitting is allowed once
 * no page is marked as needing a photo. After the confirm, the form is submitted, the screen
 * switches to its submitted state, and the adapter is dropped so the next load rebuilds it with
 * the new state.
 */
package com.talronia.forms

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talronia.R
import com.talronia.adapters.forms.FormPagesAdapter
import com.talronia.databinding.ActivityFormPagesBinding
import com.talronia.databinding.SubmitFormAlertBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.helpers.forms.FormHelper
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

/**
 * A form's pages, each marked done once its answers need no more photos, and the submit of a form
 * whose pages are all done. A submitted form opens its pages read-only.
 */
class FormPagesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFormPagesBinding
    private var pagesAdapter: FormPagesAdapter? = null
    private lateinit var submittableFormId: String
    private lateinit var formId: String
    private lateinit var formName: String
    private lateinit var formSubmitted: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form_pages)
        // All four extras are required: a missing one makes !! throw here, before any view is
        // filled.
        submittableFormId = intent.getStringExtra("submittable_form_id")!!
        formId = intent.getStringExtra("formId")!!
        formName = intent.getStringExtra("form_name")!!
        formSubmitted = intent.getStringExtra("form_submitted")!!
        binding.formPageName.text = formName
        binding.formPagesRecyclerViewId.layoutManager = LinearLayoutManager(this)
        // Only the exact, case-sensitive string "not submitted" shows the submit button; any other
        // value counts as submitted.
        binding.submitFormId.visibility = if (formSubmitted == "not submitted") View.VISIBLE else View.GONE
        binding.submitFormId.setOnClickListener { confirmSubmit() }
    }

    override fun onResume() {
        super.onResume()
        loadPages()
    }

    private fun loadPages() {
        launch(UI) {
            val pages = async(CommonPool) { FormHelper.checkContentInAnswers(submittableFormId, formId) }.await()
            val adapter = pagesAdapter
            if (adapter == null) {
                pagesAdapter = FormPagesAdapter(this@FormPagesActivity, pages, formId, formName, submittableFormId, formSubmitted)
                binding.formPagesRecyclerViewId.adapter = pagesAdapter
            } else {
                // Later loads reuse the adapter and only signal rows 0 to pages.size - 1 as
                // changed, with the new pages as payload; for 5 pages that is positions 0 through
                // 4.
                adapter.notifyItemRangeChanged(0, pages.size, pages)
            }
        }
    }

    private fun confirmSubmit() {
        // The != false makes a missing adapter or page list block the submit too, so nothing can
        // be submitted before the pages have loaded; otherwise any page whose value is "photo
        // required", in any case, blocks it.
        if (pagesAdapter?.getPagesListFromAdapter()?.any { it.value.equals("photo required", true) } != false) {
            GeneralHelper.showSnackBar(binding.root, "Please complete every page before submitting.", this)
            return
        }
        val alert = DataBindingUtil.inflate<SubmitFormAlertBinding>(layoutInflater, R.layout.submit_form_alert, null, false)
        alert.submitFormMessage.text = "Submit $formName? Its answers can no longer be changed."
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme).setView(alert.root).create()
        alert.submitFormNo.setOnClickListener { dialog.dismiss() }
        alert.submitFormYes.setOnClickListener {
            dialog.dismiss()
            // Right after this call the screen moves to its submitted state: the button goes, and
            // formSubmitted changes so the rebuilt adapter gets "submitted". Clearing pagesAdapter
            // makes loadPages create a new adapter instead of notifying the old one.
            FormHelper.submitTheForm(submittableFormId)
            binding.submitFormId.visibility = View.GONE
            formSubmitted = "submitted"
            pagesAdapter = null
            loadPages()
            GeneralHelper.showSnackBar(binding.root, "$formName is submitted.", this)
        }
        dialog.show()
    }
}
