/*
 * Collects the state and code enums shared across the library: library lifecycle, service, access,
 * connection and adapter states, plus ATT error codes. Each state enum overrides toString with an
 * exhaustive switch to give a readable label. AttErrorCode instead carries a numeric code read
 * through getCode. BleController drives its state machine with BleState, maps adapter and
 * connection changes onto it, and BleCharacteristicBuffer turns BleAccess into characteristic
 * properties.
 */
package com.telmerex.mobile.sdk.d.a.b.a;

// ble state (returned from BleController Class)
final class BleStates {
    /**
     * BleStateUnknown also serves as processState's "no transition" marker. nextState starts at
     * Unknown, and only a different value overwrites bleState, so processState never assigns
     * Unknown through nextState.
     */
    public enum BleState {
        /* Power states */
        BleStateReset, BleStateTurningOff, BleStateTurningOffForced, BleStateWaitForRadio, BleStateBleAdapterReady,
        /**
         * Within one processState call, Reset ends at WaitForRadio. BleAdapterReady prepares Gatt
         * and moves to InitDone, and the next call moves InitDone to Idle. When the adapter
         * reports Off without a preceding TurningOff, BleController uses TurningOffForced, which
         * then drops to ErrorNotActivated.
         */
        BleStateInitDone, BleStateDisabled,
        /* Action states */
        BleStateIdle, BleStateAdvertising, BleStateScanning, BleStateConnecting, BleStateConnected,
        /**
         * Disconnected is transient: processState reports it to the callback and then replaces it
         * with Idle. Connecting and Disconnecting trigger no action.
         */
        BleStateDisconnecting, BleStateDisconnected,
        /* Error states */
        BleStateErrorNotActivated, BleStateErrorNotSupported, BleStateErrorGattServerNotFound, BleStateErrorGeneral,
        /* Neutral States */
        BleStateUnknown;

        @Override
        public String toString() {
            // Each constant has its own case, so the default label appears only for a constant
            // added without a case.
            switch (this) {
                case BleStateReset:
                    return "Ble State Reset";
                case BleStateTurningOff:
                    return "Ble State Turning off";
                case BleStateTurningOffForced:
                    return "Ble State Turning off forced";
                case BleStateWaitForRadio:
                    return "Ble State Wait For Radio";
                case BleStateBleAdapterReady:
                    return "Ble State Ble Adapter Ready";
                case BleStateInitDone:
                    return "Ble State Init Done";
                case BleStateDisabled:
                    return "Ble State Disabled";
                case BleStateIdle:
                    return "Ble State Idle";
                case BleStateAdvertising:
                    return "Ble State Advertising";
                case BleStateScanning:
                    return "Ble State Scanning";
                case BleStateConnecting:
                    return "Ble State Connecting";
                case BleStateConnected:
                    return "Ble State Connected";
                case BleStateDisconnecting:
                    return "Ble State Disconnecting";
                case BleStateDisconnected:
                    return "Ble State Disconnected";
                case BleStateErrorNotActivated:
                    return "Ble State Error Not Activated";
                case BleStateErrorNotSupported:
                    return "Ble State Error Not Supported";
                case BleStateErrorGattServerNotFound:
                    return "Ble State Error Gatt Server Not Found";
                case BleStateErrorGeneral:
                    return "Ble State Error General";
                case BleStateUnknown:
                    return "Ble State Unknown";
                default:
                    return "Unknown State";
            }
        }
    }

    public enum BleServiceState {
        ServiceStateInit, ServiceStateAdded, ServiceStateEnabling, ServiceStateEnabled, ServiceStateEnabled_BLE_not_ready, ServiceStateDisabled;

        @Override
        public String toString() {
            switch (this) {
                case ServiceStateInit:
                    return "BLE Service State Init";
                case ServiceStateAdded:
                    return "BLE Service State Added";
                case ServiceStateEnabling:
                    return "BLE Service State Enabling";
                case ServiceStateEnabled:
                    return "BLE Service State Enabled";
                case ServiceStateEnabled_BLE_not_ready:
                    return "BLE Service State Enabled, BLE not ready";
                case ServiceStateDisabled:
                    return "BLE Service State Disabled";
                default:
                    return "Unknown State";
            }
        }
    }

    /**
     * BleCharacteristicBuffer throws on NotSet. ReadOnly maps to read property and permission,
     * WriteOnly to write, and ReadWrite ORs both pairs together.
     */
    public enum BleAccess {
        BleAccessNotSet, BleAccessReadOnly, BleAccessWriteOnly, BleAccessReadWrite;

        @Override
        public String toString() {
            switch (this) {
                case BleAccessNotSet:
                    return "BLE Access Not Set";
                case BleAccessReadOnly:
                    return "BLE Access Read Only";
                case BleAccessWriteOnly:
                    return "BLE Access Write Only";
                case BleAccessReadWrite:
                    return "BLE Access Read/Write";
                default:
                    return "Unknown State";
            }
        }
    }

    // connection state of Ble
    public enum BleConnectionState {
        /**
         * BleController maps Connected and Disconnected onto the matching BleState and then runs
         * processState. Connecting leaves the library state unchanged.
         */
        BleConnectionStateConnecting, BleConnectionStateConnected, BleConnectionStateDisconnected;

        @Override
        public String toString() {
            switch (this) {
                case BleConnectionStateConnecting:
                    return "BLE State connecting";
                case BleConnectionStateConnected:
                    return "BLE State connected";
                case BleConnectionStateDisconnected:
                    return "BLE State disconnected";
                default:
                    return "Unknown Status";
            }
        }
    }


    // adapter state
    public enum BleAdapterState {
        /**
         * Unknown is BleController's starting value, so the first real reading from the adapter
         * always counts as a change and triggers state processing.
         */
        BleAdapterStateUnknown, BleAdapterStateOff, BleAdapterStateTurningOn, BleAdapterStateOn, BleAdapterStateTurningOff;

        @Override
        public String toString() {
            switch (this) {
                case BleAdapterStateUnknown:
                    return "BLE Adapter State Unknown";
                case BleAdapterStateOff:
                    return "BLE Adapter State Off";
                case BleAdapterStateTurningOn:
                    return "BLE Adapter Turning On";
                case BleAdapterStateOn:
                    return "BLE Adapter State On";
                case BleAdapterStateTurningOff:
                    return "BLE Adapter Turning Off";
                default:
                    return "Unknown Ble Adapter State";
            }
        }
    }

    // Error code for ATT operations
    public enum AttErrorCode {
        /**
         * The codes run from 0x00 to 0x11 without gaps, so each ordinal currently equals its code.
         * Read values through getCode, because inserting or reordering constants would break that
         * match.
         */
        AttErrorSuccess(0x00), AttErrorInvalidHandle(0x01), AttErrorReadNotPermitted(0x02), AttErrorWriteNotPermitted(0x03),
        AttErrorInvalidPdu(0x04), AttErrorInsufficientAuthentication(0x05), AttErrorRequestNotSupported(0x06),
        AttErrorInvalidOffset(0x07), AttErrorInsufficientAuthorization(0x08), AttErrorPrepareQueueFull(0x09),
        AttErrorAttributeNotFound(0x0A), AttErrorAttributeNotLong(0x0B), AttErrorInsufficientEncryptionKeySize(0x0C),
        AttErrorInvalidAttributeValueLength(0x0D), AttErrorUnlikelyError(0x0E), AttErrorInsufficientEncryption(0x0F),
        AttErrorUnsupportedGroupType(0x10), AttErrorInsufficientResources(0x11);

        private int code;

        AttErrorCode(int errorCode) {
            code = errorCode;
        }

        public int getCode() {
            return code;
        }
    }
}
