/*
 * Drives the app end to end under Robolectric against the local backend that ParseBackend seeds.
 * Each test first logs out any session an earlier test left, then seeds its own apartment and
 * uniquely named users. It then follows launcher, login screen and the screen login starts,
 * building each next activity from the intent the previous one recorded. Waiting works by idling
 * the main looper until a condition holds, because Parse callbacks and delayed posts run there.
 * The signed-in Parse user and the backend rows persist across tests, which is why logouts come
 * first and names are made unique.
 */
package com.talronia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseUser;
import com.talronia.individual_apartment.general_user.NewEventActivity;
import com.talronia.individual_apartment.general_user.NewMessageActivity;
import com.talronia.individual_apartment.general_user.NewNewsActivity;
import com.talronia.individual_apartment.general_user.NewPostActivity;
import com.talronia.forms.FormsByYearActivity;
import com.talronia.multi_apartment.NewAllPostsActivity;
import com.talronia.multi_apartment.NewCommunitiesListActivity;
import com.talronia.paylease.NewPayLeaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.fields;
import static com.talronia.ParseBackend.idleUntil;
import static com.talronia.ParseBackend.pointer;
import static com.talronia.ParseBackend.rest;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app from its launcher: login by role, the home menu and its entries, the community picker, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    /** The management the app's allow-list (R.string.acceptedManagements) names. */
    private static final String ACCEPTED_MANAGEMENT = "LocalMgmt01";

    /**
     * Runs before every test, because each test gets a fresh application and with it fresh secure
     * settings.
     */
    @org.junit.Before
    public void device() {
        // A device has an ANDROID_ID, which the login screen stores on the installation.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * Creates the Management row with a fixed objectId. A second POST with the same id returns an
     * error status, which rest turns into the AssertionError swallowed here, so the call can
     * repeat and the pointer is returned either way.
     */
    private static Object management(String id) throws Exception {
        try {
            rest("POST", "/classes/Management", fields("objectId", id, "companyName", "Local Living"));
        } catch (AssertionError alreadyThere) {
            // seeded by an earlier test
        }
        return pointer("Management", id);
    }

    /**
     * Extra pairs are appended after the base ones, and fields() puts them in order, so a repeated
     * key wins: passing "management" with management("OtherMgmt01") replaces the accepted
     * management. Returns the username, because login takes a username and not an objectId.
     */
    private static String user(String role, String apartment, Object... more) throws Exception {
        String name = unique(role);
        Object[] base = {"userRole", role, "aptComplexID", apartment, "fullName", role + " Person", "buildingUnit", "B1-101",
                "management", management(ACCEPTED_MANAGEMENT)};
        Object[] all = new Object[more.length + base.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        seedUser(name, all);
        return name;
    }

    /**
     * Advances the main looper's clock by the given time and runs each task that falls due,
     * including delayed posts.
     */
    private static void idleFor(Duration time) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Consumes the intent: a second call returns the following start, or null when none is left.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the launcher and returns the login screen it opens. */
    private static NewMainLoginActivity launch() {
        // One second of looper time lets the splash run its delayed start of the login screen.
        NewSplashActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        idleFor(Duration.ofSeconds(1));
        Intent login = next(splash);
        assertEquals(NewMainLoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(NewMainLoginActivity.class, login).setup().get();
    }

    /** Types the credentials, submits, and returns the screen login leads to (null if none). */
    private static Intent logIn(NewMainLoginActivity login, String username, String password) {
        ((TextView) login.findViewById(R.id.et_username)).setText(username);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        // The click only starts the attempt; the outcome arrives through main-looper callbacks,
        // which awaitNext idles.
        login.findViewById(R.id.submit).performClick();
        // Submit being enabled again is taken as the end of a refused attempt, in which case null
        // comes back.
        return awaitNext(login, () -> login.findViewById(R.id.submit).isEnabled());
    }

    /** Waits until the activity starts another one (returned) or, if given, the other condition holds (null). */
    private static Intent awaitNext(Activity from, java.util.function.BooleanSupplier orElse) {
        // A one-element array, because the lambda can only capture effectively final locals.
        final Intent[] started = new Intent[1];
        idleUntil(() -> {
            Intent intent = next(from);
            // Keeps an intent found earlier, since next() consumes it and a later poll would
            // return null; a start is checked before orElse, so it wins when both hold.
            started[0] = intent != null ? intent : started[0];
            return started[0] != null || orElse.getAsBoolean();
        });
        return started[0];
    }

    /**
     * Depth-first search for a TextView whose text matches exactly, so "Gym hours" does not match
     * "gym hours".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing when no one is signed in; otherwise waits for the app's logout callback so the
     * next launch shows the login form.
     */
    private static void logOutQuietly() {
        if (ParseUser.getCurrentUser() != null) {
            final boolean[] done = new boolean[1];
            com.talronia.parse.ParseHelper.logoutParseUser(e -> done[0] = true);
            idleUntil(() -> done[0]);
        }
    }

    /** Opens the menu the way login does and waits until it has set itself up. */
    private static NewMenuActivity openMenu(Intent intent) {
        return openMenu(Robolectric.buildActivity(NewMenuActivity.class, intent));
    }

    /**
     * setup() runs create, start and resume; the poll then advances 100 ms at a time until the
     * header binding exists and its logout row has a listener, used as the sign that setup has
     * finished.
     */
    private static NewMenuActivity openMenu(ActivityController<NewMenuActivity> controller) {
        NewMenuActivity menu = controller.setup().get();
        idleUntil(() -> {
            idleFor(Duration.ofMillis(100));
            return menu.menuHeaderBinding != null && menu.menuHeaderBinding.logoutRelativeLayoutID.hasOnClickListeners();
        });
        return menu;
    }

    @Test
    public void loginRoutesEachRoleRefusesWhatItMustAndRemembersTheSession() throws Exception {
        // One apartment serves every role and every case below.
        String apartment = seed("Apartment", "aptName", "Oak Park");
        Object[][] routes = {
                {"Resident", NewMenuActivity.class}, {"Staff", NewMenuActivity.class}, {"Admin", NewMenuActivity.class},
                {"RegionalAdmin", NewCommunitiesListActivity.class}, {"CompanyAdmin", NewCommunitiesListActivity.class},
                {"RegionalStaff", NewCommunitiesListActivity.class},
        };
        // Logging out first matters: a remembered session would make the login screen start the
        // home screen by itself, as the end of this test shows.
        for (Object[] route : routes) {
            logOutQuietly();
            Intent home = logIn(launch(), user((String) route[0], apartment), "secret");
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), home.getComponent().getClassName());
        }

        logOutQuietly();
        NewMainLoginActivity login = launch();
        // A wrong password starts nothing, so logIn returns null once submit is enabled again.
        assertNull(logIn(login, user("Resident", apartment), "wrong"));
        assertTrue(shows(login.getWindow().getDecorView(), login.getString(R.string.error_login_generic)));

        login = launch();
        ((TextView) login.findViewById(R.id.et_username)).setText("someone");
        // Only the username is filled in, leaving the password empty.
        login.findViewById(R.id.submit).performClick();
        // There is no callback to wait for, so a fixed second of looper time is given instead.
        idleFor(Duration.ofSeconds(1));
        assertNull("an empty password sends nothing", next(login));
        assertTrue(shows(login.getWindow().getDecorView(), login.getString(R.string.error_login_credentials)));

        // This user's management is not on the allow-list, so login must refuse it with the
        // permission error.
        String outsider = user("Resident", apartment, "management", management("OtherMgmt01"));
        login = launch();
        assertNull(logIn(login, outsider, "secret"));
        assertTrue(shows(login.getWindow().getDecorView(), login.getString(R.string.error_login_permission)));

        String resident = user("Resident", apartment);
        assertNotNull(logIn(launch(), resident, "secret"));
        // A new splash after a successful login, with no logout in between.
        NewSplashActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        idleFor(Duration.ofSeconds(1));
        NewMainLoginActivity again = Robolectric.buildActivity(NewMainLoginActivity.class, next(splash)).setup().get();
        // The orElse of false means this waits only for a start, failing after 20 seconds if none
        // comes.
        assertEquals("the next start logs in by itself", NewMenuActivity.class.getName(),
                awaitNext(again, () -> false).getComponent().getClassName());
    }

    @Test
    public void loginScreenOpensPasswordResetTermsAndPrivacy() throws Exception {
        logOutQuietly();
        // A unique address makes the Mail query below match only this test's mail.
        String email = unique("mail") + "@example.com";
        seedUser(unique("res"), "email", email);
        NewMainLoginActivity login = launch();

        login.findViewById(R.id.forgotPassword).performClick();
        Intent forgot = next(login);
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
        ((TextView) reset.findViewById(R.id.forgotPasswordEmail)).setText(email);
        reset.findViewById(R.id.forgotPasswordSend).performClick();
        TextView status = reset.findViewById(R.id.forgotPasswordStatus);
        // The status text stays empty until the reset request answers.
        idleUntil(() -> status.getText().length() > 0);
        assertEquals(reset.getString(R.string.forgot_password_sent), status.getText().toString());
        String mailTo = "/classes/Mail?where=" + java.net.URLEncoder.encode("{\"to\":\"" + email + "\"}", "UTF-8");
        // Polls the backend until exactly one Mail row is addressed to the email; a checked
        // exception is wrapped because BooleanSupplier cannot throw one.
        idleUntil(() -> {
            try {
                return rest("GET", mailTo, null).getJSONArray("results").length() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Terms and privacy open the same activity and differ only in the text it shows.
        login.findViewById(R.id.tv_terms_of_serviceID).performClick();
        TermPolicyActivity terms = Robolectric.buildActivity(TermPolicyActivity.class, next(login)).setup().get();
        assertEquals(terms.getString(R.string.terms_of_service), ((TextView) terms.findViewById(R.id.termPolicyText)).getText().toString());
        login.findViewById(R.id.tv_privacy_policyID).performClick();
        TermPolicyActivity privacy = Robolectric.buildActivity(TermPolicyActivity.class, next(login)).setup().get();
        assertEquals(privacy.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.termPolicyText)).getText().toString());
    }

    @Test
    public void homeShowsTheMergedFeedAndItsDetail() throws Exception {
        logOutQuietly();
        String apartment = seed("Apartment", "aptName", "Oak Park");
        // Seeded directly, without role routing or management, because this user only serves as
        // the poster.
        String staff = seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", apartment, "fullName", "Sam Staff");
        Object poster = pointer("_User", staff);
        // One message, one news item and one event, so the merged feed should hold exactly three.
        seed("Message", "messageTitle", "water off", "messageContent", "tuesday", "aptComplexID", apartment, "userWhoPosted", poster);
        seed("News", "newsTitle", "new gym", "newsContent", "open now", "aptComplexID", apartment, "userWhoPosted", poster);
        seed("Event", "eventTitle", "bbq", "eventContent", "bring food", "eventLocation", "Pool", "aptComplexID", apartment, "userWhoPosted", poster);

        Intent home = logIn(launch(), user("Resident", apartment), "secret");
        NewMenuActivity menu = openMenu(home);
        try {
            // The wait allows three or more so that the exact check below reports a surplus
            // clearly; a timeout adds the adapter and item list to the message.
            idleUntil(() -> menu.binding.newMenuRecyclerview.getAdapter() != null && menu.binding.newMenuRecyclerview.getAdapter().getItemCount() >= 3);
        } catch (AssertionError e) {
            throw new AssertionError("feed: " + menu.binding.newMenuRecyclerview.getAdapter() + " " + menu.messageNewsEventItemList, e);
        }
        assertEquals(3, menu.binding.newMenuRecyclerview.getAdapter().getItemCount());
        // Measuring and laying out with fixed bounds makes the RecyclerView create child views, so
        // position 0 has a view to click.
        menu.binding.newMenuRecyclerview.measure(0, 0);
        menu.binding.newMenuRecyclerview.layout(0, 0, 1080, 1920);
        menu.binding.newMenuRecyclerview.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = next(menu);
        assertEquals(NewMenuItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        NewMenuItemDetailActivity item = Robolectric.buildActivity(NewMenuItemDetailActivity.class, detail).setup().get();
        String title = ((TextView) item.findViewById(R.id.menuDetailTitle)).getText().toString();
        // Feed order is not fixed, so any of the three titles is accepted; the expected forms show
        // the message and news titles with their first letter upper-cased while the event title
        // stays as seeded.
        assertTrue(title, java.util.Arrays.asList("Water off", "New gym", "bbq").contains(title));
        assertEquals(detail.getStringExtra("menuItemDetail_postedContent"), ((TextView) item.findViewById(R.id.menuDetailContent)).getText().toString());
    }

    @Test
    public void aRefreshShowsANewPostWhenAnotherWasTakenDown() throws Exception {
        logOutQuietly();
        String apartment = seed("Apartment", "aptName", "Oak Park");
        Object poster = pointer("_User", seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", apartment, "fullName", "Sam Staff"));
        // The id is kept so this message can be deleted after the first load.
        String old = seed("Message", "messageTitle", "water off", "messageContent", "tuesday", "aptComplexID", apartment, "userWhoPosted", poster);
        seed("Message", "messageTitle", "gym closed", "messageContent", "monday", "aptComplexID", apartment, "userWhoPosted", poster);
        NewMenuActivity menu = openMenu(logIn(launch(), user("Resident", apartment), "secret"));
        // Waits for the first load of both messages before the backend changes.
        idleUntil(() -> menu.binding.newMenuRecyclerview.getAdapter() != null && menu.binding.newMenuRecyclerview.getAdapter().getItemCount() == 2);

        rest("DELETE", "/classes/Message/" + old, null);
        seed("Message", "messageTitle", "new notice", "messageContent", "friday", "aptComplexID", apartment, "userWhoPosted", poster);
        // The refresh must drop the deleted message and pick up the new one.
        menu.onRefreshData();
        idleUntil(() -> {
            idleFor(Duration.ofMillis(100));
            // Polls in 100 ms steps until the refreshed list holds the new title, capitalised as
            // "New notice".
            return menu.paginatedListOfMessageNewsEventItem.stream().anyMatch(item -> "New notice".equals(item.getTitle()));
        });
        // The newest post must come first.
        assertEquals("New notice", menu.paginatedListOfMessageNewsEventItem.get(0).getTitle());
    }

    @Test
    public void aFailedRetryCanBeRetriedAndTheNextOneLoadsTheFeed() throws Exception {
        logOutQuietly();
        // unique("") gives eight random hex characters; seven are kept, so "Apt" plus "3f9a1c2"
        // makes a ten-character id that no Apartment row has yet.
        String missing = "Apt" + unique("").substring(0, 7);
        Intent home = logIn(launch(), user("Resident", missing), "secret");
        // Built directly instead of through openMenu, whose wait is for a menu that has finished
        // setting up, which this failing load does not reach.
        NewMenuActivity menu = Robolectric.buildActivity(NewMenuActivity.class, home).setup().get();
        idleUntil(() -> menu.binding.networkProblemLayout.getVisibility() == View.VISIBLE);

        // The first retry still fails, because the apartment does not exist yet.
        menu.binding.retryButton.performClick();
        idleUntil(() -> menu.binding.retryButton.getVisibility() == View.VISIBLE);
        assertEquals("the failed retry stops its spinner", View.GONE, menu.binding.retryProgressbar.getVisibility());

        // Creates the missing apartment with exactly the id the user already points to.
        rest("POST", "/classes/Apartment", fields("objectId", missing, "aptName", "Late Court"));
        Object poster = pointer("_User", seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", missing, "fullName", "Sam Staff"));
        seed("Message", "messageTitle", "welcome", "messageContent", "hello", "aptComplexID", missing, "userWhoPosted", poster);
        // The second retry should now succeed and finish setting up the header.
        menu.binding.retryButton.performClick();
        idleUntil(() -> {
            idleFor(Duration.ofMillis(100));
            return menu.menuHeaderBinding != null && menu.menuHeaderBinding.logoutRelativeLayoutID.hasOnClickListeners();
        });
        // The selected apartment must be the one this user points to, showing the retry replaced
        // the failed load.
        assertEquals("the retry replaced the failed load", missing, com.talronia.parse.ParseHelper.getSelectedApartmentID());
        idleUntil(() -> menu.binding.newMenuRecyclerview.getAdapter() != null && menu.binding.newMenuRecyclerview.getAdapter().getItemCount() == 1);
    }

    @Test
    public void menuEntriesOpenTheirAreas() throws Exception {
        logOutQuietly();
        // These flags and the repair URL give the header its optional Forms and Pay Rent entries.
        String apartment = seed("Apartment", "aptName", "Oak Park", "hasForms", true, "hasPayLease", true,
                "firstTabTitle", "Repairs", "aptRepairURL", "http://127.0.0.1:1337/repairs");
        Intent home = logIn(launch(), user("Resident", apartment), "secret");
        NewMenuActivity menu = openMenu(home);
        Object[][] entries = {
                {menu.menuHeaderBinding.messageRelativeLayoutID, NewMessageActivity.class},
                {menu.menuHeaderBinding.newsRelativeLayoutID, NewNewsActivity.class},
                {menu.menuHeaderBinding.eventsRelativeLayoutID, NewEventActivity.class},
                {menu.menuHeaderBinding.formsID, FormsByYearActivity.class},
        };
        // next() consumes each intent, so every pass sees only the start its own click made.
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            Intent opened = next(menu);
            assertEquals(((Class<?>) entry[1]).getName(), opened.getComponent().getClassName());
        }
        // payLeaseUrl arrives asynchronously and is read from a private field; the wait makes the
        // click below find it set.
        idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(menu, "payLeaseUrl") != null);
        menu.menuHeaderBinding.payRentRelativeLayoutID.performClick();
        Intent payRent = next(menu);
        assertEquals(NewPayLeaseActivity.class.getName(), payRent.getComponent().getClassName());
        assertEquals("Pay Rent", payRent.getStringExtra("type"));
        // The link passed on must point at the local server's PayLease path.
        assertTrue(payRent.getStringExtra("payLeaseUrl").startsWith("http://127.0.0.1:1337/sso/PayLease/"));
    }

    @Test
    public void theDrawerListsTheCustomLinksAlsoOneWithoutATitle() throws Exception {
        logOutQuietly();
        // One customLink entry whose customlink array holds two links, the first with an empty
        // title.
        String apartment = seed("Apartment", "aptName", "Oak Park", "customLink", array(fields("customlink", array(
                fields("title", "", "url", "http://127.0.0.1:1337/blank"),
                fields("title", "gym hours", "url", "http://127.0.0.1:1337/gym")))));
        NewMenuActivity menu = openMenu(logIn(launch(), user("Resident", apartment), "secret"));
        android.support.v7.widget.RecyclerView links = menu.menuHeaderBinding.moreRecyclerViewID;
        idleUntil(() -> links.getAdapter() != null);
        // Measuring and laying out makes the RecyclerView create a child for each row.
        links.measure(0, 0);
        links.layout(0, 0, 1080, 1920);
        // Two children means the link with an empty title was listed too.
        assertEquals(2, links.getChildCount());
        assertTrue(shows(links, "Gym hours"));
    }

    @Test
    public void theHamburgerOpensTheDrawerAndAnEntryOpensOverTheStoppedMenu() throws Exception {
        logOutQuietly();
        String apartment = seed("Apartment", "aptName", "Oak Park");
        ActivityController<NewMenuActivity> controller = Robolectric.buildActivity(NewMenuActivity.class,
                logIn(launch(), user("Resident", apartment), "secret"));
        // The controller is kept so that the menu's lifecycle can be driven after another screen
        // opens.
        NewMenuActivity menu = openMenu(controller);
        menu.binding.menuNavigationLayout.performClick();
        drawerSettles(menu, true);

        menu.menuHeaderBinding.newsRelativeLayoutID.performClick();
        Intent news = next(menu);
        assertEquals(NewNewsActivity.class.getName(), news.getComponent().getClassName());
        // The news screen is created as it would be over the menu.
        Robolectric.buildActivity(NewNewsActivity.class, news).setup();
        // Pausing and stopping the menu mirrors what happens when another activity covers it; the
        // drawer is then expected to close.
        controller.pause().stop();
        drawerSettles(menu, false);
    }

    /** Waits until the menu's drawer is open (or closed); its slide advances on each frame's computeScroll, which Robolectric does not draw. */
    private static void drawerSettles(NewMenuActivity menu, boolean open) {
        // Polls in 50 ms steps, calling computeScroll by hand to advance the slide on each step.
        idleUntil(() -> {
            idleFor(Duration.ofMillis(50));
            menu.binding.drawerContainer.computeScroll();
            return menu.binding.drawerContainer.isDrawerOpen(menu.binding.drawerMenu) == open;
        });
    }

    @Test
    public void managersPickCommunitiesAndReadAllTheirPosts() throws Exception {
        logOutQuietly();
        String oak = seed("Apartment", "aptName", "Oak Park");
        String elm = seed("Apartment", "aptName", "Elm Court");
        // The manager's communities are pointers to both apartments.
        String manager = user("RegionalAdmin", oak, "communities", array(pointer("Apartment", oak), pointer("Apartment", elm)));
        Object poster = pointer("_User", seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", oak, "fullName", "Sam Staff"));
        seed("Message", "messageTitle", "oak notice", "messageContent", "oak", "aptComplexID", oak, "userWhoPosted", poster);
        seed("Message", "messageTitle", "elm notice", "messageContent", "elm", "aptComplexID", elm, "userWhoPosted", poster);
        // The announcement has no aptComplexID; its recipients name both apartments, so it belongs
        // to each.
        seed("Message", "messageTitle", "to both", "messageContent", "all", "isAnnouncement", true,
                "recipients", array(oak, elm), "userWhoPosted", poster);
        Intent picker = logIn(launch(), manager, "secret");
        NewCommunitiesListActivity list = Robolectric.buildActivity(NewCommunitiesListActivity.class, picker).setup().get();
        View selectAll = list.findViewById(R.id.newCommunitiesSelectAllButton);
        // Select All is pressed only once the list's adapter exists, so there is something to
        // select.
        idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(list, "adapter") != null);
        selectAll.performClick();
        // Runs the main-looper tasks the click posted before Done is pressed.
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.newCommunitiesListDone).performClick();
        Intent posts = next(list);
        assertEquals(NewAllPostsActivity.class.getName(), posts.getComponent().getClassName());
        // The chosen community ids travel to the posts screen as this string-list extra.
        ArrayList<String> chosen = posts.getStringArrayListExtra("selectCommunitiesIDs");
        assertTrue(chosen.contains(oak) && chosen.contains(elm));

        NewAllPostsActivity all = Robolectric.buildActivity(NewAllPostsActivity.class, posts).setup().get();
        android.support.v7.widget.RecyclerView feed = all.findViewById(R.id.recyclerviewOfNewAllPost);
        // Waits for three or more so the exact check reports a duplicate of the shared
        // announcement.
        idleUntil(() -> feed.getAdapter().getItemCount() >= 3);
        assertEquals("the announcement to both shows once", 3, feed.getAdapter().getItemCount());
        java.util.List<com.talronia.models.NewCMQMessageNewsEventItem> shown = org.robolectric.util.ReflectionHelpers.getField(all, "posts");
        // Compared as sets, because only membership and not order is checked.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Oak notice", "Elm notice", "To both")),
                shown.stream().map(com.talronia.models.NewCMQMessageNewsEventItem::getTitle).collect(java.util.stream.Collectors.toSet()));
    }

    @Test
    public void theCommunityPickerCountsTheSelectionAfterAPauseWithoutAStop() throws Exception {
        logOutQuietly();
        String oak = seed("Apartment", "aptName", "Oak Park");
        String elm = seed("Apartment", "aptName", "Elm Court");
        String manager = user("RegionalAdmin", oak, "communities", array(pointer("Apartment", oak), pointer("Apartment", elm)));
        ActivityController<NewCommunitiesListActivity> controller = Robolectric.buildActivity(NewCommunitiesListActivity.class,
                logIn(launch(), manager, "secret")).setup();
        NewCommunitiesListActivity list = controller.get();
        idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(list, "adapter") != null);

        // Pause and resume without a stop, the case the selection count has to survive.
        controller.pause().resume();
        list.findViewById(R.id.newCommunitiesSelectAllButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("Done is enabled once communities are picked", list.findViewById(R.id.newCommunitiesListDone).isEnabled());
    }

    @Test
    public void logoutClearsTheSessionAndTheDoorKey() throws Exception {
        logOutQuietly();
        String apartment = seed("Apartment", "aptName", "Oak Park");
        Intent home = logIn(launch(), user("Resident", apartment), "secret");
        NewMenuActivity menu = openMenu(home);
        // Mode 0 is MODE_PRIVATE; the entry imitates a deployed door key that logout must remove.
        SharedPreferences deployed = RuntimeEnvironment.getApplication().getSharedPreferences("digitalKeyDeployed", 0);
        // commit() writes synchronously, so the entry exists before logout runs.
        deployed.edit().putString("deployedDigitalKey", "yes").commit();

        menu.menuHeaderBinding.logoutRelativeLayoutID.performClick();
        // Runs the posted work that shows the confirmation dialog.
        ShadowLooper.idleMainLooper();
        View yes = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yesLogoutID);
        yes.performClick();
        Intent login = awaitNext(menu, () -> false);
        assertEquals(NewMainLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is told it was reached by logging out.
        assertTrue(login.getBooleanExtra(NewSplashActivity.LOGGING_OUT_KEY, false));
        assertNull(ParseUser.getCurrentUser());
        assertFalse(deployed.contains("deployedDigitalKey"));
    }

    @Test
    public void packagePushShowsThePackageOnTheOpenMenu() throws Exception {
        logOutQuietly();
        // With package service on, the menu can react to package pushes.
        String apartment = seed("Apartment", "aptName", "Oak Park", "hasPackageServiceEnabled", true);
        NewMenuActivity menu = openMenu(logIn(launch(), user("Resident", apartment), "secret"));
        // Waits until the animation is hidden, so the check below sees it become visible.
        idleUntil(() -> menu.binding.feedAnimationView.getVisibility() == View.GONE);

        // An individual message flagged packageNoti and addressed to the signed-in user, which the
        // push below refers to.
        seed("Message", "messageTitle", "package", "messageContent", "You have a package to pick up at the office. Your pin code is 4711",
                "aptComplexID", apartment, "isIndividualMessage", true, "recipients", array(ParseUser.getCurrentUser().getObjectId()), "packageNoti", true);
        com.talronia.parse.MyFirebaseMessagingService service = Robolectric.buildService(com.talronia.parse.MyFirebaseMessagingService.class).create().get();
        // The push is handled on another thread, and join waits for onMessageReceived to return
        // before the main looper is idled.
        Thread firebase = new Thread(() -> service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("data", "{\"category\":\"packageNoti\",\"alert\":\"A package is waiting\"}").build()));
        firebase.start();
        firebase.join();
        // The menu must show the package animation in response to the push.
        idleUntil(() -> menu.binding.feedAnimationView.getVisibility() == View.VISIBLE);
    }
}
