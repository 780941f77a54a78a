package com.talronia.smartHome

import android.os.Handler
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.helpers.SmartHomeHelper

/**
 * Sends the all-lights level to every device, then restores the all-lights control after a fixed
 * delay.
 */
internal suspend fun lightsEnableTask(listener:AllLightsSeekBarListener) {

    val listOfDeviceID = listener.outer.listOfDeviceIdArray as ArrayList<*>
    SmartHomeHelper.lightController("lightGroup",listener.progressChangedValue,listOfDeviceID, listener.outer.outer.outer.newSmartAptUnit.provider, listener.outer.outer.outer.newSmartAptUnit.smartAptUnitId, listener.outer.outer.outer.deviceInstallationId, listener.outer.outer.outer.specificRoomID, listener.outer.outer.outer.mToken)

    // The seek bar is enabled again only after 4500 ms; the delay runs on the Handler of the
    // calling thread.
    Handler().postDelayed({
        listener.outer.outer.outer.binding.allLightsText.text = "ALL LIGHTS"

        //Enable allLightsSeekbar:
        listener.outer.outer.outer.binding.allLightsSeekbar.isEnabled = true
    }, 4500)

    //if ALL LIGHTS is ON, else OFF:
    if(listener.progressChangedValue>0) {

        //onStopTrackingTouch() THEN load a switch image:
        Glide.with(listener.outer.outer.outer.binding.root.context).load(R.drawable.alllightson).into(listener.outer.outer.outer.binding.allLightsImage)

        //Clear all lights in ArrayList:
        listener.outer.outer.outer.listOfLightsInRoom.clear()

    }else {

        //onStopTrackingTouch() THEN load a switch image:
        Glide.with(listener.outer.outer.outer.binding.root.context).load(R.drawable.alllightsoff).into(listener.outer.outer.outer.binding.allLightsImage)

        //Clear all lights in ArrayList:
        listener.outer.outer.outer.listOfLightsInRoom.clear()

    }
}
