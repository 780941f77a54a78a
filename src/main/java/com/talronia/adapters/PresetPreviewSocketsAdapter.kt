/*
 * Shows one preview row per room in a preset, with the room's socket on/off state, and nests under
 * each row the sockets from the interface map that share its room ID. Rows come from
 * listOfSockets, and each bind filters listOfSocketsFromInterface into a fresh NewSocketAdapter.
 * Clearing a row first tells the hosting context through RemoveSocketItemFromInterfaceListener,
 * then removes the row. It then updates the save button and preview visibility on the activity
 * held in NewAddPresetsActivity.mNewAddPresetsActivity, so that activity must exist while rows can
 * be cleared.
 */
package com.talronia.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.databinding.ListItemPresetSocketForSpecificRoomBinding
import com.talronia.models.NewRoom
import com.talronia.smartHome.NewAddPresetsActivity

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.json.JSONException

/**
 * When the map is left at its empty default, no row gets a nested list and the all-sockets view
 * stays visible on every row.
 */
class PresetPreviewSocketsAdapter(val context: Context,
                                  internal val listOfSockets: ArrayList<NewRoom>,
                                  private val listOfSocketsFromInterface: Map<String, NewRoom> = mutableMapOf()) : RecyclerView.Adapter<PresetPreviewSocketsAdapter.BindingHolder>() {

    /**
     * Assigned only inside removeSocket, so reading it before the first removal throws
     * UninitializedPropertyAccessException.
     */
    lateinit var removeSocketItemFromInterfaceListener: RemoveSocketItemFromInterfaceListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // Inflates with attachToParent false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ListItemPresetSocketForSpecificRoomBinding>(LayoutInflater.from(parent.context),
                R.layout.list_item_preset_socket_for_specific_room, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val newRoom = listOfSockets[position]
        holder.binding.setVariable(91, newRoom)
        holder.binding.executePendingBindings()

        if (listOfSocketsFromInterface.isEmpty()) {
            holder.binding.allSocketsLinearLayoutView.visibility = View.VISIBLE
        }

        val socketModes = newRoom.mode
        val socketRoomName = newRoom.roomName
        holder.binding.deviceSocketStateText.text = socketModes
        holder.binding.socketRoomNameInListItemPreset.text = socketRoomName

        // Any mode other than "on" in any letter case, including an empty one, gets the off image;
        // for example "ON" shows "On" and "standby" shows "Off", replacing the raw mode text set
        // just above.
        if (socketModes.equals("on", ignoreCase = true)) {
            Glide.with(holder.binding.root.context).load(R.drawable.alloutletson).into(holder.binding.deviceSocketImage)
            holder.binding.deviceSocketStateText.text = "On"
        } else {
            Glide.with(holder.binding.root.context).load(R.drawable.alloutletsoff).into(holder.binding.deviceSocketImage)
            holder.binding.deviceSocketStateText.text = "Off"
        }

        // The click listener below captures this per-bind copy rather than the map itself.
        val listOfSocketInterfaceValues = ArrayList(listOfSocketsFromInterface.values)
        val layoutManager = LinearLayoutManager(context)
        holder.binding.socketsRecyclerViewLayout.layoutManager = layoutManager

        val listOfSocketForThisRoom = ArrayList<NewRoom>()
        // Holders are recycled, so the nested adapter and the all-sockets visibility are reset
        // here; otherwise a row could keep the previous room's sockets.
        holder.binding.socketsRecyclerViewLayout.adapter = null
        holder.binding.allSocketsLinearLayoutView.visibility = View.VISIBLE
        for (i in listOfSocketInterfaceValues.indices) {
            val roomID = listOfSocketInterfaceValues[i].roomId
            if (roomID == newRoom.roomId) {
                listOfSocketForThisRoom.add(listOfSocketInterfaceValues[i])

                // A new adapter is built on each match over the growing list, so the last one
                // holds every match; two matching sockets create two adapters, and the second
                // shows both.
                val newAdapter = NewSocketAdapter(context, listOfSocketForThisRoom)
                holder.binding.socketsRecyclerViewLayout.adapter = newAdapter
                newAdapter.notifyDataSetChanged()
                // Hides the all-sockets view once at least one socket matches this room; if none
                // match, it stays visible.
                holder.binding.allSocketsLinearLayoutView.visibility = View.GONE
            }
        }

        // Removes this room from the preset and disables saving once no preset items remain visible
        holder.binding.clearSpecificRoomSocketPreset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listOfSocketInterfaceValues.clear()
                launch(UI) {
                    // The index is read from the holder when the removal runs, so it follows
                    // earlier removals and is skipped once the row is already gone.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@launch
                    // The listener runs before the list changes, so if it throws a JSONException
                    // the row is not removed.
                    removeSocket(newRoom.roomId)

                    listOfSockets.removeAt(currentPosition)
                    notifyItemRemoved(currentPosition)
                    // Rebinds the rows after the removed one so their shown contents follow the
                    // shifted list.
                    notifyItemRangeChanged(currentPosition, listOfSockets.size)

                    // While rooms remain, save is re-enabled only when its label reads "SAVE".
                    if (listOfSockets.isNotEmpty()) {
                        if (NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.text.equals("SAVE")) {
                            NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.isEnabled = true
                            NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.setTextColor(ContextCompat.getColor(holder.binding.root.context, android.R.color.white))
                        }
                    } else {
                        // After the last room goes, this preview is hidden. Save is disabled only
                        // if the door, thermostat, room and fan previews are also not visible, so
                        // another preset section keeps it usable.
                        NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<RecyclerView>(R.id.presetRoomSocketRecyclerPreview)!!.visibility = View.GONE
                        if (NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.text.equals("SAVE")) {
                            if (NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<CardView>(R.id.cardDoorPreset)!!.visibility != View.VISIBLE
                                    && NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<CardView>(R.id.cardThermostatPreset)!!.visibility != View.VISIBLE
                                    && NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<RecyclerView>(R.id.presetRoomRecyclerPreview)!!.visibility != View.VISIBLE
                                    && NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<RecyclerView>(R.id.presetRoomFanRecyclerPreview)!!.visibility != View.VISIBLE) {
                                NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.isEnabled = false
                                NewAddPresetsActivity.mNewAddPresetsActivity.findViewById<TextView>(R.id.savePresets)!!.setTextColor(ContextCompat.getColor(holder.binding.root.context, android.R.color.darker_gray))
                            }
                        }
                    }
                }
            }

        })

    }

    override fun getItemCount(): Int {
        return listOfSockets.size
    }

    @Throws(JSONException::class)
    fun removeSocket(roomId: String) {
        // The adapter's context must implement the listener interface, or this cast throws
        // ClassCastException.
        removeSocketItemFromInterfaceListener = context as RemoveSocketItemFromInterfaceListener
        removeSocketItemFromInterfaceListener.deleteSocketSocketFromListInterface(roomId)
    }

    /**
     * Implemented by the hosting context, which receives the room ID of the cleared row.
     */
    interface RemoveSocketItemFromInterfaceListener {
        @Throws(JSONException::class)
        fun deleteSocketSocketFromListInterface(roomId: String)

    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views through its fields
     * instead of looking them up by ID.
     */
    inner class BindingHolder(val binding: ListItemPresetSocketForSpecificRoomBinding) : RecyclerView.ViewHolder(binding.root)


}
