/*
 * Rebuilds a room's light list on the UI thread: it keeps only devices whose type is light, sets
 * the all-lights seekbar and image from any pending device levels, and installs a fresh lights
 * adapter. The pending levels are consumed, so each set of levels is shown once.
 */
package com.talronia.smartHome

import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.adapters.SpecificRoomLightsAdapter
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit

class SpecificRoomActivityRefreshLightDataRunnable(private val activity: SpecificRoomActivity) :
        Runnable {
    override fun run() {
        activity.runOnUiThread {
            val roomDefaultImage = NewSmartAptUnit()
            // All devices of the room; only the lights are kept below
            activity.listOfLightsInRoom = activity.roomDeviceInfoAfterNotificationReceived
            val lightDevicesCount = ArrayList<NewRoom>()
            lightDevicesCount.clear()

            for (i in 0 until activity.listOfLightsInRoom.size) {
                // The match ignores case, so a type of Light or LIGHT is kept.
                if (activity.listOfLightsInRoom[i].deviceType.equals("light", ignoreCase = true)) {
                    lightDevicesCount.add(activity.listOfLightsInRoom[i])
                }
            }
            if (!activity.listOfDevicesLevel.isEmpty()) {
                // True when all levels are equal: [40, 40, 40] gives one distinct value and [40,
                // 0] gives two; limit(2) stops counting at the second.
                val isDevicesLevelUniform = activity.listOfDevicesLevel.stream().distinct().limit(2).count() <= 1
                if (isDevicesLevelUniform) {
                    activity.binding.allLightsSeekbar.progress = activity.listOfDevicesLevel[0] as Int
                    val deviceLevel = activity.listOfDevicesLevel[0] as Int
                    // A shared level of 0 shows the off image, and any other level shows the on
                    // image.
                    if (deviceLevel == 0) {
                        if (activity!!.isActivityActive) {
                            Glide.with(activity.binding.root.context).load(R.drawable.alllightsoff).into(activity.binding.allLightsImage)
                        }
                    } else {
                        if (activity!!.isActivityActive) {
                            Glide.with(activity.binding.root.context).load(R.drawable.alllightson).into(activity.binding.allLightsImage)
                        }
                    }
                } else {
                    // Mixed levels move the seekbar to 0 and show the off image.
                    activity.binding.allLightsSeekbar.progress = 0
                    if (activity.isActivityActive) {
                        Glide.with(activity.binding.root.context).load(R.drawable.alllightsoff).into(activity.binding.allLightsImage)
                    }
                }
                // After clearing, a later run with no new levels leaves the seekbar and image as
                // they are.
                activity.listOfDevicesLevel.clear()
            }

            activity.listOfLightsInRoom = lightDevicesCount
            // A new adapter is built on each run rather than updating the old one.
            activity.specificRoomLightAdapter = SpecificRoomLightsAdapter(
                    activity.binding.root.context,
                    activity.listOfLightsInRoom,
                    roomDefaultImage, "no")
            activity.binding.lightRecyclerView.adapter = activity.specificRoomLightAdapter
            activity.specificRoomLightAdapter.notifyDataSetChanged()
        }
    }
}
