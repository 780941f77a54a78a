/*
 * Rebuilds a room's socket list on the UI thread: it keeps only devices whose type is socket, logs
 * each one's mode, and installs a fresh sockets adapter on the outlets list.
 */
package com.talronia.smartHome

import android.util.Log
import com.talronia.adapters.SpecificRoomSocketsAdapter
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit

class SpecificRoomActivityRefreshSocketDataRunnable(private val activity: SpecificRoomActivity) :
        Runnable {
    override fun run() {
        activity.runOnUiThread {
            val roomDefaultImage = NewSmartAptUnit()
            // All devices of the room; only the sockets are kept below
            activity.listOfSocketsInRoom = activity.roomDeviceInfoAfterNotificationReceived
            val socketDevicesCount = ArrayList<NewRoom>()
            socketDevicesCount.clear()
            for (i in 0 until activity.listOfSocketsInRoom.size) {
                // Case is ignored, so Socket and SOCKET are kept too.
                if (activity.listOfSocketsInRoom[i].deviceType.equals("socket", ignoreCase = true)) {
                    Log.d("socketLog", activity.listOfSocketsInRoom[i].deviceType + " -> " + activity.listOfSocketsInRoom[i].mode)
                    socketDevicesCount.add(activity.listOfSocketsInRoom[i])
                }
            }
            // Unlike the light refresh, listOfSocketsInRoom keeps the full device list; only
            // listOfSocketDevices holds the filtered sockets.
            activity.listOfSocketDevices = socketDevicesCount
            // A new adapter is built on each run.
            activity.specificRoomSocketAdapter = SpecificRoomSocketsAdapter(
                    activity.binding.root.context,
                    activity.listOfSocketDevices,
                    roomDefaultImage, "no")
            activity.binding.outletsRecyclerView.adapter = activity.specificRoomSocketAdapter
            activity.specificRoomSocketAdapter.notifyDataSetChanged()
        }
    }
}
