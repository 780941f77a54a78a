package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.BluetoothDevice;

/**
 * This class handles the bluetooth device, currently only the last device is stored
 */
public class BleDeviceManager {
    // instance of logger
    private static Logger logger = Logger.getInstance();

    // device TAG
    private static String tag = "BluetoothDeviceManager";

    // internal variables which hold the required information
    private BleDeviceInfo deviceInfo;

    /**
     * set a new bluetooth device
     */
    public void setDevice(BluetoothDevice device) {
        // Replaces any earlier device; only the most recent one is kept.
        deviceInfo = new BleDeviceInfo(device);
    }

    // allows direct setting of deviceInfo object if already available
    public void setDeviceInfo(BleDeviceInfo deviceInfo) {
        // A null argument is accepted and works like clearing, except that the old info object is
        // not cleared.
        this.deviceInfo = deviceInfo;
    }

    /**
     * @return the info of the last device, may be null
     */
    public BleDeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            return null;
        }

        return deviceInfo;
    }

    public void clear() {
        if (deviceInfo == null) {
            return;
        }

        // Clears the info object itself as well, so any holder of the same instance also sees no
        // device afterwards.
        deviceInfo.clear();
        deviceInfo = null;
    }
}
