/*
 * Collects room and device values through chained setters, each of which stores one field and
 * returns the same builder. build() passes the current values to the NewRoom constructor. Any
 * field never set keeps its default: an empty string, or 0 for level.
 */
package com.talronia.builder

import com.talronia.models.NewRoom

class NewRoomBuilder {
    private var roomName: String = ""
    private var roomId: String = ""
    private var deviceType: String = ""
    private var deviceId: String = ""
    private var deviceName: String = ""
    private var mode: String = ""
    private var level: Int = 0
    /**
     * Typed Any, so it accepts a value of any type, and its default is an empty string, not an
     * array.
     */
    private var deviceIdArray: Any = ""


    fun roomName(roomName: String): NewRoomBuilder {
        this.roomName = roomName
        return this
    }

    fun roomId(roomId: String): NewRoomBuilder {
        this.roomId = roomId
        return this
    }

    fun deviceType(deviceType: String): NewRoomBuilder {
        this.deviceType = deviceType
        return this
    }

    fun deviceId(deviceId: String): NewRoomBuilder {
        this.deviceId = deviceId
        return this
    }

    fun deviceName(deviceName: String): NewRoomBuilder {
        this.deviceName = deviceName
        return this
    }

    fun mode(mode: String): NewRoomBuilder {
        this.mode = mode
        return this
    }

    fun level(level: Int): NewRoomBuilder {
        this.level = level
        return this
    }

    fun deviceIdArray(deviceIdArray: Any): NewRoomBuilder {
        this.deviceIdArray = deviceIdArray
        return this
    }


    /**
     * Arguments are positional, so this order must match NewRoom's constructor; several are
     * Strings, so a swap would still compile.
     */
    fun build(): NewRoom {
        return NewRoom(roomName, roomId, deviceType, deviceId, deviceName, mode, level, deviceIdArray)
    }
}
