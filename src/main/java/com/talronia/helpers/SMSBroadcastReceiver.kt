/*
 * Receives the SMS Retriever broadcast, pulls the first run of six digits out of a successfully
 * retrieved message and rebroadcasts it inside the app under the action "sms-Broadcast-Receiver"
 * with the extra "verificationCode". A timeout is only logged. Other status codes, and messages
 * with no six-digit run, produce nothing.
 */
package com.talronia.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlin.text.Regex

class SMSBroadcastReceiver() : BroadcastReceiver() {

    /**
     * The pattern matches the first six consecutive digits anywhere in the text, so a longer
     * number yields only its first six, e.g. "Code 1234567" gives "123456".
     */
    private val pattern: Regex = "(\\d{6})".toRegex()

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            if (extras != null) {
                // The non-null cast throws if the status extra is absent or of another type.
                val status = extras[SmsRetriever.EXTRA_STATUS] as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        val messageNew = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                        // Extract the six-digit code from the message and broadcast it locally

                        val code = pattern.find(messageNew)

                        if (code != null) {
                            sendBroadcast(code.value, context)
                        }

                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Waiting for SMS timed out
                        Log.d("SMSBroadcastReceiver", "Timeout")
                    }
                }
            }
        }
    }

    private fun sendBroadcast( code: String, context: Context){
        val intent = Intent("sms-Broadcast-Receiver")
        intent.putExtra("verificationCode", code)

        // LocalBroadcastManager delivers only to receivers registered in this process, so
        // listeners must register for this exact action string.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
