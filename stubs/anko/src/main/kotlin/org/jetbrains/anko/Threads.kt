// Stand-in for Anko's runOnUiThread (org.jetbrains.anko, not served by any reachable registry):
// only the Context extension the app calls.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs f with this context at once on the main thread, or posts it there from any other thread. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}
