/*
 * Parse cloud-function callback that writes the outcome to the error log: "worked" when no
 * exception came back, otherwise the exception's message; the returned string is ignored.
 */
package com.talronia.smartHome.fragment

import android.util.Log

import com.parse.FunctionCallback
import com.parse.ParseException

/**
 * Logs the outcome of a temperature change call.
 */
internal object SetCelsiusTemperatureToValueCallback : FunctionCallback<String> {

    override fun done(s: String?, e: ParseException?) {
        if (e == null) {
            Log.e("whatiswrongThermo", "worked")
        } else {
            Log.e("whatiswrongThermo", "${e.message}")
        }
    }
}
