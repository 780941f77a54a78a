package com.telmerex.mobile.sdk.model;

/**
 * A failure to read or write the wallet's files.
 */
public class StoreException extends WrappedError {
    public StoreException(SdkStatus status) {
        // No Throwable cause is set here.
        super(status);
    }
}
