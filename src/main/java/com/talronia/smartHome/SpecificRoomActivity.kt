/*
 * Shows one room's lights, outlets and fan, built from that room's entries in the unit's "rooms"
 * JSON. onCreate splits devicesOf's result by deviceType into lights, sockets and fans, then hands
 * off to SpecificRoomActivityOnCreateRunnable. The adapters call the disable/enable callbacks with
 * a row position, and these switch the controls of every other visible row. Push updates come in
 * through the refresh methods, which move to the main thread first. isActivityActive stops new
 * socket refreshes from being scheduled once onDestroy has run.
 */
package com.talronia.smartHome

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.adapters.SpecificRoomLightsAdapter
import com.talronia.adapters.SpecificRoomSocketsAdapter
import com.talronia.databinding.ActivitySpecificRoomBinding
import com.talronia.helpers.SmartHomeHelper
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import org.json.JSONObject

/**
 * One room of the smart apartment (extras "roomName", "roomID"): its lights with a dimmer each and
 * one for all, its outlets with a switch each and one for all, and its fan's speed buttons.
 */
class SpecificRoomActivity : AppCompatActivity(), SpecificRoomLightsAdapter.DisableEnableLightsInterfaceListener,
        SpecificRoomSocketsAdapter.DisableEnableSocketsInterfaceListener {

    companion object {
        /**
         * Set in onCreate and not cleared in onDestroy. Whether the screen is live is therefore
         * told by isActivityActive, not by this field being null.
         */
        var specificRoomActivity: SpecificRoomActivity? = null
    }

    lateinit var binding: ActivitySpecificRoomBinding
    var isActivityActive = false
    lateinit var mUserSmartAptRoom: ArrayList<String>
    var listOfLightsInRoom = ArrayList<NewRoom>()
    var listOfSocketsInRoom = ArrayList<NewRoom>()
    var listOfFansInRoom = ArrayList<NewRoom>()
    var roomDevices = ArrayList<NewRoom>()
    var listOfSocketDevices = ArrayList<NewRoom>()
    var listOfFanDevices: List<NewRoom> = ArrayList()
    var listOfLightDeviceIdArray = ArrayList<String>()
    var listOfSocketDeviceIdArray = ArrayList<String>()
    var listOfFanDeviceIdArray = ArrayList<String>()
    /**
     * Each read of roomDeviceInfoAfterNotificationReceived appends the current light levels.
     * Nothing in this class removes them.
     */
    val listOfDevicesLevel = ArrayList<Any>()
    lateinit var newSmartAptUnit: NewSmartAptUnit
    lateinit var tokenObject: JSONObject
    lateinit var mToken: String
    var deviceInstallationId = ""
    var specificRoomID = ""
    lateinit var specificRoomLightAdapter: SpecificRoomLightsAdapter
    lateinit var specificRoomSocketAdapter: SpecificRoomSocketsAdapter
    val allLightsSeekbar get() = binding.allLightsSeekbar

    /** All devices of this room, read fresh from the unit; the light levels are queued for the all-lights bar. */
    val roomDeviceInfoAfterNotificationReceived: ArrayList<NewRoom>
        get() = devicesOf(NewSmartAptUnit()).also { devices ->
            devices.filter { it.deviceType.equals("light", true) }.forEach { listOfDevicesLevel.add(it.level) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_specific_room)
        specificRoomActivity = this
        isActivityActive = true
        // A missing roomID becomes empty. devicesOf then matches only a room whose id is also
        // empty.
        specificRoomID = intent.getStringExtra("roomID") ?: ""
        binding.specificRoomTextID.text = intent.getStringExtra("roomName")
        // getRoomDeviceInfoAfterAdjustingSeekbar and getRoomDeviceInfoAfterAdjustingSocket reread
        // this same object. roomDeviceInfoAfterNotificationReceived builds a new unit on every
        // read instead.
        newSmartAptUnit = NewSmartAptUnit()
        val devices = devicesOf(newSmartAptUnit)
        // Type matching ignores case, so "Light" counts as a light. A device whose type is none of
        // light, socket or fan lands in no list.
        roomDevices = ArrayList(devices.filter { it.deviceType.equals("light", true) })
        listOfSocketDevices = ArrayList(devices.filter { it.deviceType.equals("socket", true) })
        listOfFanDevices = devices.filter { it.deviceType.equals("fan", true) }
        binding.lightRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.outletsRecyclerView.layoutManager = LinearLayoutManager(this)
        // The device lists and both layout managers are ready before this runs.
        SpecificRoomActivityOnCreateRunnable(this).run()
    }

    // Every id the room screen's pieces look up is in its layout.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * super.onBackPressed is passed as a lambda, so OnBackPressedRunnable can call it.
     */
    override fun onBackPressed() = OnBackPressedRunnable(this) { super.onBackPressed() }.run()

    override fun onDestroy() {
        // Cleared before super, so refreshSpecificRoomSocketData stops posting refreshes.
        isActivityActive = false
        super.onDestroy()
    }

    /** The room's devices in the unit's data, one row each. */
    private fun devicesOf(unit: NewSmartAptUnit): ArrayList<NewRoom> {
        val list = ArrayList<NewRoom>()
        // unit.devices must be a JSONObject holding a "rooms" array. Otherwise the cast or
        // getJSONArray throws.
        val rooms = (unit.devices as JSONObject).getJSONArray("rooms")
        for (i in 0 until rooms.length()) {
            val room = rooms.getJSONObject(i)
            // Room ids are compared ignoring case. A room listed twice adds its devices twice.
            if (!room.getString("roomId").equals(specificRoomID, true)) continue
            val devices = room.getJSONArray("devices")
            for (j in 0 until devices.length()) {
                val device = devices.getJSONObject(j)
                val state = device.getJSONObject("state")
                // getString throws if any field is missing, while a missing level reads as 0
                // through optInt.
                list.add(NewRoom(room.getString("roomName"), room.getString("roomId"), device.getString("deviceType"),
                        device.getString("deviceId"), device.getString("deviceName"), state.getString("mode"), state.optInt("level")))
            }
        }
        return list
    }

    /** The room's lights as they are once the all-lights bar has set them to level. */
    fun getRoomDeviceInfoAfterAdjustingSeekbar(level: Int) = ArrayList(devicesOf(newSmartAptUnit)
            .filter { it.deviceType.equals("light", true) }.onEach { it.level = level; it.mode = if (level > 0) "on" else "off" })

    /** The room's outlets as they are once the all-outlets switch has turned them on or off. */
    fun getRoomDeviceInfoAfterAdjustingSocket(on: Boolean) = ArrayList(devicesOf(newSmartAptUnit)
            .filter { it.deviceType.equals("socket", true) }.onEach { it.mode = if (on) "on" else "off" })

    /** Highlights the fan button whose label is state. */
    fun setFanStateDisplay(state: String) {
        for (button in listOf(binding.fanOffID, binding.fanSpeedOneID, binding.fanSpeedTwoID, binding.fanSpeedThreeID)) {
            // Buttons are matched by their visible text, so state must equal a label exactly,
            // including case. A state that matches no label leaves all four grey and shows the
            // fan-on icon.
            val chosen = button.text.toString() == state
            button.setTextColor(ContextCompat.getColor(this, if (chosen) android.R.color.white else android.R.color.darker_gray))
            button.setBackgroundColor(ContextCompat.getColor(this, if (chosen) android.R.color.holo_blue_light else android.R.color.white))
        }
        Glide.with(this).load(if (state == binding.fanOffID.text.toString()) R.drawable.faniconoff else R.drawable.fanicon).into(binding.fanImageID)
    }

    /**
     * Forwards to SmartHomeHelper with the device type fixed to "fan". The result is whatever
     * fanDeviceController returns.
     */
    fun callCloudCodeForFanDevice(state: String, deviceIds: ArrayList<*>, provider: String, smartAptUnitId: String, installId: String, roomId: String, token: String) =
            SmartHomeHelper.fanDeviceController("fan", state, deviceIds, provider, smartAptUnitId, installId, roomId, token)

    // Called by the push service from its worker thread, so each hops to the main thread first.
    fun refreshSpecificRoomLightData() = runOnUiThread { refreshSpecificRoomLightData(this) }

    fun refreshSpecificRoomFanData() = runOnUiThread { refreshSpecificRoomFanData(this) }

    fun refreshSpecificRoomSocketData() = runOnUiThread {
        // Waits 4500 ms before the runnable reads socket data. isActivityActive is checked when
        // the runnable is posted, not when it runs.
        if (isActivityActive) Handler().postDelayed(SpecificRoomActivityRefreshSocketDataRunnable(this), 4500)
    }

    fun disableAllLights() { binding.allLightsSeekbar.isEnabled = false }

    fun enableAllLights() { binding.allLightsSeekbar.isEnabled = true }

    fun enableAllOutletSockets() {
        binding.allOutletsSocketID.isEnabled = true
        // Except is -1, which no bound row's adapter position equals, so every bound row's switch
        // is enabled.
        setRowsEnabled(binding.outletsRecyclerView, R.id.socketStateID, -1, true)
    }

    /**
     * Only the row seekbars change here; the all-lights bar has its own disableAllLights and
     * enableAllLights.
     */
    override fun disableLightsInterface(position: Int) = setRowsEnabled(binding.lightRecyclerView, R.id.lightSeekbarID, position, false)

    override fun enableLightsInterface(position: Int) = setRowsEnabled(binding.lightRecyclerView, R.id.lightSeekbarID, position, true)

    override fun disableSocketsInterface(position: Int) {
        // The all-outlets switch is disabled along with the other rows. enableAllOutletSockets
        // undoes both and also re-enables the row at position.
        binding.allOutletsSocketID.isEnabled = false
        setRowsEnabled(binding.outletsRecyclerView, R.id.socketStateID, position, false)
    }

    /** Enables or disables the control of every row but the one at position except. */
    private fun setRowsEnabled(list: RecyclerView, controlId: Int, except: Int, enabled: Boolean) {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // Only attached children are visited. A row scrolled off and bound again later keeps
            // whatever state its adapter gives it.
            if (list.getChildAdapterPosition(row) != except) row.findViewById<View>(controlId)!!.isEnabled = enabled
        }
    }
}
