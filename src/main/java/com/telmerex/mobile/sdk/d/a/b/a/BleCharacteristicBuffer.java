package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Arrays;
import java.util.UUID;

/**
 * Holds a double buffer for one GATT characteristic: peer data is collected in writeBuffer and,
 * after swapBuffers, becomes readable from readBuffer.
 */
final class BleCharacteristicBuffer {
    private static final Logger logger = Logger.getInstance();

    // internal variables which holds the required information
    private UUID characteristicUuid;
    private UUID serviceUuid;
    private BluetoothGattCharacteristic gattCharacteristic;
    private BleStates.BleAccess access;

    private byte[] readBuffer;
    private byte[] writeBuffer;
    private int readLength;
    private int writeLength;
    /**
     * Both buffers are allocated with exactly this size and are never resized.
     */
    private int capacity;

    // constructor
    public BleCharacteristicBuffer(int bufferCapacity, UUID characteristicId, UUID parentServiceUuid, BleStates.BleAccess value)
            throws BleException {
        characteristicUuid = characteristicId;
        capacity = bufferCapacity;
        access = value;
        serviceUuid = parentServiceUuid;

        // check if capacity is higher than max allowed capacity
        if (capacity > 250) {
            throw new BleException("Capacity higher than 250 byte");
        }

        // number of bytes within buffers and length is initialised to 0
        readBuffer = new byte[capacity];
        writeBuffer = new byte[capacity];
        readLength = 0;
        writeLength = 0;

        // init BluetoothGattCharacteristic here, properties and permissions depend on the access condition
        int aProperties = 0;
        int aPermissions = 0;
        // The access condition is checked before any characteristic is created, so an unset access
        // never produces a half-built object.
        if (access == BleStates.BleAccess.BleAccessNotSet) {
            throw new BleException("Error during BluetoothCharacteristic init, set Access condition.");
        } else {
            switch (access) {
                case BleAccessReadOnly:
                    aProperties |= BluetoothGattCharacteristic.PROPERTY_READ;
                    aPermissions = BluetoothGattCharacteristic.PERMISSION_READ;
                    break;
                case BleAccessWriteOnly:
                    aProperties |= BluetoothGattCharacteristic.PROPERTY_WRITE;
                    aPermissions = BluetoothGattCharacteristic.PERMISSION_WRITE;
                    break;
                case BleAccessReadWrite:
                    aProperties |= BluetoothGattCharacteristic.PROPERTY_READ;
                    aProperties |= BluetoothGattCharacteristic.PROPERTY_WRITE;
                    aPermissions = BluetoothGattCharacteristic.PERMISSION_READ;
                    aPermissions |= BluetoothGattCharacteristic.PERMISSION_WRITE;
                    break;
                default:
                    throw new BleException("Error during BluetoothCharacteristic init");
            }
        }

        // create characteristic
        try {
            // Properties and permissions are built from the same access value, so they always
            // agree, for example READ and WRITE together for BleAccessReadWrite.
            gattCharacteristic = new BluetoothGattCharacteristic(characteristicUuid, aProperties, aPermissions);
        } catch (Exception ex) {
            throw new BleException("Error during BluetoothCharacteristic init", ex);
        }
    }

    /**
     * writes given byte array data to the Buffer at given offset
     *
     * @param data   Byte array of data which shall be written
     * @param offset Offset to start writing data to
     */
    public void write(byte[] data, int offset) {
        // check size first, data has to fit into the buffer at the given offset
        if (data == null || offset < 0 || offset > capacity || data.length > capacity - offset) {
            return;
        }

        System.arraycopy(data, 0, writeBuffer, offset, data.length);
        // writeLength tracks the end of the highest byte written, so a single 4-byte write at
        // offset 10 leaves writeLength at 14.
        writeLength = Math.max(writeLength, offset + data.length);
    }

    /** clears the Write and Read Buffer and sets the according length properties to 0 */
    public void clear() {
        // Only the first writeLength bytes are zeroed, since bytes beyond that point were counted
        // as unused.
        Arrays.fill(writeBuffer, 0, writeLength, (byte) 0);
        writeLength = 0;

        Arrays.fill(readBuffer, 0, readLength, (byte) 0);
        readLength = 0;
    }

    /** clears only the write buffer and sets the writeLength property to 0 */
    public void clearWriteBuffer() {
        Arrays.fill(writeBuffer, 0, writeLength, (byte) 0);
        writeLength = 0;
    }

    /** swaps the read and write buffers and clears the new write buffer */
    public void swapBuffers() {
        // copy information
        readLength = writeLength;

        // swap buffers
        byte[] temp = readBuffer;
        readBuffer = writeBuffer;
        writeBuffer = temp;

        // clear new write buffer
        clearWriteBuffer();
    }

    /**
     * @return a byte array with all the bytes which can be read from the Read Buffer
     */
    public byte[] read() {
        // Returns a copy, so callers cannot change the stored buffer; the result is empty when
        // readLength is 0.
        return Arrays.copyOfRange(readBuffer, 0, readLength);
    }

    /**
     * @param offset the start location
     * @return a byte array with all the bytes which can be read from the Read Buffer starting with
     * the given offset
     */
    public byte[] readFrom(int offset) {
        // check length first
        if (offset < 0 || offset > readLength)
            return new byte[0];

        return Arrays.copyOfRange(readBuffer, offset, readLength);
    }

    /**
     * @return the length of the content of the read buffer
     */
    public int getReadLength() {
        return readLength;
    }

    /**
     * @return the capacity of the buffers
     */
    public int getCapacity() {
        return capacity;
    }

    /**
     * @return the UUID of the characteristic
     */
    public final UUID getUuid() {
        return gattCharacteristic.getUuid();
    }

    /**
     * @return the BluetoothGattCharacteristic object
     */
    public final BluetoothGattCharacteristic getCharacteristic() {
        return gattCharacteristic;
    }

    @Override
    public String toString() {
        String infoString = "Bluetooth Characteristic with UUID " + gattCharacteristic.getUuid() + " and " + capacity +
                " Bytes";
        return "" + infoString;
    }

    /**
     * Two buffers are equal when both the characteristic UUID and the service UUID match;
     * capacity, access and contents are ignored, matching hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BleCharacteristicBuffer)) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        BleCharacteristicBuffer characteristicBuffer = (BleCharacteristicBuffer) obj;
        if (!characteristicBuffer.characteristicUuid.equals(characteristicUuid)) {
            return false;
        }

        if (!characteristicBuffer.serviceUuid.equals(serviceUuid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int multiVal = 181;

        // Combines the two UUID hashes with multiplier 181, starting from 1, so a null UUID counts
        // as 0.
        result = (result * multiVal) + ((characteristicUuid != null) ? characteristicUuid.hashCode() : 0);
        result = (result * multiVal) + ((serviceUuid != null) ? serviceUuid.hashCode() : 0);

        return result;

    }
}
