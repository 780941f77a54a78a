/*
 * Holds one room-and-device record as mutable, data-binding annotated fields, and every field has
 * a default, so an instance can be built without arguments.
 */
package com.talronia.models

import android.databinding.BaseObservable
import android.databinding.Bindable

data class NewRoom(
        @field:Bindable
        var roomName: String = "",
        @field:Bindable
        var roomId: String = "",
        @field:Bindable
        var deviceType: String = "",
        @field:Bindable
        var deviceId: String = "",
        @field:Bindable
        var deviceName: String = "",
        @field:Bindable
        var mode: String = "",
        @field:Bindable
        var level: Int = 0,
        @field:Bindable
        var deviceIdArray: Any = ""

        ) : BaseObservable() {


}
