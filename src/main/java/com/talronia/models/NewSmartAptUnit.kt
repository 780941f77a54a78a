/*
 * Models one apartment unit with smart devices and fills its properties from the ParseObject that
 * the current ParseUser links under "smartAptUnit". The init block reads each field from its own
 * fetch() of that object. The JSON-valued fields (devices, tokens, pin codes) and the auto flag
 * are held as Any.
 */
package com.talronia.models

import android.util.Log
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseUser

data class NewSmartAptUnit(var smartAptUnitId: String = "",
                           var provider: String = "",
                           var buildingUnit: String = "",
                           var devices: Any = "",
                           var thermostatType: String = "",
                           var hasThermostatAuto: Any = "",
                           var token: Any = "",
                           var pinCodes: Any = "") {
    // Overwrites the given values with the current user's smart apartment unit fetched from Parse
    init {
        try {
            val queryAptBuilding = ParseUser.getCurrentUser().getParseObject("smartAptUnit")

            buildingUnit = queryAptBuilding.fetch<ParseObject>().getString("buildingUnit")
            devices = queryAptBuilding.fetch<ParseObject>().getJSONObject("devices")
            // Only the first letter is uppercased, so "abc" becomes "Abc".
            provider = queryAptBuilding.fetch<ParseObject>().getString("provider").capitalize()
            smartAptUnitId = queryAptBuilding.fetch<ParseObject>().objectId
            // All whitespace is stripped before capitalizing, so "smart stat" becomes "Smartstat";
            // a missing value yields the literal "no thermostat".
            thermostatType = if (queryAptBuilding.fetch<ParseObject>().getString("thermostatType") != null) {
                queryAptBuilding.fetch<ParseObject>().getString("thermostatType")
                        .replace("\\s".toRegex(), "").capitalize()
            } else {
                "no thermostat"
            }
            hasThermostatAuto = queryAptBuilding.fetch<ParseObject>().getBoolean("hasThermostatAuto")
            token = queryAptBuilding.fetch<ParseObject>().getJSONObject("tokens")
            pinCodes = queryAptBuilding.fetch<ParseObject>().getJSONObject("pinCodes")

        } catch (e: ParseException) {
            // A ParseException stops the assignments where it occurs: earlier properties keep
            // their fetched values and later ones keep their constructor values.
            Log.d("errorPE", "${e.message}")
        }
    }
}
