/*
 * Fills the create/edit preset screen of NewAddPresetsActivity from a smart-home unit and, when
 * the activity was started with extras, from one saved preset. loadPresets first works off the
 * main thread: it builds a fresh NewSmartAptUnit, reads its thermostat, lock and room arrays, and
 * fetches the current Parse user. It then starts a UI coroutine that sets visibility, labels and
 * buttons. In edit mode that coroutine finds the preset whose presetId matches editPresetId,
 * replays its lock and thermostat commands onto the views, and turns its room entries into light,
 * socket and fan lists and maps stored on the activity. The loader keeps no state of its own, so
 * the activity's layout must be inflated before loadPresets runs; nearly every view lookup is
 * force-unwrapped.
 */
package com.talronia.smartHome

import android.support.v7.widget.CardView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.builder.NewRoomBuilder
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import com.parse.ParseObject
import com.parse.ParseUser

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only the activity reference. Every value it reads or writes, and every view it changes,
 * belongs to that activity, which is why the activity's preview methods see the maps filled here.
 */
internal class PresetsLoader(private val activity: NewAddPresetsActivity) {

///SET VALUES IN SCROLLERS AND OTHERS PER LOCK AND THERMOSTAT/// //
    fun loadPresets() = launch {
        // The outer launch uses the default dispatcher, so this body and the blocking user fetch
        // below stay off the main thread. The activity's newSmartHome is replaced here, before the
        // UI block reads its thermostat type and auto flag.
        activity.newSmartHome = NewSmartAptUnit()
        // A unit without "thermostats", "locks" or "rooms" reads that key as an empty array, so
        // its layout is hidden below.
        val `object` = activity.newSmartHome.devices as JSONObject
        //devices for thermo and locks
        val thermostats_Array = `object`.optJSONArray("thermostats") ?: JSONArray()
        val locks_Array = `object`.optJSONArray("locks") ?: JSONArray()
        val rooms_Array = `object`.optJSONArray("rooms") ?: JSONArray()
        // fetch() is a blocking Parse call, made here rather than in the UI block. The user is
        // loaded only when the intent carries extras, which is the same condition that later
        // selects edit mode; otherwise presetsOwner stays null and is never read.
        val presetsOwner: ParseObject? = if (activity.intent != null && activity.intent.extras != null) ParseUser.getCurrentUser().fetch() else null
        // View changes must run on the main thread. This coroutine is started with only the UI
        // dispatcher, not the outer coroutine's context, so the outer Job can finish before this
        // block does.
        launch(UI) {
        // Both branches apply the same rule. The thermostat layout is shown exactly when the
        // thermostats array is non-empty, whatever thermostatType says.
        if (!activity.newSmartHome.thermostatType.equals("no thermostat", ignoreCase = true)) {
            activity.findViewById<RelativeLayout>(R.id.thermostatLayout)!!.setVisibility(if (thermostats_Array.length() > 0) View.VISIBLE else View.GONE)
        } else {
            activity.findViewById<RelativeLayout>(R.id.thermostatLayout)!!.setVisibility(if (thermostats_Array.length() > 0) View.VISIBLE else View.GONE)
        }
        // Each of these layouts is shown only when its key exists and its array has at least one
        // element; for example, "locks": [] hides the door-lock layout.
        activity.findViewById<RelativeLayout>(R.id.doorLockLayout)!!.setVisibility(if (`object`.has("locks") && locks_Array.length() > 0) View.VISIBLE else View.GONE)
        activity.findViewById<RelativeLayout>(R.id.roomLayout)!!.setVisibility(if (`object`.has("rooms") && rooms_Array.length() > 0) View.VISIBLE else View.GONE)

        //GET THERMOSTAT DATA AND SET UP ICONS
            // For these three thermostat types, the auto button follows hasThermostatAuto. Every
            // other type always shows it.
            if (activity.newSmartHome.thermostatType.equals(activity.honeywellZWaveThermostat, ignoreCase = true) || activity.newSmartHome.thermostatType.equals(activity.ecobeeThermostat, ignoreCase = true) || activity.newSmartHome.thermostatType.equals(activity.honeywellTCC6000Thermostat, ignoreCase = true)) {
                // hasThermostatAuto must hold a non-null Boolean for these types, or the cast
                // throws before any view below is updated.
                val auto = activity.newSmartHome.hasThermostatAuto as Boolean
                activity.findViewById<Button>(R.id.thermoAuto)!!.visibility = if (auto) View.VISIBLE else View.GONE

            } else {
                activity.findViewById<Button>(R.id.thermoAuto)!!.setVisibility(View.VISIBLE)
            }
            // The set-to label starts at offString. A thermostat command in the edited preset
            // overwrites it further down.
            activity.findViewById<TextView>(R.id.setToValueID)!!.text = activity.offString
            // Only an explicit false selects the Fahrenheit label; any other value shows the
            // Celsius one.
            if (activity.isTemperatureUnitCelcius == false) {
                activity.findViewById<TextView>(R.id.degreeUnit)!!.text = activity.degreeUnitInFahrenheitDisplay
            } else {
                activity.findViewById<TextView>(R.id.degreeUnit)!!.text = activity.degreeUnitInCelsiusDisplay
            }
            // No extras means a new preset is being created. The edit-only block further down is
            // skipped in this case, and the placeholder prompts are shown instead.
            if (activity.intent!!.extras == null) {
                // Each check can only disable the save button or hide a card, never re-enable or
                // show it. Either device still unset is enough to block saving.
                if (activity.isLockSet == false) {
                    activity.findViewById<TextView>(R.id.savePresets)!!.setEnabled(false)
                    activity.findViewById<CardView>(R.id.cardDoorPreset)!!.setVisibility(View.GONE)
                }
                if (activity.isThermostatSet == false) {
                    activity.findViewById<TextView>(R.id.savePresets)!!.setEnabled(false)
                    activity.findViewById<CardView>(R.id.cardThermostatPreset)!!.setVisibility(View.GONE)
                }
                activity.findViewById<TextView>(R.id.frontdoorText)!!.text = "Set Front Door"
                activity.findViewById<TextView>(R.id.thermostatText)!!.text = "Set Thermostat"
            }
            // The toolbar title is set to "Create Preset" in both modes; nothing below changes it.
            activity.findViewById<TextView>(R.id.toolText)!!.text = "Create Preset"
            if (activity.intent != null) {
                if (activity.intent.extras != null) {
                    // Bundle.getString returns null for a missing key. A null editPresetId matches
                    // no preset in the scan below, so only the title field is filled.
                    activity.editIntent = activity.intent.extras!!.getString("comingFromEdit")
                    activity.editPresetTitle = activity.intent.extras!!.getString("editPresetTitle")
                    activity.editPresetId = activity.intent.extras!!.getString("editPresetID")
                    try {
                        // The user was fetched off the UI thread before this coroutine started.
                        val presets = presetsOwner!!.getJSONObject("smartAptPresets")
                        // The fetched user must hold smartAptPresets with a presets array. A
                        // missing key throws JSONException, which jumps to the catch and leaves
                        // everything after it in this block undone.
                        val array = presets.getJSONArray("presets")
                        //object to set states
                        var gotState: JSONObject
                        //array for thermo and setting actual values
                        val mThermoObjectList = ArrayList<JSONObject>()
                        if (mThermoObjectList.size > 0) mThermoObjectList.clear()
                        //loop for preset id
                        var i = 0
                        // The whole presets array is scanned with no early exit. If several
                        // presets share the matching id, their commands and rooms are all applied,
                        // and their thermostat states pile up in mThermoObjectList.
                        val len = array.length()
                        run {
                            while (i < len) {
                                // The id comparison ignores case, so an editPresetID of "ABC"
                                // matches a stored presetId of "abc".
                                if (array.getJSONObject(i).getString("presetId").equals(activity.editPresetId, ignoreCase = true)) {
                                    // A matching preset must carry both commands and rooms arrays,
                                    // or JSONException aborts the rest of the loading.
                                    val commands = array.getJSONObject(i).getJSONArray("commands")
                                    //array of selected rooms in presets
                                    val mRoomsArray = array.getJSONObject(i).getJSONArray("rooms")

                                    //loop for commands
                                    var j = 0
                                    val comLen = commands.length()
                                    while (j < comLen) {
                                        // Only "thermostat" and "lock" commands are acted on. Any
                                        // other deviceType is passed over without error.
                                        val deviceType = commands.getJSONObject(j).getString("deviceType")//thermostat/locks type

                                        //SET THERMOSTAT PRESETS WHICH WOULD BE APPLIED//
                                        when (deviceType) {
                                            "thermostat" -> {
                                                // Thermostat states are only collected here. They
                                                // are applied after the scan, and the branch is
                                                // chosen by how many were collected.
                                                activity.findViewById<CardView>(R.id.cardThermostatPreset)!!.setVisibility(View.VISIBLE)
                                                val thermoState = commands.getJSONObject(j).getJSONObject("state")//State of thermostat
                                                mThermoObjectList.add(thermoState)
                                            }
                                            "lock" -> {
                                                activity.findViewById<CardView>(R.id.cardDoorPreset)!!.setVisibility(View.VISIBLE)
                                                gotState = commands.getJSONObject(j).getJSONObject("state")
                                                // lockMode keeps the raw mode string, whatever its
                                                // value, for later use by the activity.
                                                activity.lockMode = gotState.getString("mode")

                                                // A mode other than "unlocked" or "locked" leaves
                                                // the icon and door status untouched. The card is
                                                // still shown, and isLockSet is still set below.
                                                when (activity.lockMode) {
                                                    "unlocked" -> {
                                                        // Glide loads the icon into doorSetStateImage
                                                        // asynchronously; the door status is set right away,
                                                        // without waiting for the image.
                                                        Glide.with(activity.applicationContext)
                                                                .load(R.drawable.unlockicon)
                                                                .into(activity.findViewById<ImageView>(R.id.doorSetStateImage))
                                                        activity.setDoorModeStatus("unlocked")
                                                    }
                                                    "locked" -> {
                                                        Glide.with(activity.applicationContext)
                                                                .load(R.drawable.lockedicon)
                                                                .into(activity.findViewById<ImageView>(R.id.doorSetStateImage))
                                                        activity.setDoorModeStatus("locked")
                                                    }
                                                }

                                                // Marks the lock as configured, whichever mode was
                                                // read.
                                                activity.isLockSet = true
                                            }
                                        }

                                        j++
                                    }
                                    // roomName ends up holding the name of the last room entry.
                                    // That one name is shown in the room header below, even when
                                    // the preset spans several rooms.
                                    var roomName = ""
                                    // All four maps keep insertion order. rmListToSet and
                                    // rmFanList are keyed by roomId and hold group-level settings;
                                    // mRoomLightList and rmSocketList are keyed by device id and
                                    // hold individual devices.
                                    val rmListToSet: MutableMap<String, NewRoom> = LinkedHashMap()
                                    val rmSocketList: MutableMap<String, NewRoom> = LinkedHashMap()
                                    val rmFanList: MutableMap<String, NewRoom> = LinkedHashMap()
                                    val mRoomLightList: MutableMap<String, NewRoom> = LinkedHashMap()

                                    var p = 0
                                    val roomAvailLen = mRoomsArray.length()
                                    // First pass over the room entries builds one group-level
                                    // NewRoom per light or socket entry.
                                    while (p < roomAvailLen) {
                                        val mNewRooms = NewRoom()

                                        // Every room entry, of any type, must have allLights and
                                        // allSockets booleans and a roomName. A missing one throws
                                        // JSONException and stops the loading.
                                        val allLights = mRoomsArray.getJSONObject(p).getBoolean("allLights")
                                        val allSockets = mRoomsArray.getJSONObject(p).getBoolean("allSockets")
                                        val mSpeficRoomName = mRoomsArray.getJSONObject(p).getString("roomName")
                                        roomName = mSpeficRoomName
                                        val mRoomId = mRoomsArray.getJSONObject(p).getString("roomId")


                                        val control = mRoomsArray.getJSONObject(p).getString("deviceType")
                                        // Sockets take their state from state.mode. Lights take an
                                        // integer level from state.arguments, so a non-numeric
                                        // arguments value throws JSONException.
                                        if (control.equals("socketGroup", ignoreCase = true)) {
                                            val mRoomState = mRoomsArray.getJSONObject(p).getJSONObject("state")
                                            val mRoomMode = mRoomState.getString("mode")
                                            mNewRooms.mode = mRoomMode
                                        } else if (control.equals("lightGroup", ignoreCase = true)) {
                                            val mRoomState = mRoomsArray.getJSONObject(p).getJSONObject("state")
                                            val mLightLevel = mRoomState.getInt("arguments")
                                            mNewRooms.level = mLightLevel
                                        }
                                        mNewRooms.roomName = mSpeficRoomName
                                        mNewRooms.roomId = mRoomId

                                        // Fan and other entries get a NewRoom in this pass, but it
                                        // is stored nowhere.
                                        when (control) {
                                            "lightGroup" -> {
                                                // When allLights is true, the name becomes "ALL
                                                // LIGHTS"; otherwise it is read from the entry's
                                                // deviceName.
                                                mNewRooms.deviceName = if (allLights) "ALL LIGHTS" else mRoomsArray.getJSONObject(p).getString("deviceName")
                                                // A later entry with the same roomId replaces an
                                                // earlier one. Two light groups in room "r1"
                                                // therefore leave only the second in rmListToSet.
                                                rmListToSet.put(mRoomId, mNewRooms)
                                            }
                                            "socketGroup" -> {
                                                mNewRooms.deviceName = if (allSockets) "ALL SOCKETS" else mRoomsArray.getJSONObject(p).getString("deviceName")

                                                // Socket group entries are stored in rmFanList,
                                                // which later feeds the activity's socketsMap and
                                                // the socket preview.
                                                rmFanList.put(mRoomId, mNewRooms)
                                            }
                                        }

                                        p++
                                    }


                                    // Second pass: records individual devices, meaning the entries
                                    // whose "all" flag is false, keyed by their first device id.
                                    p = 0
                                    val roomAvaillen = mRoomsArray.length()
                                    while (p < roomAvaillen) {
                                        val mNewRooms = NewRoom()
                                        val mSpeficRoomName = mRoomsArray.getJSONObject(p).getString("roomName")
                                        val mRoomId = mRoomsArray.getJSONObject(p).getString("roomId")
                                        // deviceId and deviceName must be non-empty arrays.
                                        // JSONArray.get(0) on an empty array throws JSONException,
                                        // and only the first element is used.
                                        val deviceId = mRoomsArray.getJSONObject(p).getJSONArray("deviceId")[0].toString()
                                        val deviceName = mRoomsArray.getJSONObject(p).getJSONArray("deviceName")[0].toString()
                                        val control = mRoomsArray.getJSONObject(p).getString("deviceType")
                                        when (control) {
                                            "lightGroup" -> {
                                                val mRoomState = mRoomsArray.getJSONObject(p).getJSONObject("state")
                                                val mLightLevel = mRoomState.getInt("arguments")
                                                mNewRooms.level = mLightLevel
                                                // Only individual light selections are kept here. A
                                                // group with allLights true is expanded per device
                                                // in the third pass instead.
                                                if (mRoomsArray.getJSONObject(p).getBoolean("allLights") == false) {
                                                    mNewRooms.roomName = mSpeficRoomName
                                                    mNewRooms.roomId = mRoomId
                                                    mNewRooms.deviceId = deviceId
                                                    mNewRooms.deviceName = deviceName

                                                    mRoomLightList.put(deviceId, mNewRooms)
                                                }
                                            }

                                            "socketGroup" -> {
                                                val mRoomState = mRoomsArray.getJSONObject(p).getJSONObject("state")
                                                var mRoomMode = mRoomState.getString("mode")
                                                mNewRooms.mode = mRoomMode
                                                // Same rule for sockets. Two entries with the same
                                                // first device id leave only the later one.
                                                if (mRoomsArray.getJSONObject(p).getBoolean("allSockets") == false) {
                                                    mNewRooms.roomName = mSpeficRoomName
                                                    mNewRooms.roomId = mRoomId
                                                    mNewRooms.deviceId = deviceId
                                                    mNewRooms.deviceName = deviceName

                                                    rmSocketList.put(deviceId, mNewRooms)
                                                }
                                            }


                                            "fanGroup" -> {
                                                val mRoomState = mRoomsArray.getJSONObject(p).getJSONObject("state")
                                                val fanMode = mRoomState.getString("arguments")
                                                var finalFanMode = ""
                                                // Maps the fan percentage to a speed step: "25"
                                                // gives "1", "50" gives "2" and "100" gives "3". Any
                                                // value not listed leaves the mode as an empty
                                                // string.
                                                when (fanMode) {
                                                    "0" -> finalFanMode = "0"
                                                    "25" -> finalFanMode = "1"
                                                    "50" -> finalFanMode = "2"
                                                    "100" -> finalFanMode = "3"
                                                }
                                                mNewRooms.mode = finalFanMode

                                                // Unlike the light and socket branches, fan entries
                                                // are stored only when allFans is true. They go
                                                // straight into the activity's fansMap, keyed by the
                                                // first device id.
                                                if (mRoomsArray.getJSONObject(p).getBoolean("allFans") == true) {
                                                    mNewRooms.roomName = mSpeficRoomName
                                                    mNewRooms.roomId = mRoomId
                                                    mNewRooms.deviceId = deviceId
                                                    mNewRooms.deviceName = deviceName

                                                    activity.fansMap.put(deviceId, mNewRooms)
                                                }
                                            }
                                        }
                                        p++


                                    }


                                    //FOR ALL DEVICES ANY OF ANY DEVICE//
                                    //loop for rooms
                                    //list for ids and controls
                                    val mListLightIds = ArrayList<String>()
                                    // The id lists gather the roomId of each group but are not
                                    // read afterwards.
                                    val mListSocketIds = ArrayList<String>()
                                    val mListFanIds = ArrayList<String>()
                                    val mFinalRoomList = ArrayList<NewRoom>()
                                    val mFinalSocketList = ArrayList<NewRoom>()
                                    val mFinalFansList = ArrayList<NewRoom>()
                                    // Third pass: expands each group whose "all" flag is true into
                                    // one NewRoom per device, copying the group's mode, level,
                                    // room name and room id.
                                    var k = 0
                                    val roomAvail = mRoomsArray.length()
                                    while (k < roomAvail) {
                                        val deviceIdArray = mRoomsArray.getJSONObject(k).getJSONArray("deviceId")
                                        val deviceType = mRoomsArray.getJSONObject(k).getString("deviceType")

                                        val deviceNameArray = mRoomsArray.getJSONObject(k).getJSONArray("deviceName")
                                        var finalLightIds = ""
                                        var finalSocketIds = ""
                                        var finalFanIds = ""
                                        val allLights = mRoomsArray.getJSONObject(k).getBoolean("allLights")
                                        val allSockets = mRoomsArray.getJSONObject(k).getBoolean("allSockets")
                                        // allFans is read from every entry here, so lights and
                                        // sockets must carry it too, or JSONException stops the
                                        // loading.
                                        val allFans = mRoomsArray.getJSONObject(k).getBoolean("allFans")
                                        val mRoomName = mRoomsArray.getJSONObject(k).getString("roomName")

                                        val roomControl = mRoomsArray.getJSONObject(k).getString("deviceType")
                                        var roomLightLevel = 0
                                        var mRoomId = ""
                                        // Derives a per-device mode from the group state. A light
                                        // level of 40 gives "on", and 0 gives "off". Sockets copy
                                        // state.mode, and fans keep the raw arguments string.
                                        when (roomControl) {
                                            "lightGroup" -> {
                                                val roomState = mRoomsArray.getJSONObject(k).getJSONObject("state")
                                                roomLightLevel = roomState.getInt("arguments")
                                                if (roomLightLevel > 0) {
                                                    finalLightIds = "on"

                                                } else {
                                                    finalLightIds = "off"
                                                }
                                                mRoomId = mRoomsArray.getJSONObject(k).getString("roomId")
                                                mListLightIds.add(mRoomId)
                                            }
                                            "socketGroup" -> {
                                                val socketState = mRoomsArray.getJSONObject(k).getJSONObject("state")
                                                finalSocketIds = socketState.getString("mode")
                                                mRoomId = mRoomsArray.getJSONObject(k).getString("roomId")
                                                mListSocketIds.add(mRoomId)
                                            }
                                            "fanGroup" -> {
                                                val roomState = mRoomsArray.getJSONObject(k).getJSONObject("state")
                                                finalFanIds = roomState.getString("arguments")
                                                mRoomId = mRoomsArray.getJSONObject(k).getString("roomId")
                                                mListFanIds.add(mRoomId)
                                            }
                                        }

                                        // Only the groups flagged as "all" are expanded.
                                        // Selections of single devices were already handled in the
                                        // second pass.
                                        when (roomControl) {// DEVICE TYPES//
                                            "lightGroup" -> if (allLights == true) {
                                                var d = 0
                                                val ds = deviceIdArray.length()
                                                // deviceId and deviceName are read in parallel by
                                                // index. A deviceName array shorter than deviceId
                                                // throws JSONException at the first missing index.
                                                while (d < ds) {
                                                    val newRoom = NewRoom()
                                                    newRoom.deviceType = deviceType
                                                    newRoom.deviceId = deviceIdArray[d].toString()
                                                    newRoom.deviceName = deviceNameArray[d].toString()

                                                    newRoom.mode = finalLightIds
                                                    newRoom.level = roomLightLevel
                                                    newRoom.roomName = mRoomName
                                                    newRoom.roomId = mRoomId
                                                    mFinalRoomList.add(newRoom)
                                                    d++
                                                }
                                            }

                                            "socketGroup" -> if (allSockets == true) {
                                                var d = 0
                                                val ds = deviceIdArray.length()
                                                while (d < ds) {
                                                    val mNewRooms = NewRoom()
                                                    mNewRooms.deviceType = deviceType
                                                    mNewRooms.deviceId = deviceIdArray[d].toString()
                                                    mNewRooms.deviceName = deviceNameArray[d].toString()
                                                    mNewRooms.mode = finalSocketIds
                                                    mNewRooms.roomName = mRoomName
                                                    mNewRooms.roomId = mRoomId
                                                    mFinalSocketList.add(mNewRooms)
                                                    d++
                                                }
                                            }

                                            "fanGroup" -> if (allFans == true) {
                                                var d = 0
                                                val ds = deviceIdArray.length()
                                                while (d < ds) {
                                                    var fanMode = ""
                                                    // Fan arguments of "0" give mode "Off", and anything
                                                    // else gives "On". The level is the parsed
                                                    // percentage, so "50" gives mode "On" with level 50.
                                                    // The fansMap entry from the second pass uses the
                                                    // step "2" instead.
                                                    if (finalFanIds == "0") {
                                                        fanMode = "Off"
                                                    } else {
                                                        fanMode = "On"
                                                    }
                                                    // The builder chain is split across this statement
                                                    // and the add below. Room name and id are set just
                                                    // before build().
                                                    val mNewRooms = NewRoomBuilder()
                                                        .deviceType(deviceType)
                                                        .deviceId(deviceIdArray[d].toString())
                                                        .deviceName(deviceNameArray[d].toString())
                                                        .mode(fanMode)
                                                        .level(Integer.parseInt(finalFanIds))
                                                    mFinalFansList.add(mNewRooms.roomName(mRoomName).roomId(mRoomId).build())
                                                    d++
                                                }
                                            }

                                        }

                                        k++
                                    }
                                    // These three lists replace whatever lists the activity held
                                    // before. The maps below are merged into instead.
                                    activity.list_RoomLights = mFinalRoomList
                                    activity.list_RoomSockets = mFinalSocketList
                                    activity.list_RoomFans = mFinalFansList
                                    val listIndiLights = activity.list_RoomLights

                                    // each room's lights replace any list already stored for that room
                                    for ((lightsRoomId, roomLights) in listIndiLights.groupBy { it.roomId }) {
                                        // Grouping expanded lights by roomId gives one list per
                                        // room. The cast holds because Kotlin's groupBy builds
                                        // each group as an ArrayList.
                                        activity.listOfLightsAfterAdjustingAllLights.put(lightsRoomId, roomLights as ArrayList<NewRoom>)
                                    }
                                    // putAll merges into the activity's maps. Keys from this
                                    // preset overwrite equal keys, and other keys already present
                                    // are kept.
                                    activity.lightsMapFromInterface.putAll(mRoomLightList)
                                    activity.lightsMap.putAll(rmListToSet)
                                    // A snapshot of the group-level light settings, in room order,
                                    // handed to the light preview.
                                    val rm = ArrayList(rmListToSet.values)

                                    // capitalize upper-cases only the first letter: "kitchen"
                                    // becomes "Kitchen".
                                    activity.findViewById<TextView>(R.id.specificRoom_TextID)!!.setText(roomName.capitalize())
                                    // The flags and maps are set before the preview call, so
                                    // anything the preview reads from them already reflects this
                                    // preset.
                                    activity.allLightsSeekbarChangedManually = true
                                    activity.individualLightAdjusted = true
                                    activity.setRoomsPresetPreview("remove", rm)
//TO SOCKETS//
                                    val listIndviSockets = activity.list_RoomSockets
                                    // Same per-room grouping for expanded sockets, replacing any
                                    // list already stored for the same room.
                                    for ((socketsRoomId, roomSockets) in listIndviSockets.groupBy { it.roomId }) {
                                        activity.listOfSocketsAfterAdjustingAllSockets.put(socketsRoomId, roomSockets as ArrayList<NewRoom>)
                                    }
                                    // Individual sockets are keyed by device id. socketsMap
                                    // receives the group-level socket entries collected in
                                    // rmFanList, keyed by roomId.
                                    activity.socketsMapFromInterface.putAll(rmSocketList)
                                    activity.socketsMap.putAll(rmFanList)
                                    val rmSock = ArrayList(rmFanList.values)


                                    activity.findViewById<TextView>(R.id.specificRoom_TextID)!!.setText(roomName.capitalize())
                                    activity.allOutletsCheckedManually = true
                                    activity.individualSocketAdjusted = true
                                    // The socket preview gets the group-level socket settings
                                    // collected in the first pass.
                                    activity.setSocketsInRoomPresetPreview("remove", rmSock)

//TO FANS//
                                    activity.findViewById<TextView>(R.id.specificRoom_TextID)!!.setText(roomName.capitalize())
                                    // The fan preview takes no list. fansMap and list_RoomFans
                                    // were already filled above, before this call.
                                    activity.isAllFansClickedManually = true
                                    activity.setFansInRoomPresetPreview("remove")


                                }
                                i++
                            }
                        }
                        // Runs once, after all presets have been scanned, so only the thermostat
                        // states from matching presets are counted here.
                        if (mThermoObjectList.size > 0) {
                            // Only one or two collected states are handled. Three or more leave
                            // the thermostat views as the earlier steps set them.
                            when (mThermoObjectList.size) {
                                1 -> {
                                    // With a single state, only its mode is used, and no setpoint
                                    // is shown.
                                    val mThermoMode = mThermoObjectList[0].getString("mode")
                                    activity.findViewById<TextView>(R.id.thermoMode)!!.text = mThermoMode.toUpperCase()
                                    activity.findViewById<TextView>(R.id.thermoSetValue)!!.setVisibility(View.GONE)
                                    activity.isThermostatSet = true
                                    // A mode-only command means no temperature was adjusted, so
                                    // this flag is cleared.
                                    activity.thermostatTemperatureAdjusted = false
                                    when (mThermoMode) {
                                        "heat" -> {
                                            activity.findViewById<TextView>(R.id.thermostatText)!!.text = "Thermostat set to\n " + mThermoMode.toUpperCase()

                                            // thermoSetValue was hidden just above, so this check
                                            // always passes on this path. The set-to label becomes
                                            // the "--" placeholder.
                                            if (activity.findViewById<TextView>(R.id.thermoSetValue)!!.visibility == View.GONE) {
                                                activity.findViewById<TextView>(R.id.setToValueID)!!.text = "--"
                                                activity.isAdjustingTempForHeatCool = true
                                                activity.isThermostatSet = true
                                            }

                                            // activateButton receives counter unchanged, because
                                            // this path sets no temperature.
                                            activity.activateButton(R.drawable.thermostat_heat_state, activity.findViewById(R.id.thermoHeat), activity.counter)
                                            activity.inactivateButtons(activity.findViewById<Button>(R.id.thermoAuto), activity.findViewById<Button>(R.id.thermoOff), activity.findViewById<Button>(R.id.thermoCool))
                                        }

                                        "cool" -> {
                                            activity.findViewById<TextView>(R.id.thermostatText)!!.text = "Thermostat set to\n " + mThermoMode.toUpperCase()
                                            if (activity.findViewById<TextView>(R.id.thermoSetValue)!!.visibility == View.GONE) {
                                                activity.findViewById<TextView>(R.id.setToValueID)!!.text = "--"

                                                activity.isAdjustingTempForHeatCool = true
                                                activity.isThermostatSet = true
                                            }
                                            activity.activateButton(R.drawable.thermostat_cool_state, activity.findViewById(R.id.thermoCool), activity.counter)
                                            activity.inactivateButtons(activity.findViewById<Button>(R.id.thermoOff), activity.findViewById<Button>(R.id.thermoHeat), activity.findViewById<Button>(R.id.thermoAuto))
                                        }

                                        "off" -> {
                                            // In the single-state case, "off" and "auto" set
                                            // neither isAdjustingTempForHeatCool nor a new set-to
                                            // label, except that auto shows "Auto".
                                            activity.findViewById<TextView>(R.id.thermostatText)!!.text = "Thermostat set to\n " + mThermoMode.toUpperCase()
                                            activity.activateButton(R.drawable.thermostat_off_state, activity.findViewById(R.id.thermoOff), activity.counter)
                                            activity.inactivateButtons(activity.findViewById<Button>(R.id.thermoAuto), activity.findViewById<Button>(R.id.thermoHeat), activity.findViewById<Button>(R.id.thermoCool))
                                        }

                                        "auto" -> {
                                            activity.findViewById<TextView>(R.id.thermostatText)!!.text = "Thermostat set to\n " + mThermoMode.toUpperCase()
                                            activity.findViewById<TextView>(R.id.setToValueID)!!.text = "Auto"
                                            activity.activateButton(R.drawable.thermostat_auto_state, activity.findViewById(R.id.thermoAuto), activity.counter)
                                            activity.inactivateButtons(activity.findViewById<Button>(R.id.thermoOff), activity.findViewById<Button>(R.id.thermoHeat), activity.findViewById<Button>(R.id.thermoCool))
                                        }
                                    }
                                }

                                // With two states, only the second one is read. Its mode picks the
                                // button, and its arguments give the setpoint; the first state is
                                // ignored.
                                2 -> {
                                    val mThermoMode = mThermoObjectList[1].getString("mode")
                                    val mThermoValue = mThermoObjectList[1].getString("arguments")
                                    activity.findViewById<TextView>(R.id.thermoMode)!!.text = mThermoMode.toUpperCase()
                                    activity.findViewById<TextView>(R.id.thermoSetValue)!!.text = mThermoValue
                                    activity.isThermostatSet = true
                                    // Marks the temperature as adjusted. The off and auto branches
                                    // below clear it again.
                                    activity.thermostatTemperatureAdjusted = true
                                    when (mThermoMode) {
                                        "heat" -> {
                                            activity.findViewById<TextView>(R.id.thermostatText)!!.text = "Thermostat set to\n " + mThermoMode.toUpperCase()
                                            if (activity.isTemperatureUnitCelcius == false) {
                                                // In Fahrenheit the setpoint must be an integer
                                                // string, for example "72", which sets counter to 72
                                                // and shows "72" as both values.
                                                activity.counter = Integer.parseInt(mThermoValue)
                                                activity.findViewById<TextView>(R.id.thermoSetValue)!!.text = activity.counter.toString()
                                                activity.heatingSetpointValue = mThermoValue
                                                activity.findViewById<TextView>(R.id.setToValueID)!!.text = activity.heatingSetpointValue
                                            } else {
                                                // In Celsius the setpoint is parsed as a Double.
                                                // "22" shows as "22.0" in thermoSetValue, while
                                                // setToValueID shows the raw "22".
                                                activity.mCounter = java.lang.Double.parseDouble(mThermoValue)
                                                activity.findViewById<TextView>(R.id.thermoSetValue)!!.text = activity.mCounter.toString()
                                                activity.mHeatingSetpointValue = mThermoValue
                                                activity.findViewById<TextView>(R.id.setToValueID)!!.text = activity.mHeatingSetpointValue
                                            }

                                            activity.isAdjustingTempForHeatCool = true
                                            activity.isThermostatSet = true
                                            // counter changes only on the Fahrenheit path, so in
                                            // Celsius the button is activated with the previous
                                            // counter value.
                                            activity.activateButton(R.drawable.thermostat_heat_state, activity.findViewById(R.id.thermoHeat), activity.counter)
                                            activity.inactivateButtons(activity.findViewById<Button>(R.id.thermoAuto), activity.findViewById<Button>(R.id.thermoOff), activity.findViewById<Button>(R.id.thermoCool))
                                        }

                                        "cool" -> {
                                            activity.findViewById<TextView>(R.id.thermostatText)!!.text = "Thermostat set to\n " + mThermoMode.toUpperCase()
                                            if (activity.isTemperatureUnitCelcius == false) {
                                                activity.counter = Integer.parseInt(mThermoValue)
                                                activity.findViewById<TextView>(R.id.thermoSetValue)!!.setText(activity.counter.toString())
                                                activity.coolingSetpointValue = mThermoValue
                                                activity.findViewById<TextView>(R.id.setToValueID)!!.text = activity.coolingSetpointValue
                                            } else {
                                                // Cool mirrors heat, but writes the cooling setpoint
                                                // fields instead of the heating ones.
                                                activity.mCounter = java.lang.Double.parseDouble(mThermoValue)
                                                activity.findViewById<TextView>(R.id.thermoSetValue)!!.setText(activity.mCounter.toString())
                                                activity.mCoolingSetpointValue = mThermoValue
                                                activity.findViewById<TextView>(R.id.setToValueID)!!.text = activity.mCoolingSetpointValue
                                            }
                                            activity.isAdjustingTempForHeatCool = true
                                            activity.isThermostatSet = true

                                            activity.activateButton(R.drawable.thermostat_cool_state, activity.findViewById(R.id.thermoCool), activity.counter)
                                            activity.inactivateButtons(activity.findViewById<Button>(R.id.thermoOff), activity.findViewById<Button>(R.id.thermoHeat), activity.findViewById<Button>(R.id.thermoAuto))
                                        }

                                        "off" -> {
                                            activity.findViewById<TextView>(R.id.thermostatText)!!.text = "Thermostat set to\n " + mThermoMode.toUpperCase()
                                            // An "off" second state still marks the thermostat as
                                            // set, clears the adjusted flag and puts offString
                                            // back in the set-to label.
                                            activity.isAdjustingTempForHeatCool = true
                                            activity.isThermostatSet = true
                                            activity.thermostatTemperatureAdjusted = false
                                            activity.activateButton(R.drawable.thermostat_off_state, activity.findViewById(R.id.thermoOff), activity.counter)
                                            activity.inactivateButtons(activity.findViewById<Button>(R.id.thermoAuto), activity.findViewById<Button>(R.id.thermoHeat), activity.findViewById<Button>(R.id.thermoCool))
                                            activity.findViewById<TextView>(R.id.setToValueID)!!.text = activity.offString
                                        }

                                        "auto" -> {
                                            activity.findViewById<TextView>(R.id.thermostatText)!!.text = "Thermostat set to\n " + mThermoMode.toUpperCase()
                                            // "auto" is handled like "off", except for the icon
                                            // and the "Auto" label.
                                            activity.isAdjustingTempForHeatCool = true
                                            activity.isThermostatSet = true
                                            activity.thermostatTemperatureAdjusted = false
                                            activity.activateButton(R.drawable.thermostat_auto_state, activity.findViewById(R.id.thermoAuto), activity.counter)
                                            activity.inactivateButtons(activity.findViewById<Button>(R.id.thermoOff), activity.findViewById<Button>(R.id.thermoHeat), activity.findViewById<Button>(R.id.thermoCool))
                                            activity.findViewById<TextView>(R.id.setToValueID)!!.text = "Auto"
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // A JSON error ends the parsing at that point. Views and activity fields
                        // changed before the error keep their new values.
                        e.printStackTrace()
                    }

                    // Sits after the try/catch, so the preset title is filled even when parsing
                    // failed. A null title leaves the field empty, since TextView.setText treats
                    // null as empty text.
                    activity.findViewById<EditText>(R.id.addNewPresetNameEditText)!!.setText(activity.editPresetTitle)
                }
            }
        }

    }
}
