/*
 * Tests how the smart-home screens react to data pushes. Each test seeds a unit and opens the
 * controller or a room screen. It then usually rewrites the stored devices with a REST PUT,
 * delivers a push through MyFirebaseMessagingService and waits for the open view to follow. The
 * push category picks which screen reacts. The alert decides whether that screen rereads the
 * backend, shows the state named in the alert, or does nothing. store comes before push so that
 * any reread finds the new data.
 */
package com.talronia.smartHome;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.SeekBar;

import com.google.firebase.messaging.RemoteMessage;
import com.talronia.ParseBackend;
import com.talronia.R;
import com.talronia.parse.MyFirebaseMessagingService;
import com.talronia.smartHome.fragment.NewDoorFragment;
import com.talronia.smartHome.fragment.NewThermostatFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;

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
import static org.robolectric.Shadows.shadowOf;

/** Smart-home pushes: the hub changes a stored device, the push arrives, the open screen shows the change. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomePushTest {

    /**
     * Empty device list, passed wherever a unit should have none of that device kind.
     */
    private static final JSONArray NONE = new JSONArray();

    /** Delivers a data push as Firebase does, on a worker thread, and rethrows what it throws. */
    private static void push(String category, String alert) throws Exception {
        // A fresh service is built for each push. The category and alert travel as one JSON string
        // under the "data" key.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("data", fields("category", category, "alert", alert).toString()).build();
        // runAsync runs the handler on the common fork-join pool, off the main looper. Any view
        // change it causes is seen only after the looper is idled or a condition is awaited.
        CompletableFuture.runAsync(() -> service.onMessageReceived(message)).get();
    }

    /**
     * Replaces the unit's whole devices field on the backend without sending any push, so screens
     * see the change only after a push makes them reread it.
     */
    private static void store(String unit, JSONObject devices) throws Exception {
        ParseBackend.rest("PUT", "/classes/SmartAptUnit/" + unit, fields("devices", devices));
    }

    /**
     * Opens the controller with no "controller" extra, so it starts on its default page.
     */
    private static NewSmartHomeControllerActivity controller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSmartHomeControllerActivity.class);
        return Robolectric.buildActivity(NewSmartHomeControllerActivity.class, intent).setup().get();
    }

    /**
     * Opens room R1 and waits until it lists one light and one outlet. This ensures the
     * first-child lookups in the helpers below find a row.
     */
    private static SpecificRoomActivity room1() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecificRoomActivity.class).putExtra("roomName", "Living").putExtra("roomID", "R1");
        SpecificRoomActivity activity = Robolectric.buildActivity(SpecificRoomActivity.class, intent).setup().get();
        await(() -> activity.binding.lightRecyclerView.getChildCount() == 1 && activity.binding.outletsRecyclerView.getChildCount() == 1);
        return activity;
    }

    /**
     * Builds room R1 with one light, one socket and one fan. The socket's level is fixed at 0.
     */
    private static JSONObject room1Devices(String light, int level, String socket, String fan, int speed) throws Exception {
        return devices(NONE, NONE, array(room("R1", device("D1", "light", light, level), device("S1", "socket", socket, 0), device("F1", "fan", fan, speed))));
    }

    private static int lightLevel(SpecificRoomActivity room) {
        return ((SeekBar) room.binding.lightRecyclerView.getChildAt(0).findViewById(R.id.lightSeekbarID)).getProgress();
    }

    /**
     * The child count is checked first, so the helper returns false instead of throwing while the
     * outlet list is empty or being rebuilt.
     */
    private static boolean outletOn(SpecificRoomActivity room) {
        return room.binding.outletsRecyclerView.getChildCount() == 1
                && ((SwitchCompat) room.binding.outletsRecyclerView.getChildAt(0).findViewById(R.id.socketStateID)).isChecked();
    }

    /**
     * A fan button counts as chosen when its text colour is white.
     */
    private static boolean chosen(SpecificRoomActivity room, android.widget.Button fanButton) {
        return fanButton.getCurrentTextColor() == ContextCompat.getColor(room, android.R.color.white);
    }

    private static int shown(CardView card) {
        return card.getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void lockPushesShowTheStateTheyNameAndAnyOtherAlertRereadsTheLock() throws Exception {
        String unit = seedAndSignIn(null, devices(array(lock("locked")), NONE, NONE));
        CardView card = controller().findViewById(R.id.cardLock);
        NewDoorFragment door = NewDoorFragment.Companion.getMNewDoorFragment();
        await(() -> door.getDoorModeStatus().equals("locked"));
        // The card shows red_light for a locked lock and limegreen for an unlocked one.
        int red = ContextCompat.getColor(card.getContext(), R.color.red_light), green = ContextCompat.getColor(card.getContext(), R.color.limegreen);
        // Nothing is stored before this push, yet the card turns green. The card follows the state
        // named in the alert even though the stored lock still reads locked.
        push("lock", "unlocked");
        await(() -> shown(card) == green);
        store(unit, devices(array(lock("unlocked")), NONE, NONE));
        // The store now says unlocked while the push names locked, and the card turns red: again
        // the alert wins over the stored state.
        push("lock", "locked");
        await(() -> shown(card) == red);
        // An empty alert makes the door page reread the lock. The stored mode is unlocked, so the
        // card turns green and the fragment's status reads unlocked.
        push("lock", "");
        await(() -> shown(card) == green);
        assertEquals("unlocked", door.getDoorModeStatus());
    }

    @Test
    public void aThermostatPushRereadsTheThermostatUnlessItsAlertIsEmpty() throws Exception {
        String unit = seedAndSignIn("ecobee", devices(NONE, array(thermostat("cool", 68, 74)), NONE));
        controller();
        NewThermostatFragment page = NewThermostatFragment.Companion.getMNewThermostatFragment();
        // In cool mode the set value shows the cooling setpoint, 74.
        await(() -> page.getView() != null && page.binding.setToValueID.getText().toString().equals("74"));
        store(unit, devices(NONE, array(thermostat("heat", 70, 74)), NONE));
        // With an empty alert the page does not reread. After a second of idling the value is
        // still 74, although the store now says heat at 70.
        push("thermostat", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("74", page.binding.setToValueID.getText().toString());
        // A non-empty alert makes the page reread. It now shows the heating setpoint 70, and the
        // active mode becomes heat.
        push("thermostat", "heat set");
        await(() -> page.binding.setToValueID.getText().toString().equals("70"));
        assertEquals("heat", page.getNameOfActiveTempController());
    }

    @Test
    public void aLightUpdateRefreshesTheRoomsListAndTheOpenRoom() throws Exception {
        String unit = seedAndSignIn(null, room1Devices("on", 60, "off", "off", 0), "smartAptRoom", array("R1"));
        RecyclerView rooms = controller().findViewById(R.id.roomRecyclerView);
        await(() -> rooms.getChildCount() == 1);
        // Keeps the current rooms adapter so the await below can tell that the rooms list was
        // rebuilt with a new adapter.
        RecyclerView.Adapter<?> before = rooms.getAdapter();
        SpecificRoomActivity room = room1();
        assertEquals(60, lightLevel(room));
        store(unit, room1Devices("off", 0, "off", "off", 0));
        // One light update push refreshes both the open room, whose seek bar drops to 0, and the
        // rooms list behind it.
        push("light", "update");
        await(() -> lightLevel(room) == 0 && rooms.getAdapter() != before && rooms.getChildCount() == 1 && rooms.getChildAt(0).isEnabled());
        rooms.getChildAt(0).performClick();
        await(() -> state(unit, "D1").getInt("level") == 100); // the row shows the room off, so a tap turns it on
    }

    @Test
    public void leavingTheRoomsPageRightAfterALightUpdateDropsItsRebuild() throws Exception {
        seedAndSignIn(null, room1Devices("on", 60, "off", "off", 0), "smartAptRoom", array("R1"));
        ActivityController<NewSmartHomeControllerActivity> controller = Robolectric.buildActivity(NewSmartHomeControllerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSmartHomeControllerActivity.class)).setup();
        RecyclerView rooms = controller.get().findViewById(R.id.roomRecyclerView);
        await(() -> rooms.getChildCount() == 1);
        push("light", "update");
        // One second of idling lets the push's work start on the main looper before the activity
        // is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop().destroy();
        // Six seconds of idling lets any delayed rebuild still queued by the push run against the
        // destroyed activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void socketAndFanUpdatesRefreshTheOpenRoomWhileOtherAlertsAndLightGroupDoNothing() throws Exception {
        String unit = seedAndSignIn(null, room1Devices("on", 60, "off", "off", 0), "smartAptRoom", array("R1"));
        SpecificRoomActivity room = room1();
        // The store now holds light level 20, socket on and fan on at speed 50. Only the pushes
        // that follow decide which of these the room shows.
        store(unit, room1Devices("on", 20, "on", "on", 50));
        // These pushes change nothing on screen: the first, third and fourth use an alert other
        // than update, and the second uses the lightGroup category. After six seconds the light
        // still reads 60, the outlet is off and fan speed two is not chosen.
        String[][] ignored = {{"light", "done"}, {"lightGroup", "update"}, {"socket", "done"}, {"fan", "done"}};
        for (String[] p : ignored) push(p[0], p[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(60, lightLevel(room));
        assertFalse(outletOn(room) || chosen(room, room.binding.fanSpeedTwoID));

        // A socket update refreshes only the outlet, so the fan still shows its old speed.
        push("socket", "update");
        await(() -> outletOn(room));
        assertFalse(chosen(room, room.binding.fanSpeedTwoID));
        // A fan update picks speed two for the stored speed 50 and clears the off button. The
        // light stays at 60 because no light update was sent, although 20 is stored.
        push("fan", "update");
        await(() -> chosen(room, room.binding.fanSpeedTwoID) && !chosen(room, room.binding.fanOffID));
        assertEquals(60, lightLevel(room));
    }
}
