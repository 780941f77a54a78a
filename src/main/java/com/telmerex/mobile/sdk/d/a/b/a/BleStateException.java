package com.telmerex.mobile.sdk.d.a.b.a;

/** An operation asked for in a library or adapter state that does not allow it. */
public class BleStateException extends BleException {
    /**
     * Thrown by GattServerManager.addService before the server is opened.
     */
    public BleStateException(String message) {
        super(message);
    }
}
