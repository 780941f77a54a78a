package com.telmerex.mobile.sdk.storage;

/**
 * A storage file or store that can't be read or written.
 */
public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }

    /**
     * Keeps both a readable message and the underlying failure, which stays reachable through
     * getCause.
     */
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
