/*
 * Handles the all-lights seek bar on the presets screen. While the bar is dragged, it disables the
 * seek bar in each light row, and it keeps the latest progress in progressChangedValue. On
 * release, it swaps the all-lights image and enables the save button. It then removes matching
 * entries from lightsMapFromInterface, rebinds the light list to lights built from the progress,
 * and records that list under the current room id.
 */
package com.talronia.smartHome

import android.support.v7.widget.AppCompatSeekBar
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.support.v4.content.ContextCompat

import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.adapters.PresetSetLightsAdapter

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class PresetAllLightsSeekBarListener(private val activity:NewAddPresetsActivity):SeekBar.OnSeekBarChangeListener {
    /**
     * This is the last progress seen; onStopTrackingTouch reads it, so every release uses the
     * value from the end of the drag.
     */
    var  progressChangedValue: Int=0
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        progressChangedValue=progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let { progressChangedValue = it.progress }


        // getChildAt returns null past the visible children, so rows that are not laid out are
        // skipped instead of failing.
        launch(UI) {
            (0 until activity.roomDevicesCount).forEach { index ->
                val itemView: View =
                    activity.findViewById<RecyclerView>(R.id.lightRecyclerView)!!.getChildAt(index) ?: return@forEach //getting each itemView at its exact position
                val viewSeekbarID =
                    itemView.findViewById<View>(R.id.lightSeekbarID) as AppCompatSeekBar //getting seekbar ID at its exact position
                viewSeekbarID.isEnabled = false
            }

        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Any progress above zero shows the all-on image; for example, 40 gives alllightson and 0
        // gives alllightsoff.
        if(progressChangedValue>0)
        {
            Glide.with(activity.applicationContext).
                    load(R.drawable.alllightson).
                    into(activity.findViewById<ImageView>(R.id.allLightsImage))
        }
        else{
            Glide.with(activity.applicationContext).
                    load(R.drawable.alllightsoff).
                    into(activity.findViewById<ImageView>(R.id.allLightsImage))
        }
        activity.findViewById<TextView>(R.id.savePresets)!!.setTextColor(ContextCompat.getColor(activity.applicationContext,android.R.color.white))
        activity.findViewById<TextView>(R.id.savePresets)!!.isEnabled=true
        // The values are copied into a list before the loop below removes entries from the same
        // map, so the removal never changes the collection being read.
        val roomLightsListMap = activity.lightsMapFromInterface.values
        val roomLightsList = ArrayList(roomLightsListMap)

        // These are the device ids of the lights built for the released progress.
        val cheatPosition= listOf((0 until activity.getNewListOfRoomLights(progressChangedValue).size).map{activity.getNewListOfRoomLights(progressChangedValue)[it]}.map{it.deviceId}).flatten()

        for(cheats in cheatPosition){

            // A device id is removed only when some light in the copied list has that id. Repeated
            // matches call remove again on a key that is already gone.
            val newList=listOf((0 until roomLightsList.size).map{roomLightsList[it]}.map{it.deviceId}).flatten().filter{cheats==it}

            for(cheatsHelper in newList){
                activity.lightsMapFromInterface.remove(cheats)
            }

        }
        NewAddPresetsActivity.mNewAddPresetsActivity.
                getLinearLayoutManager(activity.binding.root.context)
        // A new adapter lets each row show the light states for the chosen progress.
        val adapter = PresetSetLightsAdapter(activity.binding.root.context, activity.getNewListOfRoomLights(progressChangedValue))
        NewAddPresetsActivity.mNewAddPresetsActivity.lightRecyclerViewLayout.adapter = adapter
        adapter.notifyDataSetChanged()

        activity.allLightsSeekbarChangedManually=true

        launch(UI) {
            // The entry keyed by mRoomId_Value holds the list built from the progress at release.
            activity.listOfLightsAfterAdjustingAllLights.put(activity.mRoomId_Value, activity.getNewListOfRoomLights(progressChangedValue))
        }
    }
}
