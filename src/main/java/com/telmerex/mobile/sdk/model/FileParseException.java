package com.telmerex.mobile.sdk.model;

/**
 * A file id or file record that can't be read or written.
 */
public class FileParseException extends Exception {
    public FileParseException(String message) {
        super(message);
    }

    public FileParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public FileParseException(Throwable cause) {
        super(cause);
    }
}
