/*
 * Handles taps on the next card and picks an action from the text of the steps label. Empty text
 * means unlock with the stored pin, "Step 1 of 3" verifies the SMS code, "Step 2 of 3" saves the
 * first custom pin entry, and "Step 3 of 3" confirms that pin and stores it encrypted. All shared
 * state lives in the activity: customPinToConfirm is written in step two and read in step three,
 * so step two must run first.
 */
package com.talronia.smartHome

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.talronia.R
import com.talronia.encryptDecrypt.EncryptionDecryption
import com.talronia.helpers.GeneralHelper
import com.goodiebag.pinview.Pinview

internal class PinButtonClickListener(private val activity: NewSmartHomeWebviewActivity) : View.OnClickListener {

    override fun onClick(view: View) {

        val cardNext = activity.findViewById<CardView>(R.id.cardNext)

        // Taps are ignored while the card is disabled. A successful unlock disables it, so later
        // taps during the animation are ignored.
        if (cardNext.isEnabled) {
            Log.d("whatAreYou", activity.findViewById<TextView>(R.id.steps).text.toString())

            val cardNextImage: ImageView
            if (activity.findViewById<TextView>(R.id.steps).text.toString() == "") {
                val pinView = activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewUnlock)
                // Compares the entered pin with the decrypted stored pin, ignoring case. On a
                // mismatch a snackbar appears and the card stays enabled, so the user can try
                // again.
                if (pinView.value.toString().equals(EncryptionDecryption.decryptData(activity.key, activity.applicationContext), ignoreCase = true)) {

                    activity.findViewById<CardView>(R.id.cardNext).isEnabled = false

                    activity.findViewById<ImageView>(R.id.cardNextImage).animate().alpha(0f).setDuration(100).start()
                    cardNextImage = activity.findViewById<ImageView>(R.id.cardNextImage)
                    // The image is hidden right away. The fades below are not seen until
                    // onAnimationEnd makes it visible again with the check mark.
                    cardNextImage.visibility = View.GONE

                    val animate = activity.findViewById<ImageView>(R.id.cardNextImage)
                            .animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {

                                    activity.findViewById<ImageView>(R.id.cardNextImage).visibility = View.VISIBLE
                                    activity.findViewById<ImageView>(R.id.cardNextImage).setImageDrawable(ContextCompat.getDrawable(activity.binding.root.context, R.drawable.ic_check_mark))

                                    Handler().postDelayed({ activity.showSmartHomeScreen() }, 300)

                                }
                            })
                    // This delay still applies because a ViewPropertyAnimator starts on the next
                    // frame. Tap to showSmartHomeScreen takes about 300 ms delay, plus 300 ms
                    // fade, plus the 300 ms post, which is roughly 900 ms.
                    animate.startDelay = 300
                } else {
                    GeneralHelper.showSnackBar(activity.findViewById<RelativeLayout>(R.id.smarthomeVerificationCodeLayout),
                            "Pin code does not match!", activity.binding.root.context)
                }
            }else if (activity.findViewById<TextView>(R.id.steps).text.toString() == "Step 1 of 3") {

                activity.verifySMSCode()
            }
            else if (activity.findViewById<TextView>(R.id.steps).text.toString() == "Step 2 of 3") {

                val pinViewCustom = activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewCustom)

                // Saves the first entry so step three can compare the confirmation against it.
                activity.customPinToConfirm = pinViewCustom.value.toString()

                activity.gotoStepThree()

            }
            else if (activity.findViewById<TextView>(R.id.steps).text.toString() == "Step 3 of 3") {

                if (activity.customPinToConfirm.equals(activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewCustomConfirm).value.toString(), ignoreCase = true)) {

                    activity.showSmartHomeScreen()

                    // Encrypts under activity.key, the same key that decryptData reads in the
                    // unlock branch. Later unlocks therefore compare against this confirmed pin.
                    EncryptionDecryption.encryptData(activity.key,activity.findViewById<Pinview>(R.id.smartHomeSecurityPinviewCustomConfirm).value.toString(),activity.applicationContext)

                } else {

                    GeneralHelper.showSnackBar(activity.findViewById<RelativeLayout>(R.id.smarthomeVerificationCodeLayout),
                            "Pin code does not match!", activity.binding.root.context)
                }
            }
        }


    }
}
