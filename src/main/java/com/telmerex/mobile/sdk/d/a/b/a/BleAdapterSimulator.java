/*
 * Mimics the query side of an Android Bluetooth adapter using only plain fields. The state starts
 * at BluetoothAdapter.STATE_OFF, and the advertiser, scanner and availability queries check that
 * state before anything else. The legacy scan methods are kept as deprecated entry points.
 */
package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;

import java.util.UUID;

public final class BleAdapterSimulator {
    /** SDK internal logger */
    private static final Logger logger = Logger.getInstance();

    private boolean scanning;

    private boolean advertising;

    private boolean available;

    private int state;

    private int scanWindow;

    private int advertiseInterval;

    private int rssi;

    private int timeout;

    private String deviceName;

    private String deviceAddress;

    /**
     * Package-private, so only classes in this package create it. The available flag starts true,
     * but isAvailable still reports false here because the state starts off.
     */
    BleAdapterSimulator() {
        scanning = false;
        state = BluetoothAdapter.STATE_OFF;
        scanWindow = 20;
        advertiseInterval = 0;
        advertising = false;
        available = true;
        rssi = 0;
        timeout = 0;
        deviceName = "SIMULATED_DEVICE";
        deviceAddress = "DE:AD:BE:EF:00:00";
    }

    public BluetoothLeAdvertiser getAdvertiser() {
        if (getState() != BluetoothAdapter.STATE_ON) {
            return null;
        }
        if (!isAvailable()) {
            return null;
        }
        return null;
    }

    public BluetoothLeScanner getScanner() {
        if (getState() != BluetoothAdapter.STATE_ON) {
            return null;
        }
        return null;
    }

    public int getState() {
        return state;
    }

    /**
     * The available flag only counts once the state is STATE_ON. For example, state STATE_OFF with
     * available true yields false.
     */
    public boolean isAvailable() {
        if (getState() != BluetoothAdapter.STATE_ON) {
            return false;

        }
        return available;
    }

    @Deprecated
    public boolean startLeScan(ScanListener listener) {
        // Delegates with a null UUID array, so the result depends only on the listener.
        return startLeScan(null, listener);
    }

    @Deprecated
    public boolean startLeScan(UUID[] serviceUuids, ScanListener listener) {
        // Succeeds exactly when a listener is given. The service UUIDs are never inspected.
        return listener != null;
    }

    @Deprecated
    public void stopLeScan(ScanListener listener) {
        // nothing to do here
    }

    /**
     * Declares no callbacks, so any implementation is accepted.
     */
    public interface ScanListener {
    }
}
