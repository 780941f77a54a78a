package com.telmerex.mobile.sdk.push.model;

/**
 * The SDK's security level.
 */
public enum SecurityLevel {
    /**
     * The only level.
     */
    high
}
