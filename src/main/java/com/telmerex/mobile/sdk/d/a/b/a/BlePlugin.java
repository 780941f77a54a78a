package com.telmerex.mobile.sdk.d.a.b.a;

import android.content.Context;

import com.telmerex.mobile.sdk.internal.core.ByteCodec;
import com.telmerex.mobile.sdk.storage.file.StorageFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's Bluetooth plugin: opens a lock with the wallet's access files. While started, the phone
 * advertises the access service in slave mode. A lock that connects writes its project id (4 bytes)
 * and a 16-byte challenge to CHALLENGE, reads from RESPONSE the id of the wallet's file for that
 * project (16 bytes) and the first 16 bytes of HMAC-SHA256 of what it wrote under the file's read
 * key, then writes its verdict, one byte, 1 when it opened.
 */
public final class BlePlugin implements BleCallback {
    public static final UUID SERVICE = UUID.fromString("7d2e0001-5a3c-4b8e-9f61-2c4d8b1a0e55");
    public static final UUID CHALLENGE = UUID.fromString("7d2e0002-5a3c-4b8e-9f61-2c4d8b1a0e55");
    public static final UUID RESPONSE = UUID.fromString("7d2e0003-5a3c-4b8e-9f61-2c4d8b1a0e55");

    /** Told when a lock reports that it opened. */
    public interface Listener {
        void onDoorOpened();
    }

    private final Context context;
    private final List<StorageFile> files;
    private final Listener listener;
    private BleController controller;

    public BlePlugin(Context context, List<StorageFile> files, Listener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    /** starts the library in slave mode and offers the access service to locks */
    public void start() throws BleException {
        // A fresh controller on each start; stop shuts it down and drops it.
        controller = new BleController(context, this);
        controller.setMode(BleLibConfig.BleLibMode.BleLibModeSlave);
        // The mode is read back. Anything but slave means advertising cannot run, and the
        // controller is shut down before throwing.
        if (controller.getMode() != BleLibConfig.BleLibMode.BleLibModeSlave) {
            stop();
            throw new BleStateException("Bluetooth LE advertising is not available");
        }
        ArrayList<BleCharacteristicBuffer> read = new ArrayList<>();
        // 32 bytes: the 16-byte file id, then the 16 HMAC bytes built in onWriteRequest.
        read.add(new BleCharacteristicBuffer(32, RESPONSE, SERVICE, BleStates.BleAccess.BleAccessReadOnly));
        controller.startAdvertising(SERVICE, read, CHALLENGE);
    }

    public void stop() {
        if (controller != null) {
            try {
                controller.shutdown();
            } catch (BleException e) {
                // the library is reset either way
            }
            // Cleared so a second stop does nothing.
            controller = null;
        }
    }

    @Override
    public boolean onWriteRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int length) {
        // The write buffer holds what the peer wrote; its length tells a verdict from a challenge.
        byte[] written = characteristic.read();
        // One byte is the lock's verdict. Only 1 tells the listener; any other value is accepted
        // without a call.
        if (written.length == 1) {
            if (written[0] == 1) {
                listener.onDoorOpened();
            }
            return true;
        }
        // A challenge is 4 bytes of project id plus 16 bytes of challenge, 20 in all. Any other
        // length is refused.
        if (written.length != 20) {
            return false;
        }
        // Only the first 4 bytes pick the file, but the MAC below covers all 20 written bytes.
        long projectId = ByteCodec.bytesToLong(Arrays.copyOf(written, 4));
        // The first file of that project answers. If its key fails, no other file is tried and the
        // write is refused.
        for (StorageFile file : files) {
            if (file.getFileId().getProjectId() == projectId) {
                try {
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(new SecretKeySpec(file.getKeyRO(), "HmacSHA256"));
                    // copyOf pads or cuts to 32 bytes. Bytes 0-15 take the file id, and bytes
                    // 16-31 are overwritten with the first half of the 32-byte HMAC.
                    byte[] response = Arrays.copyOf(file.getFileId().buildFilenameBytes(), 32);
                    System.arraycopy(mac.doFinal(written), 0, response, 16, 16);
                    // Sets the value the lock reads next. The result of the write becomes the
                    // answer to the lock's write.
                    return controller.writeCharacteristic(SERVICE, RESPONSE, response, 0);
                } catch (Exception e) {
                    return false;
                }
            }
        }
        // No file for this project, so the write is refused.
        return false;
    }

    @Override
    public void onModeChanged(BleLibConfig.BleLibMode mode) {
    }

    @Override
    public void onStateChanged(BleStates.BleState state) {
    }

    @Override
    public void onOperationStarted(BleOperation operation) {
    }

    @Override
    public void onOperationFinished(BleOperation operation) {
    }

    @Override
    public void onReadRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int offset) {
    }

    @Override
    public void onNotificationSent(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int value) {
    }
}
