/*
 * Lists rooms in a bottom-sheet RecyclerView. When a room row is tapped, it switches the shared
 * preset screen, reached through the static mNewAddPresetsActivity, to that room's detail view.
 * The tap handler parses the room's deviceIdArray JSON into light, socket and fan NewRoom entries
 * and reports each group and its size to the hosting Context through RoomIdInterfaceListener. It
 * then fills the light and socket RecyclerViews and wires the fan speed buttons. Every report goes
 * through the Context, so the Context must implement RoomIdInterfaceListener or the first tap
 * throws a ClassCastException.
 */
package com.talronia.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.animation.NewCQAnimation
import com.talronia.builder.NewRoomBuilder
import com.talronia.databinding.ListItemRoomsForBottomSheetBinding
import com.talronia.models.NewRoom
import com.talronia.smartHome.NewAddPresetsActivity.Companion.mNewAddPresetsActivity
import java.util.ArrayList
import org.json.JSONArray

class PresetBottomSheetDeviceAdapter(val context: Context, private val bottomSheetDeviceList: ArrayList<NewRoom>) : RecyclerView.Adapter<PresetBottomSheetDeviceAdapter.BindingHolder>() {
    /**
     * Every helper below reassigns this from context just before use, so it is always initialised
     * when a callback fires, even though nothing sets it at construction.
     */
    lateinit var mRoomIdInterfaceListener: RoomIdInterfaceListener

    /**
     * Last fan speed chosen on the detail screen, one of "0" to "3". It stays empty until a fan
     * button is pressed.
     */
    var fanLevel = ""

    /**
     * The hosting Context receives these callbacks as a room opens: the clicked flag first, then
     * the device lists and counts for each type, and the room ID last. getFanSpeedLevel fires
     * later, on each fan button press.
     */
    interface RoomIdInterfaceListener {
        fun getRoomIdInterface(id: String)
        fun getDevicesCountInterface(count: Int)
        fun getDevicesListInterface(lightsInRoomList: ArrayList<NewRoom>)
        fun isParticularRoomLayoutClicked(isClicked: Boolean)
        fun getSocketDevicesCountInterface(count: Int)
        fun getSocketDevicesListInterface(socketsInRoomList: ArrayList<NewRoom>)
        fun getFanSpeedLevel(speed: String, list: ArrayList<NewRoom>)
        fun getFanDevicesCountInterface(count: Int)
        fun getFanDevicesListInterface(fansInRoomList: ArrayList<NewRoom>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemRoomsForBottomSheetBinding>(LayoutInflater.from(parent.context),
                R.layout.list_item_rooms_for_bottom_sheet, parent, false)
        return BindingHolder(binding)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val deviceRoomList = bottomSheetDeviceList[position]
        val binding = holder.binding
        // Hands the room to the row's data binding under variable id 67, then flushes it at once
        // so the row shows this item before the name is set by hand.
        binding.setVariable(67, deviceRoomList)
        binding.executePendingBindings()
        val deviceRoomName = deviceRoomList.roomName
        val roomNameID = binding.deviceNameId
        roomNameID.text = deviceRoomName
        // The listener is replaced on each bind, so a recycled row always opens the room it
        // currently shows.
        binding.root.setOnClickListener {
            getRoomLayoutIsClicked(true)
            /**
             * Short pause after notifying the activity that a room was clicked.
             */
            Thread.sleep(100)
            /**
             * Room contents are shown only when neither the door nor the thermostat layout is selected.
             */
            if (!mNewAddPresetsActivity.clickedStatusOfDoorLayout && !mNewAddPresetsActivity.clickedStatusOfThermostatLayout) {
                // Resets the shared all-lights and all-outlets controls before the new room loads,
                // so values from a previously opened room do not carry over.
                mNewAddPresetsActivity.allLightsSeekBar.progress = 0
                mNewAddPresetsActivity.allOutletsSocketID.isChecked = false
                Glide.with(context).load(R.drawable.alllightsoff).into(mNewAddPresetsActivity.allLightsImage)
                mNewAddPresetsActivity.loadingLayout.visibility = View.GONE
                mNewAddPresetsActivity.lightsCardViewLayout.visibility = View.VISIBLE
                mNewAddPresetsActivity.setIsAllOutletsCheckedManually()
                mNewAddPresetsActivity.setIsAllFansClickedManually()
                /**
                 * Show Layout below with animation
                 */
                NewCQAnimation.showAnimationInActionFromCenter(mNewAddPresetsActivity.layoutToShowSmartDeviceSpecificRoom)
                /**
                 * Here changing background color to android(Mobile's) default color.
                 */
                mNewAddPresetsActivity.specificRoomCoordinatorLayout.setBackgroundColor(android.R.color.transparent)
                // On entering a room the save button reads DONE but stays grey and disabled. The
                // bottom sheet and add-presets layout are made invisible rather than gone, so they
                // keep their layout space.
                mNewAddPresetsActivity.savePresetsLayout.text = "DONE"
                mNewAddPresetsActivity.savePresetsLayout.setTextColor(context.getColor(android.R.color.darker_gray))
                mNewAddPresetsActivity.savePresetsLayout.isEnabled = false
                mNewAddPresetsActivity.bottomSheetLayout.visibility = View.INVISIBLE
                mNewAddPresetsActivity.addPresetsLayout.visibility = View.INVISIBLE
                mNewAddPresetsActivity.specificRoomTextID.text = deviceRoomName.capitalize()
                val deviceListInsideRoom = ArrayList<NewRoom>()
                val socketListInsideRoom = ArrayList<NewRoom>()
                val fanListInsideRoom = ArrayList<NewRoom>()
                // Throws ClassCastException if deviceIdArray holds anything other than a
                // JSONArray. Each element must have deviceId, deviceType, deviceName and a state
                // object with mode, or getJSONObject/getString throws JSONException. Mode is read
                // for every device, sockets included.
                val devicesArray = deviceRoomList.deviceIdArray as JSONArray
                val devicesArraySize = devicesArray.length()
                val deviceIDArray = ArrayList<String>()
                val socketIDArray = ArrayList<String>()
                val fanIDArray = ArrayList<String>()
                for (index in 0 until devicesArraySize) {
                    val deviceID = devicesArray
                            .getJSONObject(index)
                            .getString("deviceId")
                    val deviceMode = devicesArray.getJSONObject(index).getJSONObject("state").getString("mode")
                    val deviceType = devicesArray.getJSONObject(index).getString("deviceType")
                    val deviceName = devicesArray.getJSONObject(index).getString("deviceName")
                    // Types are matched ignoring case, so "Light" and "LIGHT" both count. Any
                    // other type is skipped and appears in no list.
                    if (deviceType.equals("light", true)) {
                        deviceIDArray.add(deviceID)
                        val singleDevice = NewRoom()
                        singleDevice.roomName = deviceRoomName
                        singleDevice.roomId = deviceRoomList.roomId
                        singleDevice.mode = deviceMode
                        singleDevice.deviceName = deviceName
                        singleDevice.deviceType = deviceType
                        singleDevice.deviceId = deviceID
                        // The same deviceIDArray list is passed to every light and keeps growing
                        // as the loop runs; it is not a per-device list.
                        singleDevice.deviceIdArray = deviceIDArray
                        deviceListInsideRoom.add(singleDevice)
                    } else if (deviceType.equals("socket", true)) {
                        socketIDArray.add(deviceID)
                        // Sockets are built without a mode, unlike lights and fans.
                        val singleSocket = NewRoomBuilder()
                                .roomName(deviceRoomName)
                                .roomId(deviceRoomList.roomId)
                                .deviceName(deviceName)
                                .deviceType(deviceType)
                                .deviceId(deviceID)
                                .deviceIdArray(socketIDArray)
                                .build()
                        socketListInsideRoom.add(singleSocket)
                    } else if (deviceType.equals("fan", true)) {

                        mNewAddPresetsActivity.setFanLevel(context)
                        fanIDArray.add(deviceID)
                        // With several fans, the label ends up showing the last fan's name in
                        // upper case.
                        mNewAddPresetsActivity.fanText.text = deviceName.toUpperCase()
                        val singleFan = NewRoomBuilder()
                                .roomName(deviceRoomName)
                                .roomId(deviceRoomList.roomId)
                                .mode(deviceMode)
                                .deviceName(deviceName)
                                .deviceType(deviceType)
                                .deviceId(deviceID)
                                .deviceIdArray(fanIDArray)
                                .build()
                        fanListInsideRoom.add(singleFan)

                        /**
                         * Below functions are getFanDevices Count and List Call with the list
                         */
                        getFanDevicesList(fanListInsideRoom)
                        // Fan reports happen inside the loop, once per fan, each with the list so
                        // far. A room with two fans sends counts 1 then 2, whereas lights and
                        // sockets are reported once after the loop.
                        getFanDevicesCount(fanListInsideRoom.size)
                    }
                }
                /**
                 * Below functions are getDevices Count and List Call with the list
                 */
                getDevicesList(deviceListInsideRoom)
                // Light and socket reports are sent even when a list is empty, so the listener
                // gets a count of 0 for a room without that type.
                getDevicesCount(deviceListInsideRoom.size)
                /**
                 * Below functions are getSocketDevices Count and List Call with the list
                 */
                getSocketDevicesList(socketListInsideRoom)
                getSocketDevicesCount(socketListInsideRoom.size)
                // Adapters are created only for non-empty lists; for an empty one the recycler
                // keeps whatever adapter it had.
                if (deviceListInsideRoom.size > 0) {
                    /**
                     *
                     * Below lines of code will set list in lightRecyclerViewLayout and we add contents using adapter
                     *
                     */
                    mNewAddPresetsActivity.getLinearLayoutManager(context)
                    // A fresh adapter holding this room's list is made each time the room is
                    // opened.
                    val devicesAdapter = PresetSetLightsAdapter(context, deviceListInsideRoom)
                    mNewAddPresetsActivity.lightRecyclerViewLayout.adapter = devicesAdapter
                    devicesAdapter.notifyDataSetChanged()
                }

                if (socketListInsideRoom.size > 0) {
                    /**
                     *
                     * Below lines of code will set list in socketRecyclerViewLayout and we add contents using adapter
                     *
                     */
                    mNewAddPresetsActivity.getLinearLayoutManagerForSocket(context)
                    // The socket card is shown, and the all-outlets switch made clickable, only
                    // when the room has at least one socket.
                    mNewAddPresetsActivity.socketsCardViewLayout.visibility = View.VISIBLE
                    mNewAddPresetsActivity.allOutletsSocketID.isClickable = true
                    val socketAdapter = PresetSetSocketsAdapter(context, socketListInsideRoom)
                    mNewAddPresetsActivity.socketRecyclerViewLayout.adapter = socketAdapter
                    socketAdapter.notifyDataSetChanged()
                }
                if (fanListInsideRoom.size > 0) {
                    mNewAddPresetsActivity.fanCardView.visibility = View.VISIBLE
                    // Each button overwrites any earlier listener, so after switching rooms,
                    // presses go to the fan list of the most recently opened room. Pressing speed
                    // two, for example, sets fanLevel to "2" and passes it with that list to
                    // getFanSpeedLevel.
                    mNewAddPresetsActivity.getfanOffIDButton().setOnClickListener {
                        fanLevel = "0"
                        getFanSpeedLevelValue(fanLevel, fanListInsideRoom)
                    }
                    mNewAddPresetsActivity.getfanSpeedOneIDButton().setOnClickListener {
                        fanLevel = "1"
                        getFanSpeedLevelValue(fanLevel, fanListInsideRoom)
                    }
                    mNewAddPresetsActivity.getfanSpeedTwoIDButton().setOnClickListener {
                        fanLevel = "2"
                        getFanSpeedLevelValue(fanLevel, fanListInsideRoom)
                    }
                    mNewAddPresetsActivity.getfanSpeedThreeIDButton().setOnClickListener {
                        fanLevel = "3"
                        getFanSpeedLevelValue(fanLevel, fanListInsideRoom)
                    }
                }
                /**
                 * Send room ID to activity
                 */
                getRoomId(deviceRoomList.roomId)
            }
        }
    }

    override fun getItemCount(): Int {
        return bottomSheetDeviceList.size
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set the room and reach deviceNameId
     * directly.
     */
    inner class BindingHolder(val binding: ListItemRoomsForBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each of these helpers casts the Context to the listener on every call and forwards one
     * value. A Context that doesn't implement the interface fails here with ClassCastException.
     */
    fun getRoomId(id: String) {
        mRoomIdInterfaceListener = (context as RoomIdInterfaceListener)
        mRoomIdInterfaceListener.getRoomIdInterface(id)
    }

    fun getDevicesCount(deviceCount: Int) {
        mRoomIdInterfaceListener = (context as RoomIdInterfaceListener)
        mRoomIdInterfaceListener.getDevicesCountInterface(deviceCount)
    }

    fun getDevicesList(lightsListInRoom: ArrayList<NewRoom>) {
        mRoomIdInterfaceListener = (context as RoomIdInterfaceListener)
        mRoomIdInterfaceListener.getDevicesListInterface(lightsListInRoom)
    }

    /**
     * Called before the door and thermostat flags are checked, so the listener learns of the click
     * even when the room view is then not opened.
     */
    fun getRoomLayoutIsClicked(isClicked: Boolean) {
        mRoomIdInterfaceListener = (context as RoomIdInterfaceListener)
        mRoomIdInterfaceListener.isParticularRoomLayoutClicked(isClicked)
    }

    fun getSocketDevicesCount(deviceCount: Int) {
        mRoomIdInterfaceListener = (context as RoomIdInterfaceListener)
        mRoomIdInterfaceListener.getSocketDevicesCountInterface(deviceCount)
    }

    fun getSocketDevicesList(socketsListInRoom: ArrayList<NewRoom>) {
        mRoomIdInterfaceListener = (context as RoomIdInterfaceListener)
        mRoomIdInterfaceListener.getSocketDevicesListInterface(socketsListInRoom)
    }

    /**
     * Invoked from the fan button listeners, not during the room tap itself.
     */
    fun getFanSpeedLevelValue(speed: String, list: ArrayList<NewRoom>) {
        mRoomIdInterfaceListener = (context as RoomIdInterfaceListener)
        mRoomIdInterfaceListener.getFanSpeedLevel(speed, list)
    }

    fun getFanDevicesCount(deviceCount: Int) {
        mRoomIdInterfaceListener = (context as RoomIdInterfaceListener)
        mRoomIdInterfaceListener.getFanDevicesCountInterface(deviceCount)
    }

    /**
     * Receives the growing fan list once for each fan found.
     */
    fun getFanDevicesList(fansListInRoom: ArrayList<NewRoom>) {
        mRoomIdInterfaceListener = (context as RoomIdInterfaceListener)
        mRoomIdInterfaceListener.getFanDevicesListInterface(fansListInRoom)
    }
}
