/*
 * Receives the result of a Parse cloud function call that requests an SMS code. On success it
 * shows "Code sent to" with a scale-and-fade animation. After 2 s it switches the label back to
 * the prompt and plays two animations in sequence. On error it logs the message and shows a
 * snackbar. In both cases the request-code control is re-enabled 5 s later.
 */
package com.talronia.smartHome

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.talronia.R
import com.talronia.helpers.GeneralHelper
import com.parse.FunctionCallback
import com.parse.ParseException

import java.util.Timer
import java.util.TimerTask

internal class TriggerSmsCallback(private val activity: NewSmartHomeWebviewActivity, private val phoneNumber: String) : FunctionCallback<String> {

    override fun done(s: String?, e: ParseException?) {
        if (e == null) {

            //change verification text and animate it
            activity.findViewById<TextView>(R.id.verificationText).text = "Code sent to \n" + phoneNumber + "."

            // Scale grows from 0.5 to 1 and alpha from 0 to 1. These holders are reused by the
            // delayed block, so both animations look the same.
            val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f)
            val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f)
            val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            activity.doAnimation(activity.findViewById<TextView>(R.id.verificationText), scaleX, scaleY, alpha).start()

            // change the verification text back
            Handler().postDelayed({
                activity.findViewById<TextView>(R.id.verificationText).text = "Enter your 6-digit verification code"
                val animatorOne = activity.doAnimation(activity.findViewById<TextView>(R.id.verificationText), scaleX, scaleY, alpha)
                activity.findViewById<TextView>(R.id.codeSendToText).text = "Code sent to " + phoneNumber + " to access Smart Home management \ncontrols."
                val animatorTwo = ObjectAnimator.ofPropertyValuesHolder(activity.findViewById<TextView>(R.id.codeSendToText), PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))
                val animatorSet = AnimatorSet()
                // The verification text animates first, and only then does the code-sent text fade
                // in.
                animatorSet.playSequentially(animatorOne, animatorTwo)
                animatorSet.start()
            }, 2000)
            Log.d("smsBro", "Got the SMS")
        } else {
            Log.d("smsBro", "${e.message}")
            GeneralHelper.showSnackBar(activity.findViewById<RelativeLayout>(R.id.smarthomeVerificationCodeLayout), "Something went wrong! Please try again later.", activity.binding.root.context)
        }


        //re-enable requesting another SMS after 5 seconds.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, but views must be changed on
                // the UI thread, so the work is posted there.
                activity.runOnUiThread {
                    activity.findViewById<LinearLayout>(R.id.requestCodeID).isEnabled = true
                    // Colors the request label with the toolbar color together with re-enabling
                    // the control.
                    activity.findViewById<TextView>(R.id.requestNewCodeText).setTextColor(ContextCompat.getColor(activity.binding.root.context, R.color.home_toolbar_color))
                }
            }
        }, 5000)
    }
}
