/*
 * Makes the verification code layout visible when the animation it listens to ends. This lets the
 * layout appear only after that animation has finished.
 */
package com.talronia.smartHome

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.RelativeLayout

import com.talronia.R

internal class UnlockLayoutShowListener(private val activity: NewSmartHomeWebviewActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<RelativeLayout>(R.id.smarthomeVerificationCodeLayout).visibility = View.VISIBLE
    }
}
