/*
 * Toggles the room list inside the bottom sheet, using activity.isRoomLayoutClicked as the
 * shown/hidden state. One click makes the list visible and animates it in over 400 ms. The next
 * click plays a 300 ms hide animation and sets the list to GONE after a delay.
 */
package com.talronia.smartHome

import android.view.View
import android.widget.LinearLayout
import com.talronia.R
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class BottomSheetToggleClickListener(private val activity: NewAddPresetsActivity) : View.OnClickListener
{
    override fun onClick (view: View)
    {
        if (!activity.isRoomLayoutClicked)
        {
            // The layout is made visible before the show animation so that it is drawn while it
            // moves in.
            activity.findViewById<LinearLayout>(R.id.bottomSheetRecyclerViewLayout)!!.visibility = LinearLayout.VISIBLE
            activity.showHideAnimationBottomView(activity.findViewById<LinearLayout>(R.id.bottomSheetRecyclerViewLayout), 400, "show")
            activity.isRoomLayoutClicked = true

        } else
        {
            // Hide the layout once the hide animation has run
            Timer().schedule(object : TimerTask()
            {
                // The TimerTask runs on the Timer's background thread, so the view change is
                // posted to the main thread.
                override fun run ()
                {
                    launch(UI) {
                        activity.findViewById<LinearLayout>(R.id.bottomSheetRecyclerViewLayout)!!.visibility = LinearLayout.GONE
                    }
                }
            }, 400)

            // The 400 ms timer outlasts this 300 ms animation, so GONE is applied after the
            // animation ends; each hide creates a new Timer.
            activity.showHideAnimationBottomView(activity.findViewById<LinearLayout>(R.id.bottomSheetRecyclerViewLayout), 300, "no show")
            activity.isRoomLayoutClicked = false
        }
    }
}
