package com.telmerex.mobile.sdk.callback;

import com.telmerex.mobile.sdk.model.SdkStatus;

/**
 * Reports the end of a sync, and each retry it schedules.
 */
public interface ResultCallback {
    void onResult(SdkStatus status);

    /**
     * May be called several times before the single onResult that ends the sync.
     */
    void onRetry();
}
