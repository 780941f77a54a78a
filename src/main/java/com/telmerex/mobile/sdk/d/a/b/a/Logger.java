package com.telmerex.mobile.sdk.d.a.b.a;

/** The Bluetooth library's logger, one instance for the package. */
final class Logger {
    /**
     * Created at class load, so getInstance never returns null.
     */
    private static final Logger INSTANCE = new Logger();

    static Logger getInstance() {
        return INSTANCE;
    }
}
