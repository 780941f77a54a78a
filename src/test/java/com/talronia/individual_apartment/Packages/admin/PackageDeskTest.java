/*
 * Robolectric tests that drive the package desk's screens against a Parse backend through the
 * ParseBackend helpers. Before each test a new apartment with package service is seeded and a
 * staff member signed in. Each test then seeds residents, parcels, flags or messages, starts
 * activities from intents or menu clicks, and taps their views. It then polls with idleUntil until
 * the views or the backend rows reach the expected state. The static apt field ties the seeding
 * helpers to the current apartment. Several tests delete the session on the server so the app's
 * next request fails.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.AutoCompleteTextView;
import com.parse.ParseException;
import com.parse.ParseUser;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.talronia.CameraPlayer;
import com.talronia.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.talronia.helpers.MessageHelper;
import com.talronia.models.NewCMQMessageItem;

import java.util.List;

import static com.talronia.ParseBackend.fields;
import static com.talronia.ParseBackend.idleUntil;
import static com.talronia.ParseBackend.pointer;
import static com.talronia.ParseBackend.rest;
import static com.talronia.ParseBackend.rows;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The package desk's jobs, started as the menu starts them, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class PackageDeskTest {

    static String apt;
    static String staff;

    /**
     * Seeds a Resident of the current apartment under a fresh unique username and returns the id
     * the tests wrap as a _User pointer. fullName is first and last joined by one space, the exact
     * text that rowWith and hasText later look for.
     */
    static String resident(String first, String last, String unit) throws Exception {
        return seedUser(unique("res"), "userRole", "Resident", "aptComplexID", apt, "firstName", first, "lastName", last,
                "fullName", first + " " + last, "buildingUnit", unit);
    }

    /** A checked-in, not yet notified package, as check-in stores it. */
    static String parcel(String residentId, String type, String unit) throws Exception {
        // pinCode 0 and isRecipientNotified false mark the parcel as waiting. The check-in date is
        // a Parse Date object, a map with __type and iso, rather than a plain string, and it is
        // the same for every parcel seeded this way.
        return seed("Package", "aptComplexID", apt, "recipient", pointer("_User", residentId), "packageType", type,
                "buildingUnit", unit, "isCheckedIn", true, "isRecipientNotified", false, "pinCode", 0, "pickedUp", false,
                "checkedInDate", fields("__type", "Date", "iso", "2024-03-05T15:00:00.000Z"));
    }

    /** The hub, opened by staff of the apartment, once it has loaded the residents. */
    static PackageMenuActivity hub(int residents) {
        // setup() takes the activity through create, start and resume, but the residents load
        // asynchronously. The menu is returned only once idleUntil sees the expected count.
        PackageMenuActivity menu = Robolectric.buildActivity(PackageMenuActivity.class).setup().get();
        idleUntil(() -> menu.getResidentListData().size() == residents);
        return menu;
    }

    static Intent next(Activity activity) {
        // Takes the intent off Robolectric's queue of started activities, so each call yields the
        // next one, or null when nothing was started. peekNextStartedActivity, used further down,
        // looks without consuming.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Before
    public void staffOfANewApartment() throws Exception {
        // Each test gets its own apartment id, and the users, parcels and flags seeded below all
        // carry it in aptComplexID.
        apt = seed("Apartment", "aptName", "Oak Park", "hasPackageServiceEnabled", true);
        String name = unique("staff");
        staff = seedUser(name, "userRole", "Staff", "aptComplexID", apt, "fullName", "Sam Staff");
        // Makes ParseUser.getCurrentUser() the staff member when the screens start; the notify
        // test later signs in as a resident to read her feed.
        signIn(name);
    }

    @Test
    public void hubListsResidentsAndOffersToNotifyWhileParcelsWait() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        resident("Ned", "Hart", "B2-202");
        PackageMenuActivity menu = hub(2);
        Button notify = menu.findViewById(R.id.cv_notificationReadyToSend);
        // Two residents and no parcel yet, so the notify button must stay hidden.
        assertEquals(View.GONE, notify.getVisibility());

        parcel(ria, "Small Box", "B1-101");
        // A second hub is needed because the first finished loading before the parcel existed. The
        // button may turn visible only after the parcel query answers, hence the wait instead of a
        // direct assertion.
        PackageMenuActivity again = hub(2);
        Button ready = again.findViewById(R.id.cv_notificationReadyToSend);
        idleUntil(() -> ready.getVisibility() == View.VISIBLE);
        // Index 0 holds the resident seeded second, not the one with the waiting parcel, so this
        // pins down the list order.
        assertEquals("Ned Hart", again.getResidentListData().get(0).getFullName());
    }

    @Test
    public void manualSearchByPartOfANameOpensCheckIn() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        resident("Ned", "Hart", "B2-202");
        // The menu is loaded first because the last assertion reads its list through the static
        // PackageMenuActivity instance.
        hub(2);
        ResidentQueryActivity search = Robolectric.buildActivity(ResidentQueryActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("ria s");
        RecyclerView list = search.findViewById(R.id.rv_search_results);
        // The query is a first name plus the first letter of a last name, so exactly one of the
        // two residents may match.
        idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent checkIn = next(search);
        assertEquals(PackageCheckInNewActivity.class.getName(), checkIn.getComponent().getClassName());
        // The row click hands check-in the resident's id and unit as extras.
        assertEquals(ria, checkIn.getStringExtra("residentID"));
        assertEquals("B1-101", checkIn.getStringExtra("residentLocation"));
        assertEquals("the menu's list keeps every resident", 2, PackageMenuActivity.getPackageMenuActivityInstance().getResidentListData().size());
    }

    @Test
    public void checkInStoresEachQueuedParcelAndFlagsTheResident() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        // Check-in learns whose parcels these are only from these extras, the same keys the search
        // screen passes.
        Intent intent = new Intent().putExtra("residentName", "Ria Stone").putExtra("residentLocation", "B1-101")
                .putExtra("residentID", ria).putExtra("aptComplexID", apt);
        PackageCheckInNewActivity checkIn = Robolectric.buildActivity(PackageCheckInNewActivity.class, intent).setup().get();
        // Each inner array is one parcel, the toggles set before one press of the check-in button.
        // The first parcel is USPS, small box and perishable; the second is FedEx, envelope,
        // urgent and the Other tag.
        int[][] parcels = {{R.id.usps_toggle_button, R.id.small_box_toggle_button, R.id.perishable_toggle_button},
                {R.id.fedex_toggle_button, R.id.envelope_toggle_button, R.id.urgent_toggle_button, R.id.other_tags_toggle_button}};
        // Each pass ticks one parcel's toggles and presses check-in, which queues it on the
        // screen. The backend is checked only after finish is pressed.
        for (int[] parcel : parcels) {
            for (int toggle : parcel) {
                if (toggle != 0) {
                    ((ToggleButton) checkIn.findViewById(toggle)).setChecked(true);
                }
            }
            checkIn.findViewById(R.id.checkinButtonID).performClick();
        }
        Button finish = checkIn.findViewById(R.id.finishedCheckinButtonID);
        // The finish label counts the queued parcels: two here.
        assertEquals("FINISH (2)", finish.getText().toString());
        finish.performClick();
        JSONObject mine = fields("recipient", pointer("_User", ria));
        JSONObject flag = fields("recipientString", ria);
        // Waits for both parcels and a single PackageFlag. The flag is matched by the plain id
        // string in recipientString, not by a pointer.
        idleUntil(() -> count("Package", mine) == 2 && count("PackageFlag", flag) == 1);
        JSONArray stored = rows("Package", mine);
        // Each stored parcel is reduced to carrier, type, tags, unit and notified flag joined by
        // slashes. The results go into a set so the check doesn't depend on the order rows returns
        // them in; optString yields an empty string where tags are absent.
        java.util.Set<String> got = new java.util.HashSet<>();
        for (int i = 0; i < stored.length(); i++) {
            JSONObject p = stored.getJSONObject(i);
            got.add(p.getString("carrier") + "/" + p.getString("packageType") + "/" + p.optString("tags") + "/" + p.getString("buildingUnit")
                    + "/" + p.getBoolean("isRecipientNotified"));
        }
        // The second expected string has an empty tags field: the Other tag with no text left
        // nothing, and the Urgent tag ticked with it was not stored either.
        assertEquals("Other with no text saved replaces Urgent",
                new java.util.HashSet<>(java.util.Arrays.asList("USPS/Small Box/Perishable/B1-101/false", "Fed Ex/Envelope//B1-101/false")), got);
    }

    /** Staff mark the parcels notified as the send button does; the backend answers with the PIN. */
    static int notifyAll(String... parcels) throws Exception {
        // Each PUT goes straight to the REST API rather than through the queue screen. At least
        // one id is required, since parcels[0] is read afterwards. The PIN returned is the first
        // parcel's, and callers use it as the resident's PIN.
        for (String id : parcels) {
            rest("PUT", "/classes/Package/" + id, fields("isRecipientNotified", true));
        }
        return rest("GET", "/classes/Package/" + parcels[0], null).getInt("pinCode");
    }

    static void onWifi() {
        // Reports a connected Wi-Fi network to ConnectivityManager. The notify test calls this
        // before opening the queue, whereas the EDGE test installs a slow mobile network instead.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Searches only the rows laid out at the moment, not every adapter item, so a row scrolled out
     * of view is not found. The first row whose subtree shows exactly this text wins, and no match
     * fails the test.
     */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first walk of the view tree. A TextView matches only on its whole text, so a first
     * name alone does not match a full name. The instanceof test in the loop condition keeps leaf
     * views from being scanned for children.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void notifyGivesTickedResidentsAPinAndThePickupMessageInTheirFeed() throws Exception {
        String riaName = unique("ria");
        // Seeded directly, with her username kept in riaName, so the test can sign in as her at
        // the end.
        String ria = seedUser(riaName, "userRole", "Resident", "aptComplexID", apt, "lastName", "Stone", "fullName", "Ria Stone", "buildingUnit", "B1-101");
        String ned = resident("Ned", "Hart", "B2-202");
        parcel(ria, "Small Box", "B1-101");
        parcel(ria, "Envelope", "B1-101");
        parcel(ned, "Large Box", "B2-202");
        onWifi();
        NotificationQueueActivity queue = Robolectric.buildActivity(NotificationQueueActivity.class).setup().get();
        RecyclerView list = queue.findViewById(R.id.notification_queue_recycler_view);
        // Three parcels for two residents give two rows: the queue shows one row per resident.
        idleUntil(() -> list.getChildCount() == 2);
        ((CheckBox) rowWith(list, "Ria Stone").findViewById(R.id.checkbox_notifQueueID)).performClick();
        // Ticking starts reading her parcels, and the send button becomes usable only after that,
        // so the test waits for it to be enabled.
        idleUntil(() -> queue.findViewById(R.id.cv_notificationQueue).isEnabled()); // her parcels are queued
        queue.findViewById(R.id.cv_notificationQueue).performClick();
        JSONObject riaNotified = fields("recipient", pointer("_User", ria), "isRecipientNotified", true);
        JSONObject riaMessage = fields("recipients", ria, "packageNoti", true);
        // Two parcels are notified, yet exactly one Message flagged packageNoti must reach her;
        // recipients is matched as a plain id string.
        idleUntil(() -> count("Package", riaNotified) == 2 && count("Message", riaMessage) == 1);
        assertEquals("Ned was not ticked", 0, count("Package", fields("recipient", pointer("_User", ned), "isRecipientNotified", true)));

        JSONArray parcels = rows("Package", riaNotified);
        // Of her two parcels, one points to the other through parentPackage. first is the one
        // without the pointer, so the test holds in either row order.
        JSONObject first = parcels.getJSONObject(0).has("parentPackage") ? parcels.getJSONObject(1) : parcels.getJSONObject(0);
        JSONObject second = parcels.getJSONObject(0).has("parentPackage") ? parcels.getJSONObject(0) : parcels.getJSONObject(1);
        int pin = first.getInt("pinCode");
        // A four-digit PIN, 1000 to 9999, that the child parcel repeats.
        assertTrue(pin >= 1000 && pin <= 9999);
        assertEquals(ria, first.getString("recipientID"));
        assertTrue(first.has("notifyDate"));
        assertEquals(first.getString("objectId"), second.getJSONObject("parentPackage").getString("objectId"));
        assertEquals(pin, second.getInt("pinCode"));

        signIn(riaName);
        // Reads the feed while signed in as the resident. It must hold one message whose text
        // embeds the same PIN.
        List<NewCMQMessageItem> feed = new MessageHelper().getMessageData(new String[]{apt}, 1, null);
        assertEquals(1, feed.size());
        assertEquals("You have a package to pick up at the office. Your pin code is " + pin + ".", feed.get(0).getContent());
    }

    @Test
    public void checkOutTakesTheRightPinAndASignatureAndRefusesAWrongPin() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        // The flag as check-in leaves it: checked in, not yet out. The end of the test expects
        // hasPackageCheckedOut to have turned true.
        seed("PackageFlag", "aptComplexID", apt, "recipient", pointer("_User", ria), "recipientString", ria,
                "hasPackageCheckedIn", true, "hasPackageCheckedOut", false);
        // Two small boxes and an envelope, all notified; pin is the first parcel's.
        int pin = notifyAll(parcel(ria, "Small Box", "B1-101"), parcel(ria, "Small Box", "B1-101"), parcel(ria, "Envelope", "B1-101"));
        ResidentCheckOutPackageQueryActivity queue = Robolectric.buildActivity(ResidentCheckOutPackageQueryActivity.class).setup().get();
        RecyclerView list = queue.findViewById(R.id.packageCheckOut_recyclerViewID);
        // One row, since all three parcels belong to one resident.
        idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The count labels start with a number followed by more text; split(" ")[0] keeps the
        // number, 2 small boxes and 1 envelope.
        assertEquals("2", ((TextView) row.findViewById(R.id.smallBox_checkOutPackageCountID)).getText().toString().split(" ")[0]);
        assertEquals("1", ((TextView) row.findViewById(R.id.envelope_checkOutPackageCountID)).getText().toString().split(" ")[0]);

        row.performClick();
        // Clicking the row opened the PIN dialog, the latest dialog Robolectric recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText pinField = dialog.findViewById(R.id.pinValidationID);
        // A wrong PIN that is still four digits: one more than the real one, or 1000 when the real
        // one is 9999. So 4321 gives 4322, and 9999 gives 1000.
        pinField.setText(pin == 9999 ? "1000" : Integer.toString(pin + 1));
        dialog.findViewById(R.id.proceedPinValidationID).performClick();
        assertEquals("Pin code does not match.", ((TextView) dialog.findViewById(R.id.pinValidationTextID)).getText().toString());
        // A mismatch shows the message in the dialog and starts no activity.
        assertNull(next(queue));
        pinField.setText(Integer.toString(pin));
        dialog.findViewById(R.id.proceedPinValidationID).performClick();

        // The right PIN starts the validation screen, built here from that intent; it carries the
        // small-box count over.
        PackageCheckOutValidationActivity validation = Robolectric.buildActivity(PackageCheckOutValidationActivity.class, next(queue)).setup().get();
        assertEquals("2", ((TextView) validation.findViewById(R.id.smallbox_final_checkout_countTextID)).getText().toString());
        validation.findViewById(R.id.accept_button).performClick();
        PackageCheckOutSignatureActivity signature = Robolectric.buildActivity(PackageCheckOutSignatureActivity.class, next(validation)).setup().get();
        View pad = signature.findViewById(R.id.signature_pad);
        // Four touches 20 ms apart sharing downTime t: down at (20, 30), moves to (60, 45) and
        // (100, 60), up at (140, 75). Together they draw one short stroke on the pad before done
        // is pressed.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 20 + i * 40, 30 + i * 15, 0));
        }
        signature.findViewById(R.id.done_button).performClick();

        JSONObject all = fields("recipient", pointer("_User", ria), "pickedUp", true, "isCheckedOut", true);
        JSONObject done = fields("recipients", ria, "deliveryStatus", "DELIVERED OR PICKED UP");
        JSONObject flag = fields("recipientString", ria, "hasPackageCheckedOut", true);
        // Done means all three parcels are picked up and checked out, one Message reads as
        // delivered, and the flag is checked out.
        idleUntil(() -> count("Package", all) == 3 && count("Message", done) == 1 && count("PackageFlag", flag) == 1);
        JSONObject signed = rows("Package", fields("recipientID", ria)).getJSONObject(0);
        // The stored signature file's name must end in .jpg, and a check-out date must be set.
        assertTrue(signed.getJSONObject("signaturePhoto").getString("name").endsWith(".jpg"));
        assertTrue(signed.has("checkedOutDate"));
    }

    @Test
    public void doorDeliveryWithAPhotoIsRecorded() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        int pin = notifyAll(parcel(ria, "Large Box", "B1-101"));
        // The resident asks for door delivery on the pickup message.
        String message = rows("Message", fields("recipients", ria)).getJSONObject(0).getString("objectId");
        rest("PUT", "/classes/Message/" + message, fields("deliveryStatus", "YES"));

        ResidentCheckOutPackageQueryActivity queue = Robolectric.buildActivity(ResidentCheckOutPackageQueryActivity.class).setup().get();
        RecyclerView list = queue.findViewById(R.id.packageCheckOut_recyclerViewID);
        idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The pending door delivery shows as a mark on the resident's row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.deliveryConfirmedImageID).getVisibility());
        // For this row the click starts the validation screen directly; no PIN is entered.
        row.performClick();
        PackageCheckOutValidationActivity validation = Robolectric.buildActivity(PackageCheckOutValidationActivity.class, next(queue)).setup().get();
        validation.findViewById(R.id.delivered_button).performClick();
        PackagePhotoOnDeliveryActivity delivery = Robolectric.buildActivity(PackagePhotoOnDeliveryActivity.class, next(validation)).setup().get();
        delivery.findViewById(R.id.takeDeliveryPhotoButtonID).performClick();
        // photographAndCrop plays the camera and crop steps for the intent the photo button
        // started. It returns the intent that reopens the delivery screen, with the PIN as a
        // string extra.
        Intent withPhoto = CameraPlayer.photographAndCrop(next(delivery));
        assertEquals(Integer.toString(pin), withPhoto.getStringExtra("package_pin_code"));

        // A new delivery screen is created from that intent, as after the camera flow.
        PackagePhotoOnDeliveryActivity back = Robolectric.buildActivity(PackagePhotoOnDeliveryActivity.class, withPhoto).setup().get();
        back.findViewById(R.id.confirmDeliveryButtonID).performClick();
        // $exists only checks that a deliveryPhoto field was stored, not its content.
        JSONObject delivered = fields("recipientID", ria, "pickedUp", true, "deliveryPhoto", fields("$exists", true));
        JSONObject done = fields("recipients", ria, "deliveryStatus", "DELIVERED OR PICKED UP");
        idleUntil(() -> count("Package", delivered) == 1 && count("Message", done) == 1);
        // peek rather than next, so the wait leaves the intent for the check below. Confirming
        // ends by returning to the check-out list.
        idleUntil(() -> shadowOf(back).peekNextStartedActivity() != null);
        assertEquals(ResidentCheckOutPackageQueryActivity.class.getName(), next(back).getComponent().getClassName());
    }

    @Test
    public void logsListResidentsPerTabCountParcelsPerDayAndSearch() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        String ned = resident("Ned", "Hart", "B2-202");
        // The first resident is fully checked out and the second only checked in. The check-in tab
        // must list both, and the check-out tab only the first.
        seed("PackageFlag", "aptComplexID", apt, "recipient", pointer("_User", ria), "recipientString", ria, "hasPackageCheckedIn", true, "hasPackageCheckedOut", true);
        seed("PackageFlag", "aptComplexID", apt, "recipient", pointer("_User", ned), "recipientString", ned, "hasPackageCheckedIn", true, "hasPackageCheckedOut", false);
        // Three parcels on one day (two small boxes, one envelope) and a large box two days later,
        // the only one marked picked up.
        String[][] days = {{"2024-03-04T15:00:00.000Z", "Small Box"}, {"2024-03-04T16:00:00.000Z", "Small Box"},
                {"2024-03-04T17:00:00.000Z", "Envelope"}, {"2024-03-06T15:00:00.000Z", "Large Box"}};
        for (String[] day : days) {
            seed("Package", "aptComplexID", apt, "recipient", pointer("_User", ria), "packageType", day[1], "buildingUnit", "B1-101",
                    "isCheckedIn", true, "pickedUp", day[1].equals("Large Box"), "checkedInDate", fields("__type", "Date", "iso", day[0]),
                    "checkedOutDate", fields("__type", "Date", "iso", "2024-03-07T15:00:00.000Z"));
        }
        PackageLogActivity log = Robolectric.buildActivity(PackageLogActivity.class).setup().get();
        ViewPager pager = log.findViewById(R.id.viewpagerID);
        RecyclerView checkIns = log.findViewById(R.id.checkin_resident_list_recyclerviewID);
        idleUntil(() -> checkIns.getChildCount() == 2);
        pager.setCurrentItem(1);
        RecyclerView checkOuts = log.findViewById(R.id.checkout_resident_list_recyclerviewID);
        // The check-out list is looked up only after the pager moved to the second tab; the null
        // test keeps the wait from throwing if it was absent.
        idleUntil(() -> checkOuts != null && checkOuts.getChildCount() == 1);
        assertTrue(hasText(checkOuts.getChildAt(0), "Ria Stone"));

        rowWith(checkIns, "Ria Stone").performClick();
        // Clicking a resident on the check-in tab opens that resident's log by date.
        CheckInResidentLogByDateActivity byDate = Robolectric.buildActivity(CheckInResidentLogByDateActivity.class, next(log)).setup().get();
        // The layout holds a DJDecorRecyclerView, and getRecyclerView() gives the inner list whose
        // children are day rows.
        RecyclerView dates = ((com.darkjaguar.dj_decor.header.DJDecorRecyclerView) byDate.findViewById(R.id.recyclerview_log_checkin_by_date_ID)).getRecyclerView();
        idleUntil(() -> dates.getChildCount() == 2);
        // Two day rows, one per check-in day. The row at index 1 is the day with three parcels,
        // where the large-box count is hidden rather than shown as zero.
        View day1 = dates.getChildAt(1);
        assertEquals("2", ((TextView) day1.findViewById(R.id.checkin_log_smallcountID)).getText().toString());
        assertEquals("1", ((TextView) day1.findViewById(R.id.checkin_log_envelopecountID)).getText().toString());
        assertEquals(View.GONE, day1.findViewById(R.id.checkin_log_largecountID).getVisibility());

        log.findViewById(R.id.packagelog_search_imageViewID).performClick();
        PackageLogSearchActivity search = Robolectric.buildActivity(PackageLogSearchActivity.class, next(log)).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerview_log_searchID);
        // The query is set only after the search list has its adapter.
        idleUntil(() -> found.getAdapter() != null);
        ((android.support.v7.widget.SearchView) search.findViewById(R.id.searchViewID)).setQuery("nedhart", false);
        idleUntil(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        assertEquals(ned, next(search).getStringExtra("checkInLogUserID"));
    }

    @Test
    public void theLogListsAResidentWithNoUnit() throws Exception {
        // An empty unit string; the resident must still appear on both tabs.
        String ria = resident("Ria", "Stone", "");
        seed("PackageFlag", "aptComplexID", apt, "recipient", pointer("_User", ria), "recipientString", ria, "hasPackageCheckedIn", true, "hasPackageCheckedOut", true);
        PackageLogActivity log = Robolectric.buildActivity(PackageLogActivity.class).setup().get();
        RecyclerView checkIns = log.findViewById(R.id.checkin_resident_list_recyclerviewID);
        idleUntil(() -> checkIns.getChildCount() == 1);
        assertTrue(hasText(checkIns.getChildAt(0), "Ria Stone"));
        ((ViewPager) log.findViewById(R.id.viewpagerID)).setCurrentItem(1);
        RecyclerView checkOuts = log.findViewById(R.id.checkout_resident_list_recyclerviewID);
        idleUntil(() -> checkOuts != null && checkOuts.getChildCount() == 1);
        assertTrue(hasText(checkOuts.getChildAt(0), "Ria Stone"));
    }

    @Test
    public void withoutWifiOrLteNothingIsSentAndASelectAllCanBeUndone() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        String ned = resident("Ned", "Hart", "B2-202");
        parcel(ria, "Small Box", "B1-101");
        parcel(ned, "Other", "B2-202");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network of EDGE type, which the test name counts as neither Wi-Fi nor
        // LTE.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, android.telephony.TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        NotificationQueueActivity queue = Robolectric.buildActivity(NotificationQueueActivity.class).setup().get();
        RecyclerView list = queue.findViewById(R.id.notification_queue_recycler_view);
        idleUntil(() -> list.getChildCount() == 2);
        // One-slot array so the anonymous receiver can store the value that the wait below reads.
        String[] selected = new String[1];
        // Registered before the click so the local "custom-message" broadcast is not missed. Its
        // numOfCheckedItem extra is how select-all reports how many rows it ticked.
        LocalBroadcastManager.getInstance(queue).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                selected[0] = intent.getStringExtra("numOfCheckedItem");
            }
        }, new IntentFilter("custom-message"));
        queue.findViewById(R.id.cv_notificationQueue1ID).performClick();
        idleUntil(() -> "2".equals(selected[0])); // both residents are counted
        assertFalse("the progress dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        // The rows' boxes may be ticked after the broadcast arrives, hence a separate wait.
        idleUntil(() -> ((CheckBox) rowWith(list, "Ned Hart").findViewById(R.id.checkbox_notifQueueID)).isChecked());
        CheckBox ned1 = rowWith(list, "Ned Hart").findViewById(R.id.checkbox_notifQueueID);
        // Unticking one row after select-all must clear its box.
        ned1.performClick();
        assertFalse(ned1.isChecked());
        // On this network no parcel of the apartment may have been marked notified.
        assertEquals(0, count("Package", fields("aptComplexID", apt, "isRecipientNotified", true)));
    }

    /** Ends the signed-in staff member's session on the server, so that his next request fails. */
    static void endSession() throws Exception {
        // Finds the server session whose token equals the client's through a URL-encoded where
        // query, then deletes it. The client keeps the dead token, so its next request is refused.
        // If no session matches, getJSONObject(0) throws, so a user must be signed in.
        JSONObject mine = fields("sessionToken", ParseUser.getCurrentUser().getSessionToken());
        String session = rest("GET", "/sessions?where=" + java.net.URLEncoder.encode(mine.toString(), "UTF-8"), null)
                .getJSONArray("results").getJSONObject(0).getString("objectId");
        rest("DELETE", "/sessions/" + session, null);
    }

    @Test
    public void aTickWhoseParcelsCannotBeReadIsTakenBack() throws Exception {
        parcel(resident("Ria", "Stone", "B1-101"), "Small Box", "B1-101");
        NotificationQueueActivity queue = Robolectric.buildActivity(NotificationQueueActivity.class).setup().get();
        RecyclerView list = queue.findViewById(R.id.notification_queue_recycler_view);
        idleUntil(() -> list.getChildCount() == 1);
        // The list loaded while the session was valid; only the read started by the tick below
        // fails.
        endSession();
        ((CheckBox) rowWith(list, "Ria Stone").findViewById(R.id.checkbox_notifQueueID)).performClick();
        // The failed read must take the tick back and leave the send button disabled.
        idleUntil(() -> !((CheckBox) rowWith(list, "Ria Stone").findViewById(R.id.checkbox_notifQueueID)).isChecked());
        assertFalse(queue.findViewById(R.id.cv_notificationQueue).isEnabled());
    }

    @Test
    public void aLogThatCannotBeReadSaysNotThatNobodyHasParcels() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        seed("PackageFlag", "aptComplexID", apt, "recipient", pointer("_User", ria), "recipientString", ria, "hasPackageCheckedIn", true, "hasPackageCheckedOut", true);
        // Ended before the log opens, so both tabs' reads fail.
        endSession();
        PackageLogActivity log = Robolectric.buildActivity(PackageLogActivity.class).setup().get();
        ((ViewPager) log.findViewById(R.id.viewpagerID)).setCurrentItem(1);
        // Each tab keeps its loading dialog in a private inProgressDialog field, read by
        // reflection. The wait ends once both tab fragments exist and neither dialog shows; a
        // missing field fails the test.
        idleUntil(() -> log.getSupportFragmentManager().getFragments().size() == 2 // both tabs have stopped loading
                && log.getSupportFragmentManager().getFragments().stream().noneMatch(tab -> {
                    try {
                        java.lang.reflect.Field loading = tab.getClass().getDeclaredField("inProgressDialog");
                        loading.setAccessible(true);
                        return ((android.app.Dialog) loading.get(tab)).isShowing();
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }));
        // After a failed read neither tab may show its empty-log text.
        assertEquals(View.GONE, log.findViewById(R.id.checkin_log_textID).getVisibility());
        assertEquals(View.GONE, log.findViewById(R.id.checkout_log_textID).getVisibility());
    }

    @Test
    public void aCheckInTheServerRefusesIsThrownToTheCheckInScreen() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        endSession();
        try {
            // Calls the check-in manager directly. With the session gone, the save must surface
            // ParseException INVALID_SESSION_TOKEN. The AssertionError thrown inside the try is
            // not caught by the ParseException handler, so a save that passes fails the test.
            com.talronia.managers.PackageManager.PackageCheckIn.checkInPackage(new java.util.Date(), false, true, "Small Box", apt, ria,
                    ParseUser.getCurrentUser(), "UPS", null, "B1-101");
            throw new AssertionError("a refused save passed for a check-in");
        } catch (ParseException e) {
            assertEquals(ParseException.INVALID_SESSION_TOKEN, e.getCode());
        }
        // And nothing was stored for the resident.
        assertEquals(0, count("Package", fields("recipient", pointer("_User", ria))));
    }

    @Test
    public void checkOutSearchFindsAResidentBesideOneWithoutAName() throws Exception {
        String ria = resident("Ria", "Stone", "B1-101");
        // A resident with no name fields at all, only role, apartment and unit.
        String nameless = seedUser(unique("res"), "userRole", "Resident", "aptComplexID", apt, "buildingUnit", "B2-202");
        notifyAll(parcel(ria, "Small Box", "B1-101"));
        notifyAll(parcel(nameless, "Envelope", "B2-202"));
        ResidentCheckOutPackageQueryActivity queue = Robolectric.buildActivity(ResidentCheckOutPackageQueryActivity.class).setup().get();
        RecyclerView list = queue.findViewById(R.id.packageCheckOut_recyclerViewID);
        // Both residents have notified parcels, so both rows show.
        idleUntil(() -> list.getChildCount() == 2);
        AutoCompleteTextView search = queue.findViewById(R.id.checkout_search_ID);
        search.setText("Ria Stone");
        // Picking the first suggestion is simulated by calling the listener with position 0. The
        // parent and view are null, so this relies on the listener reading neither.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0); // the suggestion is picked
        idleUntil(() -> list.getChildCount() == 1);
        assertTrue(hasText(list.getChildAt(0), "Ria Stone"));
    }

    @Test
    public void aCheckOutRowScrolledIntoPlaceShowsOnlyItsOwnResidentsMarkAndCounts() throws Exception {
        String ned = resident("Ned", "Hart", "B2-202");
        // The target resident has one envelope and no door delivery.
        int pin = notifyAll(parcel(ned, "Envelope", "B2-202"));
        // Seven more residents, each with a large box and a door delivery asked for on their
        // message. Their rows carry the mark and a large-box count that a reused row view could
        // still hold.
        for (int i = 0; i < 7; i++) {
            String other = resident("Ria" + i, "Stone", "B1-10" + i);
            notifyAll(parcel(other, "Large Box", "B1-10" + i));
            String message = rows("Message", fields("recipients", other)).getJSONObject(0).getString("objectId");
            rest("PUT", "/classes/Message/" + message, fields("deliveryStatus", "YES")); // door delivery, pending
        }
        ResidentCheckOutPackageQueryActivity queue = Robolectric.buildActivity(ResidentCheckOutPackageQueryActivity.class).setup().get();
        RecyclerView list = queue.findViewById(R.id.packageCheckOut_recyclerViewID);
        // Eight adapter items, more than are laid out at once.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8 && list.getChildCount() > 0);
        // seen[0] counts how often the target row was on screen, seen[1] its last adapter
        // position.
        int[] seen = new int[2];
        // Scrolls down 40 steps of 60 px, then back up, idling the main looper each step so reused
        // rows get bound again. Each time the target row is laid out, it must show no delivery
        // mark and an empty large-box count.
        for (int dy : new int[]{60, -60}) {
            for (int step = 0; step < 40; step++) {
                list.scrollBy(0, dy);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (hasText(row, "Ned Hart")) {
                        seen[0]++;
                        seen[1] = list.getChildAdapterPosition(row);
                        assertEquals(View.GONE, row.findViewById(R.id.deliveryConfirmedImageID).getVisibility());
                        assertEquals("", ((TextView) row.findViewById(R.id.largeBox_checkOutPackageCountID)).getText().toString());
                    }
                }
            }
        }
        // At least one sighting, so the checks above ran.
        assertTrue(seen[0] > 0);
        // Brings the row back into view, since rowWith sees only laid-out rows.
        list.scrollToPosition(seen[1]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rowWith(list, "Ned Hart").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pinValidationID)).setText(Integer.toString(pin));
        dialog.findViewById(R.id.proceedPinValidationID).performClick();
        Intent validation = next(queue);
        // The extras handed to validation must also be the target resident's: not pending, no
        // large box, one envelope.
        assertEquals("not pending", validation.getStringExtra("delivery_pending"));
        assertEquals("", validation.getStringExtra("largebox_checkout"));
        assertEquals("1", validation.getStringExtra("envelope_checkout"));
    }

    /**
     * Number of rows of the class that match the where object. rows' checked exceptions become
     * AssertionError, so the conditions given to idleUntil can call it with no try block.
     */
    static int count(String className, JSONObject where) {
        try {
            return rows(className, where).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
