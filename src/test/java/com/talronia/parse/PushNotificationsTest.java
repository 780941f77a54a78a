/*
 * Feeds pushes to the app the two ways they arrive, as Firebase data messages through
 * MyFirebaseMessagingService and as Parse broadcasts, then checks the notifications posted, the
 * lists reloaded on open screens, and where a tapped notification leads. push runs
 * onMessageReceived on its own thread and rethrows any failure. signedInResident seeds an
 * apartment with a staff poster and signs in a resident; the feed tests use its ids to seed rows
 * before and after a push. Robolectric's shadow NotificationManager collects each posted
 * notification for the tests to count and inspect.
 */
package com.talronia.parse;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.parse.ParseInstallation;
import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.individual_apartment.Packages.admin.ResidentCheckOutPackageQueryActivity;
import com.talronia.individual_apartment.general_user.NewEventActivity;
import com.talronia.individual_apartment.general_user.NewMessageActivity;
import com.talronia.individual_apartment.general_user.NewNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.talronia.ParseBackend.idleUntil;
import static com.talronia.ParseBackend.pointer;
import static com.talronia.ParseBackend.rest;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes as Firebase and Parse hand them to the app: notifications, open screens refreshed, the token. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Every notification posted through the system NotificationManager during the test, read from
     * Robolectric's shadow.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Delivers a data push the way Firebase does: on its own worker thread, the JSON under "data". */
    private static void push(String json) throws Exception {
        // create() runs the service's onCreate, as the system would before delivering a message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The JSON payload goes under the single data key "data", which is where the service reads
        // it.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("data", json).build();
        // A one-element array so the lambda can hand back the worker's exception.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> service.onMessageReceived(message));
        // Without this handler, an exception on the worker would only be printed and the test
        // would still pass.
        worker.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        worker.start();
        // join waits for onMessageReceived to return before the caller checks any results.
        worker.join();
        if (failure[0] != null) {
            throw new AssertionError("the push service failed", failure[0]);
        }
    }

    /** A resident of a new apartment, signed in; returns the apartment's and its staff member's ids. */
    private static String[] signedInResident() throws Exception {
        // Seeds the apartment and a Staff user in it who posts the seeded rows; the resident signs
        // in last, so screens load as the resident.
        String apt = seed("Apartment", "aptName", "Oak Park");
        String staff = seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", apt, "fullName", "Sam Staff");
        String resident = unique("res");
        seedUser(resident, "aptComplexID", apt, "fullName", "Ria", "buildingUnit", "B1-101");
        signIn(resident);
        return new String[]{apt, staff};
    }

    private static int rowCount(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // A list with no adapter yet counts as zero rows, so polling can start before the list is
        // bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void messagePushIsPostedRefreshesTheOpenFeedAndItsTapOpensTheLauncher() throws Exception {
        String[] ids = signedInResident();
        Object poster = pointer("_User", ids[1]);
        // One message exists before the feed opens, so the first wait is for one row.
        seed("Message", "messageTitle", "pool closed", "messageContent", "monday", "aptComplexID", ids[0], "userWhoPosted", poster);
        ActivityController<NewMessageActivity> screen = Robolectric.buildActivity(NewMessageActivity.class).setup();
        NewMessageActivity feed = screen.get();
        idleUntil(() -> rowCount(feed, R.id.newMessageRecyclerViewID) == 1);

        // The second message is seeded before the push; the push carries no row itself, it only
        // makes the open feed reload, which takes it to two.
        seed("Message", "messageTitle", "water off", "messageContent", "tuesday", "aptComplexID", ids[0], "userWhoPosted", poster);
        push("{\"category\":\"message\",\"alert\":\"Water is off on Tuesday\"}");
        idleUntil(() -> rowCount(feed, R.id.newMessageRecyclerViewID) == 2);

        assertEquals(1, notifications().size());
        Notification posted = notifications().get(0);
        // The notification goes to channel1, whose name and default importance are checked below.
        assertEquals("channel1", posted.getChannelId());
        assertEquals(app().getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Water is off on Tuesday", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationChannel channel = ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("channel1");
        assertEquals("myNotiChannel", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());

        // The screen is destroyed first, so the only activity the tap starts is the launcher.
        screen.destroy();
        posted.contentIntent.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        // The tap opens NewSplashActivity in a fresh task: both NEW_TASK and CLEAR_TASK must be
        // set, and other flags are masked off.
        assertEquals(NewSplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void newsAndEventPushesRefreshTheirOpenLists() throws Exception {
        String[] ids = signedInResident();
        Object poster = pointer("_User", ids[1]);
        seed("News", "newsTitle", "new gym", "newsContent", "open now", "aptComplexID", ids[0], "userWhoPosted", poster);
        seed("Event", "eventTitle", "bbq", "eventContent", "by the pool", "aptComplexID", ids[0], "userWhoPosted", poster);
        ActivityController<NewNewsActivity> newsScreen = Robolectric.buildActivity(NewNewsActivity.class).setup();
        ActivityController<NewEventActivity> eventsScreen = Robolectric.buildActivity(NewEventActivity.class).setup();
        NewNewsActivity news = newsScreen.get();
        NewEventActivity events = eventsScreen.get();
        idleUntil(() -> rowCount(news, R.id.newNewsRecyclerViewID) == 1 && rowCount(events, R.id.newEventsRecyclerView) == 1);

        seed("News", "newsTitle", "garden party", "newsContent", "saturday", "aptComplexID", ids[0], "userWhoPosted", poster);
        // Category news reloads the news list; events, checked next, reloads the events list.
        push("{\"category\":\"news\",\"alert\":\"Garden party\"}");
        idleUntil(() -> rowCount(news, R.id.newNewsRecyclerViewID) == 2);

        seed("Event", "eventTitle", "movie night", "eventContent", "in the lounge", "aptComplexID", ids[0], "userWhoPosted", poster);
        push("{\"category\":\"events\",\"alert\":\"Movie night\"}");
        idleUntil(() -> rowCount(events, R.id.newEventsRecyclerView) == 2);
        // The news push and the events push each posted one notification, two in all.
        assertEquals(2, notifications().size());
        newsScreen.destroy();
        eventsScreen.destroy();
    }

    @Test
    public void deliveryPushReloadsTheOpenCheckOutQueueWithoutANotification() throws Exception {
        // hasPackageServiceEnabled is set on the apartment, and the signed-in user is Staff rather
        // than a resident.
        String apt = seed("Apartment", "aptName", "Oak Park", "hasPackageServiceEnabled", true);
        String staff = unique("staff");
        seedUser(staff, "userRole", "Staff", "aptComplexID", apt, "fullName", "Sam Staff");
        signIn(staff);
        String[] residents = new String[2];
        for (int i = 0; i < residents.length; i++) {
            residents[i] = seedUser(unique("res"), "userRole", "Resident", "aptComplexID", apt, "fullName", "Resident " + i, "buildingUnit", "B1-10" + i);
        }
        // One checked-in, notified package that hasn't been picked up fills the queue's first row.
        seed("Package", "aptComplexID", apt, "recipient", pointer("_User", residents[0]), "packageType", "Small Box",
                "buildingUnit", "B1-100", "isCheckedIn", true, "isRecipientNotified", true, "pickedUp", false);
        ActivityController<ResidentCheckOutPackageQueryActivity> screen = Robolectric.buildActivity(ResidentCheckOutPackageQueryActivity.class).setup();
        ResidentCheckOutPackageQueryActivity queue = screen.get();
        RecyclerView list = queue.findViewById(R.id.packageCheckOut_recyclerViewID);
        idleUntil(() -> list.getChildCount() == 1);

        seed("Package", "aptComplexID", apt, "recipient", pointer("_User", residents[1]), "packageType", "Small Box",
                "buildingUnit", "B1-101", "isCheckedIn", true, "isRecipientNotified", true, "pickedUp", false);
        // A delivery push reloads the queue so it shows the second package, and it posts no
        // notification.
        push("{\"category\":\"delivery\",\"alert\":\"B1-101 asks for delivery\"}");
        idleUntil(() -> list.getChildCount() == 2);
        assertTrue(notifications().isEmpty());
        screen.destroy();
    }

    @Test
    public void theCategoryDecidesWhatIsPostedAndBadPushesAreDropped() throws Exception {
        // Category matching isn't uniform in case: both message and Message post, while News,
        // unlike news, is silent.
        String[] posted = {"message", "Message", "news", "events", "packageNoti"};
        String[] silent = {"delivery", "lock", "light", "socket", "fan", "lightGroup", "News"};
        for (String category : posted) {
            push("{\"category\":\"" + category + "\",\"alert\":\"" + category + " text\"}");
        }
        for (String category : silent) {
            push("{\"category\":\"" + category + "\",\"alert\":\"update\"}");
        }
        // Three malformed pushes: no category, a body that isn't JSON, and a news push without an
        // alert.
        push("{\"alert\":\"no category\"}");
        push("not json");
        push("{\"category\":\"news\"}");

        List<String> texts = new ArrayList<>();
        for (Notification notification : notifications()) {
            CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            // A notification with no text is recorded as an empty string. The expected list has
            // six entries, the five posted categories plus one empty text, so the news push
            // without an alert still posts, while the other two malformed pushes post nothing.
            texts.add(text == null ? "" : text.toString());
            assertEquals(R.drawable.app_silhouette, notification.getSmallIcon().getResId());
        }
        // Natural ordering removes any dependence on posting order; the upper-case Message sorts
        // before the lower-case entries.
        texts.sort(null);
        assertEquals("[, Message text, events text, message text, news text, packageNoti text]", texts.toString());
    }

    @Test
    public void aNewTokenIsStoredOnTheCallersInstallation() throws Exception {
        signedInResident();
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // Saving first gives the installation an objectId, so it can be read back from the
        // backend.
        installation.save();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        String token = unique("token");
        // The token may be stored after onNewToken returns, so the installation's deviceToken is
        // polled.
        service.onNewToken(token);
        idleUntil(() -> {
            try {
                return token.equals(rest("GET", "/installations/" + installation.getObjectId(), null).optString("deviceToken"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aParsePushInTheTrayOpensTheLauncherWithItsData() throws Exception {
        String data = "{\"alert\":\"Rent is due\",\"title\":\"Oak Park\"}";
        // Sends Parse's push receive action to this package, with the payload under
        // com.parse.Data, as the Parse push service does.
        app().sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app().getPackageName())
                .putExtra("com.parse.Data", data));
        idleUntil(() -> notifications().size() == 1);
        Notification inTray = notifications().get(0);
        assertEquals(R.drawable.app_silhouette, inTray.getSmallIcon().getResId());

        inTray.contentIntent.send();
        // The content intent starts its activity asynchronously, so the test waits until one is
        // recorded.
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(NewSplashActivity.class.getName(), opened.getComponent().getClassName());
        // The launcher receives the same payload string, unchanged.
        assertEquals(data, opened.getStringExtra("com.parse.Data"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
