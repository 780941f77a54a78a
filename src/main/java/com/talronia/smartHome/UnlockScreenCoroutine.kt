/*
 * Puts the activity's security screen into the PIN unlock state when run is called. It brings the
 * verification layout and security card to full opacity at once, hides the setup, confirm and
 * plain pinviews, and shows the unlock pinview together with the instruction, forgot-PIN and
 * request-code views. Any digits left in the unlock pinview are removed, the next card is greyed
 * and disabled, and about 100 ms later a timer makes the white shade transparent. Every step reads
 * views through the activity's findViewById, so run has to be called on the UI thread.
 */
package com.talronia.smartHome

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.talronia.R
import com.goodiebag.pinview.Pinview

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.experimental.CoroutineScope

/**
 * Switches the smart home security screen to the PIN unlock layout.
 */
internal class UnlockScreenCoroutine(private val activity: NewSmartHomeWebviewActivity) {
    fun run(scope: CoroutineScope) {
        // A zero duration makes the alpha jump straight to 1.0, and the empty listener callbacks
        // add no behaviour.
        activity.findViewById<RelativeLayout>(R.id.smarthomeVerificationCodeLayout).animate().alpha(1.0f)
            .setDuration(0).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
            }

        }).start()


        activity.findViewById<CardView>(R.id.smarthomeSecurityCardview).animate().alpha(1.0f)
            .setDuration(0).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            }).start()

        activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewCustom).visibility = View.GONE
        activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewCustomConfirm).visibility =
            View.GONE

        // Visibility is set only in onAnimationEnd, so the card turns visible when this
        // zero-length animation ends, not when this statement runs.
        activity.findViewById<CardView>(R.id.cardNext).animate().alpha(1.0f)
            .setDuration(0).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {

                    activity.findViewById<CardView>(R.id.cardNext).visibility = View.VISIBLE
                }

            }).start()


        activity.findViewById<ImageView>(R.id.cardNextImage).setImageDrawable(
            ContextCompat.getDrawable(
                activity.binding.root.context,
                R.drawable.ic_arrow_forward
            )
        )
        // Clears the step counter text, which leaves the unlock layout with no step label.
        activity.findViewById<TextView>(R.id.steps).text = ""
        activity.findViewById<TextView>(R.id.verificationText).text = activity.enter4DigitString

        activity.findViewById<TextView>(R.id.codeSendToText).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.codeSendToText).text = activity.instructionString

        activity.findViewById<LinearLayout>(R.id.requestCodeID).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.codeQuestionText).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.codeQuestionText).text = activity.forgotPinString

        // Aligns the request-new-code text to the start edge for this layout.
        activity.findViewById<TextView>(R.id.requestNewCodeText).textAlignment =
            View.TEXT_ALIGNMENT_TEXT_START

        // Hides the plain pinview and shows the unlock layout and its pinview, so only one PIN
        // entry field is visible.
        activity.findViewById<Pinview>(R.id.smartHomeSecurityPinview).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.smartHomeSecurityPinviewUnlockLayout).visibility =
            View.VISIBLE
        activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewUnlock).visibility = View.VISIBLE

        //  Clear any digits already entered in the unlock pinview
        if (activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewUnlock).visibility == View.VISIBLE) {
            // removePinCode is called only when the unlock pinview already holds text, so an empty
            // pinview is left untouched.
            if (activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewUnlock).value.toString().isNotEmpty()) {

                activity.removePinCode(activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewUnlock))

            }
        }

        //  Make the white shade transparent after a short delay
        Timer().schedule(object : TimerTask() {
            override fun run() {

                // TimerTask runs on the Timer's background thread, so the colour change is posted
                // to the UI thread with runOnUiThread.
                activity.runOnUiThread {
                    activity.findViewById<RelativeLayout>(R.id.whiteShadeLayout)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                activity.applicationContext,
                                android.R.color.transparent
                            )
                        )
                }

            }
        }, 100)

        // Hides the wait-time row.
        activity.findViewById<LinearLayout>(R.id.waitTimeLayout).visibility = View.GONE

        activity.findViewById<CardView>(R.id.cardNext).setCardBackgroundColor(
            ContextCompat.getColor(activity.binding.root.context,
                android.R.color.darker_gray)
        )
        // A disabled card no longer responds to clicks, and together with the grey background it
        // shows that the next action is unavailable.
        activity.findViewById<CardView>(R.id.cardNext).isEnabled = false
    }
}
