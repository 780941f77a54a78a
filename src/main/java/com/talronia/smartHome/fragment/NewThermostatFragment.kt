/*
 * Shows and controls the apartment's thermostat. onCreateView inflates the layout and makes a
 * fresh job and gesture detector. Each onResume runs ResumeDelay, and getThermostatData rereads
 * the unit and provider before updateThemostatData fills the views. The TemperatureDial members
 * hold the state that TemperatureTouchListener changes during a drag, and setPointChosen passes
 * the result to sendSetTemperature. Mode buttons go through activateButton, which marks the chosen
 * button and sends its lowercased label as the mode.
 */
package com.talronia.smartHome.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.parse.ParseCloud
import com.parse.ParseInstallation
import com.talronia.R
import com.talronia.databinding.FragmentThermostatBinding
import com.talronia.models.NewSmartAptUnit
import com.talronia.parse.ParseHelper
import kotlinx.coroutines.experimental.Job
import org.json.JSONObject

/**
 * The controller's thermostat page: the current temperature, the set temperature (dragged up or
 * down on the dial, in °F or, for apartments that use it, °C) and the Heat/Cool/Auto/Off buttons.
 */
class NewThermostatFragment : Fragment(), TemperatureDial {

    companion object {
        /**
         * Holds the latest instance, set in onCreate.
         */
        var mNewThermostatFragment: NewThermostatFragment? = null
    }

    lateinit var binding: FragmentThermostatBinding
    /**
     * Replaced in every onCreateView and cancelled in onDestroyView, because a cancelled Job stays
     * cancelled and cannot be reused for the next view.
     */
    var job = Job()
    override lateinit var newSmartAptUnit: NewSmartAptUnit
    var deviceIdValue = ""
    var deviceModeValue = ""
    var providerValue = ""
    var deviceInstallationId = ""
    var currentTemperature = ""
    @JvmField var heatingSetpointValue = ""
    @JvmField var coolingSetpointValue = ""
    /**
     * counter holds the set temperature in °F and mCounter holds it in °C. setTemperatureToValue
     * sends only the one that matches isTemperatureUnitCelcius.
     */
    override var counter = 0
    override var mCounter = 0.0
    override var isAdjustingTempForHeatCool = false
    /**
     * Read once, on first use. No active apartment, or hasCelcius not true, gives °F for the rest
     * of the fragment's life.
     */
    override val isTemperatureUnitCelcius by lazy { ParseHelper.getActiveApartment()?.hasCelcius == true }
    override var nameOfActiveTempController = ""
    override val pleaseWaitString = "Please wait..."
    val offString = "Off"
    // Thermostat types as the unit's thermostatType reads once its spaces are removed.
    override val honeywellZWaveThermostat = "HoneywellZWave"
    override val ecobeeThermostat = "Ecobee"
    override val honeywellTCC6000Thermostat = "HoneywellTCC6000"
    /**
     * Touch-down point and distances covered, kept across one drag on the dial.
     */
    override var initialX = 0f
    override var initialY = 0f
    override var newXDistanceCovered = 0f
    override var newYDistanceCovered = 0f
    override var mDetector: GestureDetector? = null

    fun getHeatingSetpointValue() = heatingSetpointValue

    fun getCoolingSetpointValue() = coolingSetpointValue

    override val thermostatText: TextView get() = binding.thermostatText

    /**
     * Throws outside the view's lifetime. TemperatureDial's default methods reach views through
     * this.
     */
    override fun requireView() = view!!

    override fun setPointChosen() = sendSetTemperature(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNewThermostatFragment = this
        deviceInstallationId = ParseInstallation.getCurrentInstallation().installationId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_thermostat, container, false)
        job = Job()
        // Given an empty SimpleOnGestureListener, so the detector reacts to no gesture by itself.
        mDetector = GestureDetector(context, GestureDetector.SimpleOnGestureListener())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ResumeDelay(this).run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
    }

    /** Shows the temperature unit and lets a drag on the dial change the set temperature. */
    fun setTemperature() {
        binding.degreeUnit.text = if (isTemperatureUnitCelcius) "°C" else "°F"
        binding.smarthomeThermoProgressBar.setOnTouchListener(TemperatureTouchListener(this))
    }

    fun getThermostatData() {
        // A new unit is read on each call. smartAptUnitId in activateButton comes from this
        // object, so this must run before any mode button is pressed.
        newSmartAptUnit = NewSmartAptUnit()
        providerValue = newSmartAptUnit.provider
        updateThemostatData()
    }

    /** Re-reads the thermostat into the views; callable from any thread. */
    fun updateThemostatData() = UpdateThermostatDataRunnable(this).run()

    /** Shows the button's mode as chosen and sends it to the thermostat. */
    fun activateButton(drawableRes: Int, button: Button?, counter: Int) {
        // A null button throws here.
        button!!.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
        button.setBackgroundColor(ContextCompat.getColor(binding.root.context, android.R.color.holo_blue_light))
        binding.smarthomeThermoProgressBar.background = ContextCompat.getDrawable(binding.root.context, drawableRes)
        // The refresh token comes from a fresh unit on every press.
        val refreshToken = (NewSmartAptUnit().token as JSONObject).getString("refreshToken")
        // The mode sent is the label in lower case, so "Heat" becomes "heat".
        changeThermostatMode(button.text.toString().toLowerCase(), deviceIdValue, providerValue,
                newSmartAptUnit.smartAptUnitId, deviceInstallationId, refreshToken)
    }

    fun inactivateButtons(first: Button?, second: Button?, third: Button?) {
        // All three buttons must be non-null. Each is set to grey text on white.
        for (button in listOf(first!!, second!!, third!!)) {
            button.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.darker_gray))
            button.setBackgroundColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
        }
    }

    /** Sends the set temperature for mode: counter in °F, mCounter in °C. */
    fun setTemperatureToValue(mode: String, counter: Int, mCounter: Double, smartAptUnitId: String, installId: String,
                              provider: String, deviceId: String, refreshToken: String) {
        // In °C the argument is the Double, such as 21.5. In °F it is the Int, such as 72.
        val state = mapOf("mode" to mode, "arguments" to if (isTemperatureUnitCelcius) mCounter else counter)
        val params = mapOf("deviceType" to "thermostat", "deviceId" to deviceId, "provider" to provider, "command" to "setTemperature",
                "state" to state, "smartAptUnit" to smartAptUnitId, "installId" to installId, "refresh" to refreshToken)
        // Each unit gets its own callback.
        ParseCloud.callFunctionInBackground("smartApartmentCommand", params,
                if (isTemperatureUnitCelcius) SetCelsiusTemperatureToValueCallback else SetTemperatureToValueCallback)
    }
}

/** ThermostatButtonsSetup's way of setting the °C counter. */
fun NewThermostatFragment.setMCounter(value: Double) { mCounter = value }
