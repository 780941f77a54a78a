/*
 * Turns nearly vertical drags on the thermostat dial into heat or cool setpoint steps, and sends
 * the chosen setpoint from the thermostat page. TemperatureTouchListener keeps no state of its
 * own. The start point, the distances covered and the two counters (counter in whole Fahrenheit
 * degrees, mCounter in half Celsius degrees) all live on the owning TemperatureDial, so
 * ACTION_DOWN must reset them before ACTION_MOVE compares against them, and ACTION_UP then calls
 * setPointChosen. sendSetTemperature passes both counters and a refresh token to
 * setTemperatureToValue, disables the mode buttons, shows pleaseWaitString and schedules a
 * TemperatureTimerTask to run 7000 ms later.
 */
package com.talronia.smartHome.fragment

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.talronia.R
import com.talronia.models.NewSmartAptUnit

import java.util.Timer

import org.json.JSONObject

/**
 * Drags on the thermostat view to adjust the set-to temperature, and hands the owner the chosen
 * value when the finger lifts (the thermostat page sends it). Every event is also passed to the
 * owner's gesture detector.
 */
class TemperatureTouchListener(private val owner: TemperatureDial) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Through with(owner), unqualified names below such as counter, initialX, thermostatText
        // and setPointChosen belong to the TemperatureDial.
        with(owner) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("motionactionyo", "ACTION_DOWN")
                    // A new gesture clears both distances and records its start point; the MOVE
                    // branch compares the current x with initialX to tell which way the drag went
                    // sideways.
                    newXDistanceCovered = 0F
                    newYDistanceCovered = 0F
                    initialX = event.x
                    initialY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Drags do nothing in Off or Auto mode (compared ignoring case); any other
                    // mode name passes this check, but only "heat" and "cool" match a step block
                    // below.
                    if (!nameOfActiveTempController.equals("Off", ignoreCase = true)
                            && !nameOfActiveTempController.equals("Auto", ignoreCase = true)) {
                        // Skips the drag while the status text equals pleaseWaitString, which is
                        // the text sendSetTemperature puts up after sending a change.
                        if (!thermostatText.text.toString().equals(pleaseWaitString, ignoreCase = true)) {
                            Log.d("motionactionyomove", "ACTION_MOVE")
                            // ACTION_MOVE, now get the difference between the original box points (on ACTION_DOWN) and this current position to get the distance covered
                            val x = event.x
                            val y = event.y

                            try {
                                // Both distances are recomputed from this event on every move; the
                                // step test below needs a drag that is almost purely vertical,
                                // with an x distance under 1 and a y distance over 2.
                                newYDistanceCovered = newGetYDistance(y, event)
                                newXDistanceCovered = newGetXDistance(x, event)
                                // A move steps the value only while the owner's
                                // isAdjustingTempForHeatCool flag is set.
                                if (isAdjustingTempForHeatCool) {
                                    // This block handles moves right of the start point (initialX
                                    // < x) and the block at initialX > x handles moves left of it,
                                    // with the same stepping; a move whose x equals initialX
                                    // exactly matches neither and changes nothing.
                                    if (initialX < x && newXDistanceCovered < 1 && newYDistanceCovered > 2) {
                                        // Pauses 150 ms on the calling thread before each step,
                                        // which paces how fast repeated moves change the value; an
                                        // interruption jumps to the InterruptedException handler
                                        // and skips the step.
                                        Thread.sleep(150L)
                                        // Applies (8, 115f, 16f) to the set-to section while
                                        // dragging; ACTION_UP applies (0, 30f, 14f).
                                        adjustViewOfSetToSection(8, 115f, 16f)

                                        // Screen y grows downward, so a y smaller than
                                        // getHistoricalY(0, 0), the first pointer's oldest batched
                                        // sample in this event, means the finger moved up.
                                        if (event.y < event.getHistoricalY(0, 0)) {
                                            // user moving up
                                            if (nameOfActiveTempController.equals("heat", true) && (newSmartAptUnit.thermostatType.equals(honeywellZWaveThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(ecobeeThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(honeywellTCC6000Thermostat, true)))
                                                // The step applies only to the three thermostat
                                                // types compared above. Because the if has no
                                                // braces, the else below belongs to the unit test,
                                                // so other types get no step. Example for Celsius
                                                // heat: 31.5 goes to 32.0, and the next upward move
                                                // gives 32.5, which is clamped back to 32.0.
                                                if (isTemperatureUnitCelcius) {
                                                    mCounter += 0.5
                                                    if (mCounter > 32)
                                                        mCounter = 32.0

                                                    // Double.toString shows Celsius values with a
                                                    // decimal, such as "21.5" or "22.0"; the !! throws
                                                    // if setToValueID is not found in the view.
                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = mCounter.toString()
                                                } else {
                                                    //fahrenheit
                                                    counter += 1

                                                    // Fahrenheit heat setpoints rise by one degree per
                                                    // move and stop at 90.
                                                    if (counter > 90)
                                                        counter = 90

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = counter.toString()
                                                }

                                            // Cool limits are higher, up to 37 °C or 99 °F; with
                                            // mode "cool" the heat block above matches nothing, so
                                            // only this block steps.
                                            if (nameOfActiveTempController.equals("cool", true) && (newSmartAptUnit.thermostatType.equals(honeywellZWaveThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(ecobeeThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(honeywellTCC6000Thermostat, true)))
                                                if (isTemperatureUnitCelcius) {
                                                    mCounter += 0.5
                                                    if (mCounter > 37)
                                                        mCounter = 37.0

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = mCounter.toString()
                                                } else {
                                                    //fahrenheit
                                                    counter += 1

                                                    if (counter > 99)
                                                        counter = 99

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = counter.toString()
                                                }

                                        } else {
                                            // user moving down

                                            if (nameOfActiveTempController.equals("heat", true) && (newSmartAptUnit.thermostatType.equals(honeywellZWaveThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(ecobeeThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(honeywellTCC6000Thermostat, true)))
                                                if (isTemperatureUnitCelcius) {
                                                    // Moving down lowers a heat setpoint by the same
                                                    // steps, floored at 4.5 °C or 40 °F; for example 5.0
                                                    // becomes 4.5 and stays there on further moves.
                                                    mCounter -= 0.5

                                                    if (mCounter < 4.5)
                                                        mCounter = 4.5

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = mCounter.toString()
                                                } else {
                                                    counter -= 1

                                                    if (counter < 40)
                                                        counter = 40

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = counter.toString()
                                                }

                                            if (nameOfActiveTempController.equals("cool", true) && (newSmartAptUnit.thermostatType.equals(honeywellZWaveThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(ecobeeThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(honeywellTCC6000Thermostat, true)))
                                                if (isTemperatureUnitCelcius) {
                                                    mCounter -= 0.5

                                                    // Cool floors are 10 °C and 50 °F; in Fahrenheit, 51
                                                    // steps to 50, and the next step to 49 is raised
                                                    // back to 50.
                                                    if (mCounter < 10)
                                                        mCounter = 10.0

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = mCounter.toString()
                                                } else {
                                                    counter -= 1

                                                    if (counter < 50)
                                                        counter = 50

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = counter.toString()
                                                }


                                        }
                                    }
                                    // Mirror of the block above for a move left of the start
                                    // point, with the same distance test, pause, directions, steps
                                    // and limits.
                                    if (initialX > x && newXDistanceCovered < 1 && newYDistanceCovered > 2) {
                                        Thread.sleep(150L)
                                        adjustViewOfSetToSection(8, 115f, 16f)

                                        if (event.y < event.getHistoricalY(0, 0)) {
                                            // user moving up
                                            if (nameOfActiveTempController.equals("heat", true) && (newSmartAptUnit.thermostatType.equals(honeywellZWaveThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(ecobeeThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(honeywellTCC6000Thermostat, true)))
                                                if (isTemperatureUnitCelcius) {
                                                    mCounter += 0.5

                                                    if (mCounter > 32)
                                                        mCounter = 32.0

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = mCounter.toString()
                                                } else {
                                                    //fahrenheit
                                                    counter += 1

                                                    if (counter > 90)
                                                        counter = 90

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = counter.toString()
                                                }
                                            if (nameOfActiveTempController.equals("cool", true) && (newSmartAptUnit.thermostatType.equals(honeywellZWaveThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(ecobeeThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(honeywellTCC6000Thermostat, true)))
                                                if (isTemperatureUnitCelcius) {
                                                    mCounter += 0.5

                                                    if (mCounter > 37)
                                                        mCounter = 37.0

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = mCounter.toString()
                                                } else {
                                                    //fahrenheit
                                                    counter += 1

                                                    if (counter > 99)
                                                        counter = 99

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = counter.toString()
                                                }
                                        } else {
                                            // user moving down
                                            if (nameOfActiveTempController.equals("heat", true) && (newSmartAptUnit.thermostatType.equals(honeywellZWaveThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(ecobeeThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(honeywellTCC6000Thermostat, true)))
                                                if (isTemperatureUnitCelcius) {
                                                    mCounter -= 0.5

                                                    if (mCounter < 4.5)
                                                        mCounter = 4.5

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = mCounter.toString()
                                                } else {
                                                    counter -= 1

                                                    if (counter < 40)
                                                        counter = 40

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = counter.toString()
                                                }
                                            if (nameOfActiveTempController.equals("cool", true) && (newSmartAptUnit.thermostatType.equals(honeywellZWaveThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(ecobeeThermostat, true)
                                                            || newSmartAptUnit.thermostatType.equals(honeywellTCC6000Thermostat, true)))
                                                if (isTemperatureUnitCelcius) {
                                                    mCounter -= 0.5

                                                    if (mCounter < 10)
                                                        mCounter = 10.0

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = mCounter.toString()
                                                } else {
                                                    counter -= 1

                                                    if (counter < 50)
                                                        counter = 50

                                                    owner.requireView().findViewById<TextView>(R.id.setToValueID)!!.text = counter.toString()
                                                }
                                        }
                                    }
                                }

                            } catch (iae: IllegalArgumentException) {
                                // An IllegalArgumentException from anything in the try block is
                                // logged and the rest of this move is skipped; any step already
                                // made stays in the counters.
                                Log.e("iae", "${iae.message}")
                            } catch (ie: InterruptedException) {
                                Log.e("ie", "${ie.message}")
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Finger-up is under the same mode and please-wait checks as ACTION_MOVE, so a
                    // tap with no step still reaches setPointChosen with the counters unchanged.
                    if (!nameOfActiveTempController.equals("Off", ignoreCase = true)
                            && !nameOfActiveTempController.equals("Auto", ignoreCase = true)) {
                        if (!thermostatText.text.toString().equals(pleaseWaitString, ignoreCase = true)) {
                            Log.d("settotempHaha", counter.toString())

                            // Applies the (0, 30f, 14f) values to the set-to section, then calls
                            // setPointChosen; the stepped value is left in the owner's counter and
                            // mCounter.
                            adjustViewOfSetToSection(0, 30f, 14f)
                            setPointChosen()
                        }
                    }
                }
            }
        }
        // Runs after the branch for every event, including ignored drags and moves whose handling
        // threw a caught exception; the !! throws NullPointerException if mDetector is null.
        owner.mDetector!!.onTouchEvent(event)
        // Returning true claims the gesture, so after ACTION_DOWN this view keeps receiving the
        // MOVE and UP events.
        return true
    }
}

/** The thermostat page's finger-up: sends the set temperature and waits for the thermostat. */
internal fun sendSetTemperature(owner: NewThermostatFragment) {
    // Through with(owner), the names here refer to NewThermostatFragment's fields, not
    // TemperatureDial's.
    with(owner) {
        // The token of a new NewSmartAptUnit must be a JSONObject that holds a "refreshToken"
        // string; otherwise the cast or org.json's getString throws, and no request is sent.
        val jObject = NewSmartAptUnit().token as JSONObject
        val refreshToken = jObject.getString("refreshToken")

        // Both unit branches make the same call. Each passes the whole-degree counter and the
        // half-degree mCounter, together with the mode and device identifiers, so the callee
        // receives both values.
        if (isTemperatureUnitCelcius) {
            setTemperatureToValue(nameOfActiveTempController, counter, mCounter, newSmartAptUnit.smartAptUnitId,
                    deviceInstallationId, providerValue, deviceIdValue, refreshToken)
        } else {
            setTemperatureToValue(nameOfActiveTempController, counter, mCounter, newSmartAptUnit.smartAptUnitId,
                    deviceInstallationId, providerValue, deviceIdValue, refreshToken)
        }

        // All four mode buttons are disabled as soon as the request goes out, so no mode can be
        // picked while the change is pending.
        binding.thermoHeat.isEnabled = false
        binding.thermoCool.isEnabled = false
        binding.thermoAuto.isEnabled = false
        binding.thermoOff.isEnabled = false

        // The touch listener compares its status text against this please-wait string to ignore
        // drags and finger-ups.
        binding.thermostatText.text = pleaseWaitString

        val mTimer = Timer()
        // After 7000 ms, the timer's background thread runs
        // TemperatureTimerTask.
        mTimer.schedule(TemperatureTimerTask(SetTemperatureAction(owner)), 7000L)
    }
}
