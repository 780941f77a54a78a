package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Drives the library state machine: adapter broadcasts, mode changes and connection events set
 * bleState, and processState then acts on it.
 */
final class BleController implements BleEventListener {
    private static final Logger logger = Logger.getInstance();

    // bluetooth manager of the phone
    private BluetoothManager bluetoothManager;

    // wrapper for the adapter
    private BleAdapterWrapper adapterWrapper;

    // context from Android
    private Context context;

    // state of the Ble Library,
    private BleStates.BleState bleState;

    // state of the adapter, as it is updated from the android broadcast
    private BleStates.BleAdapterState adapterState;

    // desired mode the lib shall be operated in
    private BleLibConfig.BleLibMode desiredMode;

    // Mode is changed at runtime when switching between Master/Slave
    // and shall not be set by a user directly
    private BleLibConfig.BleLibMode mode;

    // power level the lib is executed in
    private BleLibConfig.BleLibPowerLevel powerLevel;

    // indicates if the device supports bluetooth le, based on the system feature
    private boolean leSupported;

    // interface to the callback object set by init during instantiation of the lib
    private BleCallback callback;

    // object which allows scheduled scanning and advertising
    private BleScheduler scheduler;

    // Device Manager which handles all the devices
    private BleDeviceManager deviceManager;

    // GattServer Manager which takes care of all the Gatt actions
    private GattServerManager gattServerManager;

    // service UUID for search
    private ArrayList<UUID> scanUuids;

    // receiver for adapter state change broadcasts from android
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        // Adapter changes reach the library through this receiver, which is registered in the
        // constructor and unregistered in shutdown.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            // we only care about state changes at the moment
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // processState runs only when the adapter state really changed, so repeated
                // broadcasts of the same state do nothing.
                if (onAdapterStateChanged()) {
                    try {
                        processState();
                    } catch (BleException excp) {
                        // do nothing here, this will be handled internally already
                    }
                }
            }
        }
    };

    // construction
    public BleController(Context baseContext, BleCallback p_callback) throws BleException {
        // set context
        context = baseContext;

        // Context is checked first because the following steps all need it to get system services
        // and register the receiver.
        if (context == null) {
            throw new BleException("Context not valid");
        }

        // initialize scan UUIDs
        scanUuids = new ArrayList<>(1);

        // get phones bluetooth adapter
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            throw new BleException("No Bluetooth Support found");
        }

        // get the adapter wrapper
        adapterWrapper = new BleAdapterWrapper(bluetoothManager);
        if (adapterWrapper == null) {
            throw new BleException("No Bluetooth Support found");
        }

        // instantiate device manager
        deviceManager = new BleDeviceManager();
        if (deviceManager == null) {
            throw new BleException("Could not create device manager");
        }

        // instantiate Gatt Manager
        gattServerManager = new GattServerManager(context, bluetoothManager, adapterWrapper, deviceManager, this);
        if (gattServerManager == null) {
            throw new BleException("No Gatt Server found");
        }

        // now start listening to state changes
        context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        callback = p_callback;
        if (callback == null) {
            throw new BleException("Callback Object is not valid");
        }

        // at least it shall be possible to be in idle in library mode
        mode = BleLibConfig.BleLibMode.BleLibModeMaster;

        // power level needs to be set as well
        powerLevel = BleLibConfig.BleLibPowerLevel.BleLibPowerLevelHigh;

        // now set the initial state
        bleState = BleStates.BleState.BleStateWaitForRadio;

        // set adapter state too
        adapterState = BleStates.BleAdapterState.BleAdapterStateUnknown;

        // check if we can initalize the ble chip
        leSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

        // create scheduler
        scheduler = new BleScheduler(this, deviceManager, adapterWrapper, gattServerManager, mode, powerLevel);
    }

    /**
     * changes the mode of the library between Slave a Master and vice versa. If desired mode does not match current
     * mode and is available, it will take effect.
     *
     * @param newMode new mode of the library
     * @throws BleException
     */
    public void setMode(BleLibConfig.BleLibMode newMode) throws BleException {
        // set desired mode
        desiredMode = newMode;

        if (onAdapterStateChanged()) {
            processState();
        } else if (desiredMode != null && mode != desiredMode && isModeSupported(desiredMode)) {
            // adapter stays on, so apply the new mode right away
            mode = desiredMode;

            // set new mode at scheduler and gatt as well
            scheduler.setMode(mode);
            gattServerManager.setMode(mode);
            refreshAdvertising();

            // notify about change
            if (callback != null) {
                callback.onModeChanged(mode);
            }
        }
    }

    /**
     * completely shutdowns the library, calling it will stop all processes and procedures
     */
    public void shutdown() throws BleException {
        // set reset state, will take care of shutdown
        bleState = BleStates.BleState.BleStateReset;
        // BleStateReset tears down the scheduler and the GATT server and then leaves the library
        // in WaitForRadio.
        processState();

        // stop receiver from adapter
        context.unregisterReceiver(stateReceiver);
    }

    /**
     * set the UUID of the service which Gatt will search for
     */
    public void setScanUuid(UUID scanUuid) throws BleException {
        if (scanUuid == null) {
            throw new BleException("Scanning or Adv data must not be null");
        }

        // clean UUID list
        scanUuids.clear();

        scanUuids.add(scanUuid);

    }

    /**
     * @return true, if android bluetooth le is available on this device, otherwise false
     */
    public boolean isBleAvailable() {
        // A positive result from BleFeatureChecker takes priority over the system feature flag.
        if (BleFeatureChecker.isAvailable()) {
            return true;
        } else {
            return leSupported;
        }
    }

    /**
     * @return true, if bluetooth adapter is on, otherwise false
     */
    public boolean isAdapterOn() {
        return (adapterWrapper.getAdapterState() == BleStates.BleAdapterState.BleAdapterStateOn);
    }

    /**
     * @return true, if the gatt server is ready
     */
    public boolean isGattReady() {
        return gattServerManager.isReady();
    }

    /**
     * @return current Mode the library is operated in (Slave/Master)
     */
    public BleLibConfig.BleLibMode getMode() {
        return mode;
    }

    /**
     * Change the power level of the Bluetooth module
     */
    public void setPowerLevel(BleLibConfig.BleLibPowerLevel newLevel) {
        scheduler.setPowerLevel(newLevel);
    }

    /**
     * @return current power level of the bluetooth module
     */
    public BleLibConfig.BleLibPowerLevel getPowerLevel() {
        return scheduler.getPowerLevel();
    }

    /**
     * set time between advertising pings (in ms)
     */
    public void setAdvertisingInterval(int newInterval) {
        scheduler.setAdvertisingInterval(newInterval);
    }

    /**
     * @return time between advertising pings (in ms)
     */
    public int getAdvertisingInterval() {
        return scheduler.getAdvertisingInterval();
    }

    /**
     * start advertising operation with given service uuid and read characteristic
     *
     * @param serviceUuid         UUID of the service
     * @param readCharacteristics list of characteristics which can be read by peer
     * @param writeCharactersitic UUID of the characteristic which can be written by peer
     */
    public void startAdvertising(UUID serviceUuid, ArrayList<BleCharacteristicBuffer> readCharacteristics,
                                 UUID writeCharactersitic) throws BleAdvertisingException, BleServiceException {
        // create an operation with the given parameters
        BleOperation newOperation = new BleOperation(serviceUuid, readCharacteristics, writeCharactersitic);

        // hand the operation over to the gatt server manager
        gattServerManager.startAdvertising(newOperation);
    }

    /**
     * adds the service with the given UUID
     *
     * @param serviceUuid UUID of the service
     */
    public void addService(UUID serviceUuid) throws BleException {
        gattServerManager.addService(serviceUuid);
    }

    /**
     * removes the service with the given UUID
     *
     * @param serviceUuid UUID of the service
     */
    public void removeService(UUID serviceUuid) throws BleException {
        gattServerManager.removeService(serviceUuid);
    }

    /**
     * stops advertising
     */
    public void stopAdvertising() {
        gattServerManager.stopAdvertising();
    }

    public void unregisterService(UUID serviceUuid) throws BleException {
        gattServerManager.unregisterService(serviceUuid);
    }

    /**
     * @return the list of pending operations, may be empty
     */
    public List<BleOperation> getPendingOperations() {
        return gattServerManager.getOperations();
    }

    public void startGattServer() throws BleException {
        gattServerManager.startServer();
    }

    public boolean writeCharacteristic(UUID serviceUuid, UUID characteristicUuid, byte[] value, int offset)
            throws
            BleException {
        return gattServerManager.writeCharacteristic(serviceUuid, characteristicUuid, value, offset);
    }

    /**
     * Sets the current state of the library and processes it
     *
     * @param newState new state to set
     */
    protected void setState(BleStates.BleState newState) throws BleException {
        // The state is set first and processState then runs immediately, so this call can move the
        // state on further, for example from InitDone to Idle.
        bleState = newState;
        processState();
    }

    /**
     * @return the current state of the library
     */
    protected BleStates.BleState getState() throws BleException {
        return bleState;
    }

    /**
     * Sets the current state of the library without throwing any exception
     *
     * @param newState new state to set
     */
    protected void setStateQuietly(BleStates.BleState newState) {
        // set State
        bleState = newState;

        try {
            processState();
        } catch (BleException e) {
            // nothing to do here
        }
    }

    private void handleAdapterDisabled() throws BleException {
        // Moves to Disabled only when the GATT server is no longer ready; otherwise the state is
        // left unchanged.
        if (!gattServerManager.isReady()) {
            // set disabled, nothing more to do here anyways
            bleState = BleStates.BleState.BleStateDisabled;
            processState();
        }
    }

    private void refreshAdvertising() throws BleException {
        gattServerManager.refresh();
    }

    /**
     * checks if the given mode is available and supported by the device
     *
     * @param checkMode Mode to check for
     * @return true if the mode is supported, otherwise false
     */
    private boolean isModeSupported(BleLibConfig.BleLibMode checkMode) {
        // adapter needs to be On
        if (!isAdapterOn()) {
            return false;
        }

        // android le has to be available
        if (!isBleAvailable()) {
            return false;
        }

        // custom checks for Mode switch
        switch (checkMode) {
            case BleLibModeSlave:
                // android version should be aleast Lollipop
                if (Build.VERSION.SDK_INT < 21) {
                    return false;
                }

                // slave mode requires advertising support
                if (!adapterWrapper.isAdvertisingSupported()) {
                    return false;
                }

                break;
            case BleLibModeMaster: // master requires nothing more than BLE
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Checks if bluetooth adapter is switched On/Off if it changes
     *
     * @return true if anything changed with the state, otherwise false
     */
    private boolean onAdapterStateChanged() {
        // query adapter state
        BleStates.BleAdapterState newState = adapterWrapper.getAdapterState();
        // Comparing with the stored adapter state makes this method return true only once for each
        // real transition.
        if (newState == adapterState) { // no change, do nothing here
            return false;
        }

        // set the new/current adapter state
        adapterState = newState;

        // check for general status
        if (!isBleAvailable()) {
            // Without BLE support the error state is set no matter what state the adapter reports.
            bleState = BleStates.BleState.BleStateErrorNotSupported;
            return true;
        }

        // check if bluetooth is up & running again
        switch (newState) {
            // adapter is turning on
            case BleAdapterStateTurningOn:
                bleState = BleStates.BleState.BleStateWaitForRadio;
                break;
            // adapter on
            case BleAdapterStateOn:
                // check if desired mode changed, and can be changed due to HW/SW support
                if (desiredMode != null && mode != desiredMode) {
                    // check if new mode is supported
                    if (isModeSupported(desiredMode)) {
                        // set new mode
                        mode = desiredMode;

                        // set new mode at scheduler and gatt as well
                        scheduler.setMode(mode);
                        gattServerManager.setMode(mode);

                        // notify about change
                        if (callback != null) {
                            callback.onModeChanged(mode);
                        }
                    }
                }

                bleState = BleStates.BleState.BleStateBleAdapterReady;
                break;
            // adapter is turning off
            case BleAdapterStateTurningOff:
                bleState = BleStates.BleState.BleStateTurningOff;
                break;
            // adapter has been turned off
            case BleAdapterStateOff:
                // check, if we are "Turning off", or if State is "Turning off"
                if (bleState != BleStates.BleState.BleStateTurningOff) {
                    // means somebody switched of the Adapter manually
                    bleState = BleStates.BleState.BleStateTurningOffForced;
                } else { // just switch to next state
                    // check, if State is forced off already, means we already have done the shutdown
                    if (bleState == BleStates.BleState.BleStateTurningOffForced) {
                        return true;
                    } else {
                        bleState = BleStates.BleState.BleStateErrorNotActivated;
                    }
                }
                break;
            case BleAdapterStateUnknown:
            default:
                // nothing to do here
                break;
        }

        return true;
    }

    /**
     * starts the processing of the current state of the Ble in the library
     */
    private void processState() throws BleException {
        // switch between states and do according stuff
        // status can be changed internal when executing the if-clauses
        BleStates.BleState nextState = BleStates.BleState.BleStateUnknown;

        try {
            switch (bleState) {
                case BleStateReset:
                    try {
                        // gattServerManager needs to be unlocked internally now
                        gattServerManager.enable();

                        // stop and reset scheduler
                        scheduler.stop();
                        scheduler.reset();

                        // aaaand shutdown gatt server manager
                        gattServerManager.release();
                    } catch (GattException ex) {
                        // ignored, gatt server is released below anyway
                    } finally {
                        // release locks on Gatt Server, even if exception was thrown
                        gattServerManager.release();

                        // set state waiting for radio
                        nextState = BleStates.BleState.BleStateWaitForRadio;
                    }
                    break;
                case BleStateTurningOff:
                    // gattServerManager shutdown
                    gattServerManager.shutdownServer();

                    // stop and reset scheduler
                    scheduler.stop();
                    scheduler.reset();

                    // aaaand shutdown gatt server manager
                    gattServerManager.release();

                    break;
                case BleStateTurningOffForced:
                    try {
                        // gattServerManager start shutdown
                        gattServerManager.shutdownServer();

                        // stop scheduler
                        scheduler.stop();
                    } catch (GattException ex) {
                        // ignored, gatt server is released below anyway
                    } finally {
                        // release locks on Gatt Server, even if exception was thrown
                        gattServerManager.release();
                    }

                    // switch to errorState NotActivated
                    bleState = BleStates.BleState.BleStateErrorNotActivated;

                    break;
                case BleStateBleAdapterReady:
                    // prepare Gatt
                    gattServerManager.prepare();
                    nextState = BleStates.BleState.BleStateInitDone;
                    break;
                case BleStateInitDone:
                    nextState = BleStates.BleState.BleStateIdle;
                    break;
                case BleStateDisabled:
                    // stop running scanning operation, if any
                    scheduler.disable();
                    break;
                case BleStateConnected:
                    // stop any running operation
                    scheduler.onConnected();

                    // notify gatt than connection is up
                    gattServerManager.notifyConnected();

                    break;
                case BleStateConnecting:
                case BleStateDisconnecting:
                    // connecting, disconnecting is currently not handled here
                default:
                    // nothing to do here for the moment
                    break;
            }

            // check if state needs to be changed for unknown state
            if (nextState != BleStates.BleState.BleStateUnknown) {
                bleState = nextState;
            }

            // do a callback and return
            if (callback != null) {
                callback.onStateChanged(bleState);
            }

            // special check for disconnected
            if (bleState == BleStates.BleState.BleStateDisconnected) {
                // set idle
                bleState = BleStates.BleState.BleStateIdle;
            }

            // check if state has been switched to scanning/advertising or idle, in that case refresh advertising
            if (bleState == BleStates.BleState.BleStateScanning || bleState == BleStates.BleState.BleStateAdvertising ||
                    bleState == BleStates.BleState.BleStateIdle) {
                refreshAdvertising();
            }

            // IDLE state will start scanning again as needed
            if (bleState == BleStates.BleState.BleStateIdle && isGattReady()) {
                // start scanning, if scanning is not started anyways
                if (!scheduler.startScanning(scanUuids)) {
                    // make sure gatt server is running, in case this was not handled by scheduler
                    refreshAdvertising();
                }
            }
        } catch (GattException gattExcp) {
            // escalate as BleException
            throw new BleException(gattExcp);
        } catch (AttErrorException AttErrorExcp) {
            // escalate as BleException
            throw new BleException(AttErrorExcp);
        } catch (BleStateException stateExcp) {
            // escalate as BleException
            throw new BleException(stateExcp);
        }
    }

    /* BleEventListener implementation */
    @Override
    public void onConnectionStateChanged(BleStates.BleConnectionState state) {
        // let processState handle all the additional tasks like stopping advertising/scanning
        switch (state) {
            case BleConnectionStateConnected:
                bleState = BleStates.BleState.BleStateConnected;
                break;
            case BleConnectionStateDisconnected:
                bleState = BleStates.BleState.BleStateDisconnected;
                break;
            case BleConnectionStateConnecting:
            default:
                // nothing to do for the moment
                break;
        }

        // process the new state, of course, this will e.g. kick-off scanning
        try {
            processState();
        } catch (BleException excp) {
            // A failure while processing leads to ErrorGeneral; setStateQuietly processes that
            // state again but discards any further exception.
            setStateQuietly(BleStates.BleState.BleStateErrorGeneral);
        }
    }

    @Override
    public void onOperationComplete(BleOperation operation) {
        try {
            // start scanning
            if (!scheduler.startScanning(scanUuids)) {
                // always make sure advertising can be kicked off as needed
                refreshAdvertising();
            }
        } catch (BleException e) {
            // in case of exception, set the general error state
            setStateQuietly(BleStates.BleState.BleStateErrorGeneral);
        }
    }

    @Override
    public void onOperationStarted(BleOperation operation) {
        // let callback know when an operation has been started
        if (callback != null) {
            callback.onOperationStarted(operation);
        }
    }

    @Override
    public void onOperationFinished(BleOperation operation) {
        // The callback is notified even when the library is in Reset.
        if (callback != null) {
            callback.onOperationFinished(operation);
        }

        // no right to do anything in case internal state is (already) reset
        if (bleState == BleStates.BleState.BleStateReset) {
            return;
        }

        try {
            // handle a gatt server which is not ready anymore
            handleAdapterDisabled();

        } catch (BleException e) {
            // in case of exception, set the general error state
            setStateQuietly(BleStates.BleState.BleStateErrorGeneral);
        }
    }

    @Override
    public boolean onWriteRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid,
                                  int length) {
        // call write request on any register callback
        if (callback != null) {
            return callback.onWriteRequest(operation, characteristic, deviceUuid, length);
        }

        // Without a callback, every write request is answered with false.
        return false;
    }

    @Override
    public void onReadRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid,
                              int offset) {
        if (callback != null) {
            // forward call
            callback.onReadRequest(operation, characteristic, deviceUuid, offset);
        }
    }

    @Override
    public void onNotificationSent(BleOperation operation, BleCharacteristicBuffer characteristics,
                                   UUID appearanceUuid, int value) {

        if (callback != null) {
            // forward call
            callback.onNotificationSent(operation, characteristics, appearanceUuid, value);
        }
    }
}
