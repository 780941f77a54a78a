/*
 * Wires the four fan buttons of the room screen: run installs a click listener on each one. Every
 * listener shows that button's label as the fan state. It then passes the same label to
 * callCloudCodeForFanDevice, together with the fan device ids, provider, unit id, installation id,
 * room id and token. The button text is therefore the command value, so changing a label changes
 * what is sent. Nothing is wired until run is called, and calling it again replaces the listeners.
 */
package com.talronia.smartHome

/**
 * The fan device ids are read from outer itself, while the binding, unit and session values are
 * read three levels up through outer.outer.outer.
 */
class FanButtonsRunnable(private val outer:RoomSetupInnerCallback):Runnable{

    override fun run() {

        //FanSpeedOneButton
        outer.outer.outer.binding.fanSpeedOneID.setOnClickListener {
            outer.outer.outer.setFanStateDisplay(outer.outer.outer.binding.fanSpeedOneID.text.toString())
            // Every argument is read when the button is clicked, not when run executes. Later
            // changes to the token, room id or listOfFanDeviceIdArray are therefore picked up by
            // the next click.
            outer.outer.outer.callCloudCodeForFanDevice(outer.outer.outer.binding.fanSpeedOneID.text.toString(), outer.listOfFanDeviceIdArray, outer.outer.outer.newSmartAptUnit.provider, outer.outer.outer.newSmartAptUnit.smartAptUnitId, outer.outer.outer.deviceInstallationId, outer.outer.outer.specificRoomID, outer.outer.outer.mToken)
        }

        //FanSpeedTwoButton
        outer.outer.outer.binding.fanSpeedTwoID.setOnClickListener {
            outer.outer.outer.setFanStateDisplay(outer.outer.outer.binding.fanSpeedTwoID.text.toString())
            outer.outer.outer.callCloudCodeForFanDevice(outer.outer.outer.binding.fanSpeedTwoID.text.toString(), outer.listOfFanDeviceIdArray, outer.outer.outer.newSmartAptUnit.provider, outer.outer.outer.newSmartAptUnit.smartAptUnitId, outer.outer.outer.deviceInstallationId, outer.outer.outer.specificRoomID, outer.outer.outer.mToken)
        }

        //FanSpeedThreeButton
        outer.outer.outer.binding.fanSpeedThreeID.setOnClickListener {
            outer.outer.outer.setFanStateDisplay(outer.outer.outer.binding.fanSpeedThreeID.text.toString())
            outer.outer.outer.callCloudCodeForFanDevice(outer.outer.outer.binding.fanSpeedThreeID.text.toString(), outer.listOfFanDeviceIdArray, outer.outer.outer.newSmartAptUnit.provider, outer.outer.outer.newSmartAptUnit.smartAptUnitId, outer.outer.outer.deviceInstallationId, outer.outer.outer.specificRoomID, outer.outer.outer.mToken)
        }

        //FanOffButton
        outer.outer.outer.binding.fanOffID.setOnClickListener {
            outer.outer.outer.setFanStateDisplay(outer.outer.outer.binding.fanOffID.text.toString())
            // Off goes through the same call as the three speeds, and only its label text tells it
            // apart.
            outer.outer.outer.callCloudCodeForFanDevice(outer.outer.outer.binding.fanOffID.text.toString(), outer.listOfFanDeviceIdArray, outer.outer.outer.newSmartAptUnit.provider, outer.outer.outer.newSmartAptUnit.smartAptUnitId, outer.outer.outer.deviceInstallationId, outer.outer.outer.specificRoomID, outer.outer.outer.mToken)
        }
    }
}
