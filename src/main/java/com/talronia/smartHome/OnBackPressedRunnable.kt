package com.talronia.smartHome

import android.util.Log
import kotlinx.coroutines.experimental.launch

/**
 * Ends the room screen on back press: first the inherited handling runs, then the activity is
 * marked inactive and finished.
 */
class OnBackPressedRunnable(
  private val activity: SpecificRoomActivity,
  private val superOnBackPressed: () -> Unit
) :
  Runnable {

  override fun run() {
    // Runs the inherited back handling, not the activity's own override
    superOnBackPressed()
    launch {
      // The flag is cleared before finish() so code that checks it sees the screen as inactive.
      activity.isActivityActive = false
      activity.finish()
      Log.d("helloThereYo1", "finished")
    }
  }
}
