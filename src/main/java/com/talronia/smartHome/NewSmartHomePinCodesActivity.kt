/*
 * Lists the door lock's PIN codes from the apartment unit's data, and the button opens the add
 * screen. onCreate stores this instance in the companion field and sets the layout manager.
 * onResume builds a new adapter every time, so a code added on the add screen shows on return. The
 * adapter calls disableSmartHomePinCodesInterface with a row's position, and that hides every
 * other visible row's delete button.
 */
package com.talronia.smartHome

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.parse.ParseInstallation
import com.talronia.R
import com.talronia.adapters.NewSmartHomePinCodesAdapter
import com.talronia.databinding.ActivityNewSmartHomePinCodesBinding
import com.talronia.models.NewSmartAptUnit
import com.talronia.models.NewSmartHomePinCodes
import org.json.JSONObject

/** The door lock's PIN codes, by name: a tap offers delete, the button opens the add screen. */
class NewSmartHomePinCodesActivity : AppCompatActivity(), NewSmartHomePinCodesAdapter.DisableEnableSmartHomePinCodesItemsInterface {
    companion object {
        lateinit var mNewSmartHomePinCodesActivity: NewSmartHomePinCodesActivity
    }

    lateinit var binding: ActivityNewSmartHomePinCodesBinding
    val layoutView: View get() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_smart_home_pin_codes)
        mNewSmartHomePinCodesActivity = this
        binding.smartHomePinCodesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.fabAddSmartHomePinCodes.setOnClickListener { startActivity(Intent(this, NewSmartHomeAddPinCodesActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        // A new NewSmartAptUnit is read on each resume, and each key of its pinCodes object
        // becomes one row, paired with that key's string value.
        val pinCodes = NewSmartAptUnit().pinCodes as JSONObject
        val list = ArrayList(pinCodes.keys().asSequence().map { NewSmartHomePinCodes(it, pinCodes.getString(it)) }.toList())
        binding.smartHomePinCodesRecyclerView.adapter =
                NewSmartHomePinCodesAdapter(this, list, ParseInstallation.getCurrentInstallation().installationId)
    }

    /** Only one row shows its delete button at a time. */
    override fun disableSmartHomePinCodesInterface(position: Int) {
        val rows = binding.smartHomePinCodesRecyclerView
        for (i in 0 until rows.childCount) {
            // Rows are matched by adapter position, not child index, because the RecyclerView's
            // children are only the rows on screen. Rows off screen are not touched.
            if (rows.getChildAdapterPosition(rows.getChildAt(i)) != position) rows.getChildAt(i).findViewById<View>(R.id.deleteLayout)!!.visibility = View.GONE
        }
    }
}
