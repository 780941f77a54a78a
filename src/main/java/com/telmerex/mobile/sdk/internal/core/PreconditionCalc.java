package com.telmerex.mobile.sdk.internal.core;

import com.telmerex.mobile.sdk.error.SdkUtils;

import java.util.Arrays;

/**
 * A file's precondition: the first 16 bytes of the SHA-256 of the bytes given.
 */
public final class PreconditionCalc {
    public static byte[] calculate(byte[] bytes) {
        // Keeps 16 of the digest's 32 bytes.
        return Arrays.copyOf(SdkUtils.sha256(bytes), 16);
    }
}
