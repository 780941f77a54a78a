/*
 * Builds a thermostat changeMode command for the smartApartmentCommand cloud function and sends it
 * in the background, with a ThermostatControllerCallback that receives the same parameter map.
 */
package com.talronia.smartHome.fragment

import com.parse.ParseCloud
import org.json.JSONException

@Suppress("NAME_SHADOWING")
internal fun changeThermostatMode(
        state: String,
        deviceId: String,
        provider: String,
        smartAptUnitObjectId: String,
        installId: String,
        token: String
) {
    // Send the mode change to the server
    try {
        // Shadows the state parameter so the value sent under "state" is a nested map, so "cool"
        // becomes {mode=cool}; the suppression above covers this shadowing.
        val state = mapOf("mode" to state)
        val params = mapOf("deviceType" to "thermostat", "deviceId" to deviceId,
                "provider" to provider, "command" to "changeMode",
                "smartAptUnit" to smartAptUnitObjectId, "state" to state,
                "installId" to installId, "refresh" to token)
        ParseCloud.callFunctionInBackground("smartApartmentCommand", params, ThermostatControllerCallback(params))
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
