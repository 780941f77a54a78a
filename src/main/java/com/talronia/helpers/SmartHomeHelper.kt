/*
 * Sends smart-apartment device commands to the Parse Cloud function smartApartmentCommand, with
 * one entry point each for light level, socket mode and fan level. Each entry point starts a
 * coroutine on the Android UI dispatcher and wraps the device-specific value in a small state map.
 * It puts that map into a command map along with the device ids, provider, unit, install, room and
 * refresh token. The cloud call runs in the background and its reply is only logged, so these
 * functions return at once and give callers no result. Nothing is shared between calls, so they
 * can be made in any order.
 */
package com.talronia.helpers

import android.util.Log

import com.parse.ParseCloud
import com.parse.ParseException

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.json.JSONException

class SmartHomeHelper {

    /**
     * The companion holds stateless functions that are called as
     * SmartHomeHelper.lightController(...) without creating an instance.
     */
    companion object {


        /**
         * The integer state is forwarded unchanged under "arguments" with no range check, so 40
         * sends {"arguments": 40} with command setLightLevel.
         */
        fun lightController(deviceType: String, state: Int, mdeviceId: java.util.ArrayList<*>, mprovider: String, smartAptUnitObjectId: String, installId: String, roomId:String, token:String) {
            launch(UI) {
                try {
                    val arguments = mapOf("arguments" to state)
                    val command = mapOf("deviceType" to deviceType,
                            "deviceId" to mdeviceId, "provider" to mprovider, "command" to "setLightLevel", "state" to arguments, "smartAptUnit" to smartAptUnitObjectId, "installId" to installId, "roomId" to roomId, "refresh" to token)
                    // The reply string is ignored, and only whether an exception arrived decides
                    // which log line is written.
                    ParseCloud.callFunctionInBackground("smartApartmentCommand", command) { _: String?, e: ParseException? ->
                        if (e == null) {
                            // Subtracting the "refresh" key logs every entry of the command except
                            // the token.
                            Log.d("diamonds", "success "+(command - "refresh"))
                        } else {
                            Log.d("diamonds", "failure")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        }

        fun outletSocketController(deviceType: String, state: String, mdeviceId: java.util.ArrayList<*>, mprovider: String, smartAptUnitObjectId: String, installId: String, roomId:String, token:String) {
            launch(UI) {
                try {
                    // Unlike the other two functions, this one puts the socket value under "mode"
                    // and sends it as the unchanged string.
                    val arguments = mapOf("mode" to state)
                    val command = mapOf("deviceType" to deviceType,
                            "deviceId" to mdeviceId, "provider" to mprovider, "command" to "setSocketMode", "state" to arguments, "smartAptUnit" to smartAptUnitObjectId, "installId" to installId, "roomId" to roomId, "refresh" to token)
                    ParseCloud.callFunctionInBackground("smartApartmentCommand", command) { _: String?, e: ParseException? ->
                        if (e == null) {
                            Log.d("sockets", "success "+(command - "refresh"))
                        } else {
                            Log.d("sockets", "failure")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        fun fanDeviceController(deviceType: String, state: String, mdeviceId: java.util.ArrayList<*>, mprovider: String, smartAptUnitObjectId: String, installId: String, roomId:String, token: String) {
            launch(UI) {

                try {
                    // Unknown states fall back to level 0
                    var fanLevel=0
                    // Maps the fan speed to a percentage: "off" gives 0, "1" gives 25, "2" gives
                    // 50 and "3" gives 100, so "2" sends {"arguments": 50} with setFanLevel.
                    when(state){
                        "off"-> {
                            fanLevel = 0
                        }
                        "1"-> {
                            fanLevel = 25
                        }
                        "2"-> {
                            fanLevel = 50
                        }
                        "3"-> {
                            fanLevel = 100
                        }

                    }
                    val arguments = mapOf("arguments" to fanLevel)
                    val command = mapOf("deviceType" to deviceType,
                            "deviceId" to mdeviceId, "provider" to mprovider, "command" to "setFanLevel", "state" to arguments, "smartAptUnit" to smartAptUnitObjectId, "installId" to installId, "roomId" to roomId, "refresh" to token)
                    ParseCloud.callFunctionInBackground("smartApartmentCommand", command) { _: String?, e: ParseException? ->
                        if (e == null) {
                            Log.d("fanDevice", "success "+(command - "refresh"))
                        } else {
                            Log.d("fanDevice", "failure")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
