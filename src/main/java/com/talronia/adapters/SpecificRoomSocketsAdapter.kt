/*
 * Shows one row per socket, with its name, an on or off image and a switch that reflects the
 * item's mode. Toggling a switch updates the image at once and sends an "on" or "off" socket
 * command through SmartHomeHelper about 10 ms later. It then locks that switch and shows "Please
 * wait..." for 4.5 seconds, after which it restores the name and asks SpecificRoomActivity to
 * re-enable all outlet switches. Each toggle also reports its position to the hosting context
 * through DisableEnableSocketsInterfaceListener.
 */
package com.talronia.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.databinding.ListItemRoomSocketsBinding
import com.talronia.helpers.SmartHomeHelper
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import com.talronia.smartHome.SpecificRoomActivity
import com.parse.ParseInstallation
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject

/**
 * adjustedUsingAllSockets counts as set only when it equals "yes", ignoring case; any other value
 * leaves the bind-time disable and the 3.5 second unlock timer unused.
 */
class SpecificRoomSocketsAdapter(var context: Context,
                                 private var listOfSockets: List<NewRoom>,
                                 val newsSmartAptUnit: NewSmartAptUnit,
                                 var adjustedUsingAllSockets: String)
    : RecyclerView.Adapter<SpecificRoomSocketsAdapter.BindingHolder>() {

    /**
     * This is assigned only inside socketsDisable, so reading it before any switch has been
     * toggled throws UninitializedPropertyAccessException.
     */
    lateinit var mDisableEnableSocketsInterfaceListener: DisableEnableSocketsInterfaceListener
    /**
     * This holds an empty string until the first onCreateViewHolder call and is overwritten on
     * each later call. The command runnables read it only when they run, after a toggle.
     */
    private var deviceInstallationId: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding: ListItemRoomSocketsBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.list_item_room_sockets, parent, false)

        // getting the device installation ID
        val installation = ParseInstallation.getCurrentInstallation()
        deviceInstallationId = installation.installationId

        return BindingHolder(binding)

    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // position must lie in 0 until getItemCount(), or the list lookup throws.
        val room = listOfSockets[position]
        val binding = holder.binding

        binding.setVariable(68, room)
        binding.executePendingBindings()

        binding.socketNameID.text = room.deviceName
        val provider = newsSmartAptUnit.provider
        // The device id is wrapped in a list because the controller takes its devices as a list,
        // so each command targets just this one socket.
        val devices: ArrayList<String> = arrayListOf()
        devices.add(room.deviceId)

        // a recycled holder still carries the previous item's listener
        binding.socketStateID.setOnCheckedChangeListener(null)

        // Only a mode equal to "on", ignoring case, shows the on state; any other mode, such as
        // "off", falls through to the off image and an unchecked switch.
        if (room.mode.equals("on", ignoreCase = true)) {
            Glide.with(binding.root.context).load(R.drawable.outleton).into(binding.socketImageID)
            // Setting isChecked here sends no command, because the listener was cleared above.
            binding.socketStateID.isChecked = true
            if(adjustedUsingAllSockets.equals("yes", ignoreCase = true)){
                binding.socketStateID.isEnabled = false
            }

        } else {
            Glide.with(binding.root.context).load(R.drawable.outletoff).into(binding.socketImageID)
            binding.socketStateID.isChecked = false
            if(adjustedUsingAllSockets.equals("yes", ignoreCase = true)){
                binding.socketStateID.isEnabled = false
            }
        }

        // the switch stays locked for a while after all sockets were adjusted together
        if(adjustedUsingAllSockets.equals("yes", ignoreCase = true)){
            // TimerTask runs on a background thread, so the view change is posted back through
            // runOnUiThread. The 3500 ms delay is how long the bulk lock lasts.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    binding.root.context.runOnUiThread {
                            binding.socketStateID.isEnabled = true

                    }
                }
            }, 3500)
        }
        // The listener is attached from a coroutine on the UI dispatcher, after the bound state
        // has been set, so only later user toggles reach it.
        launch(UI) {
            binding.socketStateID.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    launch(UI) {
                        binding.socketStateID.isChecked = true
                        Glide.with(binding.root.context).load(R.drawable.outleton).into(binding.socketImageID)
                    }
                    Log.d("isThisChecked", "ON")

                    // Handler() is tied to the looper of the thread running the listener, here the
                    // main thread. The command is therefore posted to run 10 ms later rather than
                    // inside the checked-change callback.
                    val androidHandler = Handler()
                    val r = Runnable {
                        // The cast throws ClassCastException when token is not a JSONObject, and
                        // getString throws JSONException when "refreshToken" is absent.
                        val sessionToken = NewSmartAptUnit().token as JSONObject
                        val refreshToken = sessionToken.getString("refreshToken")

                        SmartHomeHelper.outletSocketController("socket", "on", devices,
                                provider, newsSmartAptUnit.smartAptUnitId, deviceInstallationId, room.roomId, refreshToken)
                    }
                    androidHandler.postDelayed(r, 10)

                    // The switch stays disabled for 4500 ms, and during that time the row shows
                    // "Please wait..." in place of the device name.
                    binding.socketStateID.isEnabled = false
                    binding.socketNameID.text = "Please wait..."

                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            binding.root.context.runOnUiThread {
                                binding.socketStateID.isEnabled = true
                                // A holder reused for another row keeps the name its new row bound.
                                if (holder.adapterPosition == position) binding.socketNameID.text = room.deviceName

                                val specificRoomActivity = SpecificRoomActivity.specificRoomActivity
                                // The !! throws NullPointerException if the static activity
                                // reference is null when the timer fires.
                                specificRoomActivity!!.enableAllOutletSockets()

                            }
                        }
                    }, 4500)

                } else {
                    // This branch mirrors the "on" branch, sending "off" and showing the off
                    // image.
                    Log.d("isThisChecked", "OFF")

                    launch(UI) {
                        binding.socketStateID.isChecked = false
                        Glide.with(binding.root.context).load(R.drawable.outletoff).into(binding.socketImageID)
                    }

                    val androidHandler2 = Handler()
                    val r2 = Runnable {
                        val sessionToken = NewSmartAptUnit().token as JSONObject
                        val refreshToken = sessionToken.getString("refreshToken")
                        SmartHomeHelper.outletSocketController("socket", "off", devices,
                                provider, newsSmartAptUnit.smartAptUnitId, deviceInstallationId, room.roomId, refreshToken)
                    }
                    androidHandler2.postDelayed(r2, 10)

                    binding.socketStateID.isEnabled = false
                    binding.socketNameID.text = "Please wait..."

                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            binding.root.context.runOnUiThread {
                                binding.socketStateID.isEnabled = true
                                if (holder.adapterPosition == position) binding.socketNameID.text = room.deviceName

                                val specificRoomActivity = SpecificRoomActivity.specificRoomActivity
                                specificRoomActivity!!.enableAllOutletSockets()

                            }
                        }
                    }, 4500)

                }

                // This runs for both on and off toggles and passes the position captured at bind
                // time, not the holder's current adapterPosition.
                socketsDisable(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return listOfSockets.size
    }

    inner class BindingHolder(val binding: ListItemRoomSocketsBinding) : RecyclerView.ViewHolder(binding.root)

    fun socketsDisable(position:Int) {
        /**
         * The context given to the constructor must implement the interface, or this cast throws
         * ClassCastException. The field is reassigned on each call.
         */
        mDisableEnableSocketsInterfaceListener = context as DisableEnableSocketsInterfaceListener
        mDisableEnableSocketsInterfaceListener.disableSocketsInterface(position)
    }

    /**
     * The hosting context implements this interface to learn which socket row was just toggled.
     */
    interface DisableEnableSocketsInterfaceListener {
        fun disableSocketsInterface(position: Int)
    }

}
