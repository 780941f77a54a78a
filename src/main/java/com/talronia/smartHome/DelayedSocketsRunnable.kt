package com.talronia.smartHome

import com.bumptech.glide.Glide
import com.talronia.R

/** Shows the all-outlets image on when every outlet of the room is on. */
internal class DelayedSocketsRunnable(private val setup: SetupControlsCoroutine) : Runnable {
    override fun run() {
        val sockets = setup.task.activity.listOfSocketDevices
        // A room with no outlets shows the off image. Modes compare ignoring case, so "ON" counts
        // as on.
        val allOn = sockets.isNotEmpty() && sockets.all { it.mode.equals("on", true) }
        Glide.with(setup.task.activity).load(if (allOn) R.drawable.alloutletson else R.drawable.alloutletsoff)
                .into(setup.task.activity.binding.allOutletsImage)
    }
}
