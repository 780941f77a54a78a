/*
 * A Runnable that launches onCreateBlock for the activity as a coroutine on the UI dispatcher.
 */
package com.talronia.smartHome

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

internal class OnCreateRunnable(private val activity: NewAddPresetsActivity) : Runnable {

    override fun run() {
        launch(UI) { onCreateBlock(activity) }
    }
}
