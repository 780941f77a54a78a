/*
 * Shows one row per socket with an on/off switch and an outlet image, and records every switch
 * change as a fresh NewRoom entry keyed by deviceId. On a toggle, the preset activity's static
 * instance disables the sockets, the entry is built and stored, and the sockets are enabled again.
 * The hosting Context then gets four reports in a fixed order: the adjusted flag, the row
 * position, the whole map and the room id. The Context must implement
 * IndividualSocketAdjustedInterfaceListener.
 */
package com.talronia.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.builder.NewRoomBuilder
import com.talronia.databinding.ListItemRoomSocketsBinding
import com.talronia.models.NewRoom
import com.talronia.smartHome.NewAddPresetsActivity

class PresetSetSocketsAdapter(val context: Context, private val listOfSockets: ArrayList<NewRoom>) : RecyclerView.Adapter<PresetSetSocketsAdapter.BindingHolder>() {

    /**
     * Reassigned from context by each reporting method just before use, so it is first set on the
     * first toggle.
     */
    lateinit var individualSocketAdjustedInterfaceListener: IndividualSocketAdjustedInterfaceListener

    /**
     * Keyed by deviceId, so toggling the same socket again replaces its earlier entry and only the
     * last state is kept. It holds only sockets toggled since this adapter was created. The same
     * map instance is handed to the listener each time.
     */
    var getRoomSocketsListInfo: MutableMap<String, NewRoom> = mutableMapOf<String, NewRoom>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemRoomSocketsBinding>(LayoutInflater.from(parent.context), R.layout.list_item_room_sockets, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {

        val socketsList: NewRoom = listOfSockets[position]
        // 68 is the generated binding variable id for the socket model
        holder.binding.setVariable(68, socketsList)
        holder.binding.executePendingBindings()

        holder.binding.socketNameID.text = socketsList.deviceName

        // Cleared before isChecked is set, so that setting the state of a recycled row does not
        // fire the previous row's listener and record a change nobody made.
        holder.binding.socketStateID.setOnCheckedChangeListener(null)
        // The match ignores case, so "ON" or "On" shows as on. Any other mode, "off" included,
        // shows as off.
        if (listOfSockets[position].mode.equals("on", true)) {
            holder.binding.socketStateID.isChecked = true
            Glide.with(holder.binding.root.context).load(R.drawable.outleton).into(holder.binding.socketImageID)
        } else {
            holder.binding.socketStateID.isChecked = false
            Glide.with(holder.binding.root.context).load(R.drawable.outletoff).into(holder.binding.socketImageID)
        }

        holder.binding.socketStateID.setOnCheckedChangeListener { buttonView, isChecked ->

            NewAddPresetsActivity.mNewAddPresetsActivity.disableAllSockets()
            NewAddPresetsActivity.mNewAddPresetsActivity.disableChildSocket(position)

            if (isChecked) {
                Log.d("isThisSocketChecked", "ON")
                Glide.with(holder.binding.root.context).load(R.drawable.outleton).into(holder.binding.socketImageID)

                // Room and device fields are copied from the bound item, and only mode comes from
                // the switch. The item in listOfSockets is left unchanged, so the new state lives
                // only in the map.
                val getRoomSocketsListInfoOF = NewRoomBuilder()
                        .roomName(socketsList.roomName).roomId(socketsList.roomId).deviceName(socketsList.deviceName).mode("on")
                        .deviceId(socketsList.deviceId).build()

                getRoomSocketsListInfo.put(socketsList.deviceId, getRoomSocketsListInfoOF)

            } else {
                Log.d("isThisSocketChecked", "OFF")
                Glide.with(holder.binding.root.context).load(R.drawable.outletoff).into(holder.binding.socketImageID)

                val getRoomSocketsListInfoOF = NewRoomBuilder()
                        .roomName(socketsList.roomName).roomId(socketsList.roomId).deviceName(socketsList.deviceName).mode("off")
                        .deviceId(socketsList.deviceId).build()

                getRoomSocketsListInfo.put(socketsList.deviceId, getRoomSocketsListInfoOF)
            }

            NewAddPresetsActivity.mNewAddPresetsActivity.enableAllSockets()
            NewAddPresetsActivity.mNewAddPresetsActivity.enableChildSocket(position)

            // Reported in this order: the flag, then position, then the full map, then roomId.
            isIndividualSocketAdjusted(true)
            getPositionOfAdjustedSocket(position)
            getListOfAdjustedSocket(getRoomSocketsListInfo)
            getRoomId(socketsList.roomId)
        }

    }

    override fun getItemCount(): Int {
        return listOfSockets.size
    }


    inner class BindingHolder(val binding: ListItemRoomSocketsBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Casting context throws ClassCastException if the hosting Context does not implement the
     * listener interface. The same holds for the three reporting methods below.
     */
    fun isIndividualSocketAdjusted(socketAdjusted: Boolean) {
        individualSocketAdjustedInterfaceListener = context as IndividualSocketAdjustedInterfaceListener
        individualSocketAdjustedInterfaceListener.getIndividualSocketAdjustedInterface(socketAdjusted)
    }
    interface IndividualSocketAdjustedInterfaceListener {
        fun getIndividualSocketAdjustedInterface(isAdjusted: Boolean)
        fun getPositionOfAdjustedSocketInterface(position: Int)
        fun getListOfAdjustedSocketInterface(listOfAdjustedSockets: MutableMap<String, NewRoom>)
        fun getRoomIdOfIndividualSocketInterface(mRoomId: String)
    }

    fun getPositionOfAdjustedSocket(position: Int) {
        individualSocketAdjustedInterfaceListener = context as IndividualSocketAdjustedInterfaceListener
        individualSocketAdjustedInterfaceListener.getPositionOfAdjustedSocketInterface(position)
    }

    fun getListOfAdjustedSocket(mapOfAdjustedSocket: MutableMap<String, NewRoom>) {
        individualSocketAdjustedInterfaceListener = context as IndividualSocketAdjustedInterfaceListener
        individualSocketAdjustedInterfaceListener.getListOfAdjustedSocketInterface(mapOfAdjustedSocket)
    }

    fun getRoomId(roomid: String) {
        individualSocketAdjustedInterfaceListener = context as IndividualSocketAdjustedInterfaceListener
        individualSocketAdjustedInterfaceListener.getRoomIdOfIndividualSocketInterface(roomid)
    }

}
