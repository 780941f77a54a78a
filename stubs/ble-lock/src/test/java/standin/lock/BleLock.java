package standin.lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseData;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Base64;

import com.telmerex.mobile.sdk.d.a.b.a.BlePlugin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowBluetoothManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a door lock, a device that can't be had: plays the lock's side of the digital-key
 * exchange (see BlePlugin) over Robolectric's Bluetooth shadows. The vendor programs it with the
 * access list the access backend stand-in holds for its project (POST /lock), so it opens only for
 * a phone that proves one of the files that backend issued. Tests install {@link Air}, which lets it
 * reach the GATT servers phones open.
 */
public final class BleLock {
    /** The radio between phone and lock: remembers each GATT server a phone opens. */
    @Implements(BluetoothManager.class)
    public static class Air extends ShadowBluetoothManager {
        private static final List<BluetoothGattServer> SERVERS = new ArrayList<>();

        @Implementation
        protected BluetoothGattServer openGattServer(Context context, BluetoothGattServerCallback callback, int transport) {
            BluetoothGattServer server = super.openGattServer(context, callback, transport);
            SERVERS.add(server);
            return server;
        }

        @Resetter
        public static void reset() {
            ShadowBluetoothManager.reset();
            SERVERS.clear();
        }
    }

    private final long projectId;
    private final Map<String, byte[]> keys = new HashMap<>();
    private final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("0C:4B:00:00:00:01");
    private int opened;

    public BleLock(String backendUrl, long projectId) throws Exception {
        this.projectId = projectId;
        HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl + "lock").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("projectId", projectId).toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONArray files = new JSONObject(scanner.next()).getJSONArray("files");
            for (int i = 0; i < files.length(); i++) {
                JSONObject file = files.getJSONObject(i);
                byte[] id = ByteBuffer.allocate(16).putInt((int) projectId)
                        .put(Base64.decode(file.getJSONObject("fileName").getString("fileId"), Base64.NO_WRAP)).array();
                keys.put(Arrays.toString(id), hex(file.getString("keyRO")));
            }
        }
    }

    /** How often it opened. */
    public int timesOpened() {
        return opened;
    }

    /**
     * Comes into range of the phone: when the phone advertises the access service, connects to its
     * GATT server, writes a challenge, reads the answer, writes its verdict and disconnects.
     *
     * @return whether it opened
     */
    public boolean approach() throws Exception {
        BluetoothGattServer server = offeringServer();
        if (server == null) {
            return false;
        }
        ShadowBluetoothGattServer gatt = shadowOf(server);
        BluetoothGattServerCallback phone = gatt.getGattServerCallback();
        BluetoothGattService service = server.getService(BlePlugin.SERVICE);
        phone.onConnectionStateChange(device, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        byte[] challenge = ByteBuffer.allocate(20).putInt((int) projectId).array();
        byte[] nonce = new byte[16];
        new SecureRandom().nextBytes(nonce);
        System.arraycopy(nonce, 0, challenge, 4, 16);
        phone.onCharacteristicWriteRequest(device, 1, service.getCharacteristic(BlePlugin.CHALLENGE), false, true, 0, challenge);
        gatt.clearResponses();
        phone.onCharacteristicReadRequest(device, 2, 0, service.getCharacteristic(BlePlugin.RESPONSE));
        byte[] answer = gatt.getResponses().get(0);
        boolean open = answer != null && answer.length == 32 && verify(answer, challenge);
        phone.onCharacteristicWriteRequest(device, 3, service.getCharacteristic(BlePlugin.CHALLENGE), false, true, 0,
                new byte[] { (byte) (open ? 1 : 0) });
        phone.onConnectionStateChange(device, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        if (open) {
            opened++;
        }
        return open;
    }

    /** The last server a phone opened, while it is open, holds the access service and advertises it. */
    private static BluetoothGattServer offeringServer() {
        if (Air.SERVERS.isEmpty()) {
            return null;
        }
        BluetoothGattServer server = Air.SERVERS.get(Air.SERVERS.size() - 1);
        AdvertiseData advertised = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData();
        boolean advertising = advertised != null && advertised.getServiceUuids().contains(new ParcelUuid(BlePlugin.SERVICE));
        return !shadowOf(server).isClosed() && server.getService(BlePlugin.SERVICE) != null && advertising ? server : null;
    }

    private boolean verify(byte[] answer, byte[] challenge) throws Exception {
        byte[] key = keys.get(Arrays.toString(Arrays.copyOf(answer, 16)));
        if (key == null) {
            return false;
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return Arrays.equals(Arrays.copyOf(mac.doFinal(challenge), 16), Arrays.copyOfRange(answer, 16, 32));
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
