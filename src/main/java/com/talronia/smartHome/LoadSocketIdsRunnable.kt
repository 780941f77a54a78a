/*
 * Publishes the activity's socket device ids into the shared holder and unlocks the all-outlets
 * switch. The work runs on the UI thread because it changes views. A visible loading layout is
 * hidden first. Either way the switch ends up enabled and clickable.
 */
package com.talronia.smartHome

import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.RelativeLayout
import com.talronia.R

internal class LoadSocketIdsRunnable(private val task: RoomLoadTask, private val listOfSocketDeviceIdArray: kotlin.jvm.internal.Ref.ObjectRef<*>): Runnable {

    override fun run() {
        task.activity.runOnUiThread{
            @Suppress("UNCHECKED_CAST")
            (listOfSocketDeviceIdArray as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = task.activity.listOfSocketDeviceIdArray
            // 0 is View.VISIBLE, so the loading layout is hidden only when it is showing.
            if (task.activity.findViewById<RelativeLayout>(R.id.loadingLayout).getVisibility() == 0) {
                task.activity.findViewById<RelativeLayout>(R.id.loadingLayout).setVisibility(View.GONE)
                task.activity.findViewById<SwitchCompat>(R.id.allOutletsSocketID).isEnabled = true
                task.activity.findViewById<SwitchCompat>(R.id.allOutletsSocketID).isClickable = true
            } else {
                task.activity.findViewById<SwitchCompat>(R.id.allOutletsSocketID).isEnabled = true
                task.activity.findViewById<SwitchCompat>(R.id.allOutletsSocketID).isClickable = true
            }
        }
    }
}
