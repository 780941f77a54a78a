// Stand-in for Anko's bg (org.jetbrains.anko.coroutines.experimental, not served by any reachable
// registry): only the function the app calls.
package org.jetbrains.anko.coroutines.experimental

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async

/** Runs block on a background pool; await() gives its result. */
fun <T> bg(block: () -> T): Deferred<T> = async(CommonPool) { block() }
