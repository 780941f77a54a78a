package com.talronia.smartHome.fragment

/** The thermostat page that TemperatureTimerTask refreshes once a set temperature was sent. */
class SetTemperatureAction(val fragment: NewThermostatFragment)
