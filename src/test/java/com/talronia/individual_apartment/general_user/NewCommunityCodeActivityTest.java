/*
 * Robolectric tests that drive NewCommunityCodeActivity against a local Parse server, an HTTP
 * access backend and the shadowed BleLock. A test seeds a signed-in resident with kabaResident,
 * optionally deploys the key with deployKey, opens the screen with open, then clicks the card and
 * idles the main looper before asserting on the label, dialog or started intent. The fields wallet
 * and token are written by kabaResident and read by deployKey, so kabaResident must run first.
 * Each controller that open creates is kept in opened, so forgetReceivers can cancel its timer
 * after the test.
 */
package com.talronia.individual_apartment.general_user;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.dormakaba.Dormakaba;
import com.telmerex.mobile.sdk.TestFiles;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.lock.BleLock;

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.idleUntil;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The access-codes screen and its digital key, against the local Parse server, the access backend
 * stand-in and the lock stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BleLock.Air.class)
public class NewCommunityCodeActivityTest {
    /**
     * Label expected while the wallet is not yet registered; the embedded newline and space must
     * match the screen's text exactly.
     */
    private static final String SET_UP = "Set Up Common\n Access";
    /**
     * Label expected once a key is deployed, and again after an unlock attempt ends without
     * success.
     */
    private static final String TAP = "Tap to unlock";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the latest kabaResident call; deployKey registers exactly this wallet and token.
     */
    private String wallet;
    private String token;

    @Before
    public void bluetoothOn() {
        // Both the adapter state and the enabled flag are set; some tests later change only one
        // adapter setting to reach the screen's other branches.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** LocalBroadcastManager lives as long as the process; each test starts with its own. */
    private final java.util.List<ActivityController<NewCommunityCodeActivity>> opened = new java.util.ArrayList<>();

    @After
    public void forgetReceivers() {
        // Clearing the static singleton makes the next getInstance build a fresh manager, so
        // receivers registered by earlier tests' activities get no broadcasts.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // An unlock window still open would close in a later test.
        for (ActivityController<NewCommunityCodeActivity> screen : opened) {
            ((java.util.Timer) ReflectionHelpers.getField(screen.get(), "timer")).cancel();
        }
    }

    /** A resident of an apartment; the vendor has issued his key file to his wallet. Later fields win. */
    private String kabaResident(boolean hasKaba, Object... fields) throws Exception {
        // Unique ids keep repeated calls from colliding, as in the loop of the last test.
        wallet = unique("SE-");
        token = unique("tok-");
        // The vendor issues one file for this wallet; the setup test checks that exactly one file
        // reaches the SDK.
        vendor("issue", new JSONObject().put("mobileAppInstanceId", wallet).put("registrationToken", token)
                .put("files", new JSONArray().put(TestFiles.record(7, "0102"))));
        // Gate is listed first, which is why the list test reads gate at adapter position 0.
        String apartment = seed("Apartment", "aptName", "Kaba Court", "hasKaba", hasKaba,
                "aptAccessCodes", array(array("gate", "1234"), array("pool", "9876")));
        Object[] user = { "aptComplexID", apartment, "kabaReservationNumber", "R-7", "kabaPublicSEId", "kaba#" + wallet,
                "kabaRegToken", token, "fullName", "Pat" };
        // Appends the caller's pairs after the defaults, e.g. 12 default entries plus {"userRole",
        // "CompanyAdmin"} gives 14, copied into indexes 12 and 13.
        user = java.util.Arrays.copyOf(user, user.length + fields.length);
        System.arraycopy(fields, 0, user, user.length - fields.length, fields.length);
        String name = unique("res");
        seedUser(name, user);
        signIn(name);
        return apartment;
    }

    /**
     * Any status other than 200 fails the test right away, so a backend rejection shows up here
     * and not as a later timeout.
     */
    private void vendor(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.access_backend_url) + path).openConnection();
        // With output enabled and no method set, HttpURLConnection sends the body as a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    private ActivityController<NewCommunityCodeActivity> open(String apartment) {
        // The screen reads the apartment id from this extra.
        Intent intent = new Intent(context, NewCommunityCodeActivity.class)
                .putExtra("mSelectedApartmentIDIntentContactInfoToNCCA", apartment);
        ActivityController<NewCommunityCodeActivity> screen = Robolectric.buildActivity(NewCommunityCodeActivity.class, intent).setup();
        // Recorded so that forgetReceivers can cancel this screen's timer.
        opened.add(screen);
        return screen;
    }

    private static String label(NewCommunityCodeActivity activity) {
        return ((TextView) activity.findViewById(R.id.setupaccestocommonarea)).getText().toString();
    }

    private static void tapCard(NewCommunityCodeActivity activity) {
        activity.findViewById(R.id.mcardView_alertForDormakaba).performClick();
        // Runs the work the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The key set up as the menu's Dormakaba does it, without the screen. */
    private void deployKey() {
        Dormakaba dormakaba = new Dormakaba(context);
        try {
            dormakaba.initSdk();
        } catch (Exception e) {
            // initSdk throws a checked exception; wrapping it fails the test without a throws
            // clause.
            throw new AssertionError(e);
        }
        dormakaba.synchronization();
        dormakaba.registerWallet(wallet, token);
        // Registration finishes asynchronously, so this polls the preference flag until the key is
        // marked deployed.
        idleUntil(() -> "yes".equals(context.getSharedPreferences("digitalKeyDeployed", 0).getString("deployedDigitalKey", "")));
    }

    @Test
    public void residentSeesTheCommunitysAccessCodes() throws Exception {
        String apartment = kabaResident(false);
        NewCommunityCodeActivity activity = open(apartment).get();
        RecyclerView codes = activity.findViewById(R.id.recyclerviewOfCode);
        // The codes load from Parse asynchronously; waiting for both rows avoids reading an empty
        // adapter.
        idleUntil(() -> codes.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass no view holders are bound, and
        // findViewHolderForAdapterPosition would return null.
        codes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        codes.layout(0, 0, 1000, 1000);
        View gate = codes.findViewHolderForAdapterPosition(0).itemView;
        // The stored name is lower-case "gate"; the screen shows it as "Gate".
        assertEquals("Gate", ((TextView) gate.findViewById(R.id.nccCodeName)).getText().toString());
        assertEquals("1234", ((TextView) gate.findViewById(R.id.nccCodeValue)).getText().toString());
    }

    @Test
    public void setUpRegistersTheWalletSyncsTheKeyAndOffersTheUnlock() throws Exception {
        NewCommunityCodeActivity activity = open(kabaResident(true)).get();
        assertEquals(SET_UP, label(activity));
        tapCard(activity);
        // Confirms the key generation dialog; after that registration and sync run in the
        // background until the label turns to TAP.
        ShadowDialog.getLatestDialog().findViewById(R.id.dormakabaKeyGenerateYes).performClick();
        idleUntil(() -> TAP.equals(label(activity)));
        assertEquals("yes", context.getSharedPreferences("kabaRegistered", 0).getString("completeRegisterWallet", ""));
        // Exactly the one file the vendor issued in kabaResident reaches the SDK.
        assertEquals(1, new Dormakaba(context).getTelmerexMobileSdkManager().getFiles().size());
    }

    @Test
    public void unlockOpensTheLockWithinTheWindow() throws Exception {
        String apartment = kabaResident(true);
        deployKey();
        NewCommunityCodeActivity activity = open(apartment).get();
        assertEquals(TAP, label(activity));
        tapCard(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Four seconds is still inside the unlock window, which the timeout test shows is closed
        // by ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The lock is brought within range only now, so the unlock must come while the window is
        // still open.
        assertTrue(new BleLock(context.getString(R.string.access_backend_url), 4242).approach());
        idleUntil(() -> "Unlocked".equals(label(activity)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unlockWithBluetoothOffAsksToEnableIt() throws Exception {
        String apartment = kabaResident(true);
        deployKey();
        // Turned off after deployKey, so registration still ran with Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        NewCommunityCodeActivity activity = open(apartment).get();
        tapCard(activity);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
        // The dialog is dismissed instead of waiting for a lock.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unlockClosesTheDialogAtOnceWhenThePhoneCannotOfferTheKey() throws Exception {
        String apartment = kabaResident(true);
        deployKey();
        // Without multiple-advertisement support the phone cannot advertise the key, so the screen
        // must close the dialog at once.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setIsMultipleAdvertisementSupported(false);
        NewCommunityCodeActivity activity = open(apartment).get();
        tapCard(activity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(TAP, label(activity));
    }

    @Test
    public void unlockWindowRunsOutWhenNoLockAnswers() throws Exception {
        String apartment = kabaResident(true);
        deployKey();
        NewCommunityCodeActivity activity = open(apartment).get();
        tapCard(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No BleLock approaches, so the window runs out and the label stays TAP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(dialog.isShowing());
        assertEquals(TAP, label(activity));
    }

    @Test
    public void setUpIsOfferedOnlyToResidentsOfKabaApartmentsWithAReservationNumber() throws Exception {
        // Each case breaks one condition for setup, such as a blank reservation number or a role
        // that is not a resident.
        Object[][] cases = { { "hasKaba", false }, { "kabaReservationNumber", " " }, { "userRole", "RegionalStaff" },
                { "userRole", "CompanyAdmin" }, { "userRole", "InterestedParty" } };
        for (Object[] without : cases) {
            // hasKaba is an apartment field, so that case seeds a plain apartment and does not
            // override a user field.
            String apartment = without[0].equals("hasKaba") ? kabaResident(false) : kabaResident(true, without);
            ActivityController<NewCommunityCodeActivity> screen = open(apartment);
            // The failure message names the case that left the card visible.
            assertEquals(String.valueOf(without[1]), View.GONE, screen.get().findViewById(R.id.mcardView_alertForDormakaba).getVisibility());
            // Runs each screen through onRestart and onResume as well, so leaving and coming back
            // is exercised for every case.
            screen.pause().stop().restart().start().resume(); // leaving and coming back
        }
    }
}
