// Stand-in for com.isseiaoki:simplecropview's LoadCallback (the library is not served): told when
// CropImageView's load finishes or fails.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
