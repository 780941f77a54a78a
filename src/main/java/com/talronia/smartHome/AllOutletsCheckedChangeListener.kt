/*
 * Reacts to the all-outlets switch by applying an "on" or "off" preset to every room socket. It
 * disables the per-socket switches in the outlets list, swaps the all-outlets image, enables the
 * save button, drops the matching sockets from the activity's socketsMapFromInterface, and points
 * the socket RecyclerView at a new PresetSetSocketsAdapter built from the chosen list. The two
 * branches differ only in the "on"/"off" key and the drawable. All state it changes lives on the
 * activity, and it marks the change as manual at the end.
 */
package com.talronia.smartHome

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.adapters.PresetSetSocketsAdapter
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class AllOutletsCheckedChangeListener(private val activity: NewAddPresetsActivity) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged (buttonView: CompoundButton?, isChecked: Boolean)
    {
        // isChecked picks the "on" branch and false picks "off"; buttonView is never read.
        if (isChecked)
        {
            for (i in 0 until activity.roomSocketDevicesCount)
            {
                // Only children currently attached to the RecyclerView exist here; if the count
                // exceeds the attached rows, getChildAt returns null and that row is skipped.
                activity.findViewById<RecyclerView>(R.id.outletsRecyclerView)!!.getChildAt(i)?.findViewById<SwitchCompat>(R.id.socketStateID)?.isClickable = false
                // Clearing both clickable and enabled stops the individual switches from
                // responding to taps and shows them as inactive while the bulk state applies.
                activity.findViewById<RecyclerView>(R.id.outletsRecyclerView)!!.getChildAt(i)?.findViewById<SwitchCompat>(R.id.socketStateID)?.isEnabled = false
            }

            Glide.with(activity.applicationContext).load(R.drawable.alloutletson).into(activity.findViewById<ImageView>(R.id.allOutletsImage))
            activity.findViewById<TextView>(R.id.savePresets)!!.setTextColor(ContextCompat.getColor(activity.applicationContext, android.R.color.white))
            // The save button becomes usable as soon as a bulk state is chosen.
            activity.findViewById<TextView>(R.id.savePresets)!!.isEnabled = true

            // Remove the sockets of the "on" list from the interface map
            val newListOfSockets = activity.socketsMapFromInterface.values.toMutableList()
            // getNewListOfRoomSockets is called once for the size and again for each index, giving
            // the list's device IDs in order; for example, sockets with IDs 5 and 9 give [5, 9].
            val deviceIdList = (0 until activity.getNewListOfRoomSockets("on").size).map { activity.getNewListOfRoomSockets("on")[it].deviceId }
            // The values were copied into newListOfSockets first, so the map can be changed while
            // this loop runs. remove(deviceId) uses the ID as the map key and runs once for each
            // copied socket whose deviceId matches; repeated removals of a key that is already
            // gone do nothing.
            deviceIdList.forEach { deviceId ->
                (0 until newListOfSockets.size).map { newListOfSockets[it].deviceId }
                    .filter { it == deviceId }.forEach { _ -> activity.socketsMapFromInterface.remove(deviceId) }
            }

            NewAddPresetsActivity.mNewAddPresetsActivity.getLinearLayoutManagerForSocket(activity.binding.root.context)
            val allOutletsAdapter = PresetSetSocketsAdapter(activity.binding.root.context, activity.getNewListOfRoomSockets("on"))
            // The old adapter is replaced rather than updated, so the list shows exactly the
            // sockets of the chosen state.
            NewAddPresetsActivity.mNewAddPresetsActivity.socketRecyclerViewLayout.adapter = allOutletsAdapter
            allOutletsAdapter.notifyDataSetChanged()

            // launch(UI) queues the update on the main thread, so it runs after this listener has
            // returned and the adapter has been swapped.
            launch(UI) { activity.allOutletStateAndButtonStatesUpdate("on") }
        } else
        {
            for (i in 0 until activity.roomSocketDevicesCount)
            {
                activity.findViewById<RecyclerView>(R.id.outletsRecyclerView)!!.getChildAt(i)?.findViewById<SwitchCompat>(R.id.socketStateID)?.isClickable = false
                activity.findViewById<RecyclerView>(R.id.outletsRecyclerView)!!.getChildAt(i)?.findViewById<SwitchCompat>(R.id.socketStateID)?.isEnabled = false
            }

            Glide.with(activity.applicationContext).load(R.drawable.alloutletsoff).into(activity.findViewById<ImageView>(R.id.allOutletsImage))
            activity.findViewById<TextView>(R.id.savePresets)!!.setTextColor(ContextCompat.getColor(activity.applicationContext, android.R.color.white))
            activity.findViewById<TextView>(R.id.savePresets)!!.isEnabled = true

            // Remove the sockets of the "off" list from the interface map
            val newListOfSockets = activity.socketsMapFromInterface.values.toMutableList()
            val deviceIdList = (0 until activity.getNewListOfRoomSockets("off").size).map { activity.getNewListOfRoomSockets("off")[it].deviceId }
            deviceIdList.forEach { deviceId ->
                (0 until newListOfSockets.size).map { newListOfSockets[it].deviceId }
                    .filter { it == deviceId }.forEach { _ -> activity.socketsMapFromInterface.remove(deviceId) }
            }

            NewAddPresetsActivity.mNewAddPresetsActivity.getLinearLayoutManagerForSocket(activity.binding.root.context)
            val allOutletsAdapter = PresetSetSocketsAdapter(activity.binding.root.context, activity.getNewListOfRoomSockets("off"))
            NewAddPresetsActivity.mNewAddPresetsActivity.socketRecyclerViewLayout.adapter = allOutletsAdapter
            allOutletsAdapter.notifyDataSetChanged()

            launch(UI) { activity.allOutletStateAndButtonStatesUpdate("off") }
        }

        // This is set in both branches, so every change of this switch's state goes through here
        // and is flagged as manual.
        activity.allOutletsCheckedManually = true
    }
}
