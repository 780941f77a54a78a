/*
 * Static helpers for the HCE adapter: an emulator check built from android.os.Build fields,
 * uppercase hex formatting of bytes, packing the low 32 bits of a long into four bytes, and
 * verbose logging under one fixed tag.
 */
package com.telmerex.mobile.sdk.hce.adapter;

import android.os.Build;
import android.util.Log;

public final class HceUtils {

    /**
     * Returns true as soon as any heuristic matches. A match is a fingerprint starting with
     * generic or unknown, a model containing one of three SDK or emulator markers, a brand and
     * device both starting with generic, or a product equal to google_sdk.
     */
    public static final boolean isEmulator() {
        final boolean startsWith = Build.FINGERPRINT.startsWith("generic");
        boolean emulatorBuild = true;
        if (!startsWith) {
            if (!Build.FINGERPRINT.startsWith("unknown")) {
                if (!Build.MODEL.contains("google_sdk")) {
                    if (!Build.MODEL.contains("Emulator")) {
                        if (!Build.MODEL.contains("Android SDK built for x86")) {
                            emulatorBuild = false;
                        }
                    }
                }
            }
        }
        if (emulatorBuild) {
            return true;
        }
        // Reached only when emulatorBuild is false, so this starts false and the final expression
        // reduces to the product check.
        boolean genericDevice = emulatorBuild;
        if (Build.BRAND.startsWith("generic")) {
            if (Build.DEVICE.startsWith("generic")) {
                genericDevice = true;
            }
        }
        if (genericDevice) {
            return true;
        }
        return genericDevice | "google_sdk".equals(Build.PRODUCT);
    }

    public static String byteToHex(byte b) {
        // Formatter treats a negative byte as unsigned, so (byte)-1 gives FF and 10 gives 0A.
        return String.format("%02X", b);
    }

    /**
     * Null and empty input both give an empty string; {0x01, (byte)0xAB} gives 01AB.
     */
    public static String bytesToHex(byte[] array) {
        if (array == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int length = array.length, i = 0; i < length; ++i) {
            sb.append(String.format("%02X", array[i]));
        }
        return sb.toString();
    }

    /**
     * Keeps only the low 32 bits, most significant byte first. For example, 0x100000102L gives
     * {0x00, 0x00, 0x01, 0x02} because bit 32 is dropped.
     */
    public static byte[] longToBytes(long n) {
        return new byte[] { (byte) (0xFF & n >> 24), (byte) (0xFF & n >> 16), (byte) (0xFF & n >> 8), (byte)(n & 0xFFL)};
    }

    public static void logVerbose(final String s, final String s2) {
        Log.v("TELMEREX-HCE-Lib", s + ":" + s2);
    }

    /**
     * With a throwable, its localized message is appended after :Exception:. With null, only the
     * label and :Exception are logged.
     */
    public static void logVerboseException(final String s, final Throwable t) {
        if (t != null) {
            Log.v("TELMEREX-HCE-Lib", s + ":Exception: " + t.getLocalizedMessage());
            return;
        }
        Log.v("TELMEREX-HCE-Lib", s + ":Exception");
    }
}
