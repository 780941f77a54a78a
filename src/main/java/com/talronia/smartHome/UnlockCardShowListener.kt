/*
 * Makes the security card view visible when the animation it listens to ends. Until then, the card
 * stays as hidden as the caller left it.
 */
package com.talronia.smartHome

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.support.v7.widget.CardView
import android.view.View

import com.talronia.R

internal class UnlockCardShowListener(private val activity: NewSmartHomeWebviewActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<CardView>(R.id.smarthomeSecurityCardview).visibility = View.VISIBLE
    }
}
