/*
 * Drives the post form NewPostActivity in Robolectric as a signed-in Admin of two seeded
 * apartments, then reads back what reached the backend. The @Before seeds both apartments and the
 * user and signs in, so every test posts as that user. post and withPhoto build the launch
 * intents, fill sets up the activity and types a title and body, and stored waits on the backend
 * until exactly one row matches the title and returns it. The tests cover messages, events, news,
 * an announcement to several communities, and the UTC conversion of schedule times.
 */
package com.talronia.individual_apartment.general_user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talronia.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.TimeZone;

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.fields;
import static com.talronia.ParseBackend.idleUntil;
import static com.talronia.ParseBackend.rows;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A manager's posts, started as the menu's buttons (and the crop screen, with a photo) start them. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {

    /**
     * Object id of the Apartment that the admin's aptComplexID points at; each stored post is
     * expected to carry it.
     */
    String apt;
    /**
     * Object id of the seeded admin user, compared with the stored userWhoPosted pointer.
     */
    String admin;

    /**
     * Runs before each test, so each test gets freshly seeded apartments and a newly signed-in
     * user.
     */
    @Before
    public void adminOfTwoCommunities() throws Exception {
        apt = seed("Apartment", "aptName", "Oak Park");
        String other = seed("Apartment", "aptName", "Elm Court");
        String name = unique("admin");
        // communities lists both apartments as objectId entries, which is what gives the
        // announcement test two rows to pick.
        admin = seedUser(name, "userRole", "Admin", "aptComplexID", apt, "fullName", "Ada Admin",
                "communities", array(fields("objectId", apt), fields("objectId", other)));
        signIn(name);
    }

    /**
     * The menu buttons' intent: only the "post" extra naming the kind (Message, Event, News or
     * Announcement).
     */
    static Intent post(String kind) {
        return new Intent(RuntimeEnvironment.getApplication(), NewPostActivity.class).putExtra("post", kind);
    }

    /** As the crop screen starts the form again: the draft and the cropped photo. */
    static Intent withPhoto(String kind) throws Exception {
        // Writes a 40x30 solid blue PNG to the cache directory, so the form gets a real, readable
        // file Uri, as it does from the crop screen.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Besides the photo Uri, every draft field is sent as an empty string, as on a crop-screen
        // relaunch with nothing typed yet; the test then types the title and body itself.
        return post(kind).putExtra("mImageToPost", Uri.fromFile(picture).toString()).putExtra("mPostTitle", "").putExtra("mPostBody", "")
                .putExtra("mPostNotiSwitch", "").putExtra("mPostUrl", "").putExtra("mPostLocation", "").putExtra("mPostDate", "").putExtra("mPostDateHidden", "");
    }

    static NewPostActivity fill(Intent intent, String title, String body) {
        // setup() runs create, start and resume so the views exist before text is set; Event forms
        // take their body in post_body_event, every other kind in post_body.
        NewPostActivity form = Robolectric.buildActivity(NewPostActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.post_title)).setText(title);
        ((EditText) form.findViewById(intent.getStringExtra("post").equals("Event") ? R.id.post_body_event : R.id.post_body)).setText(body);
        return form;
    }

    /**
     * Polls until exactly one row of className has this title, then fetches it again; a duplicate
     * row keeps the condition false, so a post stored twice fails the wait.
     */
    JSONObject stored(String className, String titleKey, String title) throws Exception {
        JSONObject where = fields(titleKey, title);
        idleUntil(() -> {
            try {
                return rows(className, where).length() == 1;
            } catch (Exception e) {
                // Checked exceptions can't leave the lambda, so a failed query is rethrown
                // unchecked and ends the test.
                throw new AssertionError(e);
            }
        });
        return rows(className, where).getJSONObject(0);
    }

    @Test
    public void messagesAreStoredNormalOrUrgentWithOrWithoutAPhotoAndNeedATitleAndABody() throws Exception {
        // An empty body leaves the post button disabled, so nothing is sent.
        NewPostActivity incomplete = fill(post("Message"), "Pool closed", "");
        assertFalse("no body, no post", incomplete.findViewById(R.id.post).isEnabled());

        // A plain message with the switch untouched and no photo, so isCritical is false and
        // messagePhoto is absent.
        fill(post("Message"), "Pool closed", "Until Monday").findViewById(R.id.post).performClick();
        JSONObject normal = stored("Message", "messageTitle", "Pool closed");
        assertEquals(apt, normal.getString("aptComplexID"));
        assertEquals(admin, normal.getJSONObject("userWhoPosted").getString("objectId"));
        assertFalse(normal.getBoolean("isCritical"));
        assertFalse(normal.has("messagePhoto"));

        NewPostActivity urgent = fill(withPhoto("Message"), "Water off", "At noon");
        // Clicking postSwitch marks the message critical; it has to happen before the post click.
        urgent.findViewById(R.id.postSwitch).performClick();
        urgent.findViewById(R.id.post).performClick();
        JSONObject critical = stored("Message", "messageTitle", "Water off");
        assertTrue(critical.getBoolean("isCritical"));
        // Only the suffix of the stored file name is compared.
        assertTrue(critical.getJSONObject("messagePhoto").getString("name").endsWith("messageImage.png"));
    }

    @Test
    public void eventsAndNewsAreStoredWithTheirLocationDateAndLink() throws Exception {
        // Events take their date from the intent: mPostDate is the shown text and mPostDateHidden
        // is the value that gets stored.
        NewPostActivity event = fill(post("Event").putExtra("mPostDate", "Sat, Jun 1 2030").putExtra("mPostDateHidden", "2030-06-01T17:30"),
                "BBQ", "Bring a dish");
        ((EditText) event.findViewById(R.id.post_location)).setText("Clubhouse");
        event.findViewById(R.id.post).performClick();
        JSONObject bbq = stored("Event", "eventTitle", "BBQ");
        assertEquals("Clubhouse", bbq.getString("eventLocation"));
        // The hidden value is stored as a Parse Date whose iso string is that value with seconds,
        // milliseconds and Z added.
        assertEquals("2030-06-01T17:30:00.000Z", bbq.getJSONObject("eventDate").getString("iso"));

        NewPostActivity news = fill(withPhoto("News"), "Newsletter", "June issue");
        ((EditText) news.findViewById(R.id.post_url)).setText("http://127.0.0.1/june");
        // The link typed into post_url is stored as articleURL, and the photo from withPhoto
        // becomes newsPhoto.
        news.findViewById(R.id.post).performClick();
        JSONObject june = stored("News", "newsTitle", "Newsletter");
        assertEquals("http://127.0.0.1/june", june.getString("articleURL"));
        assertTrue(june.has("newsPhoto"));
    }

    @Test
    public void anAnnouncementGoesToEachPickedCommunity() throws Exception {
        NewPostActivity form = fill(post("Announcement"), "Holiday hours", "Offices close at 3");
        // The all-apartments button opens the community picker list.
        form.findViewById(R.id.fabAllApartments).performClick();
        RecyclerView communities = form.findViewById(R.id.communitiesToChooseFrom_recyclerView);
        // Waits until both of the admin's communities are listed before clicking rows.
        idleUntil(() -> AccountTest.rowsShown(communities) == 2);
        communities.getChildAt(0).performClick();
        communities.getChildAt(1).performClick();
        // Once picks are made, the cancel button reads Done; clicking it closes the picker and
        // keeps the selection.
        idleUntil(() -> ((TextView) form.findViewById(R.id.newPost_Cancel)).getText().toString().equals("Done"));
        form.findViewById(R.id.newPost_Cancel).performClick();
        form.findViewById(R.id.post).performClick();
        // An announcement is stored as a Message whose recipients hold one entry per picked
        // community, two here.
        JSONArray to = stored("Message", "messageTitle", "Holiday hours").getJSONArray("recipients");
        assertEquals(2, to.length());
    }

    @Test
    public void aScheduleIsStoredAsUtcMinutes() {
        // The default zone is saved and restored in finally, because changing it affects every
        // later test in the same JVM.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
            // With a non-UTC default zone, the expected string shows that toISOUTCString formats
            // the instant in UTC to the minute, not in local time.
            assertEquals("2030-01-14T15:45", NewPostActivity.toISOUTCString(new Date(1894635900000L)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
