package com.talronia.smartHome.fragment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talronia.R
import com.talronia.models.NewSmartAptUnit

/**
 * A screen with the thermostat dial (`smarthome_thermoProgressBar`) that TemperatureTouchListener
 * steps: the controller's thermostat page, or the add-preset screen's thermostat.
 */
interface TemperatureDial {
    /**
     * Touch-down point in pixels. newGetXDistance and newGetYDistance measure from it in
     * millimetres: 160 px from it at xdpi 320 is half an inch, 12.7 mm.
     */
    var initialX: Float
    var initialY: Float
    var newXDistanceCovered: Float
    var newYDistanceCovered: Float
    val nameOfActiveTempController: String
    val isAdjustingTempForHeatCool: Boolean
    val thermostatText: TextView
    val pleaseWaitString: String
    val newSmartAptUnit: NewSmartAptUnit
    val honeywellZWaveThermostat: String
    val ecobeeThermostat: String
    val honeywellTCC6000Thermostat: String
    val isTemperatureUnitCelcius: Boolean
    var counter: Int
    /**
     * counter holds the set point in °F and mCounter in °C, as setPointChosen reads them.
     */
    var mCounter: Double
    /**
     * Nullable, because a screen may have no gesture detector.
     */
    val mDetector: GestureDetector?

    fun requireView(): View

    /** The finger left the dial on the set temperature shown (counter in °F, mCounter in °C). */
    fun setPointChosen()

    /** Sizes the set temperature (sizeA sp) and its unit (sizeB sp), marginDp below the top. */
    fun adjustViewOfSetToSection(marginDp: Int, sizeA: Float, sizeB: Float) {
        // Both views must be in the inflated layout, or the !! throws. The top margin is given in
        // dp and scaled by density: 20 dp at density 2.0 gives 40 px.
        val setTo = requireView().findViewById<TextView>(R.id.setToValueID)!!
        setTo.textSize = sizeA
        requireView().findViewById<TextView>(R.id.degreeUnit)!!.textSize = sizeB
        (setTo.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (marginDp * setTo.resources.displayMetrics.density).toInt()
        // Changing layoutParams in place does not lay the view out again; this request applies the
        // new margin.
        setTo.requestLayout()
    }

    /** Horizontal distance from the touch-down point, in millimetres. */
    fun newGetXDistance(x: Float, e: MotionEvent): Float = Math.abs(x - initialX) * 25.4f / requireView().resources.displayMetrics.xdpi

    /** Vertical distance from the touch-down point, in millimetres. */
    fun newGetYDistance(y: Float, e: MotionEvent): Float = Math.abs(y - initialY) * 25.4f / requireView().resources.displayMetrics.ydpi
}
