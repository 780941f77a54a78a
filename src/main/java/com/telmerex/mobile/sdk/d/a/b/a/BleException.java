package com.telmerex.mobile.sdk.d.a.b.a;

/** A failure of the Bluetooth library; the other BLE failures are kinds of it. */
public class BleException extends Exception {
    public BleException(String message) {
        super(message);
    }

    public BleException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * With only a cause, the message becomes the cause's toString, as Throwable does.
     */
    public BleException(Throwable cause) {
        super(cause);
    }
}
