package com.talronia.smartHome

import android.content.Context
import com.talronia.models.NewRoom
import kotlinx.coroutines.experimental.CoroutineScope

/** The room screen's first UI pass: its cards from the device lists. */
fun onCreateUiTask(activity: SpecificRoomActivity): Context.() -> Unit = RoomSetupAction(activity)

/** Hands the room's lights, outlets and fans, in that order, to the delayed tasks. */
fun onCreateLaunchTask(activity: SpecificRoomActivity, lights: ArrayList<Any>, sockets: ArrayList<Any>, fans: ArrayList<Any>): suspend CoroutineScope.() -> Unit = {
    lights.addAll(activity.roomDevices)
    sockets.addAll(activity.listOfSocketDevices)
    fans.addAll(activity.listOfFanDevices)
}

/**
 * Each delayed task replaces the id list with a new one, in device order.
 */
fun onCreateDelayedLightTask(activity: SpecificRoomActivity, lights: ArrayList<Any>) = Runnable {
    activity.listOfLightDeviceIdArray = deviceIds(lights)
}

fun onCreateDelayedSocketTask(activity: SpecificRoomActivity, sockets: ArrayList<Any>) = Runnable {
    activity.listOfSocketDeviceIdArray = deviceIds(sockets)
}

/** Posted last of the three, so all ids are in when the controls are set up. */
fun onCreateDelayedFanTask(activity: SpecificRoomActivity, fans: ArrayList<Any>) = Runnable {
    activity.listOfFanDeviceIdArray = deviceIds(fans)
    RoomLoadTask(activity).run()
}

/**
 * Every item must be a NewRoom, or the cast throws.
 */
private fun deviceIds(devices: ArrayList<Any>) = ArrayList(devices.map { (it as NewRoom).deviceId })
