/*
 * Loads the forms the active apartment offers on a background thread and lists them. When the
 * fetch returns, the spinner is hidden and the empty text is shown if nothing came back. The
 * companion holds the live instance so other code can reach it, and it is cleared on destroy only
 * if it still refers to this one.
 */
package com.talronia.forms

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talronia.R
import com.talronia.adapters.forms.UserInitializedFormAdapter
import com.talronia.databinding.ActivityChooseFormsBinding
import com.talronia.helpers.forms.FormHelper
import com.talronia.models.forms.UserInitializedForm
import com.talronia.parse.ParseHelper
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import java.util.LinkedList

/** The forms of the resident's community that he may start himself; a tap creates one for him. */
class ChooseFormsActivity : AppCompatActivity() {

    companion object {
        var chooseFormsActivity: ChooseFormsActivity? = null
    }

    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityChooseFormsBinding>(this, R.layout.activity_choose_forms)
        chooseFormsActivity = this
        rootView = binding.root
        binding.chooseFormRecyclerView.layoutManager = LinearLayoutManager(this)
        launch(UI) {
            val forms = async(CommonPool) {
                // With no active apartment, or a null result from the fetch, an empty list stands
                // in, so the screen shows its empty text instead of failing.
                ParseHelper.getActiveApartment()?.let { FormHelper.fetchUserInitializedForm(it.objectID) } ?: LinkedList<UserInitializedForm>()
            }.await()
            binding.chooseFormProgressbarID.visibility = View.GONE
            binding.noFormsText.visibility = if (forms.isEmpty()) View.VISIBLE else View.GONE
            binding.chooseFormRecyclerView.adapter = UserInitializedFormAdapter(this@ChooseFormsActivity, forms)
        }
    }

    override fun onDestroy() {
        // The check keeps a newer instance, created before this one is destroyed, from being
        // unregistered.
        if (chooseFormsActivity == this) chooseFormsActivity = null
        super.onDestroy()
    }
}
