/*
 * Runs the master-mode scan. startScanning builds one service-UUID filter per requested service
 * and picks a scan mode from the power level. Each scan result is stored in the device manager,
 * replacing the previous one. The scanning flag lets startScanning and stop be called repeatedly.
 * setMode, onConnected, reset and disable all stop a running scan, and disable blocks new scans
 * until reset clears it.
 */
package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Scans for peers in master mode, at the scan mode the power level asks for, and keeps the last one
 * found in the device manager; holds the advertising interval.
 */
final class BleScheduler {
    private final BleDeviceManager deviceManager;
    private final BleAdapterWrapper adapterWrapper;
    private BleLibConfig.BleLibMode mode;
    private BleLibConfig.BleLibPowerLevel powerLevel;
    private int advertisingInterval = 100;
    private boolean scanning;
    private boolean disabled;

    /**
     * Results arrive only for peers that match the filters, and each one overwrites the stored
     * device, so the latest match wins.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            deviceManager.setDevice(result.getDevice());
        }
    };

    BleScheduler(BleEventListener listener, BleDeviceManager deviceManager, BleAdapterWrapper adapterWrapper,
                 GattServerManager gattServerManager, BleLibConfig.BleLibMode mode, BleLibConfig.BleLibPowerLevel powerLevel) {
        this.deviceManager = deviceManager;
        this.adapterWrapper = adapterWrapper;
        this.mode = mode;
        this.powerLevel = powerLevel;
    }

    void setMode(BleLibConfig.BleLibMode mode) {
        this.mode = mode;
        stop();
    }

    void setPowerLevel(BleLibConfig.BleLibPowerLevel powerLevel) {
        this.powerLevel = powerLevel;
    }

    BleLibConfig.BleLibPowerLevel getPowerLevel() {
        return powerLevel;
    }

    void setAdvertisingInterval(int interval) {
        advertisingInterval = interval;
    }

    int getAdvertisingInterval() {
        return advertisingInterval;
    }

    /**
     * @return true when scanning runs (master mode with service UUIDs to look for), else false
     */
    boolean startScanning(ArrayList<UUID> serviceUuids) throws BleException {
        // Being disabled, being in a mode other than master, or having an empty UUID list means no
        // scan is started, and this is reported as false rather than thrown.
        if (disabled || mode != BleLibConfig.BleLibMode.BleLibModeMaster || serviceUuids.isEmpty()) {
            return false;
        }
        // A second call while scanning returns true without restarting the scan or changing its
        // filters.
        if (scanning) {
            return true;
        }
        BluetoothLeScanner scanner = adapterWrapper.getScanner();
        // The scanner is null while the adapter is not on; unlike the cases above, this is an
        // error.
        if (scanner == null) {
            throw new BleStateException("Scanning is not available");
        }
        List<ScanFilter> filters = new ArrayList<>();
        for (UUID uuid : serviceUuids) {
            filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
        }
        // Example: a level at or above High gives SCAN_MODE_LOW_LATENCY, a level from Medium up to
        // below High gives BALANCED, and anything lower gives LOW_POWER. This relies on getLevel
        // growing with power.
        int scanMode = powerLevel.getLevel() >= BleLibConfig.BleLibPowerLevel.BleLibPowerLevelHigh.getLevel()
                ? ScanSettings.SCAN_MODE_LOW_LATENCY
                : powerLevel.getLevel() >= BleLibConfig.BleLibPowerLevel.BleLibPowerLevelMedium.getLevel()
                ? ScanSettings.SCAN_MODE_BALANCED : ScanSettings.SCAN_MODE_LOW_POWER;
        scanner.startScan(filters, new ScanSettings.Builder().setScanMode(scanMode).build(), scanCallback);
        scanning = true;
        return true;
    }

    void stop() {
        BluetoothLeScanner scanner = adapterWrapper.getScanner();
        // With the adapter off there is no scanner to stop, but the flag is still cleared, so the
        // next start begins a new scan.
        if (scanning && scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanning = false;
    }

    void reset() {
        stop();
        deviceManager.clear();
        disabled = false;
    }

    void disable() {
        stop();
        disabled = true;
    }

    void onConnected() {
        stop();
    }
}
