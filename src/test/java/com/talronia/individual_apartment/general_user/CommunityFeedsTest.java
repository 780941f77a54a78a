/*
 * Drives the message, news, article and event screens through Robolectric against seeded backend
 * rows. The tests check what each list shows, what tapping a row starts and what the screens write
 * back. Small helpers build a screen from string extras, seed a signed-in resident with the
 * apartment's staff user, lay a RecyclerView out at full length, read text views and fetch one
 * stored field over REST. Tests poll with idleUntil, since loads and saves show only after the
 * main looper runs. Several tests check that a screen's static instance field is null once the
 * screen is destroyed.
 */
package com.talronia.individual_apartment.general_user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sun.net.httpserver.HttpServer;
import com.talronia.R;
import com.talronia.adapters.NewMessageAdapter;
import com.talronia.models.NewCMQMessageItem;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.backdate;
import static com.talronia.ParseBackend.idleUntil;
import static com.talronia.ParseBackend.pointer;
import static com.talronia.ParseBackend.rest;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message, news and event screens, started as the menu starts them, against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedsTest {

    /**
     * The adapter's row kind depends on this text as well as on the package flag. In the row-kind
     * test, an item with the flag but other text is a plain row.
     */
    private static final String PACKAGE_TEXT = "You have a package to pick up at the office. Your pin code is 4711";

    /**
     * Extras come in key and value pairs, so an odd count throws. setup() takes the activity
     * through create, start and resume.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Seeds an apartment with the given fields, its staff member "Sam Staff" and the resident "Ria"
     * of unit B1-101, and signs her in; returns the apartment's, the staff member's and her ids.
     */
    private static String[] signedInResident(Object... apartmentFields) throws Exception {
        // The fields go to seed unchanged. The returned array is, in order, the apartment id, the
        // staff id and the resident id.
        String apt = seed("Apartment", apartmentFields);
        String staff = seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", apt, "fullName", "Sam Staff");
        String resident = unique("res");
        String residentId = seedUser(resident, "aptComplexID", apt, "fullName", "Ria", "buildingUnit", "B1-101");
        signIn(resident);
        return new String[]{apt, staff, residentId};
    }

    /** A package notice for one resident, as the office sends it; returns its id. */
    private static String notice(String apt, String staff, String residentId) throws Exception {
        // No deliveryStatus is set, so the notice starts undecided and a neighbour's copy keeps no
        // status at all.
        return seed("Message", "messageTitle", "package", "messageContent", PACKAGE_TEXT, "aptComplexID", apt,
                "userWhoPosted", pointer("_User", staff), "isIndividualMessage", true, "recipients", array(residentId), "packageNoti", true);
    }

    /** Lays the list out at full length and returns its rows, once it holds at least min rows. */
    private static List<View> rows(Activity screen, int listId, int min) {
        RecyclerView list = screen.findViewById(listId);
        // Waits for at least min items, but the layout and returned rows then cover every item the
        // adapter holds.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min);
        // An unspecified height lets the list lay out every item, so
        // findViewHolderForAdapterPosition finds a holder for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(text(row, id));
        }
        return texts;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent tap(Activity screen, View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * optString with a null default returns null when the row has no such key. The package test
     * uses this to show that a notice was never touched.
     */
    private static String field(String className, String objectId, String key) {
        try {
            return rest("GET", "/classes/" + className + "/" + objectId, null).optString(key, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for a while, for checks that something does not happen. */
    private static void settle() {
        // Lets 1.5 seconds of wall-clock time pass while the looper runs, so a late change would
        // have had time to appear before the assertion.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void residentReadsOwnAndBuildingMessagesNewestFirstAndOpensOne() throws Exception {
        String[] ids = signedInResident("aptName", "Oak Park");
        String apt = ids[0];
        String neighbour = seedUser(unique("nb"), "aptComplexID", apt, "fullName", "Ned", "buildingUnit", "B2-202");
        Object poster = pointer("_User", ids[1]);
        // Backdated by 10, this message still appears, in last place, so the feed screen shows
        // more than the first page.
        backdate("Message", seed("Message", "messageTitle", "pool closed", "messageContent", "last week", "aptComplexID", apt,
                "userWhoPosted", poster), 10);
        seed("Message", "messageTitle", "water off", "messageContent", "b1 only", "aptComplexID", apt, "userWhoPosted", poster,
                "recipients", array("B1-101"));
        seed("Message", "messageTitle", "for ned", "messageContent", "hi", "aptComplexID", apt, "userWhoPosted", poster,
                "isIndividualMessage", true, "recipients", array(neighbour));
        seed("Message", "messageTitle", "for ria", "messageContent", "your key is ready", "aptComplexID", apt,
                "userWhoPosted", poster, "isIndividualMessage", true, "recipients", array(ids[2]));

        ActivityController<NewMessageActivity> feed = open(NewMessageActivity.class);
        List<View> rows = rows(feed.get(), R.id.newMessageRecyclerViewID, 3);
        // Newest first. The neighbour's individual message is absent.
        assertEquals(Arrays.asList("For ria", "Water off", "Pool closed"), texts(rows, R.id.newMessageSubjectID));
        // A resident never gets the scheduled-messages button.
        assertEquals(View.GONE, feed.get().findViewById(R.id.viewScheduledMsg).getVisibility());

        Intent detail = tap(feed.get(), rows.get(0).findViewById(R.id.messageCardView));
        // The feed is destroyed before the assertion, since the static reference must be cleared
        // on destroy.
        feed.destroy();
        assertNull("pushes no longer reach a closed feed", NewMessageActivity.mNewMessageActivity);
        Activity screen = Robolectric.buildActivity(NewMessageDetailActivity.class, detail).setup().get();
        assertEquals("Message", text(screen.getWindow().getDecorView(), R.id.messageDetailToolbarTextID));
        assertEquals("For ria", text(screen.getWindow().getDecorView(), R.id.msgdTitle));
        assertEquals("Your key is ready", text(screen.getWindow().getDecorView(), R.id.msgdContent));
        assertEquals("Sam Staff", text(screen.getWindow().getDecorView(), R.id.newMsgDetailUserWhoPostedID));
        // The detail screen must show the same date text the list row showed.
        assertEquals(text(rows.get(0), R.id.newMessageDate), text(screen.getWindow().getDecorView(), R.id.newMsgDetailDateID));
        assertFalse(text(screen.getWindow().getDecorView(), R.id.newMsgDetailDateID).isEmpty());
    }

    @Test
    public void packageNoticeAnswersYesNoAndResetOnTheResidentsOwnRow() throws Exception {
        // With delivery enabled and a price of "4.50", the YES dialog must quote $4.50.
        String[] ids = signedInResident("aptName", "Oak Park", "hasPackageDelivery", true, "deliveryPrice", "4.50");
        String neighbour = seedUser(unique("nb"), "aptComplexID", ids[0], "fullName", "Ned", "buildingUnit", "B2-202");
        String own = notice(ids[0], ids[1], ids[2]);
        String others = notice(ids[0], ids[1], neighbour);

        ActivityController<NewMessageActivity> feed = open(NewMessageActivity.class);
        List<View> rows = rows(feed.get(), R.id.newMessageRecyclerViewID, 1);
        assertEquals("only his own notice is in his feed", 1, rows.size());
        View row = rows.get(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_message_notif_deliver_YES_ID).getVisibility());

        // NO stores "NO" on the resident's own notice and relabels the row for self pickup.
        row.findViewById(R.id.new_message_notif_deliver_NO_ID).performClick();
        idleUntil(() -> "NO".equals(field("Message", own, "deliveryStatus")));
        idleUntil(() -> text(row, R.id.pickingUPPackageID).equals("Picking up by myself!"));

        // Tapping the self-pickup label resets the status to an empty string and brings the YES
        // choice back.
        row.findViewById(R.id.pickingUPPackageID).performClick();
        idleUntil(() -> "".equals(field("Message", own, "deliveryStatus")));
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_message_notif_deliver_YES_ID).getVisibility());

        row.findViewById(R.id.new_message_notif_deliver_YES_ID).performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        assertEquals("Confirm delivery to apartment.\nThis will cost $4.50.", ((TextView) fee.findViewById(R.id.newCostTextID)).getText().toString());
        fee.findViewById(R.id.newProceedDeliveryID).performClick();
        LottieAnimationView tick = fee.findViewById(R.id.tickAnimationView);
        // A loaded composition on the tick animation is the sign that the proceed step has
        // finished.
        idleUntil(() -> tick.getComposition() != null);
        assertEquals("YES", field("Message", own, "deliveryStatus"));
        assertEquals("Leasing office is notified!", ((TextView) fee.findViewById(R.id.newCostTextID)).getText().toString());
        assertEquals("Delivery pending!", text(row, R.id.pickingUPPackageID));
        assertFalse(row.findViewById(R.id.pickingUPPackageID).isEnabled());
        // The neighbour's notice still has no deliveryStatus field after all three answers.
        assertEquals("another resident's notice is not touched", null, field("Message", others, "deliveryStatus"));
        feed.destroy();
    }

    @Test
    public void refreshPutsAPackageConfirmationOnceInPlaceOfTheNotice() throws Exception {
        String[] ids = signedInResident("aptName", "Oak Park", "hasPackageDelivery", true);
        notice(ids[0], ids[1], ids[2]);
        ActivityController<NewMessageActivity> feed = open(NewMessageActivity.class);
        rows(feed.get(), R.id.newMessageRecyclerViewID, 1);

        // A delivery confirmation for the same resident, seeded after the feed first loaded.
        seed("Message", "messageTitle", "delivered", "messageContent", "This is a confirmation that your package has been delivered",
                "aptComplexID", ids[0], "userWhoPosted", pointer("_User", ids[1]), "isIndividualMessage", true, "recipients", array(ids[2]));
        feed.get().onRefreshData();
        // After the refresh, the confirmation replaces the package notice, leaving a single row
        // rather than two.
        idleUntil(() -> texts(rows(feed.get(), R.id.newMessageRecyclerViewID, 1), R.id.newMessageSubjectID).get(0).equals("Delivered"));
        assertEquals(Collections.singletonList("Delivered"), texts(rows(feed.get(), R.id.newMessageRecyclerViewID, 1), R.id.newMessageSubjectID));
        feed.destroy();
    }

    @Test
    public void packageNoticeStatesPickTheRowKind() throws Exception {
        signedInResident("aptName", "Oak Park", "hasPackageDelivery", true);
        String noDelivery = seed("Apartment", "aptName", "Elm Court");
        List<NewCMQMessageItem> items = new ArrayList<>();
        // Items 0 to 3 are package notices in four states, and item 4 has other text. Each carries
        // the package flag.
        for (String[] kind : new String[][]{{PACKAGE_TEXT, "no decision"}, {PACKAGE_TEXT, "NO"}, {PACKAGE_TEXT, "yes"},
                {PACKAGE_TEXT, "DELIVERED OR PICKED UP"}, {"Rent is due", "no decision"}}) {
            NewCMQMessageItem item = new NewCMQMessageItem();
            item.setContent(kind[0]);
            item.setDeliveryStatus(kind[1]);
            item.setPackageNoti(true);
            items.add(item);
        }
        // Item 5 carries the package text and an undecided status but lacks the flag.
        NewCMQMessageItem unflagged = new NewCMQMessageItem();
        unflagged.setContent(PACKAGE_TEXT);
        unflagged.setDeliveryStatus("no decision");
        items.add(unflagged);
        NewMessageAdapter adapter = new NewMessageAdapter(items, null);
        int plain = adapter.getItemViewType(4);
        // Undecided, NO and lowercase yes each yield a distinct kind, and all differ from the
        // plain kind taken from item 4.
        assertEquals("undecided, no and yes each have their own row kind", 4, new java.util.HashSet<>(Arrays.asList(
                adapter.getItemViewType(0), adapter.getItemViewType(1), adapter.getItemViewType(2), plain)).size());
        assertEquals("a finished notice is a plain row", plain, adapter.getItemViewType(3));
        assertEquals("without the package flag it is a plain row", plain, adapter.getItemViewType(5));

        // Moves the user to an apartment without delivery and signs in again. The same adapter
        // must then return plain kinds, so it consults the current user's apartment each time it
        // is called.
        rest("PUT", "/users/" + com.parse.ParseUser.getCurrentUser().getObjectId(),
                com.talronia.ParseBackend.fields("aptComplexID", noDelivery));
        signIn(com.parse.ParseUser.getCurrentUser().getUsername());
        for (int i = 0; i < items.size(); i++) {
            assertEquals("no package rows where the apartment has no delivery", plain, adapter.getItemViewType(i));
        }
    }

    @Test
    public void yesWithoutADeliveryPriceStillAsks() throws Exception {
        // No deliveryPrice is seeded, yet YES must still open the confirmation dialog.
        String[] ids = signedInResident("aptName", "Oak Park", "hasPackageDelivery", true);
        notice(ids[0], ids[1], ids[2]);

        ActivityController<NewMessageActivity> feed = open(NewMessageActivity.class);
        rows(feed.get(), R.id.newMessageRecyclerViewID, 1).get(0).findViewById(R.id.new_message_notif_deliver_YES_ID).performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        assertTrue(fee.isShowing());
        assertNotNull(fee.findViewById(R.id.newProceedDeliveryID));
        feed.destroy();
    }

    @Test
    public void adminOpensScheduledMessagesFromTheFeed() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String admin = unique("adm");
        String adminId = seedUser(admin, "userRole", "Admin", "aptComplexID", apt, "fullName", "Ada Admin");
        // An unsent message with a future scheduleTime, which counts as scheduled for its
        // apartment.
        seed("Message", "messageTitle", "fire drill", "messageContent", "at noon", "aptComplexID", apt,
                "userWhoPosted", pointer("_User", adminId), "scheduleSent", false, "scheduleTime", "2031-05-04T12:30");
        signIn(admin);

        ActivityController<NewMessageActivity> feed = open(NewMessageActivity.class);
        View button = feed.get().findViewById(R.id.viewScheduledMsg);
        // For an admin the button becomes visible only once loading finishes, hence the wait.
        idleUntil(() -> button.getVisibility() == View.VISIBLE);
        Intent list = tap(feed.get(), button);
        feed.destroy();
        assertEquals(NewScheduledMessageActivity.class.getName(), list.getComponent().getClassName());

        ActivityController<NewScheduledMessageActivity> scheduled = Robolectric.buildActivity(NewScheduledMessageActivity.class, list).setup();
        List<View> rows = rows(scheduled.get(), R.id.newScheduledMessageRecyclerView, 1);
        assertEquals(Collections.singletonList("Fire drill"), texts(rows, R.id.newMessageSubjectID));
        Intent detail = tap(scheduled.get(), rows.get(0).findViewById(R.id.messageCardView));
        assertEquals("Scheduled Message", detail.getStringExtra("msgd_toolbar"));
        // The poster has no photo, so the placeholder text is passed. The created-date extra is
        // built from scheduleTime, hence the year check.
        assertEquals("no user photo", detail.getStringExtra("msgd_userPhoto"));
        assertTrue(detail.getStringExtra("msgd_createdDate").contains("2031"));
    }

    @Test
    public void scheduledButtonAndFeedFollowTheRoleAndTheSelectedApartment() throws Exception {
        String home = seed("Apartment", "aptName", "Home Tower");
        String selected = seed("Apartment", "aptName", "Oak Park");
        String company = unique("ca");
        // The company admin's own apartment differs from the one selected through the intent
        // extra.
        String companyId = seedUser(company, "userRole", "CompanyAdmin", "aptComplexID", home, "fullName", "Cy Admin");
        String staff = unique("rs");
        seedUser(staff, "userRole", "RegionalStaff", "aptComplexID", home, "fullName", "Rae Staff");
        Object poster = pointer("_User", companyId);
        seed("Message", "messageTitle", "home news", "messageContent", "x", "aptComplexID", home, "userWhoPosted", poster);
        seed("Message", "messageTitle", "oak news", "messageContent", "y", "aptComplexID", selected, "userWhoPosted", poster);
        String plan = seed("Message", "messageTitle", "later", "messageContent", "z", "aptComplexID", selected,
                "userWhoPosted", poster, "scheduleSent", false, "scheduleTime", "2031-05-04T12:30");

        signIn(company);
        // With the extra set, the feed shows only the selected apartment's posted message. The
        // home apartment's message and the unsent scheduled one are left out.
        ActivityController<NewMessageActivity> feed = open(NewMessageActivity.class, "selectedApartmentIDIntentMsg", selected);
        assertEquals("the selected apartment's feed", Collections.singletonList("Oak news"),
                texts(rows(feed.get(), R.id.newMessageRecyclerViewID, 1), R.id.newMessageSubjectID));
        View button = feed.get().findViewById(R.id.viewScheduledMsg);
        idleUntil(() -> button.getVisibility() == View.VISIBLE);
        feed.destroy();

        // Regional staff's scheduled list holds the apartment's own scheduled messages only, so an
        // announcement alone shows no button.
        rest("DELETE", "/classes/Message/" + plan, null);
        // An announcement names the apartment in recipients and has no aptComplexID.
        seed("Message", "messageTitle", "all sites", "messageContent", "w", "isAnnouncement", true, "recipients", array(selected),
                "userWhoPosted", poster, "scheduleSent", false, "scheduleTime", "2031-05-04T12:30");
        signIn(staff);
        feed = open(NewMessageActivity.class, "selectedApartmentIDIntentMsg", selected);
        rows(feed.get(), R.id.newMessageRecyclerViewID, 1);
        View staffButton = feed.get().findViewById(R.id.viewScheduledMsg);
        // Waits before asserting, so a button shown late would still be caught.
        settle();
        assertEquals(View.GONE, staffButton.getVisibility());
        feed.destroy();
    }

    @Test
    public void newsFeedPagesBackAndOpensTheDetailAndItsLink() throws Exception {
        String[] ids = signedInResident("aptName", "Oak Park");
        String apt = ids[0];
        Object poster = pointer("_User", ids[1]);
        backdate("News", seed("News", "newsTitle", "older", "newsContent", "then", "aptComplexID", apt, "userWhoPosted", poster), 10);
        seed("News", "newsTitle", "garden party", "newsContent", "saturday", "aptComplexID", apt, "userWhoPosted", poster,
                "articleURL", "http://127.0.0.1:9/party");

        ActivityController<NewNewsActivity> feed = open(NewNewsActivity.class);
        List<View> rows = rows(feed.get(), R.id.newNewsRecyclerViewID, 2);
        assertEquals(Arrays.asList("Garden party", "Older"), texts(rows, R.id.newNewsSubjectID));
        // A row without an article URL hides its link view.
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.newNewsArticleUrlID).getVisibility());
        // Tapping a row's link starts an intent that carries the URL in the articleUrl extra.
        Intent link = tap(feed.get(), rows.get(0).findViewById(R.id.newNewsArticleUrlID));
        assertEquals("http://127.0.0.1:9/party", link.getStringExtra("articleUrl"));

        Intent detail = tap(feed.get(), rows.get(0).findViewById(R.id.newsCardView));
        feed.destroy();
        assertNull(NewNewsActivity.mNewNewsActivity);
        Activity screen = Robolectric.buildActivity(NewNewsDetailActivity.class, detail).setup().get();
        assertEquals("Garden party", text(screen.getWindow().getDecorView(), R.id.newsd_title));
        assertEquals("Saturday", text(screen.getWindow().getDecorView(), R.id.newsd_content));
        assertEquals("Sam Staff", text(screen.getWindow().getDecorView(), R.id.new_news_detail_userWhoPostedID));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.newsd_newsArticleUrlID).getVisibility());
        Intent article = tap(screen, screen.findViewById(R.id.newsd_newsArticleUrlID));
        assertEquals(NewNewsArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/party", article.getStringExtra("articleUrl"));
    }

    @Test
    public void articleScreenLoadsPagesDirectlyAndPdfsThroughTheViewer() throws Exception {
        // Port 0 picks a free port. The handler redirects /minutes to a .pdf path with a 302 and
        // answers every other path with an empty 200.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean redirect = exchange.getRequestURI().getPath().equals("/minutes");
            if (redirect) {
                exchange.getResponseHeaders().add("Location", "http://127.0.0.1:" + server.getAddress().getPort() + "/files/minutes.pdf");
            }
            exchange.sendResponseHeaders(redirect ? 302 : 200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Each pair is an opened link and the URL the web view must load. The redirecting link
            // goes through the document viewer wrapping the original URL, and the plain page loads
            // directly.
            for (String[] link : new String[][]{{base + "/minutes", "http://docs.google.com/gview?embedded=true&url=" + base + "/minutes"},
                    {base + "/page.html", base + "/page.html"}}) {
                ActivityController<NewNewsArticleActivity> article = open(NewNewsArticleActivity.class, "articleUrl", link[0]);
                WebView web = article.get().findViewById(R.id.newArticleWebViewID);
                idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
                assertEquals(link[1], shadowOf(web).getLastLoadedUrl());
                article.destroy();
            }
        } finally {
            // Stops the server even if an assertion fails, so its port is released.
            server.stop(0);
        }
    }

    @Test
    public void residentAttendsAndLeavesAnEvent() throws Exception {
        String[] ids = signedInResident("aptName", "Oak Park");
        String other = seedUser(unique("nb"), "aptComplexID", ids[0], "fullName", "Ned");
        String event = seed("Event", "eventTitle", "bbq", "eventContent", "by the pool", "aptComplexID", ids[0],
                "userWhoPosted", pointer("_User", ids[1]), "eventAttendees", array(other));

        ActivityController<NewEventActivity> list = open(NewEventActivity.class);
        View row = rows(list.get(), R.id.newEventsRecyclerView, 1).get(0);
        assertEquals("bbq", text(row, R.id.newEventsSubject));
        // One other attendee gives the singular wording.
        idleUntil(() -> text(row, R.id.numOfMemberAttending).equals("1 member is attending"));

        row.findViewById(R.id.attendButton).performClick();
        // After joining, the row counts the resident separately from the one other attendee.
        idleUntil(() -> text(row, R.id.numOfMemberAttending).equals("You and 1 members are attending"));
        assertEquals("Attending", text(row, R.id.attendButton));
        idleUntil(() -> field("Event", event, "eventAttendees").contains(ids[2]));

        row.findViewById(R.id.attendButton).performClick();
        idleUntil(() -> text(row, R.id.numOfMemberAttending).equals("1 member is attending"));
        // After leaving, the stored attendees are exactly the other user again.
        assertEquals(new JSONArray().put(other).toString(), field("Event", event, "eventAttendees"));
        list.destroy();
        assertNull(NewEventActivity.mNewEventActivity);
    }

    @Test
    public void eventOpensItsDetailAndTheAttendeesByName() throws Exception {
        String[] ids = signedInResident("aptName", "Oak Park");
        String zed = seedUser(unique("z"), "aptComplexID", ids[0], "fullName", "Zed");
        String amy = seedUser(unique("a"), "aptComplexID", ids[0], "fullName", "Amy");
        seed("Event", "eventTitle", "quiz night", "eventContent", "bring a team", "aptComplexID", ids[0],
                "userWhoPosted", pointer("_User", ids[1]), "eventAttendees", array(zed, amy));

        ActivityController<NewEventActivity> list = open(NewEventActivity.class);
        View row = rows(list.get(), R.id.newEventsRecyclerView, 1).get(0);
        // Tapping the card yields the detail intent, and the separate RSVP area starts the
        // attendee list.
        Intent detail = tap(list.get(), row.findViewById(R.id.eventCardView));
        idleUntil(() -> text(row, R.id.numOfMemberAttending).equals("2 members are attending"));
        row.findViewById(R.id.goToRSVPLayout).performClick();
        idleUntil(() -> shadowOf(list.get()).peekNextStartedActivity() != null);
        Intent rsvp = shadowOf(list.get()).getNextStartedActivity();
        list.destroy();

        Activity screen = Robolectric.buildActivity(NewEventDetailActivity.class, detail).setup().get();
        assertEquals("quiz night", text(screen.getWindow().getDecorView(), R.id.eventDetail_title));
        assertEquals("bring a team", text(screen.getWindow().getDecorView(), R.id.eventDetail_content));
        assertEquals("Sam Staff", text(screen.getWindow().getDecorView(), R.id.new_event_detail_userWhoPosted));
        assertNotEquals("", text(screen.getWindow().getDecorView(), R.id.new_event_detail_date));

        Activity attendees = Robolectric.buildActivity(NewEventRSVPActivity.class, rsvp).setup().get();
        List<String> names = new ArrayList<>();
        for (View attendee : rows(attendees, R.id.newEventsRSVPRecyclerView, 2)) {
            // Each attendee row shows the name in its second child view.
            names.add(((TextView) ((android.view.ViewGroup) attendee).getChildAt(1)).getText().toString());
        }
        // Seeded in the order Zed, Amy, the attendees are listed alphabetically.
        assertEquals(Arrays.asList("Amy", "Zed"), names);
    }

    @Test
    public void interestedPartyGetsNoAttendSectionOnPrivateEvents() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String staff = seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", apt, "fullName", "Sam Staff");
        String party = unique("ip");
        seedUser(party, "userRole", "InterestedParty", "aptComplexID", apt, "fullName", "Ivy");
        Object poster = pointer("_User", staff);
        seed("Event", "eventTitle", "residents only", "eventContent", "x", "aptComplexID", apt, "userWhoPosted", poster, "isPrivate", true);
        // Backdating the open event by 1 puts the private event first in the list.
        backdate("Event", seed("Event", "eventTitle", "open day", "eventContent", "y", "aptComplexID", apt, "userWhoPosted", poster), 1);
        signIn(party);

        ActivityController<NewEventActivity> list = open(NewEventActivity.class);
        List<View> rows = rows(list.get(), R.id.newEventsRecyclerView, 2);
        assertEquals(Arrays.asList("residents only", "open day"), texts(rows, R.id.newEventsSubject));
        // An interested party gets no attend section on a private event but keeps it on a public
        // one.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.attendLayout).getVisibility());
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.attendLayout).getVisibility());
        list.destroy();
    }
}
