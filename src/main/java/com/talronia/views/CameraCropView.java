/*
 * Full-screen overlay that dims its whole area with the overlay gray color and cuts out a clear
 * rectangle outlined in white, so whatever lies beneath the view shows through it. The rectangle
 * is recomputed from the view's current width and height on every draw and is exposed through
 * getCropFrame. Touches only trigger a redraw, and resetCropValues drops the cached bitmap, canvas
 * and rectangle.
 */
package com.talronia.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talronia.R;

public class CameraCropView extends View {

    private static final boolean TAKE_PICTURE_ON_RELEASE = false;
    private TakePictureOnCropListener mListener;

    private Rect cropFrame;
    private int[] origin;

    private Bitmap drawBitmap;
    private Canvas drawCanvas;
    private Paint paint;
    private Paint backgroundPaint;
    private Paint transparentPaint;
    private Paint outlinePaint;

    public CameraCropView(Context context, TakePictureOnCropListener listener) {
        super(context);
        init(listener);
    }

    public CameraCropView(Context context, AttributeSet attrs, TakePictureOnCropListener listener) {
        super(context, attrs);
        init(listener);
    }

    /**
     * Both constructors share this setup; the MATCH_PARENT layout params make the view fill its
     * parent when it is added without params of its own.
     */
    private void init(TakePictureOnCropListener listener) {
        mListener = listener;

        origin = new int[2];

        paint = new Paint();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.overlay_gray));
        outlinePaint = new Paint();
        outlinePaint.setColor(getResources().getColor(android.R.color.white));
        // STROKE style with a 5-pixel width draws only the white border of the crop frame, not its
        // inside.
        outlinePaint.setStrokeWidth(5);
        outlinePaint.setStyle(Paint.Style.STROKE);
        transparentPaint = new Paint();
        transparentPaint.setColor(getResources().getColor(android.R.color.transparent));
        // CLEAR mode erases the pixels it covers to full transparency whatever the paint's color,
        // which is how the window is punched through the gray layer.
        transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Null until the first draw and after resetCropValues; otherwise it holds the rectangle from
     * the most recent draw, in view pixels.
     */
    public Rect getCropFrame() {
        return cropFrame;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Log.d("GETHEIGHT", getHeight() + " height");

        // The frame is picked by height band; for example a 480x800 view falls in the second band
        // and gets (150, 100, 330, 400), while a 1080x1920 view gets (150, 510, 930, 960), a
        // 450-pixel-tall frame ending at the vertical center.
        if(getHeight() <= 660)
            cropFrame = new Rect(50, getHeight()-500, getWidth() - 50, getHeight()-300);
        else if(getHeight() > 660 && getHeight() <= 936)
            cropFrame = new Rect(150, getHeight()/2 - 300, getWidth() - 150, getHeight()/2);
        else if(getHeight() > 936 && getHeight() < 1836)
            if(getHeight() > 936 && getHeight() < 1099)
                cropFrame = new Rect(150, getHeight()/2 - 450, getWidth() - 150, getHeight()/2);
            else
                cropFrame = new Rect(150, getHeight()/2 - 450, getWidth() - 150, getHeight()/2);
        else if(getHeight() >= 1836 && getHeight() < 2048)
            cropFrame = new Rect(150, getHeight()/2 - 450, getWidth() - 150, getHeight()/2);
        else if(getHeight() == 2048)
            cropFrame = new Rect(150, getHeight()/2 - 650, getWidth() - 150, getHeight()/2);
        else
            cropFrame = new Rect(100, getHeight()/2 - 500, getWidth() - 100, getHeight()/2);

        if (cropFrame != null) {
            int width = getWidth();
            int height = getHeight();

            // A new bitmap the size of the view is allocated on every draw; the gray fill, the
            // cleared frame and the outline are layered on it in that order, so the outline stays
            // visible around the cleared area.
            drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(drawBitmap);

            drawCanvas.drawRect(0, 0, width, height, backgroundPaint);
            drawCanvas.drawRect(cropFrame, transparentPaint);
            drawCanvas.drawRect(cropFrame, outlinePaint);

            canvas.drawBitmap(drawBitmap, 0, 0, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Any touch just schedules a redraw; returning true keeps the view receiving the rest of
        // the gesture.
        invalidate();

        return true;
    }

    public void resetCropValues() {
        drawCanvas = null;
        drawBitmap = null;
        cropFrame = null;
    }

    public interface TakePictureOnCropListener {
        /**
         * Gets called when an image should be "clicked" to be saved to a file. Assume that the framing currently matches what should be
         * saved to the file.
         */
        void takePictureOnCrop(Rect cropRect);
    }
}
