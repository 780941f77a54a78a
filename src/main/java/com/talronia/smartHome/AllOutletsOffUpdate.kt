/*
 * Shows the master outlet control as off and empties the activity's socket list.
 */
package com.talronia.smartHome

import com.bumptech.glide.Glide
import com.talronia.R

class AllOutletsOffUpdate(private val activity: SpecificRoomActivity){
    fun run(){
        val allOutletsOff = activity.binding.allOutletsSocketID
        allOutletsOff.isChecked = false

        Glide.with(activity.binding.root.context).load(R.drawable.alloutletsoff).into(activity.binding.allOutletsImage)

        // Clears the list in place, so the shared list stays empty until it is reassigned.
        activity.listOfSocketDevices.clear()
    }
}
