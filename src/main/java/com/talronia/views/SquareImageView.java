/*
 * AppCompat image view whose three constructors pass straight to the parent.
 */
package com.talronia.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is left entirely to the parent class, so the view keeps whatever width and
        // height that class computes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
