/*
 * Drives the room's all-lights seek bar. Each drag updates progressChangedValue, and a new touch
 * runs lightsDisableTask on the UI dispatcher. When the touch ends, the bar is locked behind a
 * wait message and lightsEnableTask is launched. A new NewSmartAptUnit and refresh token are then
 * stored on the activity, and a second UI coroutine reloads the room's lights at the recorded
 * level and swaps in a new light adapter. All shared state lives on the activity reached through
 * setup.task.
 */
package com.talronia.smartHome

import android.widget.SeekBar
import com.talronia.adapters.SpecificRoomLightsAdapter
import com.talronia.models.NewSmartAptUnit
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.json.JSONObject

internal class AllLightsSeekBarListener(private val setup: SetupControlsCoroutine): SeekBar.OnSeekBarChangeListener{
    var progressChangedValue = 0
    val outer = RoomSetupInnerCallback(setup.task)

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        progressChangedValue = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Seeding from the bar means the value is the bar's level even if no progress change fires
        // during this touch.
        seekBar?.let { progressChangedValue = it.progress }
        launch(UI) { lightsDisableTask(this@AllLightsSeekBarListener)}
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        setup.task.activity.binding.allLightsSeekbar.isEnabled = false
        setup.task.activity.binding.allLightsText.text = "Please wait..."
        launch(UI) { lightsEnableTask(this@AllLightsSeekBarListener) }
        // The unit and token are replaced before the reload coroutine reads them. The cast throws
        // if token is not a JSONObject, and getString throws if "refreshToken" is absent.
        setup.task.activity.newSmartAptUnit = NewSmartAptUnit()
        setup.task.activity.tokenObject = setup.task.activity.newSmartAptUnit.token as JSONObject
        setup.task.activity.mToken = setup.task.activity.tokenObject.getString("refreshToken")
        // Reload the room's lights with the new brightness and rebuild the list
        launch(UI) {
            // Uses the last recorded progress, which a touch that moves nothing leaves at the bar's level.
            setup.task.activity.listOfLightsInRoom = setup.task.activity.getRoomDeviceInfoAfterAdjustingSeekbar(progressChangedValue)
            setup.task.activity.specificRoomLightAdapter = SpecificRoomLightsAdapter(setup.task.activity.binding.root.context,
                setup.task.activity.listOfLightsInRoom, setup.task.activity.newSmartAptUnit, "yes")
            setup.task.activity.binding.lightRecyclerView.adapter = setup.task.activity.specificRoomLightAdapter
            setup.task.activity.specificRoomLightAdapter.notifyDataSetChanged()
        }
    }
}
