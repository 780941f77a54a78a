/*
 * Clears the activity's roomMap if it holds entries, then runs resetRoomLights on a background
 * coroutine.
 */
package com.talronia.smartHome

import kotlinx.coroutines.experimental.launch

internal class NewAddPresetsActivityOnResume(private val activity:NewAddPresetsActivity){
    fun run(){

        if (!activity.roomMap.isEmpty()){
            activity.roomMap.clear()
        }
        launch {
            activity.resetRoomLights(activity)
        }
    }
}
