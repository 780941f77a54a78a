/*
 * Hides or shows the bottom sheet according to the scroll direction of the view it is attached to.
 * The view changes are posted to the main thread with launch(UI).
 */
package com.talronia.smartHome

import android.support.design.widget.BottomSheetBehavior
import android.view.View
import android.widget.LinearLayout
import com.talronia.R
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class BottomSheetScrollListener(private val activity: NewAddPresetsActivity) : View.OnScrollChangeListener
{
    override fun onScrollChange (v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    {
        launch(UI) {
            // Scrolling down or no change (120 to 150, or 150 to 150) hides the sheet and its
            // list. Scrolling up collapses the sheet and shows it, but leaves the list hidden.
            if (scrollY >= oldScrollY)
            {
                activity.findViewById<LinearLayout>(R.id.bottom_sheet)!!.visibility = LinearLayout.GONE
                activity.findViewById<LinearLayout>(R.id.bottomSheetRecyclerViewLayout)!!.visibility = LinearLayout.GONE
            } else
            {
                activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                activity.findViewById<LinearLayout>(R.id.bottom_sheet)!!.visibility = LinearLayout.VISIBLE
                // Resetting the flag makes the next toggle click show the list again.
                activity.isRoomLayoutClicked = false
            }
        }
    }
}
