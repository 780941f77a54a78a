/*
 * Runs the phone's side of a peripheral exchange. Each operation registered with startAdvertising
 * becomes a primary service. prepare opens the server and adds the services of operations
 * registered before it opened. refresh advertises the first operation's service only in slave
 * mode, with the server ready, no peer connected and at least one operation. The server callback
 * stores peer writes in the operation's write buffer and asks the listener whether to accept them,
 * and it serves reads from read buffers. shutdownServer disables the server and clears its
 * services; release closes it and forgets the operations.
 */
package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The phone's GATT server: holds the operations peers can run, one GATT service each, advertises
 * them in slave mode while no peer is connected, and hands peer requests to the listener.
 */
final class GattServerManager {
    private final Context context;
    private final BluetoothManager bluetoothManager;
    private final BleAdapterWrapper adapterWrapper;
    private final BleDeviceManager deviceManager;
    private final BleEventListener listener;
    /**
     * Order matters: index 0 is the operation that is advertised and reported on connect and
     * disconnect.
     */
    private final List<BleOperation> operations = new ArrayList<>();
    /**
     * Starts in master mode, so nothing is advertised until setMode switches to slave.
     */
    private BleLibConfig.BleLibMode mode = BleLibConfig.BleLibMode.BleLibModeMaster;
    private BluetoothGattServer server;
    /**
     * Non-null while a peer is connected; refresh does not advertise then.
     */
    private BluetoothDevice connected;
    /**
     * Cleared by shutdownServer and set again by prepare or enable; isReady needs this and an open
     * server.
     */
    private boolean enabled = true;
    /**
     * Set once advertising is started, so refresh does not start it twice; the failure callback
     * clears it so a later refresh can try again.
     */
    private boolean advertising;

    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            advertising = false;
        }
    };

    private final BluetoothGattServerCallback serverCallback = new BluetoothGattServerCallback() {
        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            // Only the first registered operation is reported, whatever service the peer uses.
            BleOperation operation = operations.isEmpty() ? null : operations.get(0);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = device;
                // The connected peer goes to the device manager, where deviceUuid later reads it
                // for the listener's requests.
                deviceManager.setDevice(device);
                listener.onConnectionStateChanged(BleStates.BleConnectionState.BleConnectionStateConnected);
                if (operation != null) {
                    listener.onOperationStarted(operation);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connected = null;
                listener.onConnectionStateChanged(BleStates.BleConnectionState.BleConnectionStateDisconnected);
                if (operation != null) {
                    listener.onOperationFinished(operation);
                    // On disconnect the operation is reported as finished first, then as complete.
                    listener.onOperationComplete(operation);
                }
            }
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                                                 boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            BleOperation operation = operationOf(characteristic);
            BleCharacteristicBuffer buffer = operation == null ? null : operation.find(characteristic.getUuid());
            // A write is taken only on the operation's write characteristic and only if offset
            // plus length is at most the capacity. Example: with capacity 250 and offset 240, 10
            // bytes fit and 11 are refused. Comparing with capacity minus offset cannot overflow,
            // since offset is not negative.
            boolean accepted = buffer != null && buffer == operation.getWriteBuffer() && value != null
                    && offset >= 0 && value.length <= buffer.getCapacity() - offset;
            if (accepted) {
                buffer.write(value, offset);
                buffer.swapBuffers();
                // The listener is asked only after the value is stored and the buffers swapped.
                // Its answer replaces the acceptance, so a refused value still stays in the
                // buffer.
                accepted = listener.onWriteRequest(operation, buffer, deviceUuid(), value.length);
            }
            // If no response is requested, the peer gets no status, even on failure.
            if (responseNeeded) {
                server.sendResponse(device, requestId, accepted ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE, offset, null);
            }
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
                                                BluetoothGattCharacteristic characteristic) {
            BleOperation operation = operationOf(characteristic);
            BleCharacteristicBuffer buffer = operation == null ? null : operation.find(characteristic.getUuid());
            // Reads of the write characteristic, or of a characteristic with no known operation,
            // are refused with READ_NOT_PERMITTED.
            if (buffer == null || buffer == operation.getWriteBuffer()) {
                server.sendResponse(device, requestId, BluetoothGatt.GATT_READ_NOT_PERMITTED, offset, null);
                return;
            }
            // The listener is told before the buffer is read for the response, so it can change
            // the buffer first.
            listener.onReadRequest(operation, buffer, deviceUuid(), offset);
            server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, buffer.readFrom(offset));
        }
    };

    GattServerManager(Context context, BluetoothManager bluetoothManager, BleAdapterWrapper adapterWrapper,
                      BleDeviceManager deviceManager, BleEventListener listener) {
        this.context = context;
        this.bluetoothManager = bluetoothManager;
        this.adapterWrapper = adapterWrapper;
        this.deviceManager = deviceManager;
        this.listener = listener;
    }

    boolean isReady() {
        return server != null && enabled;
    }

    void setMode(BleLibConfig.BleLibMode mode) {
        this.mode = mode;
    }

    /** opens the server and adds the services of the operations waiting for it */
    void prepare() throws GattException {
        // Services are added when the server is first opened, or when shutdownServer disabled it
        // and cleared them. An open server that is enabled is left as it is.
        if (server == null || !enabled) {
            if (server == null) {
                server = bluetoothManager.openGattServer(context, serverCallback);
            }
            // openGattServer gives null when it fails.
            if (server == null) {
                throw new GattException("No Gatt Server found");
            }
            for (BleOperation operation : operations) {
                server.addService(serviceOf(operation));
            }
        }
        enabled = true;
    }

    void startServer() throws BleException {
        prepare();
    }

    void startAdvertising(BleOperation operation) throws BleAdvertisingException, BleServiceException {
        // The operation is listed before its service is added, so a server that prepare opens
        // later still includes it. With no server yet, only the list changes.
        operations.add(operation);
        if (server != null && !server.addService(serviceOf(operation))) {
            // If the server refuses the service, the operation is taken out again, so the list
            // matches the server's services.
            operations.remove(operation);
            throw new BleServiceException("Service " + operation.getServiceUuid() + " could not be added");
        }
        refresh();
    }

    /** advertises the first operation's service while it waits for a peer in slave mode, else stops */
    void refresh() throws BleAdvertisingException {
        // Any failed condition also stops advertising that is running, for example once a peer
        // connects or the last operation is removed.
        if (mode != BleLibConfig.BleLibMode.BleLibModeSlave || !isReady() || connected != null || operations.isEmpty()) {
            stopAdvertising();
            return;
        }
        if (advertising) {
            return;
        }
        BluetoothLeAdvertiser advertiser = adapterWrapper.getAdvertiser();
        if (advertiser == null) {
            throw new BleAdvertisingException("Advertising is not available");
        }
        // The advertisement is connectable so a peer can open a GATT connection, and it carries
        // only the first operation's service UUID.
        AdvertiseSettings settings = new AdvertiseSettings.Builder().setConnectable(true).build();
        AdvertiseData data = new AdvertiseData.Builder()
                .addServiceUuid(new ParcelUuid(operations.get(0).getServiceUuid())).build();
        advertiser.startAdvertising(settings, data, advertiseCallback);
        advertising = true;
    }

    void stopAdvertising() {
        BluetoothLeAdvertiser advertiser = adapterWrapper.getAdvertiser();
        // The flag is cleared even when the adapter is off and there is no advertiser to stop.
        if (advertising && advertiser != null) {
            advertiser.stopAdvertising(advertiseCallback);
        }
        advertising = false;
    }

    /**
     * Unlike startAdvertising, this adds an empty primary service that has no operation and is not
     * advertised.
     */
    void addService(UUID serviceUuid) throws BleException {
        if (server == null) {
            throw new BleStateException("Gatt server not started");
        }
        if (!server.addService(new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY))) {
            throw new BleServiceException("Service " + serviceUuid + " could not be added");
        }
    }

    void removeService(UUID serviceUuid) throws BleException {
        BluetoothGattService service = server == null ? null : server.getService(serviceUuid);
        if (service == null) {
            throw new BleServiceException("Service " + serviceUuid + " not found");
        }
        server.removeService(service);
    }

    /** drops the operations of the service and the service itself */
    void unregisterService(UUID serviceUuid) throws BleException {
        // The loop runs over a copy because matching operations are removed from the list inside
        // it.
        for (BleOperation operation : new ArrayList<>(operations)) {
            if (operation.getServiceUuid().equals(serviceUuid)) {
                operations.remove(operation);
            }
        }
        // The service is removed only when the server has it, so unregistering one that was never
        // added or was already cleared does not throw.
        if (server != null && server.getService(serviceUuid) != null) {
            removeService(serviceUuid);
        }
        // refresh stops advertising once no operation is left.
        refresh();
    }

    List<BleOperation> getOperations() {
        // This returns a copy, so callers cannot change the registered list.
        return new ArrayList<>(operations);
    }

    /** puts the value into the characteristic's buffer, where the peer reads it */
    boolean writeCharacteristic(UUID serviceUuid, UUID characteristicUuid, byte[] value, int offset) {
        // The first operation whose service matches and that holds a characteristic with this UUID
        // takes the value, under the same fit rule as peer writes.
        for (BleOperation operation : operations) {
            BleCharacteristicBuffer buffer = operation.find(characteristicUuid);
            if (operation.getServiceUuid().equals(serviceUuid) && buffer != null && value != null
                    && offset >= 0 && value.length <= buffer.getCapacity() - offset) {
                buffer.write(value, offset);
                buffer.swapBuffers();
                return true;
            }
        }
        return false;
    }

    void notifyConnected() {
        stopAdvertising();
    }

    void enable() {
        enabled = true;
    }

    /** drops the peer's connection and the services; the server stays open until release */
    void shutdownServer() throws GattException {
        stopAdvertising();
        if (server != null) {
            // A connected peer is dropped before the services are cleared.
            if (connected != null) {
                server.cancelConnection(connected);
            }
            server.clearServices();
        }
        // The server stays open but isReady turns false, so refresh will not advertise until
        // prepare or enable runs.
        enabled = false;
    }

    /** closes the server and forgets the operations */
    void release() throws GattException {
        stopAdvertising();
        if (server != null) {
            server.close();
            server = null;
        }
        // With the peer and the operations forgotten, a later prepare has nothing to re-add.
        connected = null;
        operations.clear();
    }

    private BleOperation operationOf(BluetoothGattCharacteristic characteristic) {
        BluetoothGattService service = characteristic.getService();
        for (BleOperation operation : operations) {
            // A characteristic with no service matches no operation, so a read or write on it is
            // answered as refused.
            if (service != null && operation.getServiceUuid().equals(service.getUuid())) {
                return operation;
            }
        }
        return null;
    }

    private UUID deviceUuid() {
        BleDeviceInfo info = deviceManager.getDeviceInfo();
        // null when the device manager has no device info; the listener then receives null as the
        // device UUID.
        return info == null ? null : info.getUuid();
    }

    private static BluetoothGattService serviceOf(BleOperation operation) {
        // Read characteristics are added in the operation's order, and the write characteristic
        // after them.
        BluetoothGattService service = new BluetoothGattService(operation.getServiceUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BleCharacteristicBuffer buffer : operation.getReadCharacteristics()) {
            service.addCharacteristic(buffer.getCharacteristic());
        }
        service.addCharacteristic(operation.getWriteBuffer().getCharacteristic());
        return service;
    }
}
