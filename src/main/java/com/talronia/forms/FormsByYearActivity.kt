/*
 * Lists the resident's submittable forms grouped by year, rebuilding the whole list from a
 * background fetch on each resume. Each year gets its own inflated section holding a nested list
 * of that year's forms, and a button opens the form chooser. Multiple-choice answers are loaded
 * once, at creation. The companion holds the live instance, and it is cleared on destroy only when
 * it still refers to this one.
 */
package com.talronia.forms

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talronia.R
import com.talronia.adapters.forms.SubmittableFormByNameAdapter
import com.talronia.databinding.ActivityFormsByYearBinding
import com.talronia.databinding.SubmittlableFormByYearListBinding
import com.talronia.helpers.forms.FormHelper
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

/**
 * The resident's forms, one section a year, newest first; reloaded on every return, since saving,
 * submitting and starting a form change what the rows show.
 */
class FormsByYearActivity : AppCompatActivity() {

    companion object {
        var formsByYearActivity: FormsByYearActivity? = null
    }

    lateinit var rootLayout: View
    private lateinit var binding: ActivityFormsByYearBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forms_by_year)
        formsByYearActivity = this
        rootLayout = binding.root
        // The pages screen tells from these which answers still need a photo.
        FormHelper.loadMultipleChoiceAnswer()
        binding.startFormId.setOnClickListener { startActivity(Intent(this, ChooseFormsActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        launch(UI) {
            val formsByYear = async(CommonPool) { FormHelper.getSubmittableForm() }.await()
            // Old sections are removed first, or each resume would append a second copy of every
            // year.
            binding.formsByYearListLayout.removeAllViews()
            binding.noFormsText.visibility = if (formsByYear.isEmpty()) View.VISIBLE else View.GONE
            // Sections follow the order the fetch returns; each entry yields one section with its
            // year label and its own adapter over that year's forms.
            for ((year, forms) in formsByYear) {
                // Passing the list layout as parent with attachToRoot true adds the section to it
                // as it is inflated.
                val yearBinding = DataBindingUtil.inflate<SubmittlableFormByYearListBinding>(layoutInflater,
                        R.layout.submittlable_form_by_year_list, binding.formsByYearListLayout, true)
                yearBinding.yearTextId.text = year
                yearBinding.formsByNameRecyclerView.layoutManager = LinearLayoutManager(this@FormsByYearActivity)
                yearBinding.formsByNameRecyclerView.adapter = SubmittableFormByNameAdapter(this@FormsByYearActivity, forms)
            }
        }
    }

    override fun onDestroy() {
        if (formsByYearActivity == this) formsByYearActivity = null
        super.onDestroy()
    }
}
