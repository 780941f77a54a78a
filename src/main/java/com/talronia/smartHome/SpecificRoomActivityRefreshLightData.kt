/*
 * Schedules the light list refresh runnable 4500 ms later on the calling thread, but only while
 * the activity is active.
 */
package com.talronia.smartHome

import android.os.Handler

fun  refreshSpecificRoomLightData(activity: SpecificRoomActivity) {
    if (activity.isActivityActive) {
        val specificRoomLightDataRefreshHandler = Handler()
        specificRoomLightDataRefreshHandler.postDelayed(SpecificRoomActivityRefreshLightDataRunnable(activity), 4500)
    }
}
