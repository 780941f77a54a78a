/*
 * Maps the platform adapter's state onto the library's adapter states and hands out the advertiser
 * and scanner. Each call is guarded for a phone with no Bluetooth adapter, where getAdapter gave
 * null.
 */
package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;

/** The phone's Bluetooth adapter as the library sees it. */
final class BleAdapterWrapper {
    private final BluetoothAdapter adapter;

    BleAdapterWrapper(BluetoothManager manager) {
        adapter = manager.getAdapter();
    }

    BleStates.BleAdapterState getAdapterState() {
        // A missing adapter is read as BluetoothAdapter.ERROR, which no case matches, so it falls
        // to the unknown state like any other unlisted platform state.
        switch (adapter == null ? BluetoothAdapter.ERROR : adapter.getState()) {
            case BluetoothAdapter.STATE_OFF:
                return BleStates.BleAdapterState.BleAdapterStateOff;
            case BluetoothAdapter.STATE_TURNING_ON:
                return BleStates.BleAdapterState.BleAdapterStateTurningOn;
            case BluetoothAdapter.STATE_ON:
                return BleStates.BleAdapterState.BleAdapterStateOn;
            case BluetoothAdapter.STATE_TURNING_OFF:
                return BleStates.BleAdapterState.BleAdapterStateTurningOff;
            default:
                return BleStates.BleAdapterState.BleAdapterStateUnknown;
        }
    }

    boolean isAdvertisingSupported() {
        // Multiple advertisement support is what slave mode needs in order to advertise; with no
        // adapter the answer is false.
        return adapter != null && adapter.isMultipleAdvertisementSupported();
    }

    /** null while the adapter is not on */
    BluetoothLeAdvertiser getAdvertiser() {
        return adapter == null ? null : adapter.getBluetoothLeAdvertiser();
    }

    /** null while the adapter is not on */
    BluetoothLeScanner getScanner() {
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }
}
