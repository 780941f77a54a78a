package com.talronia.smartHome

/** What the all-lights, all-outlets and fan controls read: the room screen (outer.outer) and its device ids. */
class RoomSetupInnerCallback(val outer: RoomLoadTask) {
    val listOfSocketDeviceIdArray get() = outer.socketIds
    /**
     * Throws ClassCastException if the fan ids were not loaded as an ArrayList.
     */
    val listOfFanDeviceIdArray get() = outer.fanIds.element as ArrayList<*>
    val listOfDeviceIdArray get() = outer.lightIds.element
}
