/*
 * Parse cloud-function callback that logs the change parameters it was built with when the call
 * succeeds, or the exception's message when it fails.
 */
package com.talronia.smartHome.fragment

import android.util.Log

import com.parse.FunctionCallback
import com.parse.ParseException

class ThermostatControllerCallback(private val changeParams: Map<*, *>) : FunctionCallback<String> {

    override fun done(result: String?, e: ParseException?) {
        if (e == null) {
            Log.e("whatiswrongThermo1", "thermostatController $changeParams")
        } else {
            Log.e("whatiswrongThermo1", "${e.message}")
        }
    }
}
