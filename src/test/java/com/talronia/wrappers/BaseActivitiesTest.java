/*
 * Tests the base activity chain through Screen, a small ParseValidationActivity subclass with a
 * layout, a screen name, one required permission and a counting returnToLogin. Screen views are
 * counted from the analytics tracker's recorded hits by reflection, against a count taken first
 * since other tests send hits too. The permission test drives handlePermissions and
 * onRequestPermissionsResult with grants set on the shadow application. The offline test resets
 * the once-per-process flag, logs out and removes the network before building screens, and the
 * last test signs a seeded user in.
 */
package com.talronia.wrappers;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talronia.R;
import com.talronia.helpers.AnalyticsHelper;
import com.talronia.parse.ParseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.talronia.ParseBackend.idleUntil;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base activities (analytics, permissions, validation) through a screen built on them. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivitiesTest {

    /** A screen as the app would write one on the base activities. */
    public static class Screen extends ParseValidationActivity {
        /**
         * Counts calls instead of leaving the screen, so tests can assert how often a missing
         * session was found.
         */
        int returnedToLogin;

        @Override
        public int getLayoutId() {
            return R.layout.activity_term_policy;
        }

        @Override
        public String getScreenName() {
            return "Base Screen";
        }

        @Override
        public String[] getRequiredPermissions() {
            return new String[]{Manifest.permission.CAMERA};
        }

        @Override
        protected void returnToLogin() {
            returnedToLogin++;
        }
    }

    /**
     * Counts hits of type "t" screenview whose "cd" is this screen's name; zero when no tracker
     * exists yet.
     */
    private static int screenViews() {
        Object tracker = ReflectionHelpers.getStaticField(AnalyticsHelper.class, "tracker");
        int count = 0;
        if (tracker != null) {
            for (Map<String, String> hit : ReflectionHelpers.<List<Map<String, String>>>getField(tracker, "hits")) {
                count += "screenview".equals(hit.get("t")) && "Base Screen".equals(hit.get("cd")) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void aScreenViewIsSentOncePerInstance() {
        int before = screenViews();
        // setup() sends one screen view; pausing and resuming the same instance sends none, while
        // a new instance sends another.
        ActivityController<Screen> first = Robolectric.buildActivity(Screen.class).setup();
        assertEquals(before + 1, screenViews());
        first.pause().resume();
        assertEquals("a later resume sends nothing", before + 1, screenViews());
        Robolectric.buildActivity(Screen.class).setup();
        assertEquals(before + 2, screenViews());
    }

    @Test
    public void permissionsAreRequestedAndTheirAnswerReachesTheCallback() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<Boolean> answers = new ArrayList<>();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // An already granted permission returns -1 instead of a request code and answers true at
        // once without a request.
        assertEquals(-1, screen.handlePermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, answers::add));
        assertEquals("already granted: answered at once", true, answers.get(0));

        String[] camera = screen.getRequiredPermissions();
        // A missing permission issues a request under the returned code, and no answer comes until
        // the result is delivered.
        int code = screen.handlePermissions(camera, answers::add);
        assertEquals(code, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(1, answers.size());
        // The grant is set on the shadow before the result is delivered, so hasPermission sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        screen.onRequestPermissionsResult(code, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(true, answers.get(1));
        assertTrue(screen.hasPermission());
        assertNull("no dialog when granted", ShadowDialog.getLatestDialog());

        // With the permission denied, the result answers false and a "Permissions Not Granted"
        // dialog shows.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(camera);
        code = screen.handlePermissions(camera, answers::add);
        screen.onRequestPermissionsResult(code, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(false, answers.get(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permissions Not Granted", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void offlineTheToastShowsOnceAndTheSessionIsCheckedOnceOnline() {
        // Resets the static flag so the toast can show here whatever earlier tests did.
        ReflectionHelpers.setStaticField(ParseValidationActivity.class, "NOTIFIED_OF_NETWORK_ISSUE", false);
        boolean[] out = new boolean[1];
        // Logging out first leaves no session, so the later online check sends the screen back to
        // login.
        ParseHelper.logoutParseUser(e -> out[0] = true);
        idleUntil(() -> out[0]);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored; a null active network makes the device look
        // offline.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);

        // The first screen shows the toast, a second in the same process adds none, and no session
        // check runs while offline.
        ActivityController<Screen> first = Robolectric.buildActivity(Screen.class).setup();
        assertTrue(ShadowToast.showedToast("Internet is required for this application. Please check your connection and try again."));
        Robolectric.buildActivity(Screen.class).setup();
        assertEquals("once per process", 1, ShadowToast.shownToastCount());
        assertEquals(0, first.get().returnedToLogin);

        // Once online, the first resume checks the session, finds none and calls returnToLogin
        // once; a further resume does not check again.
        shadowOf(network).setActiveNetworkInfo(connected);
        first.pause().resume();
        assertFalse(first.get().isValidated());
        assertEquals("no session: back to login", 1, first.get().returnedToLogin);
        first.pause().resume();
        assertEquals("checked once", 1, first.get().returnedToLogin);
    }

    @Test
    public void aSignedInUserIsValidated() throws Exception {
        // A unique name keeps each run's user distinct in the shared backend.
        String name = unique("base");
        seedUser(name, "fullName", "Pat");
        signIn(name);
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertTrue(screen.isValidated());
        assertEquals(0, screen.returnedToLogin);
    }
}
