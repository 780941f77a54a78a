// Stand-in for com.isseiaoki:simplecropview's SaveCallback (the library is not served): told when
// CropImageView's save finishes or fails.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError(Throwable e);
}
