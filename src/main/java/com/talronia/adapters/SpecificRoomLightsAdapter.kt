/*
 * Shows each NewRoom light as a RecyclerView row with its name, an on or off bulb image and a
 * level seek bar, and sends the chosen level through SmartHomeHelper.lightController when the user
 * releases the bar. While a row is being dragged, the activity's all-lights bar is set to zero and
 * disabled, and the hosting context is notified with the row position through
 * DisableEnableLightsInterfaceListener. Timers re-enable the controls afterwards. The context
 * passed in must implement that interface, and onCreateViewHolder must run before any release,
 * because it fills the installation id each command sends.
 */
package com.talronia.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import android.support.v7.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.databinding.ListItemRoomLightsBinding
import com.talronia.helpers.SmartHomeHelper
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import com.talronia.smartHome.SpecificRoomActivity
import com.parse.ParseInstallation
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Adapter for each light in specific room screen
 */
class SpecificRoomLightsAdapter(context: Context, private val listOfLights: List<NewRoom>, val newsSmartAptUnit: NewSmartAptUnit, var adjustedUsingAllLights:String): RecyclerView.Adapter<SpecificRoomLightsAdapter.BindingHolder>(){

    /**
     * Kept so that lightsDisable and lightsEnable can cast it to the listener interface on each
     * call.
     */
    var context:Context
    /**
     * Stays empty until onCreateViewHolder runs, and is then copied into every light command.
     */
    private var deviceInstallationId = ""
    init {
        this.context = context
    }

    /**
     * This is used to setup the interface between this class and a [SpecificRoomActivity] class, so that
     * this class can notify [SpecificRoomActivity] from the [lightsDisable] and [lightsEnable] methods.
     */
    interface DisableEnableLightsInterfaceListener {
        fun disableLightsInterface(position:Int)
        fun enableLightsInterface(position: Int)
    }
    /**
     * Reassigned from context on every lightsDisable or lightsEnable call, so it is never read
     * before it is set.
     */
    lateinit var mDisableLightsInterfaceListener: DisableEnableLightsInterfaceListener

    /**
     * Called when a drag starts. It throws ClassCastException if the context does not implement
     * DisableEnableLightsInterfaceListener.
     */
    fun lightsDisable(position: Int){
        mDisableLightsInterfaceListener = context as DisableEnableLightsInterfaceListener
        mDisableLightsInterfaceListener.disableLightsInterface(position)
    }
    /**
     * Called 4.5 seconds after a level is sent, on the UI thread, with the same position that
     * lightsDisable received.
     */
    fun lightsEnable(position: Int){
        mDisableLightsInterfaceListener = context as DisableEnableLightsInterfaceListener
        mDisableLightsInterfaceListener.enableLightsInterface(position)
    }

    /**
     * Every new holder reads the current installation id again and overwrites the shared field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecificRoomLightsAdapter.BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemRoomLightsBinding>(LayoutInflater.from(parent.context),
                R.layout.list_item_room_lights, parent, false)

        val installation = ParseInstallation.getCurrentInstallation()
        deviceInstallationId = installation.installationId

        return BindingHolder(binding)

    }

    override fun onBindViewHolder(holder: SpecificRoomLightsAdapter.BindingHolder, position: Int) {
        val lightsList = listOfLights[position]
        val lightsBinding: ListItemRoomLightsBinding = holder.binding
        lightsBinding.setVariable(80, lightsList)
        lightsBinding.executePendingBindings()
        lightsBinding.lightNameID.text = lightsList.deviceName
        var provider = newsSmartAptUnit.provider
        var deviceID = ArrayList<String>()
        deviceID.add(lightsList.deviceId)

        // The mode check ignores case. For example, mode "ON" with level 40 gives a lit bulb and
        // progress 40, while mode "off" with level 40 gives an unlit bulb and progress 0.
        if (lightsList.mode.equals("on", true)) {
            Glide.with(lightsBinding.root.context).load(R.drawable.lighton).into(lightsBinding.lightImageID)
            lightsBinding.lightSeekbarID.progress = lightsList.level

            // When adjustedUsingAllLights is "yes" in any case, the bar is disabled in both
            // branches, and the timer below turns it back on.
            if(adjustedUsingAllLights.equals("yes", true))
                lightsBinding.lightSeekbarID.isEnabled = false

        } else {
            Glide.with(lightsBinding.root.context).load(R.drawable.lightoff).into(lightsBinding.lightImageID)
            lightsBinding.lightSeekbarID.progress = 0


            if(adjustedUsingAllLights.equals("yes", true))
                lightsBinding.lightSeekbarID.isEnabled = false

        }
        if(adjustedUsingAllLights.equals("yes", true)) {
            // Each bind creates its own Timer, whose task runs off the main thread, so the enable
            // step is posted back to the UI thread after 3.5 seconds.
            val timer = Timer()
            timer.schedule(object : TimerTask() { // Define the task
                override fun run() {
                    lightsBinding.root.context.runOnUiThread {
                        lightsBinding.lightSeekbarID.isEnabled = true
                    }
                }
            }, 3500) // Start timer after 3.5 seconds

        }

        // Setting the listener on every bind replaces any listener left from the row this holder
        // showed before.
        launch(UI){

            lightsBinding.lightSeekbarID.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                // Starts at the bound progress and follows every change, so a release without
                // movement sends the current level.
                var progressChangedValue: Int = lightsBinding.lightSeekbarID.progress

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    progressChangedValue = progress
                }

                // Zeroes and disables the all-lights control, then notifies the listener. It
                // throws NullPointerException if specificRoomActivity is null.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    launch(UI) {
                        SpecificRoomActivity.specificRoomActivity!!.allLightsSeekbar?.progress = 0
                        SpecificRoomActivity.specificRoomActivity!!.disableAllLights()
                        lightsDisable(position)
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {



                    // A final level of 0 shows the unlit bulb, and any higher level shows the lit
                    // one.
                    if (progressChangedValue > 0) {
                        Glide.with(lightsBinding.root.context).load(R.drawable.lighton).into(lightsBinding.lightImageID)
                    } else {
                        Glide.with(lightsBinding.root.context).load(R.drawable.lightoff).into(lightsBinding.lightImageID)
                    }

                    lightsBinding.lightSeekbarID.progress = progressChangedValue

                    launch(UI) {
                        // The token must be a JSONObject holding "refreshToken"; otherwise the
                        // cast or getString throws.
                        val mToken = NewSmartAptUnit().token
                        var refreshToken = (mToken as JSONObject).getString("refreshToken")

                        val deviceType = "lightGroup"
                        val level = progressChangedValue
                        // The list holds only this row's deviceId, so each command targets one
                        // light.
                        var device = deviceID
                        val deviceProvider = provider
                        val smartAptUnit = newsSmartAptUnit.smartAptUnitId
                        val installationId = deviceInstallationId
                        val roomId = lightsList.roomId

                        SmartHomeHelper.lightController(deviceType, level, device, deviceProvider, smartAptUnit, installationId, roomId, refreshToken)


                        // The bar stays locked and the name stays replaced until the 4.5 second
                        // timer restores them.
                        lightsBinding.lightSeekbarID.isEnabled = false
                        lightsBinding.lightNameID.text = "Please wait..."

                        val mHandler = Timer()
                        mHandler.schedule(object : TimerTask() { // Define the task
                            override fun run() {
                                lightsBinding.root.context.runOnUiThread {
                                    lightsBinding.lightSeekbarID.isEnabled = true
                                    // A holder reused for another row keeps the name its new row bound.
                                    if (holder.adapterPosition == position) lightsBinding.lightNameID.text = lightsList.deviceName
                                    // Re-enables the all-lights control before notifying the
                                    // listener for this row.
                                    SpecificRoomActivity.specificRoomActivity!!.enableAllLights()
                                    lightsEnable(position)
                                }
                            }
                        }, 4500) // Start timer after 4.5 seconds


                    }
                }
            })


        }
    }

    /**
     * There is one row per NewRoom entry.
     */
    override fun getItemCount(): Int {
        return listOfLights.size
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter along with its binding.
     */
    inner class BindingHolder(val binding: ListItemRoomLightsBinding): RecyclerView.ViewHolder(binding.root)
}
