package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.Charset;
import java.util.UUID;

// wrapper for a bluetooth device
public final class BleDeviceInfo {
    // instance of logger
    private static Logger logger = Logger.getInstance();

    // device TAG
    private static String deviceTag = "BluetoothDevice";

    // internal variables which hold the required information
    private BluetoothDevice device = null;
    private UUID uuid;

    // constructor
    public BleDeviceInfo(BluetoothDevice pDevice) {
        device = pDevice;

        // create device UUID
        generateUuid();
    }

    // constructor without any device
    public BleDeviceInfo() {
        this(null);
    }

    public boolean hasDevice() {
        return (device != null);
    }

    /**
     * After clear, both getDevice and getUuid return null until a new BleDeviceInfo is made.
     */
    public void clear() {
        device = null;
        uuid = null;
    }

    /**
     * @return the wrapped BluetoothDevice object
     */
    public final BluetoothDevice getDevice() {
        return device;
    }

    /**
     * @return the UUID of the device
     */
    public final UUID getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        String infoString = "Bluetooth Device with UUID " + uuid;
        return infoString;
    }

    /**
     * Calculates uuid of the device and saves it
     */
    private void generateUuid() {
        // check if device is valid
        if (device != null) {
            // use its address as UUID
            try {
                // The same address always gives the same name-based UUID, so a device keeps one
                // UUID across instances; any failure while reading the address falls back to a
                // random UUID.
                uuid = UUID.nameUUIDFromBytes(device.getAddress().getBytes(Charset.defaultCharset()));
            } catch (Exception ex) {

                // generate random uuid, if string cannot be parsed
                uuid = UUID.randomUUID();
            }
        } else {
            // generate random uuid
            uuid = UUID.randomUUID();
        }
    }
}
