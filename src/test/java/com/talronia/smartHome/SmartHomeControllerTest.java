/*
 * Robolectric tests of the smart-home controller screen. Each test seeds a unit's devices and
 * signs in through SmartUnit, then opens NewSmartHomeControllerActivity on a chosen page. It then
 * drives the door, thermostat or rooms page and polls the stored device state until the change
 * lands. Page titles are read straight from the pager's adapter, so the expected page set follows
 * the devices and thermostat type the unit was seeded with. The thermostat tests share one helper
 * that seeds an apartment with a Celsius flag before signing in, so the dial's step and limits
 * depend on that flag.
 */
package com.talronia.smartHome;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talronia.ParseBackend;
import com.talronia.R;
import com.talronia.smartHome.fragment.NewDoorFragment;
import com.talronia.smartHome.fragment.NewThermostatFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.talronia.ParseBackend.array;
import static com.talronia.smartHome.SmartUnit.await;
import static com.talronia.smartHome.SmartUnit.device;
import static com.talronia.smartHome.SmartUnit.devices;
import static com.talronia.smartHome.SmartUnit.lock;
import static com.talronia.smartHome.SmartUnit.room;
import static com.talronia.smartHome.SmartUnit.seedAndSignIn;
import static com.talronia.smartHome.SmartUnit.state;
import static com.talronia.smartHome.SmartUnit.touch;
import static com.talronia.smartHome.SmartUnit.thermostat;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmartHomeControllerTest {

    /**
     * Builds the controller with the "controller" extra set to the page index it should open on.
     * It runs the activity through setup (create, start, resume) and then advances the main looper
     * so that delayed posts run before the caller looks at any view.
     */
    private static NewSmartHomeControllerActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSmartHomeControllerActivity.class).putExtra("controller", page);
        NewSmartHomeControllerActivity activity = Robolectric.buildActivity(NewSmartHomeControllerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the door page reads its lock 50 ms after it starts, while this unit is signed in
        return activity;
    }

    /**
     * Collects every page title from the view pager's adapter in page order, so a test can compare
     * them with an expected list. Each title goes through toString, so a null title would throw
     * here rather than fail an assertion.
     */
    private static List<String> pages(NewSmartHomeControllerActivity activity) {
        PagerAdapter adapter = activity.binding.smartHomeControllerViewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) titles.add(adapter.getPageTitle(i).toString());
        return titles;
    }

    /**
     * Builds a unit with one locked lock, the given thermostats and one room R1 holding a single
     * light at level 100. Passing an empty array gives a unit with no thermostat while the door
     * and rooms pages stay.
     */
    private static JSONObject allDevices(JSONArray thermostats) throws Exception {
        return devices(array(lock("locked")), thermostats, array(room("R1", device("D1", "light", "on", 100))));
    }

    @Test
    public void controllerShowsDoorThermostatAndRoomsInOrderAndOpensOnTheGivenPage() throws Exception {
        seedAndSignIn("ecobee", allDevices(array(thermostat("cool", 68, 74))));
        NewSmartHomeControllerActivity activity = open(2);
        assertEquals(Arrays.asList("Door", "Thermostat", "Rooms"), pages(activity));
        assertEquals(2, activity.binding.smartHomeControllerViewPager.getCurrentItem());
    }

    @Test
    public void pagesAreOnlyThoseOfTheUnitsDevices() throws Exception {
        // A null thermostat type drops the thermostat page even though the unit lists a
        // thermostat. In the third case only a thermostat is seeded, so it becomes the single
        // page, at index 0.
        seedAndSignIn(null, allDevices(array(thermostat("cool", 68, 74))));
        assertEquals("no thermostat type", Arrays.asList("Door", "Rooms"), pages(open(0)));
        seedAndSignIn("ecobee", allDevices(new JSONArray()));
        assertEquals("no thermostat in the unit", Arrays.asList("Door", "Rooms"), pages(open(0)));
        seedAndSignIn("ecobee", devices(new JSONArray(), array(thermostat("cool", 68, 74)), new JSONArray()));
        assertEquals("thermostat only", Arrays.asList("Thermostat"), pages(open(0)));
    }

    @Test
    public void holdingTheDoorCardUnlocksItAndTheCardFollowsTheStoredState() throws Exception {
        String unit = seedAndSignIn(null, devices(array(lock("locked")), new JSONArray(), new JSONArray()));
        NewSmartHomeControllerActivity activity = open(0);
        // The card is touched only after the door page has read the lock as locked, so the touch
        // starts from a known state.
        await(() -> NewDoorFragment.Companion.getMNewDoorFragment().getDoorModeStatus().equals("locked"));
        View card = activity.findViewById(R.id.smarthomeDoor_cardView);
        // Only an ACTION_DOWN is sent, with no ACTION_UP. The test then checks the result on the
        // backend by waiting for the stored lock L1 to read unlocked.
        touch(card, MotionEvent.ACTION_DOWN, 1, 1, 1);
        await(() -> state(unit, "L1").getString("mode").equals("unlocked"));
        TextView label = activity.findViewById(R.id.frontdoorText);
        await(() -> label.getText().toString().equals("Front Door"));
        // limegreen is the card colour for an unlocked lock, the same colour the push tests expect
        // after an unlock.
        int shown = ((CardView) activity.findViewById(R.id.cardLock)).getCardBackgroundColor().getDefaultColor();
        assertEquals(ContextCompat.getColor(activity, R.color.limegreen), shown);
    }

    /**
     * Seeds an apartment whose hasCelcius flag picks the temperature unit, then signs in a unit
     * holding one thermostat, linked to that apartment through aptComplexID. With no lock or
     * rooms, page 0 is the thermostat page. The fragment is returned once its view exists and its
     * title reads "Thermostat". heating and cooling are Object so that both whole Fahrenheit
     * values and half-degree Celsius values can be passed.
     */
    private static NewThermostatFragment thermostatPage(Object heating, Object cooling, String mode, boolean celsius) throws Exception {
        String apartment = ParseBackend.seed("Apartment", "aptName", "Oak Park", "hasCelcius", celsius);
        seedAndSignIn("ecobee", devices(new JSONArray(), array(thermostat(mode, heating, cooling)), new JSONArray()),
                "aptComplexID", apartment);
        open(0);
        NewThermostatFragment page = NewThermostatFragment.Companion.getMNewThermostatFragment();
        await(() -> page.getView() != null && page.binding.thermostatText.getText().toString().equals("Thermostat"));
        return page;
    }

    /**
     * Each call moves the set value by one step, as the tests below show: one degree in Fahrenheit
     * and half a degree in Celsius.
     */
    private static void drag(NewThermostatFragment page, boolean up) {
        SmartUnit.drag(page.binding.smarthomeThermoProgressBar, up);
    }

    @Test
    public void aModeButtonAndASetTemperatureReachTheThermostat() throws Exception {
        NewThermostatFragment page = thermostatPage(68, 74, "cool", false);
        String unitId = page.newSmartAptUnit.getSmartAptUnitId();
        // Switches from cool to heat. The test waits for the stored mode and for the button to be
        // enabled again, so the drags that follow act on the heating setpoint, which starts at 68.
        page.binding.thermoHeat.performClick();
        await(() -> state(unitId, "T1").getString("mode").equals("heat") && page.binding.thermoHeat.isEnabled());
        // Two upward drags from 68 give 68 + 1 + 1 = 70.
        drag(page, true);
        drag(page, true);
        // Lifting the finger off the dial commits the value. The shown text is checked at once,
        // while the stored heatingSetpoint is awaited because it is written to the backend.
        touch(page.binding.smarthomeThermoProgressBar, MotionEvent.ACTION_UP, 100.5f, 40, 40);
        assertEquals("70", page.binding.setToValueID.getText().toString());
        await(() -> state(unitId, "T1").getInt("heatingSetpoint") == 70);
    }

    @Test
    public void inCelsiusTheSetTemperatureMovesByHalfDegrees() throws Exception {
        // Heating starts at 21.5 degrees Celsius. One upward drag adds 0.5, and the result is
        // shown with one decimal place as "22.0".
        NewThermostatFragment page = thermostatPage(21.5, 24, "heat", true);
        drag(page, true);
        touch(page.binding.smarthomeThermoProgressBar, MotionEvent.ACTION_UP, 100.5f, 40, 40);
        assertEquals("22.0", page.binding.setToValueID.getText().toString());
        await(() -> state(page.newSmartAptUnit.getSmartAptUnitId(), "T1").getDouble("heatingSetpoint") == 22.0);
    }

    @Test
    public void theDialStopsAtEachModesLimitsInBothUnits() throws Exception {
        // Each row holds a mode, a starting value, a drag direction and the expected value after
        // the drag. Heat stays within 40 to 90 and cool within 50 to 99, so a drag past either end
        // leaves the value unchanged. The last row, cool from 60 up to 61, is an ordinary step.
        Object[][] fahrenheit = {{"heat", 90, true, 90}, {"heat", 40, false, 40}, {"cool", 99, true, 99}, {"cool", 50, false, 50}, {"cool", 60, true, 61}};
        NewThermostatFragment page = thermostatPage(68, 74, "cool", false);
        for (Object[] c : fahrenheit) {
            // The mode and counter are set directly on the fragment so each row starts from
            // exactly its own value. Fahrenheit uses the int counter and Celsius the double
            // mCounter.
            page.setNameOfActiveTempController((String) c[0]);
            page.setCounter((Integer) c[1]);
            drag(page, (Boolean) c[2]);
            assertEquals(c[0] + " from " + c[1], c[3], page.getCounter());
        }
        // In Celsius, heat stays within 4.5 to 32.0 and cool within 10.0 to 37.0. The last row,
        // heat from 20.0 down to 19.5, is an ordinary half-degree step.
        Object[][] celsius = {{"heat", 32.0, true, 32.0}, {"heat", 4.5, false, 4.5}, {"cool", 37.0, true, 37.0}, {"cool", 10.0, false, 10.0}, {"heat", 20.0, false, 19.5}};
        page = thermostatPage(21.5, 24, "heat", true);
        for (Object[] c : celsius) {
            page.setNameOfActiveTempController((String) c[0]);
            page.setMCounter((Double) c[1]);
            drag(page, (Boolean) c[2]);
            // A delta of 0.0 demands exact equality. This holds because every value here is a
            // multiple of 0.5, which binary floating point represents exactly.
            assertEquals(c[0] + " from " + c[1], (Double) c[3], page.getMCounter(), 0.0);
        }
    }

    @Test
    public void aRoomTapTurnsItsLightsOffThenOn() throws Exception {
        // Room R1 holds two lights and one socket, and the user's smartAptRoom lists R1 so that
        // the room appears on the rooms page.
        String unit = seedAndSignIn(null, devices(new JSONArray(), new JSONArray(),
                array(room("R1", device("D1", "light", "on", 100), device("D2", "light", "on", 100), device("S1", "socket", "on", 0)))),
                "smartAptRoom", array("R1"));
        NewSmartHomeControllerActivity activity = open(0);
        RecyclerView rooms = activity.findViewById(R.id.roomRecyclerView);
        await(() -> rooms.getChildCount() == 1);
        // The first tap turns the room's lights off: D1's level drops to 0 and D2's mode becomes
        // off. Socket S1 keeps its mode.
        rooms.getChildAt(0).performClick();
        await(() -> state(unit, "D1").getInt("level") == 0 && state(unit, "D2").getString("mode").equals("off"));
        assertEquals("outlets stay as they were", "on", state(unit, "S1").getString("mode"));
        // The row is tapped again only once it is enabled. This second tap brings both lights back
        // on, with D1 at level 100.
        await(() -> rooms.getChildCount() == 1 && rooms.getChildAt(0).isEnabled());
        rooms.getChildAt(0).performClick();
        await(() -> state(unit, "D1").getInt("level") == 100 && state(unit, "D2").getString("mode").equals("on"));
    }
}
