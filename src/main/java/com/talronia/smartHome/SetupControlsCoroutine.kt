/*
 * Wires the room screen's controls in a fixed order. First come the all-outlets switch listener
 * and a socket list adapter, followed by DelayedSocketsRunnable posted 10 ms later. Then the
 * all-lights seek bar listener and a light list adapter are set. The adapters read the activity's
 * current device lists and NewSmartAptUnit.
 */
package com.talronia.smartHome

import android.os.Handler
import com.talronia.adapters.SpecificRoomLightsAdapter
import com.talronia.adapters.SpecificRoomSocketsAdapter

internal class SetupControlsCoroutine(val task: RoomLoadTask, listOfSocketDeviceIdArray: kotlin.jvm.internal.Ref.ObjectRef<*>, listOfFanDeviceIdArray: kotlin.jvm.internal.Ref.ObjectRef<*>, listOfDeviceIdArray: kotlin.jvm.internal.Ref.ObjectRef<*>) {

    fun setup(){
        task.activity.binding.allOutletsSocketID.setOnCheckedChangeListener(AllOutletsSwitchListener(RoomSetupInnerCallback(task)))
        task.activity.specificRoomSocketAdapter = SpecificRoomSocketsAdapter(task.activity.binding.root.context,
            task.activity.listOfSocketDevices, task.activity.newSmartAptUnit, "no")
        task.activity.binding.outletsRecyclerView.adapter = task.activity.specificRoomSocketAdapter
        task.activity.specificRoomSocketAdapter.notifyDataSetChanged()
        // The no-argument Handler binds to the calling thread's Looper, so setup must run on a
        // thread that has one, such as the main thread.
        val handler = Handler()
        handler.postDelayed(DelayedSocketsRunnable(this), 10)
        task.activity.binding.allLightsSeekbar.setOnSeekBarChangeListener(AllLightsSeekBarListener(this))
        // The initial light list passes "no", while AllLightsSeekBarListener rebuilds it with
        // "yes".
        task.activity.specificRoomLightAdapter = SpecificRoomLightsAdapter(task.activity.binding.root.context,
            task.activity.listOfLightsInRoom, task.activity.newSmartAptUnit, "no")
        task.activity.binding.lightRecyclerView.adapter = task.activity.specificRoomLightAdapter
        task.activity.specificRoomLightAdapter.notifyDataSetChanged()
    }
}
