package com.talronia.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.talronia.R;

import java.io.IOException;

/** A basic Camera preview class */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private SurfaceHolder mHolder;

    private Bitmap drawBitmap;
    private Canvas drawCanvas;
    private Paint paint;
    private Paint opaquePaint;
    private Paint transparentPaint;
    private Rect photoFrame;
    private boolean drawing;

    /**
     * The camera is owned by the caller; this view starts and stops its preview but never releases
     * it.
     */
    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.mCamera = camera;

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    /**
     * Paints are created here rather than in the constructor, so draw() must not run with a
     * non-null photoFrame before the surface exists.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();

            paint = new Paint();
            opaquePaint = new Paint();
            opaquePaint.setColor(ContextCompat.getColor(getContext(), R.color.overlay_gray));
            transparentPaint = new Paint();
            transparentPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light));
            transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } catch (IOException e) {
            // If setPreviewDisplay fails, the paints above are never created.
            Log.d(getClass().getSimpleName(), "Error setting camera preview: " + e.getMessage());
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // empty. Take care of releasing the camera in activity
    }

    /**
     * Stops the preview first because preview size and orientation changes are made while it is
     * stopped.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (mHolder.getSurface() == null){
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            mCamera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
        }

        // set preview size and make any resize, rotate or
        // reformatting changes here
        Camera.Parameters parameters = mCamera.getParameters();

        Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // In ROTATION_0 the width and height are swapped because the camera delivers frames in
        // landscape, and the display is turned 90 degrees to match the portrait screen.
        if(display.getRotation() == Surface.ROTATION_0) { //Portrait orientation
            parameters.setPreviewSize(height, width);
            mCamera.setDisplayOrientation(90);
        }
        else if(display.getRotation() == Surface.ROTATION_90) { //Landscape orientation
            parameters.setPreviewSize(width, height);
        }
        else if(display.getRotation() == Surface.ROTATION_180) { //Portrait orientation inverted
            // ROTATION_180 swaps the size like ROTATION_0 but leaves the display orientation as it
            // was.
            parameters.setPreviewSize(height, width);
        }
        else if(display.getRotation() == Surface.ROTATION_270) {
            parameters.setPreviewSize(width, height);
            mCamera.setDisplayOrientation(180);
        }

        try {
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            // A preview size the camera does not support is refused; the preview then restarts
            // with the size it had.
            Log.d(getClass().getSimpleName(), "Error setting preview size: " + e.getMessage());
        }

        // start preview with new settings
        try {
            // The holder is attached again before restarting so the preview resumes on the current
            // surface.
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e){
            Log.d(getClass().getSimpleName(), "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tryDrawing();
                break;

            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN starts a zero-size frame at the touch point; MOVE relies on it,
                // since a MOVE without a prior DOWN would meet a null photoFrame.
                photoFrame = new Rect(x, y, x, y);
                tryDrawing();
                break;

            case MotionEvent.ACTION_MOVE:
                // Each axis grows toward the finger: a point left of or above the frame moves the
                // near edge, otherwise the far edge moves. Edges are never pulled back in.
                if (x < photoFrame.left) {
                    photoFrame.left = x;
                } else {
                    photoFrame.right = x;
                }
                if (y < photoFrame.top) {
                    photoFrame.top = y;
                } else {
                    photoFrame.bottom = y;
                }
                tryDrawing();

                break;
        }

        return true;
    }

    /**
     * The drawing flag stops re-entrant draws; the surface must be valid before lockCanvas is
     * called.
     */
    private void tryDrawing() {
        if (!drawing && mHolder != null && mHolder.getSurface().isValid()) {
            drawing = true;
            Canvas canvas = mHolder.lockCanvas();
            draw(canvas);
            mHolder.unlockCanvasAndPost(canvas);
            drawing = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (photoFrame != null) {
            int width = getWidth();
            int height = getHeight();

            Log.d(getClass().getSimpleName(), "Drawing rect on screen of size " + width + " x " + height);

            // The overlay bitmap is made once and reused until resetCropValues clears it, so a
            // size change needs a reset before the new dimensions take effect.
            if (drawBitmap == null || drawCanvas == null) {
                Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
                drawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), conf); // this creates a MUTABLE bitmap
                drawCanvas = new Canvas(drawBitmap);
            }

            drawCanvas.drawRect(0, 0, width, height, opaquePaint);
            // CLEAR zeroes the selected area, so its paint color has no effect and the live
            // preview shows through.
            drawCanvas.drawRect(photoFrame, transparentPaint);

            canvas.drawBitmap(drawBitmap, 0, 0, paint);
        } else {
            Log.w(getClass().getSimpleName(), "Unable to draw");
        }
    }

    /**
     * Clears the selection and the cached overlay; the next draw logs a warning until a new
     * ACTION_DOWN.
     */
    public void resetCropValues() {
        drawCanvas = null;
        drawBitmap = null;
        photoFrame = null;
    }
}
