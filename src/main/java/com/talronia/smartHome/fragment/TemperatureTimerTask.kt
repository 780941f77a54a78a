/*
 * Each time the timer fires, this task refreshes the owner fragment's thermostat data on the UI
 * thread.
 */
package com.talronia.smartHome.fragment

import java.util.TimerTask

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class TemperatureTimerTask(private val owner: SetTemperatureAction) : TimerTask() {

    override fun run() {
        // Timer callbacks run on a background thread, so the fragment update is launched in the UI
        // context.
        launch(UI) {
            owner.fragment.updateThemostatData()
        }
    }
}
