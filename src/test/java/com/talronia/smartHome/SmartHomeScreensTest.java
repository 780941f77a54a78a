/*
 * Robolectric tests of the smart-home dashboard and the screens it opens: presets, lock PIN codes
 * and the S2 door list. Each test seeds backend records through ParseBackend and SmartUnit, signs
 * in, and opens a screen with open. It then checks the visible rows through shows and the stored
 * records through REST GET calls. The dashboard tests check which cards are visible and which
 * controller page each card opens. Those page indices follow the devices the unit has.
 */
package com.talronia.smartHome;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talronia.ParseBackend;
import com.talronia.R;
import com.talronia.sTwoLock.STwoLockActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.fields;
import static com.talronia.smartHome.SmartUnit.await;
import static com.talronia.smartHome.SmartUnit.device;
import static com.talronia.smartHome.SmartUnit.devices;
import static com.talronia.smartHome.SmartUnit.lock;
import static com.talronia.smartHome.SmartUnit.room;
import static com.talronia.smartHome.SmartUnit.seedAndSignIn;
import static com.talronia.smartHome.SmartUnit.state;
import static com.talronia.smartHome.SmartUnit.thermostat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard and the screens it opens: presets, lock PIN codes; and the S2 door list. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeScreensTest {

    /**
     * setClass sets the component to the given screen, so both an empty intent and an intent
     * captured from getNextStartedActivity can be opened with it.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Whether a view under root shows text (a snackbar's message, a row's label). */
    private static boolean shows(View root, String text) {
        // The search is depth-first and matches whole text exactly, including case, so "Evening"
        // does not match the stored title "evening".
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Builds a unit with an unlocked lock, the given thermostats, and room R1 holding a light, a
     * socket and a fan, all off.
     */
    private static JSONObject fullUnit(JSONArray thermostats) throws Exception {
        return devices(array(lock("unlocked")), thermostats, array(room("R1", device("D1", "light", "off", 0),
                device("S1", "socket", "off", 0), device("F1", "fan", "off", 0))));
    }

    @Test
    public void dashboardShowsTheUnitsCardsAndEachOpensTheControllerOnItsPage() throws Exception {
        seedAndSignIn("ecobee", fullUnit(array(thermostat("cool", 68, 74))));
        NewSmartHomeActivity dashboard = open(NewSmartHomeActivity.class, new Intent());
        // The provider name appearing marks the dashboard as loaded before its cards are checked.
        await(() -> ((TextView) dashboard.findViewById(R.id.providerName)).getText().toString().equals("Smartrent"));
        // Each pair holds a card's view id and the controller page its click should open.
        int[][] cards = {{R.id.doorlockCardView, 0}, {R.id.thermostatCardView, 1}, {R.id.roomCardView, 2}};
        for (int[] card : cards) {
            View view = dashboard.findViewById(card[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            view.performClick();
            // getNextStartedActivity removes the recorded intent, so each loop pass sees the
            // intent from its own click.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(NewSmartHomeControllerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(card[1], started.getIntExtra("controller", -1));
        }

        // With a null thermostat type, the thermostat card is gone even though the unit lists a
        // thermostat. The rooms card then opens page 1, since the controller has only door and
        // rooms pages.
        seedAndSignIn(null, fullUnit(array(thermostat("cool", 68, 74))));
        NewSmartHomeActivity withoutThermostat = open(NewSmartHomeActivity.class, new Intent());
        await(() -> ((TextView) withoutThermostat.findViewById(R.id.providerName)).getText().length() > 0);
        assertEquals(View.GONE, withoutThermostat.findViewById(R.id.thermostatCardView).getVisibility());
        withoutThermostat.findViewById(R.id.roomCardView).performClick();
        assertEquals(1, shadowOf(withoutThermostat).getNextStartedActivity().getIntExtra("controller", -1));
    }

    @Test
    public void dashboardOfAUnitWithoutLocksOpensTheControllerOnTheThermostatAndRoomPages() throws Exception {
        // The devices object here has no lock entry at all. The door card is hidden, and the pages
        // shift so the thermostat is at 0 and the rooms at 1.
        seedAndSignIn("ecobee", fields("thermostats", array(thermostat("cool", 68, 74)), "rooms", array(room("R1", device("D1", "light", "off", 0)))));
        NewSmartHomeActivity dashboard = open(NewSmartHomeActivity.class, new Intent());
        await(() -> ((TextView) dashboard.findViewById(R.id.providerName)).getText().toString().equals("Smartrent"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.doorlockCardView).getVisibility());
        int[][] cards = {{R.id.thermostatCardView, 0}, {R.id.roomCardView, 1}};
        for (int[] card : cards) {
            assertEquals(View.VISIBLE, dashboard.findViewById(card[0]).getVisibility());
            dashboard.findViewById(card[0]).performClick();
            assertEquals(card[1], shadowOf(dashboard).getNextStartedActivity().getIntExtra("controller", -1));
        }
    }

    /**
     * Builds a preset with lock and thermostat commands plus three R1 groups: lights to 30,
     * sockets on and fans at "50". Some arguments are strings and some numbers, and the stored
     * values checked later come out as numbers, such as heatingSetpoint 70 and fan level 50.
     */
    private static JSONObject preset(String id, String title) throws Exception {
        return fields("presetId", id, "presetTitle", title,
                "commands", array(fields("deviceType", "lock", "state", fields("mode", "locked")),
                        fields("deviceType", "thermostat", "state", fields("mode", "heat", "arguments", "70"))),
                "rooms", array(
                        fields("roomId", "R1", "roomName", "Room R1", "deviceType", "lightGroup", "allLights", true, "allSockets", false, "allFans", false,
                                "deviceId", array("D1"), "deviceName", array("Device D1"), "state", fields("arguments", 30)),
                        fields("roomId", "R1", "roomName", "Room R1", "deviceType", "socketGroup", "allLights", false, "allSockets", true, "allFans", false,
                                "deviceId", array("S1"), "deviceName", array("Device S1"), "state", fields("mode", "on")),
                        fields("roomId", "R1", "roomName", "Room R1", "deviceType", "fanGroup", "allLights", false, "allSockets", false, "allFans", true,
                                "deviceId", array("F1"), "deviceName", array("Device F1"), "state", fields("arguments", "50"))));
    }

    @Test
    public void presetsAreListedATapRunsOneAndDeleteRemovesOne() throws Exception {
        String unit = seedAndSignIn("ecobee", fullUnit(array(thermostat("cool", 68, 74))),
                "smartAptPresets", fields("presets", array(preset("P1", "evening"), preset("P2", "away"))));
        NewPresetsActivity presets = open(NewPresetsActivity.class, new Intent());
        RecyclerView rows = presets.binding.presetsRecyclerView;
        await(() -> rows.getChildCount() == 2);
        assertTrue(shows(rows, "Evening") && shows(rows, "Away"));

        // Running P1 writes every device it names. The test waits only on the light reaching 30
        // and then checks the lock, thermostat, socket and fan directly.
        rows.getChildAt(0).performClick();
        await(() -> state(unit, "D1").getInt("level") == 30);
        assertEquals("locked", state(unit, "L1").getString("mode"));
        assertEquals(70, state(unit, "T1").getInt("heatingSetpoint"));
        assertEquals("heat", state(unit, "T1").getString("mode"));
        assertEquals("on", state(unit, "S1").getString("mode"));
        assertEquals(50, state(unit, "F1").getInt("level"));
        // The confirmation shows the capitalised title followed by "activated".
        await(() -> shows(presets.binding.getRoot(), "Evening activated"));

        // A long click shows the row's delete control. Deleting P2 removes it from both the list
        // and the user's stored smartAptPresets, leaving only P1.
        rows.getChildAt(1).performLongClick();
        rows.getChildAt(1).findViewById(R.id.delete).performClick();
        await(() -> rows.getChildCount() == 1);
        assertFalse(shows(rows, "Away"));
        String user = com.parse.ParseUser.getCurrentUser().getObjectId();
        JSONArray stored = ParseBackend.rest("GET", "/users/" + user, null).getJSONObject("smartAptPresets").getJSONArray("presets");
        assertEquals(1, stored.length());
        assertEquals("P1", stored.getJSONObject(0).getString("presetId"));
    }

    @Test
    public void lockPinCodesAreListedAndDeletingOneRemovesIt() throws Exception {
        String unit = seedAndSignIn(null, fullUnit(new JSONArray()));
        // pinCodes maps each key to a name; these names are shown capitalised in the rows.
        ParseBackend.rest("PUT", "/classes/SmartAptUnit/" + unit, fields("pinCodes", fields("K1", "guest", "K2", "cleaner")));
        NewSmartHomePinCodesActivity pinCodes = open(NewSmartHomePinCodesActivity.class, new Intent());
        RecyclerView rows = pinCodes.binding.smartHomePinCodesRecyclerView;
        await(() -> rows.getChildCount() == 2);
        // The test does not rely on row order, so it finds the guest row by its text.
        View guest = shows(rows.getChildAt(0), "Guest") ? rows.getChildAt(0) : rows.getChildAt(1);
        assertTrue(shows(rows, "Cleaner"));
        guest.performClick();
        guest.findViewById(R.id.deletePinCode).performClick();
        await(() -> rows.getChildCount() == 1 && shows(pinCodes.binding.getRoot(), "Deleted Successfully."));
        // Only the deleted key K1 is gone from the stored map, and K2 remains.
        JSONObject stored = ParseBackend.rest("GET", "/classes/SmartAptUnit/" + unit, null).getJSONObject("pinCodes");
        assertFalse(stored.has("K1"));
        assertTrue(stored.has("K2"));
    }

    @Test
    public void aResidentAddsANamedPinCodeAndTheListShowsIt() throws Exception {
        String unit = seedAndSignIn(null, fullUnit(new JSONArray()));
        // The list controller is kept so it can be paused and resumed after the add screen
        // finishes.
        ActivityController<NewSmartHomePinCodesActivity> list = Robolectric.buildActivity(NewSmartHomePinCodesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSmartHomePinCodesActivity.class)).setup();
        list.get().binding.fabAddSmartHomePinCodes.performClick();
        // Opens the add screen from the intent the add button started.
        NewSmartHomeAddPinCodesActivity add = open(NewSmartHomeAddPinCodesActivity.class, shadowOf(list.get()).getNextStartedActivity());
        add.binding.pinCodeNameID.setText("dog walker");
        // Save is checked before each digit is typed, so it must stay disabled with the name set
        // and zero to three of the four boxes filled.
        for (int i = 0; i < 4; i++) {
            assertFalse("a part of the PIN is not saved", add.binding.savePinCodeButton.isEnabled());
            ((EditText) add.binding.pinview.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        add.binding.savePinCodeButton.performClick();
        await(add::isFinishing);
        // The stored map is keyed by the PIN "1234", with the name as typed, in lower case.
        assertEquals("dog walker", ParseBackend.rest("GET", "/classes/SmartAptUnit/" + unit, null).getJSONObject("pinCodes").getString("1234"));
        // Pausing and resuming the list makes it reload, and it then shows the new code's name
        // capitalised.
        list.pause().resume();
        RecyclerView rows = list.get().binding.smartHomePinCodesRecyclerView;
        await(() -> rows.getChildCount() == 1 && shows(rows, "Dog walker"));
    }

    /**
     * Seeds two complexes and three doors. The first complex gets a common-area door and a unit
     * door, and the second gets one common-area door. A tenant of the first complex is then signed
     * in. Both complex ids are returned joined by a space, and callers split them.
     */
    private static String seedDoors() throws Exception {
        String complex = ParseBackend.seed("Apartment", "aptName", "Oak Park");
        String other = ParseBackend.seed("Apartment", "aptName", "Elm Court");
        Object[][] doors = {{complex, "D-1", "Front gate", true}, {complex, "D-2", "Unit 5", false}, {other, "D-3", "Elm gate", true}};
        for (Object[] d : doors) {
            ParseBackend.seed("sTwoLocks", "aptComplexID", d[0], "doorID", d[1], "name", d[2], "commonArea", d[3],
                    "buildingUnit", "B-5", "unit", "5", "building", "B", "buildingEntry", false);
        }
        seedAndSignIn(null, fullUnit(new JSONArray()), "aptComplexID", complex, "userRole", "Tenant");
        return complex + " " + other;
    }

    private static STwoLockActivity doors(String complex) {
        // The aptComplexValue extra picks which complex's doors the screen lists.
        return open(STwoLockActivity.class, new Intent().putExtra("aptComplexValue", complex));
    }

    @Test
    public void aResidentSeesHisComplexsDoorsAndATapUnlocksOne() throws Exception {
        String complex = seedDoors().split(" ")[0];
        STwoLockActivity activity = doors(complex);
        RecyclerView rows = activity.binding.sTwoLocksRecyclerView;
        // The tenant sees both doors of his own complex but not the other complex's gate.
        await(() -> rows.getChildCount() == 2);
        assertTrue(shows(rows, "Front gate") && shows(rows, "Unit 5"));
        // The expected message names Front gate, so the test relies on that door being the first
        // row.
        rows.getChildAt(0).performClick();
        await(() -> shows(activity.binding.getRoot(), "Front gate is unlocked successfully."));
    }

    @Test
    public void staffSeeOnlyCommonAreasAndTheServerRefusesAnotherComplexsDoor() throws Exception {
        String[] complexes = seedDoors().split(" ");
        // A staff user of the first complex is seeded and signed in in place of the tenant.
        String staff = ParseBackend.unique("staff");
        ParseBackend.seedUser(staff, "aptComplexID", complexes[0], "userRole", "Staff", "fullName", "Sam");
        ParseBackend.signIn(staff);
        RecyclerView rows = doors(complexes[0]).binding.sTwoLocksRecyclerView;
        // The adapter check makes sure the list has loaded before the single row, the common-area
        // door, is counted.
        await(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertTrue(shows(rows, "Front gate"));

        // The other complex's common door is listed, but tapping it fails on the server and shows
        // the generic error message.
        STwoLockActivity elsewhere = doors(complexes[1]);
        await(() -> elsewhere.binding.sTwoLocksRecyclerView.getChildCount() == 1);
        elsewhere.binding.sTwoLocksRecyclerView.getChildAt(0).performClick();
        await(() -> shows(elsewhere.binding.getRoot(), "Something went wrong. Please try again later."));
    }
}
