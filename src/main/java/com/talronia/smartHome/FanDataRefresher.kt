package com.talronia.smartHome

/** The room screen whose fan controls FanDataRefresherTask repaints. */
internal class FanDataRefresher(val activity: SpecificRoomActivity)
