package com.talronia.smartHome

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.parse.ParseUser
import com.talronia.R
import com.talronia.adapters.NewPresetAdapter
import com.talronia.databinding.ActivityNewPresetsBinding
import com.talronia.models.NewPreset

/** The resident's presets: a tap runs one, a long press offers delete and edit, the button adds one. */
class NewPresetsActivity : AppCompatActivity(), NewPresetAdapter.DisableEnablePresetsItemsInterface {
    companion object {
        /**
         * Set in onCreate; reading it before any screen is created throws.
         */
        lateinit var mNewPresetsActivity: NewPresetsActivity
    }

    lateinit var binding: ActivityNewPresetsBinding
    val recyclerViewLayout: View get() = binding.presetsRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_presets)
        mNewPresetsActivity = this
        binding.presetsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.fabAddPresets.setOnClickListener { startActivity(Intent(this, NewAddPresetsActivity::class.java)) }
    }

    /** Read again on every return, so a preset saved or edited meanwhile shows. */
    override fun onResume() {
        super.onResume()
        ParseUser.getCurrentUser().fetchInBackground<ParseUser> { user, e ->
            if (e != null || user == null) return@fetchInBackground
            // A missing smartAptPresets object or presets array leaves the list empty. An entry
            // without presetTitle or presetId throws JSONException.
            val presets = user.getJSONObject("smartAptPresets")?.optJSONArray("presets")
            val list = ArrayList<NewPreset>()
            for (i in 0 until (presets?.length() ?: 0)) {
                list.add(NewPreset(presets!!.getJSONObject(i).getString("presetTitle"), presets.getJSONObject(i).getString("presetId")))
            }
            binding.presetsRecyclerView.adapter = NewPresetAdapter(this, list)
        }
    }

    /** The other presets take no taps while this one runs or shows its controls. */
    override fun disablePresetsItemsInterface(position: Int) {
        val rows = binding.presetsRecyclerView
        // Only the row at the tapped adapter position stays enabled, so the match holds while the
        // list is scrolled.
        for (i in 0 until rows.childCount) rows.getChildAt(i).isEnabled = rows.getChildAdapterPosition(rows.getChildAt(i)) == position
        // All laid-out rows come back after 4500 ms, whatever the preset's outcome.
        Handler().postDelayed({ for (i in 0 until rows.childCount) rows.getChildAt(i).isEnabled = true }, 4500)
    }
}
