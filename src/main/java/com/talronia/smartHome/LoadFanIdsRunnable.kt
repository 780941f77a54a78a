/*
 * Publishes the activity's fan device ids into the shared holder and reveals the fan controller
 * card. This runs on the UI thread because it touches views. If the loading layout is visible, it
 * is hidden first. Both branches end with the card visible.
 */
package com.talronia.smartHome

import android.support.v7.widget.CardView
import android.view.View
import android.widget.RelativeLayout
import com.talronia.R

internal class LoadFanIdsRunnable(private val task: RoomLoadTask, private val listOfFanDeviceIdArray: kotlin.jvm.internal.Ref.ObjectRef<*>) : Runnable {

    override fun run() {
        task.activity.runOnUiThread  {
            @Suppress("UNCHECKED_CAST")
            (listOfFanDeviceIdArray as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = task.activity.listOfFanDeviceIdArray
            // 0 equals View.VISIBLE, so only a visible loading layout is hidden.
            if (task.activity.findViewById<RelativeLayout>(R.id.loadingLayout).getVisibility() == 0) {
                task.activity.findViewById<RelativeLayout>(R.id.loadingLayout).setVisibility(View.GONE)
                task.activity.findViewById<CardView>(R.id.fanControllerCardViewID).setVisibility(View.VISIBLE)
            } else {
                task.activity.findViewById<CardView>(R.id.fanControllerCardViewID).setVisibility(View.VISIBLE)
            }
        }
    }
}
