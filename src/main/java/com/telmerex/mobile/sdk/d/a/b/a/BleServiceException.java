package com.telmerex.mobile.sdk.d.a.b.a;

/** A GATT service could not be added or found. */
public class BleServiceException extends BleException {
    /**
     * GattServerManager puts the service UUID into this message.
     */
    public BleServiceException(String message) {
        super(message);
    }
}
