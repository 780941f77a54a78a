package com.talronia.smartHome;

import android.content.Intent;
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

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.fields;
import static com.talronia.smartHome.SmartUnit.await;
import static com.talronia.smartHome.SmartUnit.device;
import static com.talronia.smartHome.SmartUnit.devices;
import static com.talronia.smartHome.SmartUnit.lock;
import static com.talronia.smartHome.SmartUnit.room;
import static com.talronia.smartHome.SmartUnit.seedAndSignIn;
import static com.talronia.smartHome.SmartUnit.thermostat;
import static org.junit.Assert.assertEquals;

/** The add/edit preset screen: saving a new preset and opening a stored one to edit. */
@RunWith(RobolectricTestRunner.class)
public class NewAddPresetsActivityTest {

    private static NewAddPresetsActivity open(Intent intent) throws Exception {
        seedAndSignIn("ecobee", devices(array(lock("unlocked")), array(thermostat("cool", 68, 74)), array(room("R1", device("D1", "light", "off", 0)))),
                "smartAptPresets", fields("presets", array(fields("presetId", "P1", "presetTitle", "evening",
                        "commands", array(fields("deviceType", "lock", "state", fields("mode", "locked")), fields("deviceType", "thermostat", "state", fields("mode", "heat")),
                                fields("deviceType", "thermostat", "state", fields("mode", "heat", "arguments", "70"))), "rooms", new JSONArray()))));
        return Robolectric.buildActivity(NewAddPresetsActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), NewAddPresetsActivity.class)).setup().get();
    }

    private static String text(NewAddPresetsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void savingANewPresetStoresItsNameDoorAndThermostat() throws Exception {
        NewAddPresetsActivity screen = open(new Intent());
        await(() -> text(screen, R.id.toolText).equals("Create Preset"));
        ((EditText) screen.findViewById(R.id.addNewPresetNameEditText)).setText("night");
        screen.findViewById(R.id.doorLockLayout).performClick();
        screen.findViewById(R.id.thermoCool).performClick();
        screen.findViewById(R.id.savePresets).performClick();

        String user = ParseUser.getCurrentUser().getObjectId();
        await(() -> ParseBackend.rest("GET", "/users/" + user, null).getJSONObject("smartAptPresets").getJSONArray("presets").length() == 2);
        JSONObject saved = ParseBackend.rest("GET", "/users/" + user, null).getJSONObject("smartAptPresets").getJSONArray("presets").getJSONObject(1);
        assertEquals("night", saved.getString("presetTitle"));
        JSONArray commands = saved.getJSONArray("commands");
        assertEquals("lock locked, thermostat cool", commands.getJSONObject(0).getString("deviceType") + " " + commands.getJSONObject(0).getJSONObject("state").getString("mode")
                + ", " + commands.getJSONObject(1).getString("deviceType") + " " + commands.getJSONObject(1).getJSONObject("state").getString("mode"));
        await(() -> text(screen, R.id.addNewPresetNameEditText).isEmpty());
    }

    @Test
    public void editingPrefillsTheStoredPreset() throws Exception {
        NewAddPresetsActivity screen = open(new Intent().putExtra("comingFromEdit", "edit").putExtra("editPresetTitle", "evening").putExtra("editPresetID", "P1"));
        await(() -> text(screen, R.id.addNewPresetNameEditText).equals("evening"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardDoorPreset).getVisibility());
        assertEquals("locked", screen.getLockMode());
        assertEquals("HEAT", text(screen, R.id.thermoMode));
        assertEquals("70", text(screen, R.id.thermoSetValue));
    }
}
