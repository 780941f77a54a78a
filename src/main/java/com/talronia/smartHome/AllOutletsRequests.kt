package com.talronia.smartHome

// The all-outlets switch's two steps for each direction: the command, then the switch and image.

fun allOutletsOnRequest(listener: AllOutletsSwitchListener) =
        AllOutletsOnCommand(listener.outer.outer.outer, listener.outer.listOfSocketDeviceIdArray).run()

/**
 * The status steps take only the screen three outer levels up, while the commands also take its
 * socket device ids.
 */
fun allOutletsOnStatus(listener: AllOutletsSwitchListener) = AllOutletsOnUpdate(listener.outer.outer.outer).run()

fun allOutletsOffRequest(listener: AllOutletsSwitchListener) =
        AllOutletsOffCommand(listener.outer.outer.outer, listener.outer.listOfSocketDeviceIdArray).run()

fun allOutletsOffStatus(listener: AllOutletsSwitchListener) = AllOutletsOffUpdate(listener.outer.outer.outer).run()
