package com.talronia.smartHome

import android.os.Handler
import android.support.v7.widget.SwitchCompat

import com.talronia.R
import com.talronia.adapters.SpecificRoomSocketsAdapter
import com.talronia.helpers.SmartHomeHelper

import kotlin.jvm.internal.Ref

class AllOutletsOnCommand( private val  activity: SpecificRoomActivity, private val listOfSocketDeviceIdArray: Ref.ObjectRef<*>){
    fun run(){
        val listOfSwitches = activity.listOfSocketDevices.size
        for(i in 0 until listOfSwitches) {
            // Uses the list size as a child count; sockets without a laid-out row at
            // that index are skipped.
            val switches = activity.binding.outletsRecyclerView.getChildAt(i)?.findViewById<SwitchCompat>(R.id.socketStateID)
            switches?.isEnabled = false
        }

        // The cast requires the ref to hold an ArrayList, otherwise it throws ClassCastException.
        SmartHomeHelper.outletSocketController("socket", "on",listOfSocketDeviceIdArray.element as ArrayList<*>,activity.newSmartAptUnit.provider, activity.newSmartAptUnit.smartAptUnitId, activity.deviceInstallationId, activity.specificRoomID, activity.mToken)

        // Re-enable the master switch once the command has had time to complete
        Handler().postDelayed({
            activity.binding.allOutletsText!!.text = "ALL OUTLETS"
            activity.binding.allOutletsSocketID.isEnabled = true
        },4500)



        // Reload the socket list with the updated states
        Handler().postDelayed({
            activity.listOfSocketDevices = activity.getRoomDeviceInfoAfterAdjustingSocket(true)
            activity.specificRoomSocketAdapter =
                    SpecificRoomSocketsAdapter(activity.binding.root.context, activity.listOfSocketDevices, activity.newSmartAptUnit, "yes")
            activity.binding.outletsRecyclerView.adapter = activity.specificRoomSocketAdapter
            activity.specificRoomSocketAdapter.notifyDataSetChanged()
        },500)
    }
}
