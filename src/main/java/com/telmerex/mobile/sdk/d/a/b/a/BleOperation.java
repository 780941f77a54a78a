package com.telmerex.mobile.sdk.d.a.b.a;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One exchange a peer can run with the phone: a service with the characteristics the peer reads and
 * the one it writes to. Peer writes are collected in the write buffer.
 */
final class BleOperation {
    private final UUID serviceUuid;
    private final ArrayList<BleCharacteristicBuffer> readCharacteristics;
    private final BleCharacteristicBuffer writeBuffer;

    BleOperation(UUID serviceUuid, ArrayList<BleCharacteristicBuffer> readCharacteristics, UUID writeCharacteristic)
            throws BleServiceException {
        this.serviceUuid = serviceUuid;
        // The list is kept, not copied; later changes to it change this operation.
        this.readCharacteristics = readCharacteristics;
        try {
            // The write characteristic holds up to 250 bytes and is write-only. BlePlugin's peers
            // write 1 or 20 bytes.
            writeBuffer = new BleCharacteristicBuffer(250, writeCharacteristic, serviceUuid, BleStates.BleAccess.BleAccessWriteOnly);
        } catch (BleException e) {
            // Rethrown with the same message only; the original exception is not attached as its
            // cause.
            throw new BleServiceException(e.getMessage());
        }
    }

    UUID getServiceUuid() {
        return serviceUuid;
    }

    ArrayList<BleCharacteristicBuffer> getReadCharacteristics() {
        return readCharacteristics;
    }

    BleCharacteristicBuffer getWriteBuffer() {
        return writeBuffer;
    }

    /** the buffer of the characteristic with this UUID, or null */
    BleCharacteristicBuffer find(UUID characteristicUuid) {
        // The write characteristic wins if a read one shares its UUID. Otherwise the first match
        // in list order is returned.
        if (writeBuffer.getUuid().equals(characteristicUuid)) {
            return writeBuffer;
        }
        for (BleCharacteristicBuffer buffer : readCharacteristics) {
            if (buffer.getUuid().equals(characteristicUuid)) {
                return buffer;
            }
        }
        return null;
    }
}
