/*
 * A database failure carried as a WrappedError, so its core status passes unchanged through
 * ErrorConverter.
 */
package com.telmerex.mobile.sdk.storage.database;

import com.telmerex.mobile.sdk.error.CoreErrorCode;
import com.telmerex.mobile.sdk.error.SdkUtils;
import com.telmerex.mobile.sdk.model.SdkStatus;
import com.telmerex.mobile.sdk.model.WrappedError;

/**
 * A database failure, with the core error status it gives.
 */
public class DatabaseException extends WrappedError {
    public DatabaseException(SdkStatus status) {
        super(status);
    }

    public DatabaseException(String message) {
        // A message alone gives GENERAL_ERROR with no cause.
        this(message, null);
    }

    public DatabaseException(String message, Throwable cause) {
        // The cause goes both into the status and into the exception's own cause chain.
        super(SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, message, cause), cause);
    }
}
