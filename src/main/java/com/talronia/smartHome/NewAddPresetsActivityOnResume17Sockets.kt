/*
 * Stores the sockets list built with "on" under the current room id in
 * listOfSocketsAfterAdjustingAllSockets, then logs that map's size.
 */
package com.talronia.smartHome

import android.util.Log

internal class NewAddPresetsActivityOnResume17Sockets(val outer: NewAddPresetsActivityOnResume17) {
    fun run(){
        outer.activity.listOfSocketsAfterAdjustingAllSockets.put(outer.activity.mRoomId_Value, outer.activity.getNewListOfRoomSockets("on"))
        Log.d("fromYourHeartON",outer.activity.listOfSocketsAfterAdjustingAllSockets.size.toString())
    }

}
