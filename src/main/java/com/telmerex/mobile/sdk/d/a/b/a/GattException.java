package com.telmerex.mobile.sdk.d.a.b.a;

/** The GATT server could not be opened or used. */
public class GattException extends BleException {
    /**
     * Thrown by GattServerManager.prepare when openGattServer returns null.
     */
    public GattException(String message) {
        super(message);
    }
}
