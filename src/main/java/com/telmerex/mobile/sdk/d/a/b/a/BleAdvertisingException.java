package com.telmerex.mobile.sdk.d.a.b.a;

/** Advertising could not be started. */
public class BleAdvertisingException extends BleException {
    public BleAdvertisingException(String message) {
        // A kind of BleException, so it is caught wherever BleException is, such as around
        // BlePlugin.start in triggerDoor.
        super(message);
    }
}
