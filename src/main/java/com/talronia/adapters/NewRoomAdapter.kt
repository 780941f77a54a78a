/*
 * Shows each room of a smart apartment unit as a list row with its name and a lights-on or
 * lights-off image chosen from the room's mode. Tapping a row sends a light-group command through
 * SmartHomeHelper at level 0 or 100 and disables the row. After 6.5 seconds it asks
 * NewRoomFragment to refresh room data and restores the row on the UI thread. Tapping the cog
 * opens SpecificRoomActivity for that room.
 */
package com.talronia.adapters

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.databinding.ListItemRoomBinding
import com.talronia.helpers.SmartHomeHelper
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import com.talronia.smartHome.SpecificRoomActivity
import com.talronia.smartHome.fragment.NewRoomFragment
import com.parse.ParseInstallation
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

//Adapter for the list of rooms of a smart apartment unit

class NewRoomAdapter(val context: Context,
                     private val listOfRooms: ArrayList<NewRoom>,
                     val newsSmartAptUnit: NewSmartAptUnit)
    : RecyclerView.Adapter<NewRoomAdapter.BindingHolder>() {

    /**
     * Set from the current Parse installation in onCreateViewHolder, so it stays empty until the
     * first holder is created. Click handlers read it when tapped, not when bound.
     */
    private var deviceInstallationId: String = ""

    inner class BindingHolder(val binding: ListItemRoomBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewRoomAdapter.BindingHolder {
        val binding:ListItemRoomBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                                                                  R.layout.list_item_room,
                                                                  parent,
                                                                  false)

        /**
         * Runs again for every new holder and overwrites the same field with the current
         * installation's id.
         */
        val deviceInstallation = ParseInstallation.getCurrentInstallation()
        deviceInstallationId = deviceInstallation.installationId


        return BindingHolder(binding)
    }


    override fun onBindViewHolder(holder: NewRoomAdapter.BindingHolder, position: Int) {
        val room = listOfRooms[position]
        val binding = holder.binding

        // Pending bindings are flushed at once so the bound layout is applied before the name and
        // image are set by hand below.
        binding.setVariable(21, room)
        binding.executePendingBindings()

        val mRoomName = room.roomName
        binding.roomName.text = mRoomName

        val provider = newsSmartAptUnit.provider

        // True for any mode other than "on" (case ignored). For example, "ON" gives the on image
        // and false, while "dim" gives the off image and true. The click lambda captures this flag
        // and flips it on each tap, so later taps follow the last command sent rather than
        // room.mode.
        var turnOff = false
        if (room.mode.equals("on", true)) {
            Glide.with(context).load(R.drawable.alllightson).into(binding.roomImage)
            Log.d("helloDarkness", "light - ON")
        } else {
            Glide.with(context).load(R.drawable.alllightsoff).into(binding.roomImage)
            turnOff = true
            Log.d("helloDarkness", "light - OFF")
        }

        // A mode that is neither "on" nor "off" keeps the off image set above.
        if (room.mode.equals("on", true)) {
            Glide.with(context).load(R.drawable.alllightson).into(binding.roomImage)

        } else if (room.mode.equals("off", true)) {
            Glide.with(context).load(R.drawable.alllightsoff).into(binding.roomImage)
        }


        binding.root.setOnClickListener {

            // Row and cog stay disabled until the timer below re-enables them, which blocks repeat
            // commands while one is pending.
            binding.root.isEnabled = false
            binding.cog.isEnabled = false
            Log.d("helloDarkness", "Touched it!")

            // Lights are treated as on, so level 0 is sent and the off image is shown before the
            // refresh reports the real state.
            if (!turnOff) {
                val tokenGroup = NewSmartAptUnit().token as JSONObject
                val refreshTokenGroup = tokenGroup.getString("refreshToken")
                Glide.with(binding.root.context).load(R.drawable.alllightsoff).into(binding.roomImage)
                // The cast throws ClassCastException if deviceIdArray is not an ArrayList.
                SmartHomeHelper.lightController("lightGroup", 0, room.deviceIdArray as ArrayList<*>, provider,
                        newsSmartAptUnit.smartAptUnitId, deviceInstallationId,
                        room.roomId, refreshTokenGroup)

                binding.roomName?.text = "Turning light off..."
                turnOff = true


            } else {
                val tokenGroup = NewSmartAptUnit().token as JSONObject
                val refreshTokenGroup = tokenGroup.getString("refreshToken")
                Glide.with(binding.root.context).load(R.drawable.alllightson).into(binding.roomImage)
                // Level 100 switches the whole group on and shows the on image ahead of the
                // refresh.
                SmartHomeHelper.lightController("lightGroup", 100, room.deviceIdArray as ArrayList<*>, provider,
                                                newsSmartAptUnit.smartAptUnitId, deviceInstallationId,
                                                room.roomId, refreshTokenGroup)

                binding.roomName?.text = "Turning light on..."
                turnOff = false


            }

            // Refresh the rooms and re-enable the item once the light change has had time to apply
            Timer().schedule(object : TimerTask() {
                override fun run() {

                    // This runs on the Timer's background thread, so view changes are posted to
                    // the UI thread with launch(UI).
                    NewRoomFragment.mNewRoomFragment.refreshRoomData("")

                    launch(UI) {

                        binding.root?.isEnabled = true
                        // Puts back the room name captured at bind time in place of the status
                        // text.
                        binding.roomName?.text = mRoomName
                        binding.cog?.isEnabled = true

                    }

                }
            }, 6500)



        }

        binding.cog?.setOnClickListener{
            // Passes the room's name and id so SpecificRoomActivity can show that room.
            val intent = Intent(context, SpecificRoomActivity::class.java)
            intent.putExtra("roomName", mRoomName)
            intent.putExtra("roomID", room.roomId)

            context.startActivity(intent)

        }

    }

    override fun getItemCount(): Int {
        return listOfRooms.size
    }


}
