/*
 * Events passed up to the library's owner. BlePlugin implements them and acts only on
 * onWriteRequest, whose boolean says whether the written value was accepted.
 */
package com.telmerex.mobile.sdk.d.a.b.a;

import java.util.UUID;

/** Upward events of the library, to the plugin that created the controller. */
interface BleCallback {
    void onModeChanged(BleLibConfig.BleLibMode mode);

    void onStateChanged(BleStates.BleState state);

    void onOperationStarted(BleOperation operation);

    void onOperationFinished(BleOperation operation);

    /**
     * length is the number of bytes the peer wrote.
     */
    boolean onWriteRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int length);

    void onReadRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int offset);

    void onNotificationSent(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int value);
}
