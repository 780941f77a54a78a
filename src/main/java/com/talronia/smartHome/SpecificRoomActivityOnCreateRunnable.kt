/*
 * Fills a room screen's starting state: it resets the activity's four device lists, stores the
 * Parse installation id, copies the current user's smartAptRoom entries as strings, then starts
 * follow-up work. The refresh token is read from the unit's token object, and three new response
 * lists are shared between a coroutine on the UI dispatcher and three handler tasks delayed by 50
 * ms.
 */
package com.talronia.smartHome

import android.os.Handler
import com.parse.ParseInstallation
import com.parse.ParseUser
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject

class SpecificRoomActivityOnCreateRunnable(private val activity: SpecificRoomActivity) :
        Runnable {
    override fun run() {
        activity.mUserSmartAptRoom = ArrayList()
        activity.listOfLightsInRoom = ArrayList()
        activity.listOfSocketsInRoom = ArrayList()
        activity.listOfFansInRoom = ArrayList()
        val installation = ParseInstallation.getCurrentInstallation()
        val deviceId = installation.installationId
        activity.deviceInstallationId = deviceId
        if (activity.mUserSmartAptRoom.size > 0)
            activity.mUserSmartAptRoom.clear()
        if (activity.listOfLightsInRoom.size > 0)
            activity.listOfLightsInRoom.clear()
        if (activity.listOfSocketsInRoom.size > 0)
            activity.listOfSocketsInRoom.clear()
        if (activity.listOfFansInRoom.size > 0)
            activity.listOfFansInRoom.clear()

        // If there is no current user, the dereference throws, the exception is caught here, and
        // the room list stays empty.
        try {
            if (ParseUser.getCurrentUser().getJSONArray("smartAptRoom") != null) {
                val roomJsonArray = ParseUser.getCurrentUser().getJSONArray("smartAptRoom")
                val jArray = roomJsonArray.length()
                for (i in 0 until jArray) {
                    val jSON =
                            ParseUser.getCurrentUser().getJSONArray("smartAptRoom").get(i).toString()
                    activity.mUserSmartAptRoom.add(jSON)
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // Posted only after the room list is filled, so the UI task sees every copied entry.
        activity.binding.root.context.runOnUiThread(onCreateUiTask(activity))
        // The cast throws if the token is not a JSONObject, and getString throws if the token has
        // no refreshToken key.
        val tokenObjectNew = activity.newSmartAptUnit.token as JSONObject
        activity.tokenObject = tokenObjectNew
        activity.mToken = activity.tokenObject.getString("refreshToken")
        val deviceInfoRefreshResponse = ArrayList<Any>()
        val fanDataResponse = ArrayList<Any>()
        val socketDataResponse = ArrayList<Any>()
        launch(UI, block = onCreateLaunchTask(activity, fanDataResponse, socketDataResponse, deviceInfoRefreshResponse))
        // Handler() binds to the calling thread's Looper; the three tasks share a 50 ms delay and
        // run in the order posted.
        Handler().postDelayed(onCreateDelayedLightTask(activity, fanDataResponse), 50)
        Handler().postDelayed(onCreateDelayedSocketTask(activity, socketDataResponse), 50)
        Handler().postDelayed(onCreateDelayedFanTask(activity, deviceInfoRefreshResponse), 50)
    }
}
