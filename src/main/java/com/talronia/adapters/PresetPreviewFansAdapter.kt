/*
 * Shows a preset preview list of fan devices and lets the user remove each one. Each row is a
 * data-bound item filled from the NewRoom at its position, with an On/Off state and icon chosen
 * from the fan's mode. The clear button passes the fan's room and device ids to the hosting
 * context through RemoveFanItemFromInterfaceListener, removes the entry from the shared list and
 * notifies the adapter. It then updates the save button and preview visibility through the static
 * NewAddPresetsActivity reference.
 */
package com.talronia.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.databinding.ListItemFanPresetForSpecificRoomBinding
import com.talronia.models.NewRoom
import com.talronia.smartHome.NewAddPresetsActivity

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.json.JSONException

class PresetPreviewFansAdapter(val context: Context,
                               internal val listOfFans: ArrayList<NewRoom>) :
        RecyclerView.Adapter<PresetPreviewFansAdapter.BindingHolder>() {

    /**
     * Assigned only inside removeFan, so reading it before the first removal throws
     * UninitializedPropertyAccessException.
     */
    lateinit var removeFanItemFromInterfaceListener: RemoveFanItemFromInterfaceListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemFanPresetForSpecificRoomBinding>(LayoutInflater.from(parent.context), R.layout.list_item_fan_preset_for_specific_room, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val fansList = listOfFans[position]
        // 45 is the generated binding variable id for the room
        holder.binding.setVariable(45, fansList)
        holder.binding.executePendingBindings()

        // A mode of "0" (any case) means Off and every other value, including an empty one, means
        // On. For example, mode "3" gives "On" and the fanicon drawable.
        var level = listOfFans[position].mode
        val deviceName: String = listOfFans[position].deviceName
        val deviceState: String

        if (level.equals("0", ignoreCase = true)) {
            deviceState = "Off"
        } else {
            deviceState = "On"
        }

        holder.binding.fanRoomNameInListItemPreset.text = deviceName.capitalize()
        // The raw mode string is shown as the level, without formatting.
        holder.binding.deviceLevelTextFan.text = level
        if (deviceState.isNotEmpty()) {
            holder.binding.deviceStateTextFan.text = deviceState
            if (deviceState.equals("On", true)) {
                Glide.with(holder.binding.root.context).load(R.drawable.fanicon).into(holder.binding.deviceImageFan)
            } else {
                Glide.with(holder.binding.root.context).load(R.drawable.faniconoff).into(holder.binding.deviceImageFan)
            }
        }

        holder.binding.clearSpecificRoomPresetFan.setOnClickListener {
            launch(UI) {
                // The position is read when the click happens instead of using the bound position,
                // because earlier removals shift rows. NO_POSITION means the holder no longer maps
                // to a list entry, so the click is ignored.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@launch
                val currentFan = listOfFans[currentPosition]
                // The listener is told about the fan before it leaves the list, while its ids are
                // still read from the current entry.
                removeFan(currentFan.roomId, currentFan.deviceId)
                listOfFans.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
                // Rows after the removed one rebind, so their views match their new positions.
                // For example, removing index 1 of 4 shifts the old index 2 to 1.
                notifyItemRangeChanged(currentPosition, listOfFans.size)
                // While fans remain, the save button is re-enabled and turned white, but only when
                // its label is exactly "SAVE".
                if (listOfFans.size > 0) {
                    if (NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.text == "SAVE") {
                        NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.isEnabled = true
                        NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.setTextColor(ContextCompat.getColor(holder.binding.root.context, android.R.color.white))
                    }
                } else {
                    // With no fans left, the fan preview is hidden. Save is disabled and grayed
                    // only if the door, thermostat, room and socket previews are all not visible.
                    NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<RecyclerView>(R.id.presetRoomFanRecyclerPreview)!!.visibility = View.GONE
                    if (NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.text == "SAVE") {
                        if (NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<CardView>(R.id.cardDoorPreset)!!.visibility != View.VISIBLE
                                && NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<CardView>(R.id.cardThermostatPreset)!!.visibility != View.VISIBLE
                                && NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<RecyclerView>(R.id.presetRoomRecyclerPreview)!!.visibility != View.VISIBLE
                                && NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<RecyclerView>(R.id.presetRoomSocketRecyclerPreview)!!.visibility != View.VISIBLE) {
                            NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.isEnabled = false
                            NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.setTextColor(ContextCompat.getColor(holder.binding.root.context, android.R.color.darker_gray))
                        }
                    }
                }
            }
        }
    }

    /**
     * This must stay equal to the list size after each removal, which the notify calls above rely
     * on.
     */
    override fun getItemCount(): Int {
        return listOfFans.size
    }

    inner class BindingHolder(val binding: ListItemFanPresetForSpecificRoomBinding) : RecyclerView.ViewHolder(binding.root)

    @Throws(JSONException::class)
    fun removeFan(roomId: String, deviceId: String) {
        /**
         * The context is cast on every call, so a context that does not implement the listener
         * throws ClassCastException here.
         */
        removeFanItemFromInterfaceListener = context as RemoveFanItemFromInterfaceListener
        removeFanItemFromInterfaceListener.deleteFanFanFromListInterface(roomId, deviceId)
    }

    /**
     * Implemented by the context passed to the adapter. Any JSONException it throws propagates out
     * of removeFan into the click coroutine.
     */
    interface RemoveFanItemFromInterfaceListener {
        @Throws(JSONException::class)
        fun deleteFanFanFromListInterface(roomId: String, deviceId: String)
    }

}
