package com.talronia.individual_apartment.general_user;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.talronia.CameraPlayer;
import com.talronia.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.idleUntil;
import static com.talronia.ParseBackend.rest;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A resident's account, password, profile photo and the office's extra contacts. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    String apt;
    String name;
    String id;

    @Before
    public void signedInResident() throws Exception {
        // Each contact is an array of kind, label and value. The test expects the email row to
        // mail its value and the phone row to dial it.
        apt = seed("Apartment", "aptName", "Oak Park", "aptEmail", "office@oak.example",
                "additionalContacts", array(array("email", "maintenance", "fix@oak.example"), array("phone", "security", "5550100")));
        name = unique("res");
        // Alerts and texts start false, so the first clicks in the switch test must turn them
        // true.
        id = seedUser(name, "userRole", "Resident", "aptComplexID", apt, "fullName", "Ria Stone", "phone", "5550199",
                "buildingUnit", "B1-101", "alerts", false, "texts", false);
        signIn(name);
    }

    /**
     * Fetches the user row fresh over REST on each call, so polling sees stored state and not the
     * cached current user.
     */
    JSONObject user() throws Exception {
        return rest("GET", "/users/" + id, null);
    }

    /**
     * Wraps failures in AssertionError so the check can run inside idleUntil lambdas. A missing
     * key gives false, because opt returns null; value itself must not be null.
     */
    boolean userHas(String key, Object value) {
        try {
            return value.equals(user().opt(key));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks up this device's installation row by installationId and returns its channels as JSON
     * text. It returns "" when no row exists, and "null" when the row has no channels, since
     * String.valueOf of a null array gives "null".
     */
    String channels() {
        try {
            String installation = ParseInstallation.getCurrentInstallation().getInstallationId();
            // The where clause is a JSON object and must be URL-encoded to travel as a query
            // parameter.
            JSONObject found = rest("GET", "/installations?where=" + java.net.URLEncoder.encode("{\"installationId\":\"" + installation + "\"}", "UTF-8"), null);
            org.json.JSONArray rows = found.getJSONArray("results");
            return rows.length() == 0 ? "" : String.valueOf(rows.getJSONObject(0).optJSONArray("channels"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out at its full height, so every row it holds is shown, and counts the rows. */
    static int rowsShown(RecyclerView list) {
        // A fixed 1000 px width and an unspecified height let the list grow to hold every row, so
        // no row is left unbound off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.getChildCount();
    }

    static void handle(String action, String scheme) {
        ComponentName app = new ComponentName("com.example." + scheme, "com.example." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The activity must be registered before an intent filter can be attached to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void alertSwitchesStoreTheUsersChoiceAndPushGoesToOneChannel() {
        NewAccountActivity account = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        // The email and text-message switches map to the user's alerts and texts fields, which the
        // next line waits for.
        account.findViewById(R.id.emailNotifSwitchID).performClick();
        account.findViewById(R.id.urgentTxtMsgNotifSwitchID).performClick();
        idleUntil(() -> userHas("alerts", true) && userHas("texts", true));

        // Urgent alone subscribes to exactly one channel. Switching to All replaces it and
        // unchecks Urgent, and turning All off leaves an empty or missing list.
        account.findViewById(R.id.urgentNotifSwitchID).performClick();
        idleUntil(() -> channels().equals("[\"Urgent\"]"));
        account.findViewById(R.id.allNotifSwitchID).performClick();
        idleUntil(() -> channels().equals("[\"All\"]"));
        assertTrue("switching to All turns Urgent off", !((CompoundButton) account.findViewById(R.id.urgentNotifSwitchID)).isChecked());
        account.findViewById(R.id.allNotifSwitchID).performClick();
        idleUntil(() -> channels().matches("\\[\\]|null"));
    }

    @Test
    public void passwordChangesOnlyWhenBothFieldsAgree() throws Exception {
        // Both refused cases, an empty pair and a mismatched pair, must leave the password as it
        // was.
        String[][] refused = {{"", ""}, {"newpass1", "newpass2"}};
        for (String[] typed : refused) {
            NewChangePasswordActivity change = Robolectric.buildActivity(NewChangePasswordActivity.class).setup().get();
            ((EditText) change.findViewById(R.id.cpNewPasswordID)).setText(typed[0]);
            ((EditText) change.findViewById(R.id.cpNewRetypePasswordID)).setText(typed[1]);
            change.findViewById(R.id.cpSaveChangesID).performClick();
        }
        signIn(name);
        NewChangePasswordActivity change = Robolectric.buildActivity(NewChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.cpNewPasswordID)).setText("newpass1");
        ((EditText) change.findViewById(R.id.cpNewRetypePasswordID)).setText("newpass1");
        change.findViewById(R.id.cpSaveChangesID).performClick();
        // A login with the new password that returns this user's id shows the stored password
        // changed.
        JSONObject login = rest("GET", "/login?username=" + name + "&password=newpass1", null);
        assertEquals(id, login.getString("objectId"));
    }

    @Test
    public void aNewCroppedPhotoBecomesTheUsersPhoto() throws Exception {
        NewEditProfileActivity profile = Robolectric.buildActivity(NewEditProfileActivity.class,
                new Intent().putExtra("userPhotoFromProfile", "no user photo")).setup().get();
        profile.findViewById(R.id.editProfileNewEditPhotoID).performClick();
        // CameraPlayer plays the camera and crop steps and returns the result intent, which must
        // lead back to the edit-profile screen.
        Intent back = CameraPlayer.photographAndCrop(shadowOf(profile).getNextStartedActivity());
        assertEquals(NewEditProfileActivity.class.getName(), back.getComponent().getClassName());
        idleUntil(() -> {
            try {
                return user().has("userPhoto");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Strips everything up to the last underscore from the stored file name, so
        // "ab_userPhoto.jpg" becomes "userPhoto.jpg".
        assertEquals("userPhoto.jpg", ParseUser.getCurrentUser().getParseFile("userPhoto").getName().replaceAll(".*_", ""));
    }

    @Test
    public void additionalContactsListAndOpenTheirOwnAddress() {
        // Both handlers are registered before the screen opens, so mail and dial intents resolve.
        handle(Intent.ACTION_SENDTO, "mailto");
        handle(Intent.ACTION_DIAL, "tel");
        NewAdditionalCommunityContactActivity contacts = Robolectric.buildActivity(NewAdditionalCommunityContactActivity.class).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerviewOfContact);
        idleUntil(() -> rowsShown(list) == 2);
        list.getChildAt(0).performClick();
        // The email row starts a chooser, and the actual mail intent sits in its EXTRA_INTENT.
        Intent mail = shadowOf((Activity) contacts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("fix@oak.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The mail body must carry the resident's name, phone, apartment name and unit on separate
        // lines.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("\nRia Stone\nPh: 5550199\nOak Park\nB1-101"));
        list.getChildAt(1).performClick();
        // The phone row starts a dial intent directly, with the number as a tel: URI and no
        // chooser.
        assertEquals("tel:5550100", shadowOf((Activity) contacts).getNextStartedActivity().getDataString());
    }
}
