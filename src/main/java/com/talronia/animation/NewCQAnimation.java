/*
 * Static helpers that pair a visibility change with a 300 ms view animation, started through one
 * private method. The show methods make the view visible before animating so the animation has
 * something to draw. The hide method starts a fade and then sets the view to GONE immediately.
 */
package com.talronia.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Shows and hides panels with an animation. The visibility changes at once, so callers may read
 * it right after the call.
 */
public class NewCQAnimation {

    private static final long DURATION = 300;

    public static void showAnimationInAction(View view) {
        view.setVisibility(View.VISIBLE);
        // Slides the view up from one full own height below its place to its final position.
        animate(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
    }

    public static void hideAnimationInAction(View view) {
        animate(view, new AlphaAnimation(1, 0));
        view.setVisibility(View.GONE);
    }

    public static void showAnimationInActionFromCenter(View view) {
        view.setVisibility(View.VISIBLE);
        // Grows the view from zero to full size around its own centre.
        animate(view, new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    private static void animate(View view, Animation animation) {
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
