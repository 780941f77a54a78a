package com.telmerex.mobile.sdk.d.a.b.a;

/** A peer's attribute request that the GATT server refused. */
public class AttErrorException extends BleException {
    public AttErrorException(String message) {
        // A kind of BleException, so catching BleException also catches refused attribute
        // requests.
        super(message);
    }
}
