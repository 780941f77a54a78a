/*
 * Schedules one fan data refresh 4500 ms later on the calling thread, but only while the activity
 * is active.
 */
package com.talronia.smartHome

import android.os.Handler

fun refreshSpecificRoomFanData(activity: SpecificRoomActivity) {
    if (activity.isActivityActive) {
        val specificRoomFanDataRefreshHandler = Handler()
        specificRoomFanDataRefreshHandler.postDelayed(FanDataRefresherTask(FanDataRefresher(activity)), 4500)
    }
}
