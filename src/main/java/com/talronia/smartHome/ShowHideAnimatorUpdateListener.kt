/*
 * Moves a view on each animation frame so that its bottom edge follows the animator's value.
 */
package com.talronia.smartHome

import android.animation.ValueAnimator
import android.view.View

class ShowHideAnimatorUpdateListener(private val mView: View) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate (animator: ValueAnimator)
    {
        // animatedValue must be a Float; for example, a value of 1500 with a height of 400 puts
        // the view's top at 1100.
        mView.y = animator!!.animatedValue as Float - mView.layoutParams.height
        mView.requestLayout()
    }
}
