package com.telmerex.mobile.sdk.internal.core;

/**
 * Text that is not the hex a storage file field needs.
 */
public class FileFormatException extends Exception {
    /**
     * The message carries the offending text or its length.
     */
    public FileFormatException(String message) {
        super(message);
    }
}
