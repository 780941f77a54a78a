/*
 * Issues a wallet through the access backend's "issue" endpoint, builds a Dormakaba registered to
 * it, then runs synchronization and checks two results: the extra on the local key-generated
 * broadcast and the "digitalKeyDeployed" preference. The wallet helper posts the files to the
 * backend and registers the SDK to the new wallet. The files and deployed helpers read back SDK
 * and preference state for the polls and asserts. The test registers its receiver once, so
 * broadcasts collects every sync's outcome in order across the three syncs.
 */
package com.talronia.dormakaba;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.talronia.R;
import com.telmerex.mobile.sdk.TestFiles;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static com.talronia.ParseBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contract the screens rest on: what a sync leaves in the preferences and broadcasts, and only
 * while the listeners are registered.
 */
@RunWith(RobolectricTestRunner.class)
public class DormakabaTest {
    /**
     * The Robolectric application, shared by the helpers and the sync so they all read the same
     * preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receiver in arrival order; the test checks both its size and its entries by
     * index.
     */
    private final List<String> broadcasts = new ArrayList<>();

    /**
     * A fresh random UUID is the wallet id on each call, so each wallet starts with only the files
     * passed in; the backend must answer 200 before the SDK is touched.
     */
    private Dormakaba wallet(JSONArray files) throws Exception {
        String wallet = UUID.randomUUID().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.access_backend_url) + "issue").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("mobileAppInstanceId", wallet).put("registrationToken", "t")
                    .put("files", files).toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        Dormakaba dormakaba = new Dormakaba(context);
        dormakaba.initSdk();
        // Unregisters whatever the SDK manager holds before registering the new wallet id;
        // registerWallet must then report "registered".
        dormakaba.getTelmerexMobileSdkManager().unregister();
        assertEquals("registered", dormakaba.registerWallet(wallet, "t"));
        return dormakaba;
    }

    /**
     * Yields -1 when getFiles throws, so a poll such as files(d) == 1 keeps waiting instead of
     * failing.
     */
    private static int files(Dormakaba dormakaba) {
        try {
            return dormakaba.getTelmerexMobileSdkManager().getFiles().size();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * An empty string means the key was never marked deployed, which is what the asserts compare
     * against.
     */
    private String deployed() {
        return context.getSharedPreferences("digitalKeyDeployed", 0).getString("deployedDigitalKey", "");
    }

    @Test
    public void syncsBroadcastTheirOutcomeWhileListenersAreRegistered() throws Exception {
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent.getStringExtra("sendBroadcastAfterDigitalKeyIsGenerated"));
            }
        }, new IntentFilter(Dormakaba.KEY_GENERATED_ACTION));

        // no key issued yet
        Dormakaba empty = wallet(new JSONArray());
        empty.synchronization();
        // A wallet with no files must give exactly one broadcast, "failed", and leave the
        // preference unset.
        idleUntil(() -> broadcasts.size() == 1);
        assertEquals(Arrays.asList("failed"), broadcasts);
        assertEquals("", deployed());

        // a key, while nobody listens: stored, but neither told nor marked deployed
        Dormakaba dormakaba = wallet(new JSONArray().put(TestFiles.record(41, "01")));
        dormakaba.unregisterListeners();
        dormakaba.synchronization();
        idleUntil(() -> files(dormakaba) == 1);
        // Runs anything still queued on the main looper, so a broadcast from this sync would be
        // counted; the size stays 1 from the earlier failed sync.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, broadcasts.size());
        assertEquals("", deployed());

        // With listeners back, the same wallet's sync adds a second broadcast, "done", and writes
        // "yes" to the preference.
        dormakaba.registerListeners();
        dormakaba.synchronization();
        idleUntil(() -> broadcasts.size() == 2);
        assertEquals("done", broadcasts.get(1));
        assertEquals("yes", deployed());
    }
}
