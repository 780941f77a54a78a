/*
 * Reads the thermostat entries from a NewSmartAptUnit's devices JSON and copies each entry's
 * device id, mode, setpoints and current temperature into fields on the fragment, then redraws the
 * fragment from those fields. The fragment's fields are the shared state: this class writes them
 * in the loop and reads them back to fill the temperature label, setpoint label, counter and
 * active mode name. Exactly one mode button is highlighted and the progress bar background is
 * swapped to match the mode, then all four mode buttons are enabled again. The fragment must have
 * a view when the work runs, because every button lookup uses view!!.
 */
package com.talronia.smartHome.fragment

import android.support.v4.content.ContextCompat
import android.util.Log
import android.widget.Button
import android.widget.ProgressBar
import com.talronia.R
import com.talronia.models.NewSmartAptUnit
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.json.JSONArray
import org.json.JSONObject

class UpdateThermostatDataRunnable(private val fragment: NewThermostatFragment): Runnable {
    /**
     * The work runs in a coroutine on the UI dispatcher, so the view changes happen on the main
     * thread, and it is joined to fragment.job so cancelling that job cancels a pending update.
     */
    override fun run() {
        // Read the thermostat state and update the views
        launch (UI + fragment.job) {
            val smartAptUnit = NewSmartAptUnit()
            // The cast throws ClassCastException if devices is not a JSONObject, and get throws
            // JSONException if there is no "thermostats" key.
            val devicesObject = smartAptUnit.devices as JSONObject
            val thermosArray = devicesObject.get("thermostats") as JSONArray
            // Each pass overwrites the same fragment fields, so after the loop they hold the last
            // thermostat's values. An empty array leaves the earlier values in place, and the
            // views are still redrawn from them.
            for (x in 0 until thermosArray.length()) {
                val deviceIdEntry = thermosArray.getJSONObject(x)
                fragment.deviceIdValue = deviceIdEntry.getString("deviceId")

                // Each block fetches entry x again and reads its "state" object. A missing key
                // makes getJSONObject or getString throw JSONException, which stops the coroutine.
                val modeEntry = thermosArray.getJSONObject(x)
                val stateEntryMode = modeEntry.getJSONObject("state")
                fragment.deviceModeValue = stateEntryMode.getString("mode")

                val coolingEntry = thermosArray.getJSONObject(x)
                val stateEntryCoolingSetpoint = coolingEntry.getJSONObject("state")
                fragment.coolingSetpointValue = stateEntryCoolingSetpoint.getString("coolingSetpoint")

                val heatingEntry = thermosArray.getJSONObject(x)
                val stateEntryHeatingSetpoint = heatingEntry.getJSONObject("state")
                fragment.heatingSetpointValue = stateEntryHeatingSetpoint.getString("heatingSetpoint")

                val currentTemperatureEntry = thermosArray.getJSONObject(x)
                val stateEntryCurrentTemperature = currentTemperatureEntry.getJSONObject("state")
                fragment.currentTemperature = stateEntryCurrentTemperature.getString("currentTemp")
            }
            Log.d("updateThermostatData", "Mode: ${fragment.deviceModeValue} \nCooling: ${fragment.coolingSetpointValue} \nHeating: ${fragment.heatingSetpointValue}")
            if(!fragment.isTemperatureUnitCelcius) {
                // In Fahrenheit the current temperature string is shown exactly as the server sent
                // it.
                fragment.binding.currentTemperature.text = fragment.currentTemperature
            } else {
                // Show the whole and decimal parts in separate views
                var value = fragment.currentTemperature.toDouble()
                // Parsing and reprinting guarantees a decimal point for ordinary temperatures, so
                // yes[1] exists. For example, "22.5" gives ["22", "5"] and "22" becomes 22.0,
                // which gives ["22", "0"].
                var string = value.toString()
                var yes = string.split("\\.".toRegex())
                fragment.binding.currentTemperature.text = yes[0]
                fragment.binding.currentTemperatureAfterDecimal.text = yes[1]
            }
            // Modes are matched ignoring case. Any other value, including an empty string, falls
            // through to the off branch.
            if (fragment.deviceModeValue.equals("cool", ignoreCase = true)) {
                fragment.isAdjustingTempForHeatCool = true
                val offButton = fragment.view!!.findViewById<Button>(R.id.thermoOff)
                val heatButton = fragment.view!!.findViewById<Button>(R.id.thermoHeat)
                val autoButton = fragment.view!!.findViewById<Button>(R.id.thermoAuto)
                // The other three mode buttons are inactivated before cool is highlighted, so only
                // one button looks active.
                fragment.inactivateButtons(offButton, heatButton, autoButton)
                // Set cool button on
                fragment.view!!.findViewById<Button>(R.id.thermoCool)!!.setTextColor(ContextCompat.getColor(fragment.binding.root.context, android.R.color.white))
                fragment.view!!.findViewById<Button>(R.id.thermoCool)!!.setBackgroundColor(ContextCompat.getColor(fragment.binding.root.context, android.R.color.holo_blue_light))
                fragment.binding.setToValueID.text = fragment.coolingSetpointValue
                if (!fragment.isTemperatureUnitCelcius) {
                    // In Fahrenheit the setpoint must be a whole-number string, for example "72"
                    // becomes 72, because parseInt throws on "72.5". In Celsius, parseDouble
                    // accepts "22.5".
                    fragment.counter = Integer.parseInt(fragment.coolingSetpointValue!!)
                } else {
                    fragment.mCounter = java.lang.Double.parseDouble(fragment.coolingSetpointValue)
                }
                // The active controller name is lowercase "cool" here, while the auto and off
                // branches use "Auto" and "Off".
                fragment.nameOfActiveTempController = "cool"
                //change Image of progress bar to match cool button
                fragment.view!!.findViewById<ProgressBar>(R.id.smarthome_thermoProgressBar)!!.background = ContextCompat.getDrawable(fragment.binding.root.context, R.drawable.thermostat_cool_state)
            } else if (fragment.deviceModeValue.equals("heat", ignoreCase = true)) {
                fragment.isAdjustingTempForHeatCool = true
                val offButton = fragment.view!!.findViewById<Button>(R.id.thermoOff)
                val coolButton = fragment.view!!.findViewById<Button>(R.id.thermoCool)
                val autoButton = fragment.view!!.findViewById<Button>(R.id.thermoAuto)
                fragment.inactivateButtons(offButton, coolButton, autoButton)
                // Set heat button on
                fragment.view!!.findViewById<Button>(R.id.thermoHeat)!!.setTextColor(ContextCompat.getColor(fragment.binding.root.context, android.R.color.white))
                fragment.view!!.findViewById<Button>(R.id.thermoHeat)!!.setBackgroundColor(ContextCompat.getColor(fragment.binding.root.context, android.R.color.holo_blue_light))
                // Heat mode shows only the heating setpoint and seeds the counter from it,
                // mirroring the cool branch.
                fragment.binding.setToValueID.text = fragment.heatingSetpointValue
                if (!fragment.isTemperatureUnitCelcius) {
                    fragment.counter = Integer.parseInt(fragment.heatingSetpointValue!!)
                } else {
                    fragment.mCounter = java.lang.Double.parseDouble(fragment.heatingSetpointValue)
                }
                fragment.nameOfActiveTempController = "heat"
                //change Image of progress bar to match heat button
                fragment.view!!.findViewById<ProgressBar>(R.id.smarthome_thermoProgressBar)!!.background = ContextCompat.getDrawable(fragment.binding.root.context, R.drawable.thermostat_heat_state)
            } else if (fragment.deviceModeValue.equals("auto", ignoreCase = true)) {
                fragment.isAdjustingTempForHeatCool = true
                val offButton = fragment.view!!.findViewById<Button>(R.id.thermoOff)
                // Here coolButton holds the heat button and autoButton holds the cool button, so
                // the call inactivates off, heat and cool.
                val coolButton = fragment.view!!.findViewById<Button>(R.id.thermoHeat)
                val autoButton = fragment.view!!.findViewById<Button>(R.id.thermoCool)
                fragment.inactivateButtons(offButton, coolButton, autoButton)
                // Set auto button on
                fragment.view!!.findViewById<Button>(R.id.thermoAuto)!!.setTextColor(ContextCompat.getColor(fragment.binding.root.context, android.R.color.white))
                fragment.view!!.findViewById<Button>(R.id.thermoAuto)!!.setBackgroundColor(ContextCompat.getColor(fragment.binding.root.context, android.R.color.holo_blue_light))
                // Auto mode shows both setpoints with heating first, for example "68 - 74".
                fragment.binding.setToValueID.text = "${fragment.heatingSetpointValue} - ${fragment.coolingSetpointValue}"
                if (!fragment.isTemperatureUnitCelcius) {
                    // No single setpoint applies in auto mode, so the counter for the current unit
                    // is reset to zero.
                    fragment.counter = 0
                } else {
                    fragment.mCounter = 0.0
                }
                fragment.nameOfActiveTempController = "Auto"
                //change Image of progress bar to match auto button
                fragment.view!!.findViewById<ProgressBar>(R.id.smarthome_thermoProgressBar)!!.background = ContextCompat.getDrawable(fragment.binding.root.context, R.drawable.thermostat_auto_state)
            } else {
                fragment.isAdjustingTempForHeatCool = true
                // Off mode shows the fragment's offString instead of a number.
                fragment.binding.setToValueID.text = fragment.offString
                // These names hold the auto, heat and cool buttons, so every button except off is
                // inactivated.
                val offButton = fragment.view!!.findViewById<Button>(R.id.thermoAuto)
                val coolButton = fragment.view!!.findViewById<Button>(R.id.thermoHeat)
                val autoButton = fragment.view!!.findViewById<Button>(R.id.thermoCool)
                fragment.inactivateButtons(offButton, coolButton, autoButton)
                // Set off button on
                fragment.view!!.findViewById<Button>(R.id.thermoOff)!!.setTextColor(ContextCompat.getColor(fragment.binding.root.context, android.R.color.white))
                fragment.view!!.findViewById<Button>(R.id.thermoOff)!!.setBackgroundColor(ContextCompat.getColor(fragment.binding.root.context, android.R.color.holo_blue_light))
                if (!fragment.isTemperatureUnitCelcius) {
                    // As in auto mode, the counter is reset because off mode has no setpoint.
                    fragment.counter = 0
                } else {
                    fragment.mCounter = 0.0
                }
                fragment.nameOfActiveTempController = "Off"
                //change Image of progress bar to OFF
                fragment.view!!.findViewById<ProgressBar>(R.id.smarthome_thermoProgressBar)!!.background = ContextCompat.getDrawable(fragment.binding.root.context, R.drawable.thermostat_off_state)
            }
            // Re-enable mode buttons
            fragment.binding.thermoHeat.isEnabled = true
            // This runs after whichever mode branch was taken, so all four mode buttons end up
            // enabled.
            fragment.binding.thermoCool.isEnabled = true
            fragment.binding.thermoAuto.isEnabled = true
            fragment.binding.thermoOff.isEnabled = true
            // The header text is set to a fixed "Thermostat" label at the end of every update.
            fragment.binding.thermostatText.text = "Thermostat"
        }
    }
}
