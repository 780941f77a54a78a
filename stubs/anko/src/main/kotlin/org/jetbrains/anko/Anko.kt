// Stand-in for Anko Commons (org.jetbrains.anko, not served by any reachable registry): only the
// members the app calls.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs the block on the main thread: at once when called there, else posted to it. */
fun Context.runOnUiThread(block: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post { block() }
}
