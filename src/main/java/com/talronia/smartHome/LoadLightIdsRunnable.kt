/*
 * Publishes the activity's light device ids into the shared holder and unlocks the all-lights seek
 * bar. The work is posted to the UI thread because it changes views. The loading layout is hidden
 * only when it is visible. In both branches the seek bar ends up enabled and clickable, so it can
 * be dragged once the ids are known.
 */
package com.talronia.smartHome

import android.support.v7.widget.AppCompatSeekBar
import android.view.View
import android.widget.RelativeLayout
import com.talronia.R

internal class LoadLightIdsRunnable(private val task: RoomLoadTask, private val listOfDeviceIdArray: kotlin.jvm.internal.Ref.ObjectRef<*>) : Runnable {

    override fun run() {
        task.activity.runOnUiThread {
            @Suppress("UNCHECKED_CAST")
            (listOfDeviceIdArray as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = task.activity.listOfLightDeviceIdArray
            if (task.activity.findViewById<RelativeLayout>(R.id.loadingLayout).getVisibility() == 0) {
                task.activity.findViewById<RelativeLayout>(R.id.loadingLayout).setVisibility(View.GONE)
                task.activity.findViewById<AppCompatSeekBar>(R.id.allLightsSeekbar).isEnabled = true
                task.activity.findViewById<AppCompatSeekBar>(R.id.allLightsSeekbar).isClickable = true
            } else {
                task.activity.findViewById<AppCompatSeekBar>(R.id.allLightsSeekbar).isEnabled = true
                task.activity.findViewById<AppCompatSeekBar>(R.id.allLightsSeekbar).isClickable = true
            }
        }
    }
}
