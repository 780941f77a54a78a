// Stand-in for com.isseiaoki:simplecropview's CropImageView (the library is not served): an
// ImageView that loads a picture from a Uri, rotates it, crops it to a centred frame (the initial
// frame scale of the picture, at least the minimum frame size) and saves a bitmap to a Uri. Loading,
// cropping and saving run off the main thread and report on it. Only the members the app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * This view handles no touch and draws only a plain rectangle, so the frame stays where frame()
 * places it. The library's CropImageView lets the user move and resize the frame and draws handles
 * and guide lines.
 */
public class CropImageView extends ImageView {
    /** FREE: the frame keeps the picture's own proportions. */
    public enum CropMode { FREE }

    public enum RotateDegrees {
        ROTATE_90D(90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    public enum ShowMode { SHOW_ALWAYS }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    private float frameScale = 1f;
    private int minFrameSize;
    private boolean showFrame;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setInitialFrameScale(float scale) {
        frameScale = Math.max(0.01f, Math.min(1f, scale));
        invalidate();
    }

    public void setMinFrameSizeInDp(int dp) {
        minFrameSize = Math.round(dp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        invalidate();
    }

    public void setHandleShowMode(ShowMode mode) {
        showFrame = true;
        invalidate();
    }

    public void setGuideShowMode(ShowMode mode) {
        showFrame = true;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public LoadRequest load(Uri source) {
        return new LoadRequest(source);
    }

    public CropRequest crop(Uri source) {
        return new CropRequest(source);
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(image);
    }

    /** The crop frame in picture pixels: centred, frameScale of each side, no smaller than the minimum. */
    private Rect frame(Bitmap picture) {
        final int w = picture.getWidth();
        final int h = picture.getHeight();
        final int fw = Math.min(w, Math.max(Math.round(w * frameScale), minFrameSize));
        final int fh = Math.min(h, Math.max(Math.round(h * frameScale), minFrameSize));
        final int left = (w - fw) / 2;
        final int top = (h - fh) / 2;
        return new Rect(left, top, left + fw, top + fh);
    }

    private Bitmap decode(Uri source) throws Exception {
        try (InputStream in = getContext().getContentResolver().openInputStream(source)) {
            final Bitmap decoded = BitmapFactory.decodeStream(in);
            if (decoded == null) {
                throw new IllegalArgumentException("No image at " + source);
            }
            return decoded;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showFrame && bitmap != null) {
            final RectF shown = new RectF(frame(bitmap));
            getImageMatrix().mapRect(shown);
            shown.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(shown, framePaint);
        }
    }

    private interface Work<T> {
        T run() throws Exception;
    }

    private interface Done<T> {
        void onSuccess(T result);

        void onError(Throwable e);
    }

    private <T> void inBackground(final Work<T> work, final Done<T> done) {
        new Thread(() -> {
            try {
                final T result = work.run();
                mainHandler.post(() -> done.onSuccess(result));
            } catch (final Throwable e) {
                mainHandler.post(() -> done.onError(e));
            }
        }).start();
    }

    public class LoadRequest {
        private final Uri source;

        LoadRequest(Uri source) {
            this.source = source;
        }

        public void execute(final LoadCallback callback) {
            inBackground(() -> decode(source), new Done<Bitmap>() {
                @Override public void onSuccess(Bitmap result) {
                    setImageBitmap(result);
                    callback.onSuccess();
                }

                @Override public void onError(Throwable e) {
                    callback.onError(e);
                }
            });
        }
    }

    public class CropRequest {
        private final Uri source;

        CropRequest(Uri source) {
            this.source = source;
        }

        /** Crops the picture shown (as rotated), or the one at the source Uri when none is shown. */
        public void execute(final CropCallback callback) {
            final Bitmap shown = bitmap;
            inBackground(() -> {
                final Bitmap picture = shown != null ? shown : decode(source);
                final Rect f = frame(picture);
                return Bitmap.createBitmap(picture, f.left, f.top, f.width(), f.height());
            }, new Done<Bitmap>() {
                @Override public void onSuccess(Bitmap result) {
                    callback.onSuccess(result);
                }

                @Override public void onError(Throwable e) {
                    callback.onError(e);
                }
            });
        }
    }

    public class SaveRequest {
        private final Bitmap image;

        SaveRequest(Bitmap image) {
            this.image = image;
        }

        /** Writes the bitmap as a JPEG to the Uri. */
        public void execute(final Uri output, final SaveCallback callback) {
            inBackground(() -> {
                // A file Uri is written directly, as ContentResolver reads one.
                try (OutputStream out = "file".equals(output.getScheme()) ? new java.io.FileOutputStream(output.getPath())
                        : getContext().getContentResolver().openOutputStream(output)) {
                    if (out == null || !image.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        throw new IllegalStateException("Could not write " + output);
                    }
                }
                return output;
            }, new Done<Uri>() {
                @Override public void onSuccess(Uri result) {
                    callback.onSuccess(result);
                }

                @Override public void onError(Throwable e) {
                    callback.onError(e);
                }
            });
        }
    }
}
