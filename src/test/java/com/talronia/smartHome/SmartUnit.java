/*
 * Builds the smart apartment data the smart-home tests run against, and waits on the app. JSON
 * factories make devices, rooms, locks and thermostats in the shape stored under a SmartAptUnit's
 * "devices" field. seedAndSignIn posts that unit to the Parse backend, seeds a user pointing at it
 * and signs that user in, and state reads one device's stored state back by id. touch and drag
 * synthesize motion events for the dial, and await polls a check while advancing the main looper.
 * Tests call seedAndSignIn first, then open an activity, then use await and state.
 */
package com.talronia.smartHome;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talronia.ParseBackend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.fields;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests' smart apartment: a unit row with its devices, a resident who owns it (fields given to seedAndSignIn replace the defaults), and its stored state. */
final class SmartUnit {

    /**
     * A condition allowed to throw so it can query the backend; an exception propagates out of
     * await and fails the test.
     */
    interface Check {
        boolean holds() throws Exception;
    }

    private SmartUnit() {
    }

    /**
     * For example device("D1", "light", "on", 60) gives deviceName "Device D1" and state {mode:
     * on, level: 60}.
     */
    static JSONObject device(String id, String type, String mode, int level) throws Exception {
        return fields("deviceId", id, "deviceType", type, "deviceName", "Device " + id, "state", fields("mode", mode, "level", level));
    }

    static JSONObject room(String id, JSONObject... devices) throws Exception {
        return fields("roomId", id, "roomName", "Room " + id, "devices", array((Object[]) devices));
    }

    /**
     * Always id T1 with current temperature 71; the setpoints are Object so tests can pass numbers
     * or other values as they are.
     */
    static JSONObject thermostat(String mode, Object heating, Object cooling) throws Exception {
        return fields("deviceId", "T1", "state", fields("mode", mode, "heatingSetpoint", heating, "coolingSetpoint", cooling, "currentTemp", 71));
    }

    /**
     * Always id L1, so a unit holds at most one distinct lock id from this factory.
     */
    static JSONObject lock(String mode) throws Exception {
        return fields("deviceId", "L1", "state", fields("mode", mode));
    }

    static JSONObject devices(JSONArray locks, JSONArray thermostats, JSONArray rooms) throws Exception {
        return fields("locks", locks, "thermostats", thermostats, "rooms", rooms);
    }

    /** Seeds the unit (no thermostat type when thermostatType is null) and signs in its resident; returns the unit's id. */
    static String seedAndSignIn(String thermostatType, JSONObject devices, Object... userFields) throws Exception {
        // Every unit gets the same unit number, provider, refresh token and empty pinCodes; only
        // devices and the optional thermostat type differ.
        JSONObject unit = fields("buildingUnit", "A-101", "provider", "smartrent", "tokens", fields("refreshToken", "rt-1"),
                "pinCodes", new JSONObject(), "devices", devices);
        if (thermostatType != null) unit.put("thermostatType", thermostatType);
        String unitId = ParseBackend.rest("POST", "/classes/SmartAptUnit", unit).getString("objectId");
        String name = ParseBackend.unique("smart");
        // The eight default slots (four key-value pairs) come first and the caller's pairs follow,
        // so seedUser receives them in that order.
        Object[] all = new Object[userFields.length + 8];
        Object[] defaults = {"smartAptUnit", ParseBackend.pointer("SmartAptUnit", unitId), "isSmartHomeUser", true,
                "fullName", "Pat", "aptComplexID", ParseBackend.seed("Apartment", "aptName", "Oak Park")};
        System.arraycopy(defaults, 0, all, 0, 8);
        System.arraycopy(userFields, 0, all, 8, userFields.length);
        ParseBackend.seedUser(name, all);
        // Signing in after seeding makes this user the current one for the activity a test opens
        // next.
        ParseBackend.signIn(name);
        return unitId;
    }

    /** The stored state of one device of the unit. */
    static JSONObject state(String unitId, String deviceId) throws Exception {
        // Gathers devices from locks, thermostats and every room's list into one array and returns
        // the state of the first matching deviceId. All three lists must exist, since getJSONArray
        // throws on a missing key.
        JSONObject devices = ParseBackend.rest("GET", "/classes/SmartAptUnit/" + unitId, null).getJSONObject("devices");
        JSONArray all = new JSONArray();
        for (String key : new String[]{"locks", "thermostats"}) {
            for (int i = 0; i < devices.getJSONArray(key).length(); i++) all.put(devices.getJSONArray(key).get(i));
        }
        JSONArray rooms = devices.getJSONArray("rooms");
        for (int i = 0; i < rooms.length(); i++) {
            JSONArray inRoom = rooms.getJSONObject(i).getJSONArray("devices");
            for (int j = 0; j < inRoom.length(); j++) all.put(inRoom.get(j));
        }
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("deviceId").equals(deviceId)) return all.getJSONObject(i).getJSONObject("state");
        }
        // A device id found nowhere fails the test instead of returning null.
        throw new AssertionError("no device " + deviceId);
    }

    static void touch(View view, int action, float x, float y, float historicalY) {
        long now = SystemClock.uptimeMillis();
        // The event starts at historicalY; for ACTION_MOVE a second sample at (x, y) is batched,
        // so the start becomes its history and y its current point.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, historicalY, 0);
        if (action == MotionEvent.ACTION_MOVE) event.addBatch(now, x, y, 1, 1, 0);
        view.dispatchTouchEvent(event);
    }

    /** Drags the thermostat dial up (or down) by one step. */
    static void drag(View dial, boolean up) {
        // A press at (100, 100), then a move to y 40 (up) or 160 (down) from 100, a 60-pixel
        // swing, with x shifted by half a pixel.
        touch(dial, MotionEvent.ACTION_DOWN, 100, 100, 100);
        touch(dial, MotionEvent.ACTION_MOVE, 100.5f, up ? 40 : 160, 100);
    }

    /** Lets the app's clock and real time run, 100 ms a step, until the check holds (at most 30 s). */
    static void await(Check check) throws Exception {
        // The check runs before any idling, so one that already holds returns at once; otherwise
        // the test fails after 30 s of wall clock.
        long end = System.currentTimeMillis() + 30000;
        while (!check.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advancing looper time runs the app's scheduled work, and the short sleep lets
            // background threads such as network calls progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
