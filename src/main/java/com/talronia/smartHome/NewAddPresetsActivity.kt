/*
 * Builds one preset from a lock mode, a thermostat mode with an optional set-point, and per-room
 * light levels, outlet modes and fan speeds, then sends it all as one map through
 * CreatePresetTask. onCreate inflates the layout, publishes the instance in the companion and
 * wires the controls to listener classes before OnCreateRunnable runs. The bottom-sheet room
 * adapter reports the opened room's id and devices through the interface callbacks, and the
 * per-device adapters report single lights and outlets into the *FromInterface maps. closeRoom
 * folds a room's whole-room choice into lightsMap or socketsMap and rebuilds the previews, and
 * savePreset reads every map to build the request. Helper classes read and write this state
 * through the public fields and getters, so those fields hold the screen's whole state.
 */
package com.talronia.smartHome

import android.animation.ValueAnimator
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.GestureDetector
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.talronia.R
import com.talronia.adapters.PresetBottomSheetDeviceAdapter
import com.talronia.adapters.PresetPreviewFansAdapter
import com.talronia.adapters.PresetPreviewLightsAdapter
import com.talronia.adapters.PresetPreviewSocketsAdapter
import com.talronia.adapters.PresetSetLightsAdapter
import com.talronia.adapters.PresetSetSocketsAdapter
import com.talronia.databinding.ActivityNewAddPresetsBinding
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import com.talronia.smartHome.fragment.TemperatureDial
import com.talronia.smartHome.fragment.TemperatureTouchListener
import com.talronia.parse.ParseHelper
import org.json.JSONArray
import org.json.JSONObject

/** The preset screen's onCreate body: fills it from the unit and, when editing, from the stored preset. */
fun onCreateBlock(a: NewAddPresetsActivity) {
    // All of the screen's loading work is done by PresetsLoader, which gets the whole activity.
    PresetsLoader(a).loadPresets()
}

internal class NewAddPresetsActivityOnResume17(val activity: NewAddPresetsActivity) {
    /**
     * Only the exact string "on" takes the sockets-on path; "off", an empty string or any other
     * value takes the off path.
     */
    fun run(mode: String) = if (mode == "on") NewAddPresetsActivityOnResume17Sockets(this).run() else NewAddPresetsActivityOnResume17SocketsOff(this).run()
}

/**
 * The create/edit preset screen (opened from the preset list, with extras "comingFromEdit",
 * "editPresetTitle" and "editPresetID" to edit one): the door, the thermostat and, per room from
 * the bottom sheet, lights, outlets and fans; SAVE sends the preset to "createPreset".
 */
class NewAddPresetsActivity : AppCompatActivity(), PresetBottomSheetDeviceAdapter.RoomIdInterfaceListener,
        PresetSetLightsAdapter.IndividualLightAdjustedInterfaceListener, PresetSetSocketsAdapter.IndividualSocketAdjustedInterfaceListener,
        PresetPreviewLightsAdapter.RemoveLightItemFromListInterfaceListener, PresetPreviewSocketsAdapter.RemoveSocketItemFromInterfaceListener,
        PresetPreviewFansAdapter.RemoveFanItemFromInterfaceListener, TemperatureDial {
    /**
     * Set in onCreate to the most recently created screen so other classes can reach it; reading
     * it before any onCreate throws because it is lateinit.
     */
    companion object {
        lateinit var mNewAddPresetsActivity: NewAddPresetsActivity
    }

    lateinit var binding: ActivityNewAddPresetsBinding
    lateinit var newSmartHome: NewSmartAptUnit
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * counter holds a whole Fahrenheit set-point and mCounter a Celsius one; startDial and
     * setPointChosen use only the one that isTemperatureUnitCelcius selects.
     */
    override var counter = 0
    override var mCounter = 0.0
    var heatingSetpointValue = ""
    var coolingSetpointValue = ""
    var mHeatingSetpointValue = ""
    var mCoolingSetpointValue = ""
    /**
     * True only while the mode is heat or cool; setPointChosen ignores the dial otherwise.
     */
    override var isAdjustingTempForHeatCool = false
    /**
     * savePreset sends a thermostat mode command only when isThermostatSet is true, and a second
     * command carrying the set-point only when thermostatTemperatureAdjusted is also true.
     */
    @JvmField var isThermostatSet = false
    @JvmField var thermostatTemperatureAdjusted = false
    /**
     * Read once on first access; with no active apartment the comparison is false, so Fahrenheit
     * is used.
     */
    override val isTemperatureUnitCelcius by lazy { ParseHelper.getActiveApartment()?.hasCelcius == true }
    val offString = "Off"
    val degreeUnitInFahrenheitDisplay = "°F"
    val degreeUnitInCelsiusDisplay = "°C"
    override val honeywellZWaveThermostat = "HoneywellZWave"
    override val ecobeeThermostat = "Ecobee"
    override val honeywellTCC6000Thermostat = "HoneywellTCC6000"
    /**
     * Set by activateButton from the pressed button's id and cleared by
     * setThermostatToInitialState; savePreset sends it as the thermostat mode.
     */
    private var thermostatMode = ""
    // The thermostat dial, stepped as on the thermostat page.
    override var initialX = 0f
    override var initialY = 0f
    override var newXDistanceCovered = 0f
    override var newYDistanceCovered = 0f
    override val nameOfActiveTempController get() = thermostatMode
    override val pleaseWaitString = "Please wait..."
    override val newSmartAptUnit get() = newSmartHome
    /**
     * Looked up on every access, and the !! throws if the layout has no such view.
     */
    override val thermostatText get() = findViewById<TextView>(R.id.thermostatText)!!
    override val mDetector by lazy { GestureDetector(this, GestureDetector.SimpleOnGestureListener()) }

    /**
     * Holds "locked", "unlocked" or "" when cleared; the door click sends "locked" for anything
     * other than "locked", so the first tap from "" locks.
     */
    var lockMode = ""
    @JvmField var isLockSet = false
    var editIntent: String? = null
    var editPresetTitle: String? = null
    /**
     * When editPresetId is non-null, savePreset adds it to the request as "presetId".
     */
    var editPresetId: String? = null

    var list_RoomLights = ArrayList<NewRoom>()
    var list_RoomSockets = ArrayList<NewRoom>()
    var list_RoomFans = ArrayList<NewRoom>()
    /**
     * Keyed by room id, with one "ALL LIGHTS" entry per room written by closeRoom; LinkedHashMap
     * keeps rooms in the order they were chosen for both the preview and the request.
     */
    @JvmField val lightsMap: MutableMap<String, NewRoom> = LinkedHashMap()
    /**
     * Single lights reported by the lights adapter, under whatever keys that adapter uses; putAll
     * overwrites an entry with the same key.
     */
    @JvmField val lightsMapFromInterface: MutableMap<String, NewRoom> = LinkedHashMap()
    @JvmField val socketsMap: MutableMap<String, NewRoom> = LinkedHashMap()
    @JvmField val socketsMapFromInterface: MutableMap<String, NewRoom> = LinkedHashMap()
    /**
     * Keyed by fan device id, so choosing a speed again for the same fan replaces its entry.
     */
    @JvmField val fansMap: MutableMap<String, NewRoom> = LinkedHashMap()
    private val fansMapFromInterface: MutableMap<String, NewRoom> = LinkedHashMap()
    /**
     * Room id to the lights set by the all-lights bar; closeRoom takes the first entry's level as
     * the room's level, and forget drops the room's entry.
     */
    @JvmField val listOfLightsAfterAdjustingAllLights: MutableMap<String, ArrayList<NewRoom>> = LinkedHashMap()
    @JvmField val listOfSocketsAfterAdjustingAllSockets: MutableMap<String, ArrayList<NewRoom>> = LinkedHashMap()
    private val mlistofroomids = ArrayList<String>()
    private val mlistofroomidsOfSocket = ArrayList<String>()
    private val mainRoomLightsList = ArrayList<NewRoom>()
    private val mainRoomSocketsList = ArrayList<NewRoom>()
    private val roomGroupSocketList = ArrayList<NewRoom>()
    /**
     * The request body, cleared and refilled on each save so keys from an earlier save are not
     * kept.
     */
    val mainMap: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * Id of the room most recently reported by any room, light or socket callback; closeRoom keys
     * the whole-room entries by it.
     */
    var mRoomId_Value = ""
    var roomDevicesCount = 0
    var roomSocketDevicesCount = 0
    var allLightsSeekbarChangedManually = false
    var individualLightAdjusted = false
    var allOutletsCheckedManually = false
    var individualSocketAdjusted = false
    var isAllFansClickedManually = false
    var fanSpeedValue = ""
    var clickedStatusOfDoorLayout = false
    var clickedStatusOfThermostatLayout = false
    var isRoomLayoutClicked = false
    /**
     * Set through isParticularRoomLayoutClicked; the bottom button closes the room while this is
     * true and saves the preset otherwise.
     */
    private var roomOpen = false
    private var roomLights = ArrayList<NewRoom>()
    private var roomSockets = ArrayList<NewRoom>()
    private var roomFans = ArrayList<NewRoom>()

    @JvmField val roomMap: MutableMap<String, NewRoom> = LinkedHashMap()
    private var listOfRoomDevices = ArrayList<NewRoom>()
    private var gridLayout: GridLayoutManager? = null
    private var linearLayout: LinearLayoutManager? = null
    /**
     * Parsed once from a fresh NewSmartAptUnit's "rooms" array; a missing array gives an empty
     * list, and an entry without roomName, roomId or devices throws JSONException.
     */
    private val rooms by lazy {
        val list = ArrayList<NewRoom>()
        val array = (NewSmartAptUnit().devices as JSONObject).optJSONArray("rooms") ?: JSONArray()
        for (i in 0 until array.length()) list.add(NewRoom(roomName = array.getJSONObject(i).getString("roomName"),
                roomId = array.getJSONObject(i).getString("roomId"), deviceIdArray = array.getJSONObject(i).getJSONArray("devices")))
        list
    }

    /**
     * Each view is looked up once on first use; touching one before setContentView in onCreate
     * finds nothing and the !! throws.
     */
    val allLightsSeekBar by lazy { findViewById<SeekBar>(R.id.allLightsSeekbar)!! }
    val allOutletsSocketID by lazy { findViewById<SwitchCompat>(R.id.allOutletsSocketID)!! }
    val allLightsImage by lazy { findViewById<ImageView>(R.id.allLightsImage)!! }
    val loadingLayout by lazy { findViewById<View>(R.id.loadingLayout)!! }
    val lightsCardViewLayout by lazy { findViewById<View>(R.id.lightsCardView)!! }
    val layoutToShowSmartDeviceSpecificRoom by lazy { findViewById<View>(R.id.layoutToShowSmartDeviceSpecificRoom)!! }
    val specificRoomCoordinatorLayout by lazy { findViewById<View>(R.id.specificRoomCoordinatorLayout)!! }
    val bottomSheetLayout by lazy { findViewById<View>(R.id.bottom_sheet)!! }
    val addPresetsLayout by lazy { findViewById<View>(R.id.addPresetsLayout)!! }
    val socketsCardViewLayout by lazy { findViewById<View>(R.id.outletsCardView)!! }
    val fanCardView by lazy { findViewById<View>(R.id.ceilingFanCardView)!! }
    val savePresetsLayout by lazy { findViewById<TextView>(R.id.savePresets)!! }
    val specificRoomTextID by lazy { findViewById<TextView>(R.id.specificRoom_TextID)!! }
    val fanText by lazy { findViewById<TextView>(R.id.ceilingFanText)!! }
    val lightRecyclerViewLayout by lazy { findViewById<RecyclerView>(R.id.lightRecyclerView)!! }
    val socketRecyclerViewLayout by lazy { findViewById<RecyclerView>(R.id.outletsRecyclerView)!! }
    /**
     * These four getters look the button up again on every call.
     */
    fun getfanOffIDButton() = findViewById<Button>(R.id.fanOffID)!!
    fun getfanSpeedOneIDButton() = findViewById<Button>(R.id.fanSpeedOneID)!!
    fun getfanSpeedTwoIDButton() = findViewById<Button>(R.id.fanSpeedTwoID)!!
    fun getfanSpeedThreeIDButton() = findViewById<Button>(R.id.fanSpeedThreeID)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: every lazy view and the binding depend on the content view being set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_add_presets)
        mNewAddPresetsActivity = this
        layoutToShowSmartDeviceSpecificRoom.visibility = View.GONE
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        // Each listener gets the activity so it can read and change the shared fields above.
        findViewById<View>(R.id.newAddPresetsScrollView)!!.setOnScrollChangeListener(BottomSheetScrollListener(this))
        findViewById<View>(R.id.roomLayout)!!.setOnClickListener(BottomSheetToggleClickListener(this))
        allOutletsSocketID.setOnCheckedChangeListener(AllOutletsCheckedChangeListener(this))
        allLightsSeekBar.setOnSeekBarChangeListener(PresetAllLightsSeekBarListener(this))
        findViewById<View>(R.id.doorLockLayout)!!.setOnClickListener { setDoorModeStatus(if (lockMode == "locked") "unlocked" else "locked") }
        // One click handler per thermostat button; each passes its mode string to
        // setThermostatMode.
        mapOf(R.id.thermoHeat to "heat", R.id.thermoCool to "cool", R.id.thermoOff to "off", R.id.thermoAuto to "auto").forEach { (id, mode) ->
            findViewById<Button>(id)!!.setOnClickListener { setThermostatMode(mode) }
        }
        findViewById<View>(R.id.clearPresetDoor)!!.setOnClickListener { setDoorToInitialState() }
        findViewById<View>(R.id.clearPresetThermostat)!!.setOnClickListener { setThermostatToInitialState() }
        findViewById<View>(R.id.smarthome_thermoProgressBar)!!.setOnTouchListener(TemperatureTouchListener(this))
        // The same button is DONE while a room is open and SAVE otherwise.
        savePresetsLayout.setOnClickListener { if (roomOpen) closeRoom() else savePreset() }
        // Runs last, after every view and listener is in place.
        OnCreateRunnable(this).run()
    }

    override fun onResume() {
        super.onResume()
        // Runs before OnResumeTask.
        NewAddPresetsActivityOnResume(this).run()
        OnResumeTask(this).run()
    }

    fun activateButton(drawableRes: Int, button: Button?, counter: Int) {
        button!!.setBackgroundResource(drawableRes)
        // The mode comes from the button's id; a button that is not one of the four thermostat
        // buttons fails the !!.
        thermostatMode = mapOf(R.id.thermoHeat to "heat", R.id.thermoCool to "cool", R.id.thermoOff to "off", R.id.thermoAuto to "auto")[button.id]!!
    }

    /**
     * Clears the backgrounds to transparent; a null button throws.
     */
    fun inactivateButtons(b1: Button?, b2: Button?, b3: Button?) = listOf(b1, b2, b3).forEach { it!!.setBackgroundResource(android.R.color.transparent) }

    private fun setThermostatMode(mode: String) {
        isThermostatSet = true
        findViewById<TextView>(R.id.thermoMode)!!.text = mode.toUpperCase()
        findViewById<TextView>(R.id.thermostatText)!!.text = "Thermostat set to\n " + mode.toUpperCase()
        findViewById<CardView>(R.id.cardThermostatPreset)!!.visibility = View.VISIBLE
        val buttons = listOf(R.id.thermoHeat, R.id.thermoCool, R.id.thermoOff, R.id.thermoAuto).map { findViewById<Button>(it) }
        // The position selects the matching button and drawable; for example "cool" gives 1, so
        // thermoCool gets the cool drawable.
        val index = listOf("heat", "cool", "off", "auto").indexOf(mode)
        activateButton(listOf(R.drawable.thermostat_heat_state, R.drawable.thermostat_cool_state, R.drawable.thermostat_off_state, R.drawable.thermostat_auto_state)[index], buttons[index], counter)
        // Removing the chosen button leaves exactly three, which all lose their background.
        buttons.minus(buttons[index]).let { inactivateButtons(it[0], it[1], it[2]) }
        startDial(mode)
        // Any change to the door or thermostat enables SAVE again.
        savePresetsLayout.isEnabled = true
    }

    /** Heat and cool put the dial at the unit thermostat's set-point for that mode, as the thermostat page does. */
    private fun startDial(mode: String) {
        isAdjustingTempForHeatCool = mode == "heat" || mode == "cool"
        // A new mode drops any earlier set-point until the dial is let go again, and the old value
        // is hidden.
        thermostatTemperatureAdjusted = false
        findViewById<TextView>(R.id.thermoSetValue)!!.visibility = View.GONE
        val setTo = findViewById<TextView>(R.id.setToValueID)!!
        // Off and auto show a label and leave counter and mCounter unchanged.
        if (!isAdjustingTempForHeatCool) return setTo.setText(if (mode == "auto") "Auto" else offString)
        // Takes the first thermostat's state; without a thermostats array or a state object this
        // throws JSONException.
        val state = (newSmartHome.devices as JSONObject).getJSONArray("thermostats").getJSONObject(0).getJSONObject("state")
        val setPoint = state.getString(if (mode == "heat") "heatingSetpoint" else "coolingSetpoint")
        // For example, in heat mode with heatingSetpoint "68" in Fahrenheit, counter becomes 68
        // and the dial shows 68.
        if (isTemperatureUnitCelcius) mCounter = setPoint.toDouble() else counter = setPoint.toInt()
        setTo.text = setPoint
    }

    /**
     * Gives TemperatureDial the screen's root view.
     */
    override fun requireView(): View = binding.root

    /** The dial let go in heat or cool: the set-point shown joins the preset. */
    override fun setPointChosen() {
        if (!isAdjustingTempForHeatCool) return
        thermostatTemperatureAdjusted = true
        val thermoSetValue = findViewById<TextView>(R.id.thermoSetValue)!!
        // savePreset later reads this text as the set-point; for example, mCounter 21.5 shows as
        // "21.5".
        thermoSetValue.text = if (isTemperatureUnitCelcius) mCounter.toString() else counter.toString()
        thermoSetValue.visibility = View.VISIBLE
    }

    fun setDoorModeStatus(mode: String) {
        lockMode = mode
        // With isLockSet true, savePreset adds a lock command with lockMode.
        isLockSet = true
        findViewById<TextView>(R.id.frontdoorText)!!.text = "Front door set to\n " + mode.toUpperCase()
        findViewById<ImageView>(R.id.doorSetStateImage)!!.setImageResource(if (mode == "locked") R.drawable.lockedicon else R.drawable.unlockicon)
        findViewById<CardView>(R.id.cardDoorPreset)!!.visibility = View.VISIBLE
        savePresetsLayout.isEnabled = true
    }

    fun setDoorToInitialState() {
        // Clearing the mode and flag means savePreset sends no lock command.
        lockMode = ""
        isLockSet = false
        findViewById<TextView>(R.id.frontdoorText)!!.text = "Set Front Door"
        findViewById<CardView>(R.id.cardDoorPreset)!!.visibility = View.GONE
    }

    fun setThermostatToInitialState() {
        // With the mode and both flags cleared, savePreset sends no thermostat command.
        thermostatMode = ""
        isThermostatSet = false
        thermostatTemperatureAdjusted = false
        findViewById<TextView>(R.id.thermostatText)!!.text = "Set Thermostat"
        findViewById<TextView>(R.id.setToValueID)!!.text = offString
        findViewById<CardView>(R.id.cardThermostatPreset)!!.visibility = View.GONE
    }

    fun setLockSet(set: Boolean) { isLockSet = set }
    fun setThermostatSet(set: Boolean) { isThermostatSet = set }
    fun setThermostatTemperatureAdjusted(set: Boolean) { thermostatTemperatureAdjusted = set }
    fun getLightsMap() = lightsMap
    fun getLightsMapFromInterface() = lightsMapFromInterface
    fun getSocketsMap() = socketsMap
    fun getSocketsMapFromInterface() = socketsMapFromInterface
    fun getFansMap() = fansMap
    fun getFansMapFromInterface() = fansMapFromInterface
    fun getListOfLightsAfterAdjustingAllLights() = listOfLightsAfterAdjustingAllLights
    fun getListOfSocketsAfterAdjustingAllSockets() = listOfSocketsAfterAdjustingAllSockets
    fun getMlistofroomids() = mlistofroomids
    fun getMlistofroomidsOfSocket() = mlistofroomidsOfSocket
    fun getMainRoomLightsList() = mainRoomLightsList
    fun getMainRoomSocketsList() = mainRoomSocketsList
    fun getRoomGroupSocketList() = roomGroupSocketList
    fun getRoomMap() = roomMap
    fun getListOfRoomDevices() = listOfRoomDevices
    fun setListOfRoomDevices(list: ArrayList<NewRoom>) { listOfRoomDevices = list }
    fun getGridLayout() = gridLayout
    fun setGridLayout(layout: GridLayoutManager) { gridLayout = layout }
    fun getLinearLayout() = linearLayout
    fun setLinearLayout(layout: LinearLayoutManager) { linearLayout = layout }
    /**
     * The alert argument is not used; every call returns the same list, which is parsed once.
     */
    fun getRoomDataSource(alert: String) = rooms

    /**
     * Despite its name, this only clears the flag to false, and so does the next setter.
     */
    fun setIsAllOutletsCheckedManually() { allOutletsCheckedManually = false }
    fun setIsAllFansClickedManually() { isAllFansClickedManually = false }

    /** The open room's lights, all at the given level. */
    fun getNewListOfRoomLights(level: Int) = ArrayList(roomLights.map { it.copy(level = level, mode = if (level > 0) "on" else "off") })

    /** The open room's outlets, all in the given mode. */
    fun getNewListOfRoomSockets(mode: String) = ArrayList(roomSockets.map { it.copy(mode = mode) })

    fun getLinearLayoutManager(ctx: Context) { lightRecyclerViewLayout.layoutManager = LinearLayoutManager(ctx) }
    fun getLinearLayoutManagerForSocket(ctx: Context) { socketRecyclerViewLayout.layoutManager = LinearLayoutManager(ctx) }
    /**
     * Deselects all four fan speed buttons; the context is not used.
     */
    fun setFanLevel(ctx: Context) = listOf(getfanOffIDButton(), getfanSpeedOneIDButton(), getfanSpeedTwoIDButton(), getfanSpeedThreeIDButton()).forEach { it.isSelected = false }

    /**
     * Covers only the rows currently attached to the list, not every adapter item; a row without
     * the given id fails the !!.
     */
    private fun rowsOf(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(id)!! }
    fun disableAllLights() { allLightsSeekBar.isEnabled = false }
    fun enableAllLights() { allLightsSeekBar.isEnabled = true }
    fun enableChildLight() = rowsOf(lightRecyclerViewLayout, R.id.lightSeekbarID).forEach { it.isEnabled = true }
    fun disableAllSockets() { allOutletsSocketID.isEnabled = false }
    fun enableAllSockets() { allOutletsSocketID.isEnabled = true }
    /**
     * Compares the child's index among attached rows with position, and disables every other row.
     */
    fun disableChildSocket(position: Int) = rowsOf(socketRecyclerViewLayout, R.id.socketStateID).forEachIndexed { i, v -> if (i != position) v.isEnabled = false }
    /**
     * Ignores position and enables every attached row.
     */
    fun enableChildSocket(position: Int) = rowsOf(socketRecyclerViewLayout, R.id.socketStateID).forEach { it.isEnabled = true }

    fun allOutletStateAndButtonStatesUpdate(mode: String) = NewAddPresetsActivityOnResume17(this).run(mode)

    /** Runs off the UI thread: the all-lights bar is put back on the UI thread. */
    fun resetRoomLights(a: NewAddPresetsActivity) = a.runOnUiThread { a.allLightsSeekBar.progress = 0 }

    fun showHideAnimationBottomView(view: View?, duration: Long, status: String) {
        // A null view throws here.
        view!!
        val shown = view.y + view.height
        // Hidden is one view height below the parent's bottom; for example, with a parent 1000
        // tall and a 200-tall view at y 800, shown is 1000 and hidden is 1200, so "show" runs 1200
        // to 1000.
        val hidden = (view.parent as View).height.toFloat() + view.height
        // Any status other than "show" runs from shown to hidden.
        val animator = if (status == "show") ValueAnimator.ofFloat(hidden, shown) else ValueAnimator.ofFloat(shown, hidden)
        animator.duration = duration
        animator.addUpdateListener(ShowHideAnimatorUpdateListener(view))
        animator.start()
    }

    /**
     * The action argument is not used; the list shows when there are whole-room entries or single
     * lights, so 0 rooms and 2 single lights give size 2 and show it.
     */
    fun setRoomsPresetPreview(action: String, rooms: ArrayList<NewRoom>) =
            preview(R.id.presetRoomRecyclerPreview, PresetPreviewLightsAdapter(this, rooms, lightsMapFromInterface), rooms.size + lightsMapFromInterface.size)

    fun setSocketsInRoomPresetPreview(action: String, rooms: ArrayList<NewRoom>) =
            preview(R.id.presetRoomSocketRecyclerPreview, PresetPreviewSocketsAdapter(this, rooms, socketsMapFromInterface), rooms.size + socketsMapFromInterface.size)

    /**
     * Fans have only the per-device map, so its values are the whole preview.
     */
    fun setFansInRoomPresetPreview(action: String) = ArrayList(fansMap.values).let { preview(R.id.presetRoomFanRecyclerPreview, PresetPreviewFansAdapter(this, it), it.size) }

    /**
     * Each call sets a new layout manager and adapter, so the list is rebuilt from the current
     * data.
     */
    private fun preview(id: Int, adapter: RecyclerView.Adapter<*>, size: Int) {
        val list = findViewById<RecyclerView>(id)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.visibility = if (size > 0) View.VISIBLE else View.GONE
    }

    /** DONE on an open room: the room's choices join the preview and the form comes back. */
    private fun closeRoom() {
        roomOpen = false
        val roomName = specificRoomTextID.text.toString()
        // Needs a non-empty list for mRoomId_Value; the first light's level becomes the room's
        // level, so a list at 60 stores "ALL LIGHTS" at 60 and replaces any earlier entry for that
        // room.
        listOfLightsAfterAdjustingAllLights[mRoomId_Value]?.let { lightsMap[mRoomId_Value] = NewRoom(roomName, mRoomId_Value, deviceName = "ALL LIGHTS", level = it[0].level) }
        listOfSocketsAfterAdjustingAllSockets[mRoomId_Value]?.let { socketsMap[mRoomId_Value] = NewRoom(roomName, mRoomId_Value, deviceName = "ALL SOCKETS", mode = it[0].mode) }
        // The previews are rebuilt from the maps after the new room entries are written, so they
        // show them.
        setRoomsPresetPreview("add", ArrayList(lightsMap.values))
        setSocketsInRoomPresetPreview("add", ArrayList(socketsMap.values))
        setFansInRoomPresetPreview("add")
        // Hides the room view and brings back the sheet and the form.
        layoutToShowSmartDeviceSpecificRoom.visibility = View.GONE
        bottomSheetLayout.visibility = View.VISIBLE
        addPresetsLayout.visibility = View.VISIBLE
        savePresetsLayout.text = "SAVE"
        savePresetsLayout.isEnabled = true
    }

    /**
     * The first device supplies the room name and id, so the list must not be empty; the flag that
     * matches all is true, and an empty string leaves all three false.
     */
    private fun group(type: String, all: String, devices: List<NewRoom>, state: Map<String, Any>) = mapOf(
            "roomName" to devices[0].roomName, "roomId" to devices[0].roomId, "deviceType" to type,
            "allLights" to (all == "allLights"), "allSockets" to (all == "allSockets"), "allFans" to (all == "allFans"),
            "deviceId" to devices.map { it.deviceId }, "deviceName" to devices.map { it.deviceName }, "state" to state)

    /** Builds the createPreset request in the shape PresetsLoader reads back, and sends it. */
    private fun savePreset() {
        val commands = ArrayList<Map<String, Any>>()
        if (isLockSet) commands.add(mapOf("deviceType" to "lock", "state" to mapOf("mode" to lockMode)))
        if (isThermostatSet) commands.add(mapOf("deviceType" to "thermostat", "state" to mapOf("mode" to thermostatMode)))
        // An adjusted set-point adds a second thermostat command after the mode-only one.
        if (isThermostatSet && thermostatTemperatureAdjusted) {
            commands.add(mapOf("deviceType" to "thermostat", "state" to mapOf("mode" to thermostatMode, "arguments" to findViewById<TextView>(R.id.thermoSetValue)!!.text.toString())))
        }
        val groups = ArrayList<Map<String, Any>>()
        // Empty whole-room lists are skipped; each room's group uses its first light's level.
        listOfLightsAfterAdjustingAllLights.values.filter { it.isNotEmpty() }.forEach { groups.add(group("lightGroup", "allLights", it, mapOf("arguments" to it[0].level))) }
        // Each single light is sent as a group of one.
        lightsMapFromInterface.values.forEach { groups.add(group("lightGroup", "", listOf(it), mapOf("arguments" to it.level))) }
        listOfSocketsAfterAdjustingAllSockets.values.filter { it.isNotEmpty() }.forEach { groups.add(group("socketGroup", "allSockets", it, mapOf("mode" to it[0].mode))) }
        socketsMapFromInterface.values.forEach { groups.add(group("socketGroup", "", listOf(it), mapOf("mode" to it.mode))) }
        // Fans are grouped by room, so each room gives one group whose speed comes from its first
        // fan: mode "2" sends "50", and an unknown mode sends "0".
        fansMap.values.groupBy { it.roomId }.values.forEach {
            groups.add(group("fanGroup", "allFans", it, mapOf("arguments" to (mapOf("1" to "25", "2" to "50", "3" to "100")[it[0].mode] ?: "0"))))
        }
        mainMap.clear()
        // The title is sent as typed, including when it is empty.
        mainMap["presetTitle"] = findViewById<EditText>(R.id.addNewPresetNameEditText)!!.text.toString()
        mainMap["commands"] = commands
        mainMap["rooms"] = groups
        // An edited preset is replaced, not added again.
        editPresetId?.let { mainMap["presetId"] = it }
        CreatePresetTask(this, mainMap).run()
    }

    override fun getRoomIdInterface(id: String) { mRoomId_Value = id }
    override fun getDevicesCountInterface(count: Int) { roomDevicesCount = count }
    override fun getDevicesListInterface(lightsInRoomList: ArrayList<NewRoom>) { roomLights = lightsInRoomList }
    override fun isParticularRoomLayoutClicked(isClicked: Boolean) { roomOpen = isClicked }
    override fun getSocketDevicesCountInterface(count: Int) { roomSocketDevicesCount = count }
    override fun getSocketDevicesListInterface(socketsInRoomList: ArrayList<NewRoom>) { roomSockets = socketsInRoomList }
    /**
     * The chosen speed is stored in each fan's mode and replaces any earlier speed for that device
     * id.
     */
    override fun getFanSpeedLevel(speed: String, list: ArrayList<NewRoom>) {
        fanSpeedValue = speed
        list.forEach { fansMap[it.deviceId] = it.copy(mode = speed) }
        savePresetsLayout.isEnabled = true
    }
    /**
     * The fan count is not used.
     */
    override fun getFanDevicesCountInterface(count: Int) {}
    override fun getFanDevicesListInterface(fansInRoomList: ArrayList<NewRoom>) { roomFans = fansInRoomList }

    /** A single light or outlet was set in the open room: it joins the preset and SAVE comes back. */
    private fun adjusted(into: MutableMap<String, NewRoom>, devices: MutableMap<String, NewRoom>) {
        into.putAll(devices)
        savePresetsLayout.isEnabled = true
    }
    override fun getIndividualLightAdjustedInterface(isAdjusted: Boolean) { individualLightAdjusted = isAdjusted }
    /**
     * The adjusted light's position is not used; only the map passed to the next callback is kept.
     */
    override fun getPositionOfAdjustedLightInterface(position: Int) {}
    override fun getListOfAdjustedLightInterface(listOfAdjustedLight: MutableMap<String, NewRoom>) = adjusted(lightsMapFromInterface, listOfAdjustedLight)
    /**
     * Overwrites the room id from the room callback, so closeRoom uses the room of the last light
     * reported.
     */
    override fun getRoomIdOfIndividualLightInterface(mRoomId: String) { mRoomId_Value = mRoomId }
    override fun getIndividualSocketAdjustedInterface(isAdjusted: Boolean) { individualSocketAdjusted = isAdjusted }
    override fun getPositionOfAdjustedSocketInterface(position: Int) {}
    override fun getListOfAdjustedSocketInterface(listOfAdjustedSockets: MutableMap<String, NewRoom>) = adjusted(socketsMapFromInterface, listOfAdjustedSockets)
    override fun getRoomIdOfIndividualSocketInterface(mRoomId: String) { mRoomId_Value = mRoomId }

    /** A room's preview row was cleared: its whole-room and single-device choices go. */
    private fun forget(roomId: String, rooms: MutableMap<String, NewRoom>, all: MutableMap<String, ArrayList<NewRoom>>, single: MutableMap<String, NewRoom>) {
        rooms.remove(roomId)
        all.remove(roomId)
        // The single-device maps are not keyed by room, so their entries are matched on roomId.
        single.values.removeAll { it.roomId == roomId }
    }
    override fun deleleLightLightFromListInterface(roomId: String) = forget(roomId, lightsMap, listOfLightsAfterAdjustingAllLights, lightsMapFromInterface)
    override fun deleteSocketSocketFromListInterface(roomId: String) = forget(roomId, socketsMap, listOfSocketsAfterAdjustingAllSockets, socketsMapFromInterface)
    /**
     * Fans are removed by device id alone; roomId is not used.
     */
    override fun deleteFanFanFromListInterface(roomId: String, deviceId: String) { fansMap.remove(deviceId) }
}
