package com.talronia.smartHome.fragment

/** The thermostat page whose mode buttons ThermostatButtonsSetup wires. */
internal class ResumeTask(val fragment: NewThermostatFragment)
