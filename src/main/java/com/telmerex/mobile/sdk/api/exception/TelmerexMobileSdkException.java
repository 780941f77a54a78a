package com.telmerex.mobile.sdk.api.exception;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason.SdkError;

/**
 * A failed call of the SDK's facade, with the reason.
 */
public class TelmerexMobileSdkException extends Exception {
    private final SdkError reason;

    public TelmerexMobileSdkException(SdkError reason, String message, Throwable cause) {
        // The message is prefixed with the reason's string form, so logs show the reason even
        // without getReason.
        super(reason + ": " + message, cause);
        this.reason = reason;
    }

    public SdkError getReason() {
        return reason;
    }
}
