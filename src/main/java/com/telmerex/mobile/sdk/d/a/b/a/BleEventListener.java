/*
 * Events that GattServerManager raises toward the controller: connection changes, the start and
 * end of an operation, and peer reads and writes.
 */
package com.telmerex.mobile.sdk.d.a.b.a;

import java.util.UUID;

/** Downward events of the GATT server and the scheduler, to the controller. */
interface BleEventListener {
    void onConnectionStateChanged(BleStates.BleConnectionState state);

    void onOperationComplete(BleOperation operation);

    void onOperationStarted(BleOperation operation);

    void onOperationFinished(BleOperation operation);

    /**
     * GattServerManager turns the result into the GATT status it sends the peer: success on true,
     * failure on false.
     */
    boolean onWriteRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int length);

    void onReadRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int offset);

    void onNotificationSent(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int value);
}
