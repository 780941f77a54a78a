/*
 * Exercises BleController's mode and state handling against Robolectric's shadow of the default
 * Bluetooth adapter, and BlePlugin against BleLock instances that reach the access backend. Every
 * controller comes from controller(), whose callback appends each mode and state it receives to
 * the shared events list. The tests compare that list with exact sequences and clear it between
 * phases. An adapter change is made by setting the shadow's state, broadcasting
 * ACTION_STATE_CHANGED and idling the main looper, so delivery finishes before the assertions run.
 */
package com.telmerex.mobile.sdk.d.a.b.a;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.ParcelUuid;

import com.talronia.R;
import com.telmerex.mobile.sdk.TestFiles;
import com.telmerex.mobile.sdk.storage.file.StorageFile;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import standin.lock.BleLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The BLE state machine's mode changes, and the plugin's answer to a lock (the lock stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BleLock.Air.class)
public class BleControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Calls such as setState and setIsMultipleAdvertisementSupported on this shadow change the
     * adapter that later BluetoothAdapter.getDefaultAdapter() calls return.
     */
    private final ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
    /**
     * JUnit builds a new instance for each test, so the list starts empty in every test. Because
     * the assertions compare whole lists, any extra callback makes them fail.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Only onModeChanged and onStateChanged are recorded. onWriteRequest answers false, and the
     * operation, read and notification callbacks do nothing.
     */
    private BleController controller() throws BleException {
        return new BleController(context, new BleCallback() {
            public void onModeChanged(BleLibConfig.BleLibMode mode) {
                events.add(mode);
            }

            public void onStateChanged(BleStates.BleState state) {
                events.add(state);
            }

            public void onOperationStarted(BleOperation operation) {
            }

            public void onOperationFinished(BleOperation operation) {
            }

            public boolean onWriteRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int length) {
                return false;
            }

            public void onReadRequest(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int offset) {
            }

            public void onNotificationSent(BleOperation operation, BleCharacteristicBuffer characteristic, UUID deviceUuid, int value) {
            }
        });
    }

    @Test
    public void slaveModeWaitsForTheAdapterAndNeedsAdvertising() throws Exception {
        adapter.setState(BluetoothAdapter.STATE_OFF);
        BleController controller = controller();
        controller.setMode(BleLibConfig.BleLibMode.BleLibModeSlave);
        // With the adapter off, the requested slave mode is held back: getMode still reports
        // master, and ErrorNotActivated is the only event, with no mode event.
        assertEquals(BleLibConfig.BleLibMode.BleLibModeMaster, controller.getMode());
        assertEquals(Arrays.asList(BleStates.BleState.BleStateErrorNotActivated), events);

        // the adapter comes on: the mode asked for takes effect and the GATT server opens
        events.clear();
        adapter.setState(BluetoothAdapter.STATE_ON);
        // The broadcast is queued on the paused main looper, and idle() delivers it, so the
        // held-back slave mode and InitDone are recorded before the next assertion.
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // The mode event comes before InitDone in this order.
        assertEquals(Arrays.asList(BleLibConfig.BleLibMode.BleLibModeSlave, BleStates.BleState.BleStateInitDone), events);
        assertTrue(controller.isGattReady());
        UUID service = UUID.randomUUID();
        controller.startAdvertising(service, new ArrayList<>(), UUID.randomUUID());
        // Only the service UUID is checked in the advertised data. The empty list and the second
        // UUID passed to startAdvertising are not inspected.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData()
                .getServiceUuids().contains(new ParcelUuid(service)));
        controller.shutdown();
        assertFalse(controller.isGattReady());

        // without advertising the phone stays master, and without LE at all nothing is supported
        events.clear();
        // The adapter is still on from the phase above, so the refusal of slave mode in this phase
        // comes only from the missing multiple-advertisement support.
        adapter.setIsMultipleAdvertisementSupported(false);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        controller = controller();
        controller.setMode(BleLibConfig.BleLibMode.BleLibModeSlave);
        assertEquals(BleLibConfig.BleLibMode.BleLibModeMaster, controller.getMode());
        controller.shutdown();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        controller = controller();
        controller.setMode(BleLibConfig.BleLibMode.BleLibModeSlave);
        // Only the last event is checked, because events also holds whatever the previous
        // controller in this phase recorded.
        assertEquals(BleStates.BleState.BleStateErrorNotSupported, events.get(events.size() - 1));
        controller.shutdown();
    }

    @Test
    public void theAdapterMayComeOnBeforeAModeIsAskedForAndTheModeChangesWhileItStaysOn() throws Exception {
        adapter.setState(BluetoothAdapter.STATE_OFF);
        BleController controller = controller();
        adapter.setState(BluetoothAdapter.STATE_ON);
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // When the adapter comes on before any setMode, only InitDone is reported, and the mode
        // stays at its master default.
        assertEquals(Arrays.asList(BleStates.BleState.BleStateInitDone), events);
        assertEquals(BleLibConfig.BleLibMode.BleLibModeMaster, controller.getMode());

        // the adapter stays on: slave mode takes effect, and master mode stops the advertising
        events.clear();
        controller.setMode(BleLibConfig.BleLibMode.BleLibModeSlave);
        assertEquals(BleLibConfig.BleLibMode.BleLibModeSlave, controller.getMode());
        // While the adapter stays on, setMode applies at once and reports only the mode, with no
        // state event.
        assertEquals(Arrays.asList(BleLibConfig.BleLibMode.BleLibModeSlave), events);
        UUID service = UUID.randomUUID();
        controller.startAdvertising(service, new ArrayList<>(), UUID.randomUUID());
        ShadowBluetoothLeAdvertiser advertiser = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser());
        assertTrue(advertiser.getLastAdvertisingData().getServiceUuids().contains(new ParcelUuid(service)));
        controller.setMode(BleLibConfig.BleLibMode.BleLibModeMaster);
        assertEquals(BleLibConfig.BleLibMode.BleLibModeMaster, controller.getMode());
        // A request count of zero after the switch back to master shows that the advertising
        // started above is no longer active.
        assertEquals(0, advertiser.getAdvertisementRequestCount());
        controller.shutdown();
    }

    @Test
    public void aLockOpensOnlyForAFileTheBackendIssuedForIt() throws Exception {
        adapter.setState(BluetoothAdapter.STATE_ON);
        String url = context.getString(R.string.access_backend_url);
        JSONObject issued = TestFiles.record(31, "0A");
        // Issues the file to a fresh random wallet with secret "s". After that, the backend knows
        // record 31 as issued and record 32 as never issued.
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "issue").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("mobileAppInstanceId", UUID.randomUUID().toString()).put("secret", "s")
                    .put("files", new JSONArray().put(issued)).toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        // The second argument is the lock's project. TestFiles records carry project 4242, as
        // storedLayout in StorageTest shows, while the lock built with 77 below belongs to another
        // project.
        BleLock lock = new BleLock(url, 4242);
        // A one-element array lets the lambda passed to BlePlugin increment a counter that the
        // test reads afterwards.
        int[] opened = new int[1];
        // Each pair holds a wallet file and whether the lock should open for it. Record 32 was
        // never issued, and the issued record 31 was.
        Object[][] wallets = { { TestFiles.record(32, "0A"), false }, { issued, true } };
        for (Object[] wallet : wallets) {
            StorageFile file = StorageFile.fromJson((JSONObject) wallet[0]);
            BlePlugin plugin = new BlePlugin(context, Arrays.asList(file), () -> opened[0]++);
            plugin.start();
            // approach() runs while this wallet's plugin is started. After stop(), approach() is
            // expected to return false for the same lock.
            assertEquals(wallet[1], lock.approach());
            assertFalse("a lock of another project", new BleLock(url, 77).approach());
            plugin.stop();
            assertFalse("nothing offered once stopped", lock.approach());
        }
        // Over both wallets the plugin callback ran exactly once, so it did not fire for the
        // unissued file.
        assertEquals(1, opened[0]);
    }
}
