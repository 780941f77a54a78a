/*
 * Sends the preset map to the "createPreset" Parse cloud function in the background and acts in
 * its callback. On success it returns NewAddPresetsActivity to a blank new-preset state: it drops
 * the intent and edit id, clears the fan, light, socket and room collections, hides the previews
 * and the door and thermostat cards, re-enables controls, resets door and thermostat, and shows a
 * snackbar. On failure it only logs.
 */
package com.talronia.smartHome

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.talronia.R
import com.talronia.helpers.GeneralHelper
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseException
import de.hdodenhof.circleimageview.CircleImageView

/**
 * map is passed unchanged as the cloud function's parameters; activity is changed directly from
 * the callback.
 */
internal class CreatePresetTask(private val activity: NewAddPresetsActivity, private val map: Map<String, Any?>) {

    fun run() {
        // The String result is ignored; only whether e is null decides the branch.
        ParseCloud.callFunctionInBackground("createPreset", map, FunctionCallback<String> { _, e: ParseException? ->
            if (e == null) {
                //Processing Valid Data
                activity.intent = null
                activity.editPresetId = null
                activity.fanSpeedValue = ""
                activity.list_RoomFans.clear()
                activity.getFansMap().clear()
                activity.getFansMapFromInterface().clear()
                // Each !! throws if that view is missing from the activity's layout.
                activity.findViewById<RecyclerView>(R.id.presetRoomFanRecyclerPreview)!!.visibility = View.GONE
                activity.findViewById<CardView>(R.id.cardDoorPreset)!!.visibility = View.GONE
                activity.findViewById<CardView>(R.id.cardThermostatPreset)!!.visibility = View.GONE

                // The save button and the door, thermostat and room pickers are re-enabled so
                // another preset can be built.
                activity.findViewById<TextView>(R.id.savePresets)!!.isEnabled = true
                activity.findViewById<RelativeLayout>(R.id.doorLockLayout)!!.isEnabled = true
                activity.findViewById<RelativeLayout>(R.id.thermostatLayout)!!.isEnabled = true
                activity.findViewById<RelativeLayout>(R.id.roomLayout)!!.isEnabled = true
                activity.findViewById<CircleImageView>(R.id.clearPresetThermostat)!!.isEnabled = true
                activity.findViewById<CircleImageView>(R.id.clearPresetDoor)!!.isEnabled = true

                activity.setDoorToInitialState()
                activity.setThermostatToInitialState()

                activity.findViewById<EditText>(R.id.addNewPresetNameEditText)!!.setText("")

                //lights and sockets
                activity.list_RoomLights.clear()
                // Both the interface maps and the plain maps are cleared, here for lights and
                // below for sockets, so no device selection carries over.
                activity.getLightsMapFromInterface().clear()
                activity.getLightsMap().clear()
                activity.getListOfLightsAfterAdjustingAllLights().clear()
                activity.getListOfSocketsAfterAdjustingAllSockets().clear()
                activity.list_RoomSockets.clear()
                activity.getSocketsMapFromInterface().clear()
                activity.getSocketsMap().clear()
                activity.getMlistofroomids().clear()
                activity.getMlistofroomidsOfSocket().clear()

                activity.getMainRoomLightsList().clear()
                activity.getMainRoomSocketsList().clear()
                activity.getRoomGroupSocketList().clear()

                activity.findViewById<RecyclerView>(R.id.presetRoomRecyclerPreview)!!.visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.presetRoomSocketRecyclerPreview)!!.visibility = View.GONE

                // These flags mark the door lock and thermostat as not chosen for the next preset.
                activity.setLockSet(false)
                activity.setThermostatSet(false)
                activity.setThermostatTemperatureAdjusted(false)

                // The size check only skips clear on an empty map, so the result is the same
                // either way.
                if (activity.mainMap.size > 0) activity.mainMap.clear()

                GeneralHelper.showSnackBar(activity.findViewById<LinearLayout>(R.id.bottom_sheet), "Preset saved successfully!", activity.binding.root.context)
                Log.d("wentWrongBro", "today is great")
            } else {
                // On failure all screen state is left as it was, so the user's entries remain for
                // another attempt.
                Log.d("wentWrongBro", "${e.message}")
            }
        })
    }
}
