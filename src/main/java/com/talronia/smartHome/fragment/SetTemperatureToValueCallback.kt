/*
 * Parse cloud-function callback that logs "worked" when the call returns without an exception, or
 * the exception's message when it fails; the result string goes unused.
 */
package com.talronia.smartHome.fragment

import android.util.Log

import com.parse.FunctionCallback
import com.parse.ParseException

/**
 * Logs the outcome of a temperature change call.
 */
internal object SetTemperatureToValueCallback : FunctionCallback<String> {

    override fun done(s: String?, e: ParseException?) {
        if (e == null) {
            Log.e("whatiswrongThermo", "worked")
        } else {
            Log.e("whatiswrongThermo", "${e.message}")
        }
    }
}
