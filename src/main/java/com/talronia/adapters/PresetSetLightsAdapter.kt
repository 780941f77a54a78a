/*
 * Shows one row per light with its name, a brightness seekbar and an on or off image, and records
 * brightness changes the user makes on a row. When a drag starts, the adapter tells the preset
 * activity to disable all lights and reports the adjustment and its row position to the hosting
 * context. When the drag ends it updates the image, re-enables lights, stores a copy of the light
 * at its new level in a map, and passes that map and the room id to the context. The context must
 * implement IndividualLightAdjustedInterfaceListener, or every report method fails on its cast.
 */
package com.talronia.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.databinding.ListItemRoomLightsBinding
import com.talronia.models.NewRoom
import com.talronia.smartHome.NewAddPresetsActivity
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class PresetSetLightsAdapter(val context: Context, private val listOfLights: ArrayList<NewRoom>) : RecyclerView.Adapter<PresetSetLightsAdapter.BindingHolder>() {

    /**
     * Assigned by each report method just before use, so it is uninitialized until the first drag
     * starts.
     */
    lateinit var individualLightAdjustedInterfaceListener: IndividualLightAdjustedInterfaceListener
    /**
     * Holds one entry per device id, so dragging the same light twice replaces its earlier entry.
     * Nothing here removes entries, and the same map instance is passed to the listener on every
     * drag end.
     */
    var getRoomLightsListInfo: MutableMap<String, NewRoom> = mutableMapOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemRoomLightsBinding>(
                LayoutInflater.from(parent.context), R.layout.list_item_room_lights, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val itemView = listOfLights[position]
        // Data binding variable id of the room item
        holder.binding.setVariable(80, itemView)
        holder.binding.executePendingBindings()

        val mBinding = holder.binding

        mBinding.lightNameID.text = itemView.deviceName
        mBinding.lightSeekbarID.progress = listOfLights[position].level

        // A level above zero shows the on image, and zero or less shows the off image. For
        // example, level 0 loads lightoff.
        if (listOfLights[position].level > 0){
            Glide.with(mBinding.root.context).load(R.drawable.lighton).into(mBinding.lightImageID)
        } else {
            Glide.with(mBinding.root.context).load(R.drawable.lightoff).into(mBinding.lightImageID)
        }

        //Manually Adjust individual light brightness
        launch(UI) {
            // Binding sets a new listener each time, replacing the one from a recycled holder, so
            // the captured position and itemView always match the row now shown.
            mBinding.lightSeekbarID.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Starts from the bound level, so a touch that never moves the thumb reports that
                // same level on release.
                var progressChangedValue = mBinding.lightSeekbarID.progress

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    progressChangedValue = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Lights are disabled first, then the adjusted flag and the position are sent,
                    // so the context knows which row is being changed before the drag ends.
                    NewAddPresetsActivity.mNewAddPresetsActivity.disableAllLights()
                    isIndividualLightAdjusted(true)
                    getPositionOfAdjustedLight(position)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    if(progressChangedValue > 0){
                        Glide.with(mBinding.root.context).load(R.drawable.lighton).into(mBinding.lightImageID)
                    } else {
                        Glide.with(mBinding.root.context).load(R.drawable.lightoff).into(mBinding.lightImageID)
                    }

                    mBinding.lightSeekbarID.progress = progressChangedValue
                    NewAddPresetsActivity.mNewAddPresetsActivity.enableAllLights()
                    NewAddPresetsActivity.mNewAddPresetsActivity.enableChildLight()

                    // Builds a fresh copy instead of changing the list item, so listOfLights keeps
                    // its original level. Only these five fields are carried over.
                    val lightSettings = NewRoom()
                    lightSettings.roomName  = itemView.roomName
                    lightSettings.deviceName = itemView.deviceName
                    lightSettings.level = progressChangedValue
                    lightSettings.roomId = itemView.roomId
                    lightSettings.deviceId = itemView.deviceId

                    getRoomLightsListInfo.put(itemView.deviceId, lightSettings)

                    // Sends the whole map on each drag end, so it includes lights adjusted
                    // earlier, not just this one.
                    getListOfAdjustedLight(getRoomLightsListInfo)
                    getRoomId(itemView.roomId)
                }
            })
        }
    }

    override fun getItemCount(): Int = listOfLights.size

    //return if individual light brightness is adjusted
    fun isIndividualLightAdjusted(lightAdjusted: Boolean){
        // The cast throws ClassCastException if the context does not implement the listener
        // interface.
        individualLightAdjustedInterfaceListener = context as IndividualLightAdjustedInterfaceListener
        individualLightAdjustedInterfaceListener.getIndividualLightAdjustedInterface(lightAdjusted)
    }

    //return Position of the adjusted light brightness
    fun getPositionOfAdjustedLight(position: Int){
        individualLightAdjustedInterfaceListener = context as IndividualLightAdjustedInterfaceListener
        individualLightAdjustedInterfaceListener.getPositionOfAdjustedLightInterface(position)
    }

    //return List of brightness adjusted lights
    fun getListOfAdjustedLight(mapOfAdjustedLight: MutableMap<String, NewRoom>){
        individualLightAdjustedInterfaceListener = context as IndividualLightAdjustedInterfaceListener
        individualLightAdjustedInterfaceListener.getListOfAdjustedLightInterface(mapOfAdjustedLight)
    }

    //return room id
    fun getRoomId(roomid: String){
        individualLightAdjustedInterfaceListener = context as IndividualLightAdjustedInterfaceListener
        individualLightAdjustedInterfaceListener.getRoomIdOfIndividualLightInterface(roomid)
    }

    //Individual Light Adjusted Interface
    interface IndividualLightAdjustedInterfaceListener {
        /**
         * The adapter calls these in a fixed order. The first two run on drag start, and the last
         * two run on drag end.
         */
        fun getIndividualLightAdjustedInterface(isAdjusted: Boolean)
        fun getPositionOfAdjustedLightInterface(position: Int)
        fun getListOfAdjustedLightInterface(listOfAdjustedLight: MutableMap<String, NewRoom>)
        fun getRoomIdOfIndividualLightInterface(mRoomId: String)
    }

    //Binding Holder
    inner class BindingHolder(val binding: ListItemRoomLightsBinding) : RecyclerView.ViewHolder(binding.root)
}
