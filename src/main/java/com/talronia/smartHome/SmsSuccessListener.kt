/*
 * Logs when a Play services task with no result value succeeds.
 */
package com.talronia.smartHome

import android.util.Log

import com.google.android.gms.tasks.OnSuccessListener

object SmsSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(v: Void?) {
        Log.d("smsTest", "success $v")
    }
}
