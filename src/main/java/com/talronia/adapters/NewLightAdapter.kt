/*
 * Shows each NewRoom in the list as a light row: onCreateViewHolder inflates the row through data
 * binding, and onBindViewHolder puts the room into the binding, works out an On/Off state from its
 * level, loads the matching bulb image with Glide, and fills in the name, state and level text.
 * The list is kept as passed in, so callers who change it must notify the adapter.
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
import com.talronia.databinding.ListItemLightsForSpecificRoomBinding
import com.talronia.models.NewRoom
import java.util.ArrayList
import kotlin.text.equals

class NewLightAdapter(val context: Context, private val mLightsList: ArrayList<NewRoom>) : RecyclerView.Adapter<NewLightAdapter.BindingHolder>() {

    override fun getItemCount(): Int {
        return mLightsList.size
    }

    inner class BindingHolder(val binding: ListItemLightsForSpecificRoomBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewLightAdapter.BindingHolder {
        /**
         * The last argument is false because RecyclerView attaches the row to its parent itself.
         */
        val listItemLightsForSpecificRoomBinding = DataBindingUtil.inflate<ListItemLightsForSpecificRoomBinding>(LayoutInflater.from(parent.context), R.layout.list_item_lights_for_specific_room, parent, false)
        return BindingHolder(listItemLightsForSpecificRoomBinding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {

        val individualDataObject = mLightsList[position]
        val individualLight = holder.binding
        // 83 is the generated binding id of the room variable
        individualLight.setVariable(83, individualDataObject)
        // Applies the variable at once, so a recycled row is not drawn with the previous room's
        // values.
        individualLight.executePendingBindings()

        Log.d("individualLight", individualDataObject.toString())

        val individualLevel = individualDataObject.level
        var lightState = "Off"
        // Any level above zero counts as On. For example, level 0 gives "Off", the lightoff image
        // and level text "0".
        if (individualDataObject.level > 0) {
            lightState = "On"
        }

        // lightState is only ever "On" or "Off", so this branch follows the level > 0 test above.
        if ("on".equals(lightState, ignoreCase = true)) {
            Glide.with(individualLight.root.context).load(R.drawable.lighton).into(individualLight.deviceImageView)
        } else {
            Glide.with(individualLight.root.context).load(R.drawable.lightoff).into(individualLight.deviceImageView)
        }

        individualLight.individualLightID.text = individualDataObject.deviceName
        individualLight.deviceStateTextView.text = lightState
        individualLight.deviceLevelTextView.text = individualLevel.toString()
    }
}
