package com.telmerex.mobile.sdk.model;

/**
 * An exception that carries its SdkStatus, so a wrapper passes the status on unchanged.
 */
public class WrappedError extends Exception {
    private final SdkStatus status;

    public WrappedError(SdkStatus status) {
        this(status, null);
    }

    public WrappedError(SdkStatus status, Throwable cause) {
        // A null status gives the message "null".
        super(String.valueOf(status), cause);
        this.status = status;
    }

    public SdkStatus getStatus() {
        return status;
    }
}
