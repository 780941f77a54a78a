/*
 * Logs a fixed message when a Play services task fails, ignoring the exception.
 */
package com.talronia.smartHome

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

object SmsFailureListener : OnFailureListener {
    override fun onFailure(it: Exception) {
        Log.d("smsTest", "failed")
    }
}
