/*
 * Exercises the room screen against a seeded unit whose room R1 holds two lights, two outlets and
 * a fan, opened with the extras the rooms list passes. Each test changes a control, then waits
 * until the device state stored in the backend changes and, where it matters, until the rows show
 * the new value. Seek bars are driven by calling their shadow's listener rather than by touches.
 * Outlet switches are driven through setChecked, so the activity's own listeners send the updates.
 */
package com.talronia.smartHome;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.widget.Button;
import android.widget.SeekBar;

import com.talronia.ParseBackend;
import com.talronia.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.talronia.ParseBackend.array;
import static com.talronia.smartHome.SmartUnit.await;
import static com.talronia.smartHome.SmartUnit.device;
import static com.talronia.smartHome.SmartUnit.devices;
import static com.talronia.smartHome.SmartUnit.room;
import static com.talronia.smartHome.SmartUnit.seedAndSignIn;
import static com.talronia.smartHome.SmartUnit.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpecificRoomActivityTest {

    /**
     * Unit id from the last openRoom call, read by every state lookup in the test.
     */
    private String unit;

    /** Opens room R1 (two lights, two outlets, a fan) as the rooms list's cog does. */
    private SpecificRoomActivity openRoom() throws Exception {
        // The user also gets "smartAptRoom" listing R1, alongside the default fields.
        unit = seedAndSignIn(null, devices(new JSONArray(), new JSONArray(), array(room("R1",
                device("D1", "light", "on", 60), device("D2", "light", "off", 0),
                device("S1", "socket", "off", 0), device("S2", "socket", "off", 0), device("F1", "fan", "off", 0)))),
                "smartAptRoom", array("R1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecificRoomActivity.class)
                .putExtra("roomName", "Living").putExtra("roomID", "R1");
        SpecificRoomActivity activity = Robolectric.buildActivity(SpecificRoomActivity.class, intent).setup().get();
        // Waits until both lists are bound: light rows D1 and D2, outlet rows S1 and S2; the fan
        // is in neither list.
        await(() -> activity.binding.lightRecyclerView.getChildCount() == 2 && activity.binding.outletsRecyclerView.getChildCount() == 2);
        return activity;
    }

    /**
     * Calls the listener in the order a drag gives: start, progress with fromUser true, stop. The
     * bar's own progress is not set here, so a change on the bar comes from the activity.
     */
    private static void slide(SeekBar bar, int level) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        listener.onProgressChanged(bar, level, true);
        listener.onStopTrackingTouch(bar);
    }

    /**
     * Rows are the RecyclerView's attached children, so row 0 is D1 and row 1 is D2 while both are
     * shown.
     */
    private static SeekBar lightBar(SpecificRoomActivity activity, int row) {
        return activity.binding.lightRecyclerView.getChildAt(row).findViewById(R.id.lightSeekbarID);
    }

    private static SwitchCompat outletSwitch(SpecificRoomActivity activity, int row) {
        return activity.binding.outletsRecyclerView.getChildAt(row).findViewById(R.id.socketStateID);
    }

    @Test
    public void oneLightsLevelThenAllLightsLevelReachTheUnitAndShow() throws Exception {
        SpecificRoomActivity activity = openRoom();
        // Row listeners are attached some time after the rows appear, so the test waits for one
        // before sliding.
        await(() -> shadowOf(lightBar(activity, 0)).getOnSeekBarChangeListener() != null);
        slide(lightBar(activity, 0), 40);
        await(() -> state(unit, "D1").getInt("level") == 40);
        // Only the slid light changes; D2 stays off.
        assertEquals("the other light is untouched", "off", state(unit, "D2").getString("mode"));

        // The all-lights bar sets every light in the room, and the rows are then refreshed to show
        // 70.
        slide(activity.binding.allLightsSeekbar, 70);
        await(() -> state(unit, "D1").getInt("level") == 70 && state(unit, "D2").getInt("level") == 70);
        await(() -> lightBar(activity, 0).getProgress() == 70 && lightBar(activity, 1).getProgress() == 70);
    }

    @Test
    public void aTouchThatMovesNoLightsBarKeepsItsLevel() throws Exception {
        SpecificRoomActivity activity = openRoom();
        await(() -> shadowOf(lightBar(activity, 0)).getOnSeekBarChangeListener() != null);
        // The unit's updatedAt before the touch; a change in it shows the app wrote the unit even
        // though no progress was reported.
        String saved = ParseBackend.rest("GET", "/classes/SmartAptUnit/" + unit, null).getString("updatedAt");
        SeekBar bar = lightBar(activity, 0);
        // Start and stop with no progress in between, as a plain tap gives.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        await(() -> !ParseBackend.rest("GET", "/classes/SmartAptUnit/" + unit, null).getString("updatedAt").equals(saved));
        // After that write, D1 still holds level 60 and its bar still shows 60.
        assertEquals(60, state(unit, "D1").getInt("level"));
        assertEquals(60, lightBar(activity, 0).getProgress());
    }

    @Test
    public void oneOutletThenAllOutletsReachTheUnitAndShow() throws Exception {
        SpecificRoomActivity activity = openRoom();
        await(() -> true); // one looper step: the rows attach their switch listeners after binding
        // Checking the first row's switch fires its listener, which turns S1 on while S2 stays
        // off.
        outletSwitch(activity, 0).setChecked(true);
        await(() -> state(unit, "S1").getString("mode").equals("on"));
        assertEquals("off", state(unit, "S2").getString("mode"));

        // The all-outlets switch turns S2 on too; the list is rebound, so the test waits for two
        // rows and a checked second switch before reading the first.
        activity.binding.allOutletsSocketID.setChecked(true);
        await(() -> state(unit, "S2").getString("mode").equals("on"));
        await(() -> activity.binding.outletsRecyclerView.getChildCount() == 2 && outletSwitch(activity, 1).isChecked());
        assertTrue(outletSwitch(activity, 0).isChecked());
    }

    @Test
    public void fanButtonsSendTheirSpeedsLevelsAndShowTheChosenOne() throws Exception {
        SpecificRoomActivity activity = openRoom();
        // Each button with the level its press must store: speeds one, two and three give 25, 50
        // and 100, and off gives 0.
        Object[][] cases = {{activity.binding.fanSpeedOneID, 25}, {activity.binding.fanSpeedTwoID, 50},
                {activity.binding.fanSpeedThreeID, 100}, {activity.binding.fanOffID, 0}};
        for (Object[] c : cases) {
            Button button = (Button) c[0];
            button.performClick();
            // The stored level must match before the button's colour is checked.
            await(() -> state(unit, "F1").getInt("level") == (Integer) c[1]);
            // The pressed button turns white; off is pressed last, so speed three then shows dark
            // grey as not chosen.
            assertEquals(button.getText() + " is shown chosen", ContextCompat.getColor(activity, android.R.color.white), button.getCurrentTextColor());
        }
        assertEquals(ContextCompat.getColor(activity, android.R.color.darker_gray), activity.binding.fanSpeedThreeID.getCurrentTextColor());
    }
}
