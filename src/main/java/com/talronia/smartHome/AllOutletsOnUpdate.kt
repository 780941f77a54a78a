/*
 * Shows the master outlet control as on and empties the activity's socket list.
 */
package com.talronia.smartHome

import com.bumptech.glide.Glide
import com.talronia.R

class AllOutletsOnUpdate(private val activity: SpecificRoomActivity){
    fun run(){
        val allOutlets = activity.binding.allOutletsSocketID
        allOutlets.isChecked = true

        Glide.with(activity.binding.root.context).load(R.drawable.alloutletson).into(activity.binding.allOutletsImage)

        // Clears the list in place, so the shared list stays empty until it is reassigned.
        activity.listOfSocketDevices.clear()
    }
}
