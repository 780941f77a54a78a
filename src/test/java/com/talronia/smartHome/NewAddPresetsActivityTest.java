/*
 * Exercises NewAddPresetsActivity for a signed-in smart-unit resident whose user row holds one
 * stored preset. seed builds the unit through SmartUnit.seedAndSignIn with a lock, a thermostat
 * and a room light, and stores preset P1; stored reads the presets array back from the user row.
 * The tests create a preset, open one through edit extras, edit one reached from
 * NewPresetsActivity's list, and raise the set-point on the dial before saving and running the
 * preset.
 */
package com.talronia.smartHome;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.ParseUser;
import com.talronia.ParseBackend;
import com.talronia.R;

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
import static com.talronia.smartHome.SmartUnit.drag;
import static com.talronia.smartHome.SmartUnit.devices;
import static com.talronia.smartHome.SmartUnit.lock;
import static com.talronia.smartHome.SmartUnit.room;
import static com.talronia.smartHome.SmartUnit.seedAndSignIn;
import static com.talronia.smartHome.SmartUnit.state;
import static com.talronia.smartHome.SmartUnit.thermostat;
import static com.talronia.smartHome.SmartUnit.touch;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

/** The add/edit preset screen: saving a new preset and opening a stored one to edit. */
@RunWith(RobolectricTestRunner.class)
public class NewAddPresetsActivityTest {

    /**
     * Seeds first so the screen finds the signed-in user and the preset when it loads; setClass
     * points the intent at this screen whatever it held before.
     */
    private static NewAddPresetsActivity open(Intent intent) throws Exception {
        seed();
        return Robolectric.buildActivity(NewAddPresetsActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), NewAddPresetsActivity.class)).setup().get();
    }

    /** The resident's unit (heating set-point 68) and his preset P1, "evening"; returns the unit's id. */
    private static String seed() throws Exception {
        // P1 has two thermostat commands, and only the second carries arguments 70; the edit test
        // expects HEAT and 70, which that entry holds.
        return seedAndSignIn("ecobee", devices(array(lock("unlocked")), array(thermostat("cool", 68, 74)), array(room("R1", device("D1", "light", "off", 0)))),
                "smartAptPresets", fields("presets", array(fields("presetId", "P1", "presetTitle", "evening",
                        "commands", array(fields("deviceType", "lock", "state", fields("mode", "locked")), fields("deviceType", "thermostat", "state", fields("mode", "heat")),
                                fields("deviceType", "thermostat", "state", fields("mode", "heat", "arguments", "70"))), "rooms", new JSONArray()))));
    }

    private static JSONArray stored() throws Exception {
        // Reads the current user's row directly from the backend rather than from the local
        // ParseUser.
        return ParseBackend.rest("GET", "/users/" + ParseUser.getCurrentUser().getObjectId(), null).getJSONObject("smartAptPresets").getJSONArray("presets");
    }

    private static String text(NewAddPresetsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void savingANewPresetStoresItsNameDoorAndThermostat() throws Exception {
        NewAddPresetsActivity screen = open(new Intent());
        // The toolbar reads Create Preset once the screen has loaded without edit extras.
        await(() -> text(screen, R.id.toolText).equals("Create Preset"));
        ((EditText) screen.findViewById(R.id.addNewPresetNameEditText)).setText("night");
        // Clicking the door row toggles the lock command: from the unit's unlocked state the new
        // preset saves locked.
        screen.findViewById(R.id.doorLockLayout).performClick();
        screen.findViewById(R.id.thermoCool).performClick();
        screen.findViewById(R.id.savePresets).performClick();

        String user = ParseUser.getCurrentUser().getObjectId();
        // The new preset is appended after P1, so it sits at index 1 and the array grows to two.
        await(() -> ParseBackend.rest("GET", "/users/" + user, null).getJSONObject("smartAptPresets").getJSONArray("presets").length() == 2);
        JSONObject saved = ParseBackend.rest("GET", "/users/" + user, null).getJSONObject("smartAptPresets").getJSONArray("presets").getJSONObject(1);
        assertEquals("night", saved.getString("presetTitle"));
        JSONArray commands = saved.getJSONArray("commands");
        // Only the lock command and the cool thermostat command are saved, in that order.
        assertEquals("lock locked, thermostat cool", commands.getJSONObject(0).getString("deviceType") + " " + commands.getJSONObject(0).getJSONObject("state").getString("mode")
                + ", " + commands.getJSONObject(1).getString("deviceType") + " " + commands.getJSONObject(1).getJSONObject("state").getString("mode"));
        // After saving, the name field is cleared.
        await(() -> text(screen, R.id.addNewPresetNameEditText).isEmpty());
    }

    @Test
    public void editingPrefillsTheStoredPreset() throws Exception {
        // comingFromEdit selects edit mode, and the title and id name the stored preset to load.
        NewAddPresetsActivity screen = open(new Intent().putExtra("comingFromEdit", "edit").putExtra("editPresetTitle", "evening").putExtra("editPresetID", "P1"));
        await(() -> text(screen, R.id.addNewPresetNameEditText).equals("evening"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardDoorPreset).getVisibility());
        assertEquals("locked", screen.getLockMode());
        // The mode is shown in upper case.
        assertEquals("HEAT", text(screen, R.id.thermoMode));
        assertEquals("70", text(screen, R.id.thermoSetValue));
    }

    @Test
    public void editingAPresetAndSavingChangesItWithoutACopy() throws Exception {
        seed();
        ActivityController<NewPresetsActivity> list = Robolectric.buildActivity(NewPresetsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPresetsActivity.class)).setup();
        RecyclerView rows = list.get().binding.presetsRecyclerView;
        await(() -> rows.getChildCount() == 1);
        // A long press reveals the row's edit button, which starts the edit screen.
        rows.getChildAt(0).performLongClick();
        rows.getChildAt(0).findViewById(R.id.edit).performClick();
        // The intent that the list started is replayed to build the edit screen.
        NewAddPresetsActivity screen = Robolectric.buildActivity(NewAddPresetsActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // The field shows Evening, the capitalised title that the list passed on.
        await(() -> text(screen, R.id.addNewPresetNameEditText).equals("Evening"));
        ((EditText) screen.findViewById(R.id.addNewPresetNameEditText)).setText("late evening");
        screen.findViewById(R.id.doorLockLayout).performClick();
        screen.findViewById(R.id.savePresets).performClick();

        await(() -> stored().getJSONObject(0).getString("presetTitle").equals("late evening"));
        // Saving an edit replaces P1 in place: there is still one entry with the same presetId,
        // and the door is toggled from locked to unlocked.
        assertEquals(1, stored().length());
        assertEquals("P1", stored().getJSONObject(0).getString("presetId"));
        assertEquals("unlocked", stored().getJSONObject(0).getJSONArray("commands").getJSONObject(0).getJSONObject("state").getString("mode"));
        // Pausing and resuming the list reloads it, which shows the new title capitalised.
        list.pause().resume();
        await(() -> rows.getChildCount() == 1 && ((TextView) rows.getChildAt(0).findViewById(R.id.presetName)).getText().toString().equals("Late evening"));
    }

    @Test
    public void aNewPresetCarriesTheSetPointRaisedOnTheDialAndRunsIt() throws Exception {
        String unit = seed();
        NewAddPresetsActivity screen = Robolectric.buildActivity(NewAddPresetsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAddPresetsActivity.class)).setup().get();
        await(() -> text(screen, R.id.toolText).equals("Create Preset"));
        ((EditText) screen.findViewById(R.id.addNewPresetNameEditText)).setText("warm");
        screen.findViewById(R.id.thermoHeat).performClick();
        // Heat mode starts the dial at the unit's heating set-point, 68.
        assertEquals("68", text(screen, R.id.setToValueID));
        View dial = screen.findViewById(R.id.smarthome_thermoProgressBar);
        // Three drag steps and a release take the shown value from 68 to 71.
        for (int i = 0; i < 3; i++) drag(dial, true);
        touch(dial, MotionEvent.ACTION_UP, 100.5f, 40, 40);
        assertEquals("71", text(screen, R.id.setToValueID));
        screen.findViewById(R.id.savePresets).performClick();

        await(() -> stored().length() == 2);
        JSONArray commands = stored().getJSONObject(1).getJSONArray("commands");
        // The set-point is saved as the string argument of the last command.
        assertEquals("71", commands.getJSONObject(commands.length() - 1).getJSONObject("state").getString("arguments"));
        NewPresetsActivity list = Robolectric.buildActivity(NewPresetsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewPresetsActivity.class)).setup().get();
        await(() -> list.binding.presetsRecyclerView.getChildCount() == 2);
        // Clicking a preset in the list runs it, after which the unit's thermostat T1 reports heat
        // and 71.
        list.binding.presetsRecyclerView.getChildAt(1).performClick();
        await(() -> state(unit, "T1").getInt("heatingSetpoint") == 71);
        assertEquals("heat", state(unit, "T1").getString("mode"));
    }
}
