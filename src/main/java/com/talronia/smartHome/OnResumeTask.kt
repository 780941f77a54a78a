/*
 * Fills the activity's room map from its room data source. Then, in a UI coroutine, it rebuilds
 * the room-device list from the map on a background thread and shows it in the bottom sheet's
 * recycler view. A new PresetBottomSheetDeviceAdapter is attached on each run.
 */
package com.talronia.smartHome

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.LinearLayout
import com.talronia.R
import com.talronia.adapters.PresetBottomSheetDeviceAdapter
import com.talronia.models.NewRoom
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.android.UI
import org.jetbrains.anko.coroutines.experimental.bg

internal class OnResumeTask(private val activity: NewAddPresetsActivity) {

    fun run() {
        // Rooms are keyed by roomId, so a duplicate id keeps only the later room, and entries
        // already in the map stay.
        for (i in 0 until activity.getRoomDataSource("").size) {
            activity.getRoomMap().put((activity.getRoomDataSource("").get(i) as NewRoom).roomId, activity.getRoomDataSource("").get(i))
            Log.d("nacho1", (activity.getRoomDataSource("").get(i) as NewRoom).toString())
        }

        activity.getRoomMap().forEach { id, room -> Log.d("nacho", "$id:: $room") }

        async(UI) {
            // bg runs this block off the UI thread, and await suspends the coroutine until the
            // list is rebuilt.
            val list = bg {
                if (activity.getListOfRoomDevices().size > 0) activity.getListOfRoomDevices().clear()
                activity.setListOfRoomDevices(ArrayList(activity.getRoomMap().values))
                return@bg activity.getListOfRoomDevices()
            }.await()

            if (list.size > 0) {
                // Above 100 rooms a grid with one span per item is used, so 150 rooms give
                // spanCount 150; otherwise a vertical linear list is used.
                if (list.size > 100) {
                    activity.setGridLayout(GridLayoutManager(activity.binding.root.context, list.size))
                    activity.findViewById<LinearLayout>(R.id.bottom_sheet)!!.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.layoutManager = activity.getGridLayout()
                } else {
                    activity.setLinearLayout(LinearLayoutManager(activity.binding.root.context))
                    activity.findViewById<LinearLayout>(R.id.bottom_sheet)!!.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.layoutManager = activity.getLinearLayout()
                }
            }

            // With an empty list no layout manager is set here, but the adapter is still attached.
            val adapter = PresetBottomSheetDeviceAdapter(activity.binding.root.context, list)
            activity.findViewById<LinearLayout>(R.id.bottom_sheet)!!.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }
}
