package com.talronia.smartHome

import android.support.v7.widget.AppCompatSeekBar
import com.talronia.R

/**
 * Disables the seek bar in each light row, one row per entry in listOfLightsInRoom.
 */
internal suspend fun lightsDisableTask(listener:AllLightsSeekBarListener) {

    val count = listener.outer.outer.outer.listOfLightsInRoom.size
    for (index in 0 until count) {
        // getChildAt returns only rows currently laid out, so a list longer than the visible rows
        // gives null here and such rows are skipped.
        val view = listener.outer.outer.outer.binding.lightRecyclerView.getChildAt(index) ?: continue
        val seekBar = view.findViewById<AppCompatSeekBar>(R.id.lightSeekbarID)
        seekBar!!.isEnabled = false
    }
}
