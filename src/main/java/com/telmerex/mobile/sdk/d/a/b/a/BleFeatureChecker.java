package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.BluetoothAdapter;

/**
 * Tells whether the adapter itself can do Bluetooth LE peripheral work (multiple advertisement),
 * which some devices support without declaring the system feature.
 */
final class BleFeatureChecker {
    static boolean isAvailable() {
        // Reads the default adapter, not a BluetoothManager's. Without a Bluetooth adapter the
        // answer is false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isMultipleAdvertisementSupported();
    }
}
