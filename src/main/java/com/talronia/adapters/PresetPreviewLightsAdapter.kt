/*
 * Shows one row per room in listOfLights with its level, an on or off image and state text, plus a
 * nested list of the lights from listOfLightsFromInterface whose roomId matches that room. Tapping
 * a row's clear control first reports the roomId to the hosting context through
 * RemoveLightItemFromListInterfaceListener, then removes the row. It then updates the save button
 * and preview panels of the screen reached through NewAddPresetsActivity.mNewAddPresetsActivity.
 * The context passed in must implement the listener interface, and that activity reference must be
 * set with those views present.
 */
package com.talronia.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.databinding.ListItemPresetForSpecificRoomBinding
import com.talronia.models.NewRoom
import com.talronia.smartHome.NewAddPresetsActivity

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.json.JSONException

/**
 * listOfLights is changed in place when rows are cleared, so the caller's list shrinks too. With
 * the default empty map, no row gets nested lights, and the all-lights view stays visible on every
 * row.
 */
class PresetPreviewLightsAdapter(val context: Context,
                                 internal val listOfLights: ArrayList<NewRoom>,
                                 internal val listOfLightsFromInterface: Map<String, NewRoom> = LinkedHashMap())
    : RecyclerView.Adapter<PresetPreviewLightsAdapter.BindingHolder>() {

    /**
     * Assigned only inside removeLight, so reading it before the first removal throws
     * UninitializedPropertyAccessException.
     */
    lateinit var removeLightItemFromListInterfaceListener: RemoveLightItemFromListInterfaceListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemPresetForSpecificRoomBinding>(LayoutInflater.from(parent.context),
                R.layout.list_item_preset_for_specific_room,
                parent, false)
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfLights.size
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val roomModel = listOfLights[position]
        val binding = holder.binding
        // 87 is the generated binding variable id for the room model
        binding.setVariable(87, roomModel)
        binding.executePendingBindings()

        if (listOfLightsFromInterface.isEmpty()) {
            binding.allLightsLinearLayoutView.visibility = View.VISIBLE

        }

        val finalDimmerValue = roomModel.level.toString()
        val finalRoomName = roomModel.roomName
        binding.deviceLevelText.text = finalDimmerValue
        binding.roomNameInListItemPreset.text = finalRoomName

        if (finalDimmerValue.toInt() > 0) {
            Glide.with(binding.root.context).load(R.drawable.alllightson).into(binding.deviceImage)
            binding.deviceStateText.text = "On"
        } else {
            Glide.with(binding.root.context).load(R.drawable.alllightsoff).into(binding.deviceImage)
            binding.deviceStateText.text = "Off"
        }

        // A fresh snapshot of the map's values is made on every bind, and the click handler below
        // uses this copy.
        val listOfLightsFromInterfaceList = ArrayList(listOfLightsFromInterface.values)
        val layoutManager = LinearLayoutManager(context)
        binding.lightsRecyclerViewLayout.layoutManager = layoutManager
        val previewOfLightsModel = ArrayList<NewRoom>()
        binding.allLightsLinearLayoutView.visibility = View.VISIBLE
        // An empty nested adapter is attached before matching, so a recycled view does not keep
        // the nested lights of the room it showed before.
        binding.lightsRecyclerViewLayout.adapter = NewLightAdapter(context, previewOfLightsModel)

        // Each light whose roomId equals this room's is added, and the adapter is rebuilt. For
        // example, two lights in room "r1" both appear, and the all-lights view is hidden. With no
        // match, the all-lights view stays visible.
        for (i in 0 until listOfLightsFromInterfaceList.size) {
            if (listOfLightsFromInterfaceList[i].roomId == roomModel.roomId) {
                previewOfLightsModel.add(listOfLightsFromInterfaceList[i])
                val adapter = NewLightAdapter(context, previewOfLightsModel)
                binding.lightsRecyclerViewLayout.adapter = adapter
                adapter.notifyDataSetChanged()
                binding.allLightsLinearLayoutView.visibility = View.GONE
            }
        }

        Log.d("dumbo32", roomModel.toString())
        binding.clearSpecificRoomPresetThermostat.setOnClickListener({
            Log.d("dumbo", roomModel.roomId + " :: " + listOfLightsFromInterfaceList)
            // This clears only the local snapshot; listOfLightsFromInterface itself is left
            // unchanged.
            listOfLightsFromInterfaceList.clear()
            Log.d("dumbo1", listOfLightsFromInterfaceList.toString() + " :: " + listOfLightsFromInterface + " haha")
            // The block runs on the main thread, because it changes adapter data and views.
            launch(UI) {

                // The listener is told before the row is removed. If this throws, the rest of the
                // block is skipped and the row remains.
                removeLight(roomModel.roomId)

                // The row's current position is read when the tap is handled, so earlier
                // removals without a rebind are accounted for.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@launch
                listOfLights.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
                // Rebinds the rows from the removed position onward, so they show their new
                // positions.
                notifyItemRangeChanged(currentPosition, listOfLights.size)

                Log.d("dumbo2", listOfLights.size.toString())
                // While rooms remain, the save button is enabled only when its text reads "SAVE".
                // Once the list is empty, the preview is hidden, and saving is disabled only if
                // the door, thermostat, socket and fan previews are also not visible.
                if (listOfLights.isNotEmpty()) {
                    if (NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.text == "SAVE") {
                        NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.isEnabled = true
                        NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
                    }
                } else {
                    NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<RecyclerView>(R.id.presetRoomRecyclerPreview)!!.visibility = View.GONE
                    if (NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<CardView>(R.id.cardDoorPreset)!!.visibility != View.VISIBLE &&
                            NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<CardView>(R.id.cardThermostatPreset)!!.visibility != View.VISIBLE &&
                            NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<RecyclerView>(R.id.presetRoomSocketRecyclerPreview)!!.visibility != View.VISIBLE &&
                            NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<RecyclerView>(R.id.presetRoomFanRecyclerPreview)!!.visibility != View.VISIBLE &&
                            NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.text == "SAVE") {
                        NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.isEnabled = false
                        NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.darker_gray))
                    }
                }
            }

        })
    }

    @Throws(JSONException::class)
    fun removeLight(roomId : String) {
        // The context is cast on each call, so a context that does not implement the interface
        // throws ClassCastException here.
        removeLightItemFromListInterfaceListener = context as RemoveLightItemFromListInterfaceListener
        removeLightItemFromListInterfaceListener.deleleLightLightFromListInterface(roomId)
    }

    /**
     * The hosting context implements this interface to learn which roomId was cleared.
     */
    interface RemoveLightItemFromListInterfaceListener {
        @Throws(JSONException::class)
        fun deleleLightLightFromListInterface(roomId : String)
    }

    /**
     * The holder keeps the generated binding, so onBindViewHolder reaches the row's views without
     * lookups.
     */
    inner class BindingHolder(val binding: ListItemPresetForSpecificRoomBinding) : RecyclerView.ViewHolder(binding.root)
}
