/*
 * Sets up the thermostat mode buttons (heat, cool, auto, off) on the fragment reached through the
 * ResumeTask, after first calling setTemperature and getThermostatData. Each click shows its own
 * mode drawable on its button, marks the other three inactive, writes setpoint text into
 * setToValueID, disables all four buttons and shows a please-wait message. Seven seconds later it
 * calls updateThemostatData. Heat and cool set isAdjustingTempForHeatCool and load the fragment's
 * counter from the matching setpoint, while auto and off clear that flag. All shared state lives
 * on the fragment, and this class holds only the outer reference.
 */
package com.talronia.smartHome.fragment

import android.os.Handler
import android.widget.Button
import com.talronia.R
import org.jetbrains.anko.runOnUiThread

/**
 * run must be called after the fragment's view exists, because requireView throws
 * IllegalStateException when there is no view.
 */
internal class ThermostatButtonsSetup(private val outer: ResumeTask) : Runnable {

    override fun run() {
        outer.fragment.setTemperature()
        outer.fragment.getThermostatData()
        // Heat handler: it makes heat the active mode and seeds the counter from the heating
        // setpoint.
        outer.fragment.requireView().findViewById<Button>(R.id.thermoHeat)!!.setOnClickListener {
            outer.fragment.isAdjustingTempForHeatCool = true
            val heatButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoHeat)
            // activateButton gets the counter before the counter is reloaded below, so it receives
            // the value from before this click.
            outer.fragment.activateButton(R.drawable.thermostat_heat_state, heatButton, outer.fragment.counter)
            val offButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoOff)
            val cooldButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoCool)
            val autoButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoAuto)
            outer.fragment.inactivateButtons(offButton, cooldButton, autoButton)
            outer.fragment.binding.setToValueID.text = outer.fragment.getHeatingSetpointValue()
            if (!outer.fragment.isTemperatureUnitCelcius) {
                // When the unit is not Celsius the setpoint text must be a whole number. "72" sets
                // counter to 72, but text such as "72.5" makes parseInt throw
                // NumberFormatException.
                outer.fragment.counter = Integer.parseInt(outer.fragment.getHeatingSetpointValue())
            } else {
                // For Celsius the text is parsed as a double, so "21.5" passes 21.5 to
                // setMCounter.
                outer.fragment.setMCounter(java.lang.Double.parseDouble(outer.fragment.getHeatingSetpointValue()))
            }
            // Disabling all four buttons blocks further mode taps from this point, while the
            // please-wait text is shown.
            outer.fragment.binding.thermoHeat.isEnabled = false
            outer.fragment.binding.thermoCool.isEnabled = false
            outer.fragment.binding.thermoAuto.isEnabled = false
            outer.fragment.binding.thermoOff.isEnabled = false
            outer.fragment.binding.thermostatText.text = outer.fragment.pleaseWaitString
            // A Handler built with no arguments uses the Looper of the current thread. Click
            // listeners run on the main thread, so the 7000 ms (seven second) callback also runs
            // there, and runOnUiThread executes it directly.
            val handler = Handler()
            handler.postDelayed({
                outer.fragment.binding.root.context.runOnUiThread {
                    outer.fragment.updateThemostatData()
                }
            }, 7000L)
        }
        // Cool handler: it does the same steps as heat, but uses the cooling drawable and the
        // cooling setpoint.
        outer.fragment.requireView().findViewById<Button>(R.id.thermoCool)!!.setOnClickListener {
            outer.fragment.isAdjustingTempForHeatCool = true
            val cooldButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoCool)
            outer.fragment.activateButton(R.drawable.thermostat_cool_state, cooldButton, outer.fragment.counter)
            val offButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoOff)
            val heatButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoHeat)
            val autoButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoAuto)
            outer.fragment.inactivateButtons(offButton, heatButton, autoButton)
            outer.fragment.binding.setToValueID.text = outer.fragment.getCoolingSetpointValue()
            if (!outer.fragment.isTemperatureUnitCelcius) {
                // A non-integer cooling setpoint throws here, just as in the heat branch.
                outer.fragment.counter = Integer.parseInt(outer.fragment.getCoolingSetpointValue())
            } else {
                outer.fragment.setMCounter(java.lang.Double.parseDouble(outer.fragment.getCoolingSetpointValue()))
            }
            outer.fragment.binding.thermoHeat.isEnabled = false
            outer.fragment.binding.thermoCool.isEnabled = false
            outer.fragment.binding.thermoAuto.isEnabled = false
            outer.fragment.binding.thermoOff.isEnabled = false
            outer.fragment.binding.thermostatText.text = outer.fragment.pleaseWaitString
            val handler = Handler()
            handler.postDelayed({
                outer.fragment.binding.root.context.runOnUiThread {
                    outer.fragment.updateThemostatData()
                }
            }, 7000L)
        }
        outer.fragment.requireView().findViewById<Button>(R.id.thermoAuto)!!.setOnClickListener {
            // Unlike heat and cool, auto disables the buttons before it changes their appearance.
            outer.fragment.binding.thermoHeat.isEnabled = false
            outer.fragment.binding.thermoCool.isEnabled = false
            outer.fragment.binding.thermoAuto.isEnabled = false
            outer.fragment.binding.thermoOff.isEnabled = false
            // Auto clears the adjusting flag and leaves counter unchanged, so it is not reseeded
            // from either setpoint.
            outer.fragment.isAdjustingTempForHeatCool = false
            val autoButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoAuto)
            outer.fragment.activateButton(R.drawable.thermostat_auto_state, autoButton, outer.fragment.counter)
            val offButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoOff)
            val heatButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoHeat)
            val cooldButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoCool)
            outer.fragment.inactivateButtons(offButton, heatButton, cooldButton)
            // Auto shows both setpoints as a range, for example heating "68" and cooling "75"
            // display as "68 - 75".
            outer.fragment.binding.setToValueID.text = outer.fragment.getHeatingSetpointValue() + " - " + outer.fragment.getCoolingSetpointValue()
            outer.fragment.binding.thermostatText.text = outer.fragment.pleaseWaitString
            val handler = Handler()
            handler.postDelayed({
                outer.fragment.binding.root.context.runOnUiThread {
                    outer.fragment.updateThemostatData()
                }
            }, 7000L)
        }
        // Off handler: it follows the same order as auto.
        outer.fragment.requireView().findViewById<Button>(R.id.thermoOff)!!.setOnClickListener {
            outer.fragment.binding.thermoHeat.isEnabled = false
            outer.fragment.binding.thermoCool.isEnabled = false
            outer.fragment.binding.thermoAuto.isEnabled = false
            outer.fragment.binding.thermoOff.isEnabled = false
            outer.fragment.isAdjustingTempForHeatCool = false
            val offButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoOff)
            outer.fragment.activateButton(R.drawable.thermostat_off_state, offButton, outer.fragment.counter)
            val autoButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoAuto)
            val heatButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoHeat)
            val cooldButton = outer.fragment.requireView().findViewById<Button>(R.id.thermoCool)
            outer.fragment.inactivateButtons(autoButton, heatButton, cooldButton)
            // Instead of a setpoint, the fragment's offString is shown. The counter and the
            // Celsius value are left untouched.
            outer.fragment.binding.setToValueID.text = outer.fragment.offString
            outer.fragment.binding.thermostatText.text = outer.fragment.pleaseWaitString
            // The same seven second delayed call to updateThemostatData runs after every mode
            // change.
            val handler = Handler()
            handler.postDelayed({
                outer.fragment.binding.root.context.runOnUiThread {
                    outer.fragment.updateThemostatData()
                }
            }, 7000L)
        }
    }
}
