// Stand-in for com.isseiaoki:simplecropview's CropCallback (the library is not served): told when
// CropImageView's crop finishes or fails.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
