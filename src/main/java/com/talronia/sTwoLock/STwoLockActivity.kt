/*
 * Lists a complex's S2 doors and guards each one against repeated taps. onCreate fetches the doors
 * off the main thread with the user's role and fills the list back on the main thread.
 * disableSTwoLocksInterface, part of the adapter's interface, locks a row briefly. The companion
 * field holds the latest screen.
 */
package com.talronia.sTwoLock

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.talronia.R
import com.talronia.adapters.STwoLocksAdapter
import com.talronia.databinding.ActivityStwoLockBinding
import com.talronia.helpers.NewSTwoLocksHelper
import com.talronia.parse.ParseHelper
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.jetbrains.anko.coroutines.experimental.bg

/** The complex's S2 doors (extra "aptComplexValue"; staff see only common areas): a tap unlocks one. */
class STwoLockActivity : AppCompatActivity(), STwoLocksAdapter.DisableEnableSTwoLocksInterface {
    companion object {
        var sTwoLocksActivity: STwoLockActivity? = null
    }

    lateinit var binding: ActivityStwoLockBinding
    val rootLayout: View get() = binding.newMenuCoordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stwo_lock)
        sTwoLocksActivity = this
        binding.sTwoLocksRecyclerView.layoutManager = LinearLayoutManager(this)
        // A missing extra becomes an empty id rather than null.
        val aptComplexId = intent.getStringExtra("aptComplexValue") ?: ""
        launch(UI) {
            // bg runs the blocking helper on a background thread; await suspends this UI coroutine
            // until it returns, so the adapter is set on the main thread.
            val doors = bg { NewSTwoLocksHelper(aptComplexId, ParseHelper.getRole().toString()).getListOfSTwoLocks }.await()
            binding.sTwoLocksRecyclerView.adapter = STwoLocksAdapter(this@STwoLockActivity, ArrayList(doors), aptComplexId)
            binding.progressBarSTwoLocks.visibility = View.GONE
        }
    }

    /** A tapped door takes no second tap until its answer has had time to come. */
    override fun disableSTwoLocksInterface(position: Int) {
        // A row scrolled off screen has no view holder, so nothing is disabled.
        val row = binding.sTwoLocksRecyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return
        row.isEnabled = false
        // The row is enabled again after 3000 ms, three seconds, whatever the answer.
        Handler().postDelayed({ row.isEnabled = true }, 3000)
    }
}
