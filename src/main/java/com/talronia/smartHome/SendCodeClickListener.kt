/*
 * On tap, launches a coroutine on the UI dispatcher. It reads the app signatures from
 * AppSignatureHelper, logs each one, and requests an SMS code for the activity's phone number.
 */
package com.talronia.smartHome

import android.util.Log
import android.view.View

import com.talronia.helpers.AppSignatureHelper

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

internal class SendCodeClickListener(private val activity: NewSmartHomeWebviewActivity) : View.OnClickListener {

    override fun onClick(view: View) {


        launch(UI) {

            val appSignatureHelper = AppSignatureHelper(activity)
            val appSignatures = appSignatureHelper.appSignatures

            // The request runs once per signature. With two signatures the same number is
            // requested twice, and with none it is never requested.
            for (signature in appSignatures) {
                Log.d("appSignatureValue", signature)
                activity.triggerToReceiveCodeInSMS(activity.phoneNumber)
            }
        }

    }
}
