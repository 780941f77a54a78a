/*
 * Handles the all-outlets switch being toggled. For either state it launches two coroutines on the
 * UI dispatcher, one running the request function and one running the status function, each given
 * this listener. It then disables the switch and shows a wait message. launch returns without
 * waiting, so those UI changes happen right after both jobs are started.
 */
package com.talronia.smartHome

import android.util.Log
import android.widget.CompoundButton
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class AllOutletsSwitchListener(val outer:RoomSetupInnerCallback): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // Both branches do the same steps and differ only in which on or off request and status
        // functions they call.
        if (isChecked) {

            //Handling Request for ON:
            launch(UI) {
                allOutletsOnRequest(this@AllOutletsSwitchListener)
            }

            //Handling Status for ON:
            launch(UI) {
                allOutletsOnStatus(this@AllOutletsSwitchListener)
            }

            // This method never re-enables the switch, so the user cannot toggle it again until
            // other code does. allOutletsText is nullable, and the !! throws if it is null.
            outer.outer.outer.binding.allOutletsSocketID.isEnabled = false
            outer.outer.outer.binding.allOutletsText!!.text = "Please wait..."
            Log.d("allOutletsSocketID","It is ON")

        } else {

            //Handling Request for OFF:
            launch(UI) {
                allOutletsOffRequest(this@AllOutletsSwitchListener)
            }

            //Handling Status for OFF:
            launch(UI) {
                allOutletsOffStatus(this@AllOutletsSwitchListener)
            }
            outer.outer.outer.binding.allOutletsSocketID.isEnabled = false
            outer.outer.outer.binding.allOutletsText!!.text = "Please wait..."
            Log.d("allOutletsSocketID","It is OFF")
        }
    }
}
