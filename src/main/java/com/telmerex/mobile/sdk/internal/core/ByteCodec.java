/*
 * Converts between the storage file format's fields and Java values: fixed-width big-endian
 * integers, hex text, CRC32 and the precondition hash.
 */
package com.telmerex.mobile.sdk.internal.core;

import java.util.zip.CRC32;

/**
 * Big-endian fields, hex and checksums of the storage file format. The "long" fields of the
 * format are 4 bytes wide (unsigned 32 bits) and the "short" ones 2 bytes (unsigned 16 bits).
 */
public final class ByteCodec {
    public static byte[] calcPrecondition(byte[] data) {
        return PreconditionCalc.calculate(data);
    }

    public static int calcCrc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        // CRC32 is unsigned, so checksums of 2^31 and above come out negative here.
        return (int) crc.getValue();
    }

    public static int bytesToInt(byte[] b) {
        // The cast wraps, so the bytes FF FF FF FF give -1.
        return (int) bytesToLong(b);
    }

    /**
     * Reads only b[0..3]; a shorter array throws. Masking b[0] as a long keeps the top bit from
     * making the result negative, so 80 00 00 00 gives 2147483648.
     */
    public static long bytesToLong(byte[] b) {
        return (b[0] & 0xFFL) << 24 | (b[1] & 0xFF) << 16 | (b[2] & 0xFF) << 8 | (b[3] & 0xFF);
    }

    public static int bytesToShort(byte[] b) {
        return (b[0] & 0xFF) << 8 | (b[1] & 0xFF);
    }

    /**
     * Keeps the low 16 bits, so 0x12345 gives 23 45.
     */
    public static byte[] shortToBytes(int value) {
        return new byte[] { (byte) (value >> 8), (byte) value };
    }

    public static byte[] intToBytes(int value) {
        return longToBytes(value);
    }

    public static byte[] longToBytes(long value) {
        // Keeps the low 32 bits of the value and drops the rest.
        return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
    }

    /**
     * Accepts upper- and lower-case digits, so "0aFF" gives 0A FF; an empty string gives an empty
     * array.
     */
    public static byte[] hexToBytes(String hex) throws FileFormatException {
        if (hex.length() % 2 != 0) {
            throw new FileFormatException("odd hex length " + hex.length());
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16), low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new FileFormatException("not hex: " + hex);
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
