/*
 * An SDK exception whose SdkStatus, held by WrappedError, is passed on unchanged when
 * ErrorConverter turns a failure into a sync failure.
 */
package com.telmerex.mobile.sdk.error;

import com.telmerex.mobile.sdk.model.SdkStatus;
import com.telmerex.mobile.sdk.model.WrappedError;

/**
 * A failure inside the SDK's core.
 */
public class CoreException extends WrappedError {
    public CoreException(SdkStatus status) {
        super(status);
    }

    public CoreException(SdkStatus status, Throwable cause) {
        super(status, cause);
    }
}
