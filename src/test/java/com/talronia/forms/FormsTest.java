/*
 * End-to-end Robolectric tests of the resident forms screens against a local Parse backend, seeded
 * and read back through ParseBackend's REST helpers. Each test seeds an apartment, a signed-in
 * resident and inspection forms, then sends SubmittableForms to that resident. It drives
 * FormsByYearActivity, ChooseFormsActivity, FormPagesActivity and QuestionsFormActivity by
 * clicking views and starting the intents each screen records. The app loads and saves in the
 * background, so any check on that work goes through waitFor, which advances the main looper's
 * clock until a condition holds. Outcomes are checked both on the views and on the backend.
 */
package com.talronia.forms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.adapters.forms.FormPagesAdapter;
import com.talronia.adapters.forms.QuestionContentItemAdapter;
import com.talronia.helpers.forms.FormHelper;
import com.talronia.models.forms.QuestionForm;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.backdate;
import static com.talronia.ParseBackend.fields;
import static com.talronia.ParseBackend.pointer;
import static com.talronia.ParseBackend.rest;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resident forms, started as the menu starts them (FormsByYearActivity, no extras) and followed
 * screen by screen against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class FormsTest {

    /**
     * One day in milliseconds, used to shift due and created dates; 2 * DAY is 172,800,000 ms.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /** Runs the main looper, its clock moving, until the condition holds (background work included). */
    private static void waitFor(BooleanSupplier condition) {
        // Times out with no extra detail in the failure message.
        waitFor(condition, () -> "");
    }

    /**
     * Gives up after 20 seconds of wall time. Each round idles the main looper for 50 ms of
     * simulated time so posted and delayed callbacks run, then sleeps 5 ms so background threads
     * get real time. The final assert checks the condition once more, so a condition met on the
     * last round still passes. On failure the message carries whatever seen reports.
     */
    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> seen) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed and letting the loop spin
                // on.
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out " + seen.get(), condition.getAsBoolean());
    }

    /** Waits until the stored SubmittableForm has the field, written by the app in the background. */
    private static void waitForField(String submittableForm, String field) {
        // A failing REST call fails the test at once rather than counting as "not yet written".
        waitFor(() -> {
            try {
                return rest("GET", "/classes/SubmittableForm/" + submittableForm, null).has(field);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Builds a Parse Date object. The formatter is set to UTC so the literal 'Z' suffix matches
     * the time it prints.
     */
    private static JSONObject date(long millis) throws Exception {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return fields("__type", "Date", "iso", iso.format(new Date(millis)));
    }

    /**
     * Builds an AddRelation operation with one pointer per id, so one PUT or seed links several
     * objects.
     */
    private static JSONObject relation(String className, String... ids) throws Exception {
        JSONArray objects = new JSONArray();
        for (String id : ids) {
            objects.put(pointer(className, id));
        }
        return fields("__op", "AddRelation", "objects", objects);
    }

    /**
     * Seeds one option. requiresPicture is what later turns a page into "photo required" when that
     * option is chosen without a photo.
     */
    private static String option(String content, boolean requiresPicture) throws Exception {
        return seed("MultipleChoiceAnswer", "content", content, "requiresPicture", requiresPicture);
    }

    /** A form with page "Living Room": Walls (Good, or Damaged with a photo) and Floor (Good, Worn). */
    private static String[] inspection(String apt) throws Exception {
        // The Good option is shared by both questions. Damaged is the second option of Walls, and
        // Worn is the second option of Floor.
        String good = option("Good", false);
        String damaged = option("Damaged", true);
        String walls = seed("Question", "questionName", "Walls", "category", "Living Room", "allowsPhoto", true,
                "possibleAnswers", array(pointer("MultipleChoiceAnswer", good), pointer("MultipleChoiceAnswer", damaged)));
        String floor = seed("Question", "questionName", "Floor", "category", "Living Room", "allowsPhoto", false,
                "possibleAnswers", array(pointer("MultipleChoiceAnswer", good), pointer("MultipleChoiceAnswer", option("Worn", false))));
        // Each form name is unique, so rows can be found by name even when one test seeds several
        // inspections. The form is offered only to the given apartment and may be started by the
        // resident.
        String form = seed("Form", "formName", unique("Inspection "), "pages", array("Living Room"), "userInitialized", true,
                "aptComplexIDs", array(apt), "questions", relation("Question", walls, floor));
        // Always in this order: form id, Walls id, Floor id; tests index [0], [1], [2].
        return new String[]{form, walls, floor};
    }

    /** Sends the form to the user as the community does; returns the SubmittableForm's id. */
    private static String send(String user, String form, Object... extra) throws Exception {
        // Each send gets its own SentForm with no due date, so the row never shows a due line.
        String sent = seed("SentForm", "form", pointer("Form", form));
        Object[] all = {"submittingUser", pointer("_User", user), "sentForm", pointer("SentForm", sent), "formId", form};
        // Extra key/value pairs go after the fixed ones, which lets callers add fields such as
        // submittedDate or userGenerated.
        Object[] joined = new Object[all.length + extra.length];
        System.arraycopy(all, 0, joined, 0, all.length);
        System.arraycopy(extra, 0, joined, all.length, extra.length);
        return seed("SubmittableForm", joined);
    }

    /**
     * Like send, but the SentForm is due at now plus dueIn; a negative dueIn puts the due date in
     * the past, as the expired row needs.
     */
    private static String sendDue(String user, String form, long dueIn) throws Exception {
        String sent = seed("SentForm", "form", pointer("Form", form), "dueDate", date(System.currentTimeMillis() + dueIn));
        return seed("SubmittableForm", "submittingUser", pointer("_User", user), "sentForm", pointer("SentForm", sent), "formId", form);
    }

    /**
     * Stores the Answer with pointers to its question and its SubmittableForm, then also adds it
     * to that form's answers relation, so a lookup from either side finds it.
     */
    private static String answer(String submittableForm, String question, String content, Object... extra) throws Exception {
        Object[] base = {"content", content, "comment", "", "question", pointer("Question", question),
                "parentForm", pointer("SubmittableForm", submittableForm)};
        Object[] joined = new Object[base.length + extra.length];
        System.arraycopy(base, 0, joined, 0, base.length);
        System.arraycopy(extra, 0, joined, base.length, extra.length);
        String id = seed("Answer", joined);
        rest("PUT", "/classes/SubmittableForm/" + submittableForm, fields("answers", relation("Answer", id)));
        return id;
    }

    private static JSONArray find(String className, JSONObject where) throws Exception {
        // The where clause is JSON, URL-encoded into the query; only the results array is
        // returned.
        return rest("GET", "/classes/" + className + "?where=" + URLEncoder.encode(where.toString(), "UTF-8"), null).getJSONArray("results");
    }

    /**
     * The user name is unique per call, and signing in makes this resident the current ParseUser
     * that every screen then acts as.
     */
    private static String residentOf(String apt) throws Exception {
        String name = unique("res");
        seedUser(name, "aptComplexID", apt, "fullName", "Ria");
        signIn(name);
        return com.parse.ParseUser.getCurrentUser().getObjectId();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before the test looks at it.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    private static FormsByYearActivity openList() {
        // Started with no extras, as the menu starts it.
        return start(FormsByYearActivity.class, new Intent(RuntimeEnvironment.getApplication(), FormsByYearActivity.class));
    }

    /** The list's rows by form name, with the year section each is in. */
    private static Map<String, View> rows(Activity list, int count, Map<String, String> yearOf) {
        // Each poll clears the map and scans every year section again, so rows rebound since the
        // last poll are not counted twice. It succeeds when the distinct names found equal count;
        // two rows with the same name count once. On timeout the message lists the names seen.
        Map<String, View> rows = new LinkedHashMap<>();
        waitFor(() -> {
            rows.clear();
            ViewGroup years = list.findViewById(R.id.formsByYearListLayout);
            for (int i = 0; i < years.getChildCount(); i++) {
                // Each child of the list layout is one section: a year label over a RecyclerView
                // of that year's rows.
                String year = ((TextView) years.getChildAt(i).findViewById(R.id.yearTextId)).getText().toString();
                RecyclerView forms = years.getChildAt(i).findViewById(R.id.formsByNameRecyclerView);
                for (int j = 0; j < forms.getChildCount(); j++) {
                    View row = forms.getChildAt(j);
                    String name = ((TextView) row.findViewById(R.id.formNameTextId)).getText().toString();
                    rows.put(name, row);
                    // yearOf is optional; with null only the rows are collected.
                    if (yearOf != null) {
                        yearOf.put(name, year);
                    }
                }
            }
            return rows.size() == count;
        }, () -> rows.keySet().toString());
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String snackbar(Activity activity) {
        // The one-element array lets the lambda hand the found view out. The wait ends when the
        // Snackbar's text view is in the window.
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)) != null);
        return found[0].getText().toString();
    }

    private static Intent opened(Activity from) {
        // Pops the next started intent from the shadow; null means the click started no screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        return next;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = opened(from);
        // Checks the target class first, then starts that very intent so its extras reach the new
        // screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // The list fills in the background, so this waits for both an adapter and a laid-out
        // holder at the position.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static Map<String, String> pages(FormPagesActivity pages) {
        RecyclerView list = pages.findViewById(R.id.formPagesRecyclerViewId);
        waitFor(() -> list.getAdapter() != null);
        Map<String, String> done = new LinkedHashMap<>();
        // Copies the adapter's pages, in its order, into page name → status, e.g. "Living Room" →
        // "photo not required".
        for (Map.Entry<String, String> page : ((FormPagesAdapter) list.getAdapter()).getPagesListFromAdapter()) {
            done.put(page.getKey(), page.getValue());
        }
        return done;
    }

    @Test
    public void residentSeesHisFormsByYearAndAnOpenOneShowsItsPages() throws Exception {
        // hasForms is set here only; the other tests seed the apartment without it.
        String apt = seed("Apartment", "aptName", "Oak Park", "hasForms", true);
        String me = residentOf(apt);
        String[] form = inspection(apt);
        String formName = rest("GET", "/classes/Form/" + form[0], null).getString("formName");
        // A second inspection, backdated 400 days, lands in the year section computed the same way
        // from the same offset further down.
        String old = send(me, inspection(apt)[0]);
        backdate("SubmittableForm", old, 400);
        String mine = send(me, form[0]);
        // The same form sent to another resident must not be listed, so only two rows are
        // expected.
        send(seedUser(unique("other")), form[0]);

        FormsByYearActivity list = openList();
        Map<String, String> yearOf = new LinkedHashMap<>();
        Map<String, View> rows = rows(list, 2, yearOf);
        String thisYear = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        String lastYear = new SimpleDateFormat("yyyy", Locale.US).format(new Date(System.currentTimeMillis() - 400 * DAY));
        // Sections appear newest first; the list of distinct years, in order of first appearance,
        // must be this year then the backdated one.
        assertEquals(java.util.Arrays.asList(thisYear, lastYear), new java.util.ArrayList<>(new java.util.LinkedHashSet<>(yearOf.values())));
        assertEquals(thisYear, yearOf.get(formName));

        rows.get(formName).performClick();
        Intent next = opened(list);
        // The row for this resident's copy passes its SubmittableForm id and the "not submitted"
        // flag.
        assertEquals(mine, next.getStringExtra("submittable_form_id"));
        assertEquals("not submitted", next.getStringExtra("form_submitted"));
        FormPagesActivity pages = start(FormPagesActivity.class, next);
        assertEquals(formName, ((TextView) pages.findViewById(R.id.formPageName)).getText().toString());
        // With no answers yet, the single page reports "photo required", the status other tests
        // show for a page not done.
        assertEquals(java.util.Collections.singletonMap("Living Room", "photo required"), pages(pages));
    }

    @Test
    public void rowsShowNewStartedDueExpiredAndSubmittedAndExpiredDoesNotOpen() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String me = residentOf(apt);
        String[] created = inspection(apt);
        String createdRow = send(me, created[0]);
        // Backdated one day, so its CREATED text must show yesterday's date.
        backdate("SubmittableForm", createdRow, 1);
        String fresh = inspection(apt)[0];
        // Due ten days out: the due text stays empty, while the form due in two days shows "Due
        // on".
        sendDue(me, fresh, 10 * DAY);
        String due = inspection(apt)[0];
        sendDue(me, due, 2 * DAY);
        String[] expired = inspection(apt);
        // A due date two days past makes the row expired.
        sendDue(me, expired[0], -2 * DAY);
        String[] started = inspection(apt);
        // One stored answer makes the row read "Last modified" instead of "CREATED".
        answer(send(me, started[0]), started[1], "Good");
        String submitted = inspection(apt)[0];
        // A submittedDate makes the row read "SUBMITTED".
        send(me, submitted, "submittedDate", date(System.currentTimeMillis()));
        Map<String, String> names = new LinkedHashMap<>();
        for (String id : new String[]{created[0], fresh, due, expired[0], started[0], submitted}) {
            names.put(id, rest("GET", "/classes/Form/" + id, null).getString("formName"));
        }

        FormsByYearActivity list = openList();
        Map<String, View> rows = rows(list, 6, null);
        // The date format the rows use: English weekday, month, day and year.
        SimpleDateFormat shown = new SimpleDateFormat("EEE MMM d, yyyy", Locale.US);
        // startsWith, because the timestamp text may go on after the date.
        assertTrue(text(rows.get(names.get(created[0])), R.id.formTimeStampId),
                text(rows.get(names.get(created[0])), R.id.formTimeStampId).startsWith("CREATED " + shown.format(new Date(System.currentTimeMillis() - DAY))));
        assertTrue(text(rows.get(names.get(fresh)), R.id.formTimeStampId).startsWith("CREATED "));
        assertEquals("", text(rows.get(names.get(fresh)), R.id.formDueDateTimeStampId));
        assertEquals("Due on " + shown.format(new Date(System.currentTimeMillis() + 2 * DAY)), text(rows.get(names.get(due)), R.id.formDueDateTimeStampId));
        assertEquals("Expired on " + shown.format(new Date(System.currentTimeMillis() - 2 * DAY)), text(rows.get(names.get(expired[0])), R.id.formDueDateTimeStampId));
        assertTrue(text(rows.get(names.get(started[0])), R.id.formTimeStampId).startsWith("Last modified "));
        assertTrue(text(rows.get(names.get(submitted)), R.id.formTimeStampId).startsWith("SUBMITTED "));

        rows.get(names.get(expired[0])).performClick();
        // Tapping an expired row starts no screen and shows the expired_form message instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(list.getString(R.string.expired_form), snackbar(list));
        rows.get(names.get(submitted)).performClick();
        // A submitted row still opens, flagged "submitted".
        assertEquals("submitted", opened(list).getStringExtra("form_submitted"));
    }

    @Test
    public void residentStartsASelfServiceFormOnceAndASecondTrySaysItExists() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String me = residentOf(apt);
        String[] form = inspection(apt);
        String formName = rest("GET", "/classes/Form/" + form[0], null).getString("formName");
        // Neither a submitted one of his own nor one the community sent him stops him starting it.
        send(me, form[0], "userGenerated", true, "submittedDate", date(System.currentTimeMillis()));
        send(me, form[0], "userGenerated", false);
        // A self-service form for another apartment must not be offered, so exactly one card is
        // expected.
        seed("Form", "formName", "Elsewhere", "pages", array("Hall"), "userInitialized", true, "aptComplexIDs", array("otherApt"));

        FormsByYearActivity list = openList();
        list.findViewById(R.id.startFormId).performClick();
        ChooseFormsActivity choose = follow(list, ChooseFormsActivity.class);
        RecyclerView cards = choose.findViewById(R.id.chooseFormRecyclerView);
        View card = holder(cards, 0).itemView;
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals(formName, ((TextView) card.findViewById(R.id.userInitializedTextViewId)).getText().toString());

        card.findViewById(R.id.userInitializedCardviewId).performClick();
        assertEquals("Successfully created " + formName + ".", snackbar(choose));
        // Open means his own, user-generated and with no submittedDate. The submitted self-service
        // copy seeded above does not match, so the first tap leaves exactly one.
        JSONObject open = fields("submittingUser", pointer("_User", me), "userGenerated", true, "submittedDate", fields("$exists", false));
        assertEquals(1, find("SubmittableForm", open).length());

        ((ViewGroup) choose.findViewById(R.id.snackbar_text).getParent().getParent()).removeAllViews();
        // A second tap on the same card must report the form exists and create nothing more.
        card.findViewById(R.id.userInitializedCardviewId).performClick();
        assertEquals(formName + " is already created for you.", snackbar(choose));
        assertEquals(1, find("SubmittableForm", open).length());
        // The latest dialog shown during the taps must be closed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void residentAnswersAPageWithACommentAndPhotoAndItIsStoredAndReadBack() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String me = residentOf(apt);
        String[] form = inspection(apt);
        String submittable = send(me, form[0]);

        FormsByYearActivity list = openList();
        // The only row is this resident's copy; tapping it records the pages screen's intent.
        rows(list, 1, null).values().iterator().next().performClick();
        org.robolectric.android.controller.ActivityController<FormPagesActivity> shown =
                Robolectric.buildActivity(FormPagesActivity.class, opened(list)).setup();
        // The controller is kept so the pages screen can be paused and resumed after saving.
        FormPagesActivity pages = shown.get();
        RecyclerView pageList = pages.findViewById(R.id.formPagesRecyclerViewId);
        holder(pageList, 0).itemView.performClick();
        QuestionsFormActivity questions = follow(pages, QuestionsFormActivity.class);

        RecyclerView questionList = questions.findViewById(R.id.recyclerview_for_questionId);
        View walls = holder(questionList, 0).itemView;
        View floor = holder(questionList, 1).itemView;
        assertEquals("Walls", text(walls, R.id.individualQuestionNameId));
        assertEquals("D", text(walls, R.id.twoIndividualPossibleAnswerTextView));
        // Picks Damaged, whose option requires a picture, so the photo-required notice appears.
        walls.findViewById(R.id.twoIndividualPossibleAnswerRelativeLayout).performClick();
        assertEquals(View.VISIBLE, walls.findViewById(R.id.photoRequiredTextId).getVisibility());
        ((TextView) walls.findViewById(R.id.commentId)).setText("crack by the window");
        // Picks Worn, Floor's second option, which needs no photo.
        floor.findViewById(R.id.twoIndividualPossibleAnswerRelativeLayout).performClick();

        // Attaching opens a chooser dialog; its upload choice must launch a content picker for a
        // result.
        walls.findViewById(R.id.attachPhotoLayoutId).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.uploadAPhoto).performClick();
        Intent pick = shadowOf(questions).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A small temporary .jpg file stands in as the picked content and is returned as a file
        // Uri.
        File picked = File.createTempFile("wall", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(questions).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The notice hides once a photo is attached to Walls.
        waitFor(() -> walls.findViewById(R.id.photoRequiredTextId).getVisibility() == View.GONE);

        // Save writes the answers and finishes the questions screen.
        questions.findViewById(R.id.saveId).performClick();
        waitFor(questions::isFinishing);
        // Both answers must be stored under this SubmittableForm. Their order is not fixed, so
        // each is matched by its question id.
        JSONArray stored = find("Answer", fields("parentForm", pointer("SubmittableForm", submittable)));
        assertEquals(2, stored.length());
        for (int i = 0; i < 2; i++) {
            JSONObject row = stored.getJSONObject(i);
            if (row.getJSONObject("question").getString("objectId").equals(form[1])) {
                assertEquals("Damaged", row.getString("content"));
                assertEquals("crack by the window", row.getString("comment"));
                assertTrue(row.getJSONObject("photo").getString("name").endsWith(".jpg"));
            } else {
                assertEquals("Worn", row.getString("content"));
                assertFalse(row.has("photo"));
            }
        }
        // The app writes answersLastUpdated in the background after saving; this waits for it.
        waitForField(submittable, "answersLastUpdated");

        // Pause and resume make the pages screen load the page status again, now done.
        shown.pause().resume();
        waitFor(() -> "photo not required".equals(pages(pages).get("Living Room")));
        holder(pageList, 0).itemView.performClick();
        QuestionsFormActivity again = follow(pages, QuestionsFormActivity.class);
        holder(again.findViewById(R.id.recyclerview_for_questionId), 1);
        QuestionContentItemAdapter adapter = (QuestionContentItemAdapter) ((RecyclerView) again.findViewById(R.id.recyclerview_for_questionId)).getAdapter();
        // Opening the page again must read Walls back from the backend: content, comment, an
        // uploaded photo URL, and option two selected.
        QuestionForm wallsAnswer = adapter.getEachItemDataPositionWise(0);
        assertEquals("Damaged", wallsAnswer.getContentValue());
        assertEquals("crack by the window", wallsAnswer.getComment());
        assertTrue(wallsAnswer.getPhoto().getUrl().startsWith("http://127.0.0.1:1337/parse/files/"));
        assertEquals(Boolean.TRUE, wallsAnswer.getOptionTwoIsSelected());
    }

    @Test
    public void aPhotoTakenWhileTheQuestionsScreenIsRecreatedReachesItsQuestion() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String me = residentOf(apt);
        String[] form = inspection(apt);
        // Starts the questions screen directly with the extras it reads, skipping the list and
        // pages screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsFormActivity.class)
                .putExtra("form_id", form[0]).putExtra("category", "Living Room")
                .putExtra("m_submittable_form_id", send(me, form[0])).putExtra("is_form_submitted", "not submitted");
        org.robolectric.android.controller.ActivityController<QuestionsFormActivity> shown =
                Robolectric.buildActivity(QuestionsFormActivity.class, intent).setup();
        // FileProvider keeps each authority's folders for the whole process; each test has its own.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Attaches on the first question (Walls) and picks take-a-photo, which launches a camera
        // for a result; its request code is kept.
        holder(shown.get().findViewById(R.id.recyclerview_for_questionId), 0).itemView.findViewById(R.id.attachPhotoLayoutId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.takeAPhoto).performClick();
        int request = shadowOf(shown.get()).getNextStartedActivityForResult().requestCode;

        // The camera app is in front while the screen is recreated, e.g. on a rotation.
        QuestionsFormActivity recreated = shown.recreate().get();
        // The result goes to the new instance, which must still attach the snapped photo to
        // question 0.
        recreated.onActivityResult(request, Activity.RESULT_OK, new Intent());
        RecyclerView questionList = recreated.findViewById(R.id.recyclerview_for_questionId);
        holder(questionList, 0);
        // Passes once the adapter's first item holds a snapped photo.
        waitFor(() -> ((QuestionContentItemAdapter) questionList.getAdapter()).getEachItemDataPositionWise(0).getSnapPhoto() != null);
    }

    @Test
    public void aResidentWhosePhoneIsInGermanSeesHisForms() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is switched to German for this test only and restored in finally, so
        // later tests keep theirs.
        Locale.setDefault(Locale.GERMANY);
        try {
            String apt = seed("Apartment", "aptName", "Oak Park");
            String me = residentOf(apt);
            String form = inspection(apt)[0];
            send(me, form);
            String formName = rest("GET", "/classes/Form/" + form, null).getString("formName");

            // The list must still load and show the form's row by name.
            assertTrue(rows(openList(), 1, null).containsKey(formName));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void residentSubmitsTheFinishedFormWhichThenOpensReadOnly() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String me = residentOf(apt);
        String[] form = inspection(apt);
        String submittable = send(me, form[0]);
        // Both questions get options that need no photo, so the single page counts as done.
        answer(submittable, form[1], "Good");
        answer(submittable, form[2], "Worn");

        FormsByYearActivity list = openList();
        rows(list, 1, null).values().iterator().next().performClick();
        FormPagesActivity pages = follow(list, FormPagesActivity.class);
        waitFor(() -> "photo not required".equals(pages(pages).get("Living Room")));
        // Submitting asks for confirmation; after yes, submittedDate is written in the background.
        pages.findViewById(R.id.submitFormId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submitFormYes).performClick();
        waitForField(submittable, "submittedDate");
        // The submit button hides once the form is submitted.
        assertEquals(View.GONE, pages.findViewById(R.id.submitFormId).getVisibility());

        // A fresh list screen reads the submitted state back from the backend.
        FormsByYearActivity reopened = openList();
        View row = rows(reopened, 1, null).values().iterator().next();
        assertTrue(text(row, R.id.formTimeStampId).startsWith("SUBMITTED "));
        row.performClick();
        FormPagesActivity readOnly = follow(reopened, FormPagesActivity.class);
        // Read-only: no submit button, and on the questions screen the comment and options are
        // disabled and save is hidden.
        assertEquals(View.GONE, readOnly.findViewById(R.id.submitFormId).getVisibility());
        holder(readOnly.findViewById(R.id.formPagesRecyclerViewId), 0).itemView.performClick();
        QuestionsFormActivity questions = follow(readOnly, QuestionsFormActivity.class);
        View walls = holder(questions.findViewById(R.id.recyclerview_for_questionId), 0).itemView;
        assertFalse(walls.findViewById(R.id.commentId).isEnabled());
        assertFalse(walls.findViewById(R.id.oneIndividualPossibleAnswerRelativeLayout).isEnabled());
        assertEquals(View.GONE, questions.findViewById(R.id.saveId).getVisibility());
    }

    @Test
    public void aPageIsDoneOnlyWhenEveryAnswerIsGivenWithThePhotosItsOptionsRequire() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String me = residentOf(apt);
        // Uploads a file first so an Answer can point at a stored file by name.
        String photo = rest("POST", "/files/wall.jpg", fields("bytes", 1)).getString("name");
        JSONObject file = fields("__type", "File", "name", photo);
        String[] form = inspection(apt);
        // The list screen loads which options require a photo, as the page check needs.
        FormHelper.Companion.getListOfMultipleChoiceAnswer().clear();
        // Opening the list fills FormHelper's shared map of option → requiresPicture, which the
        // page check needs. Clearing it first makes the wait see this load, not an earlier one.
        openList();
        waitFor(() -> Boolean.TRUE.equals(FormHelper.Companion.getListOfMultipleChoiceAnswer().get("Damaged")));
        // Adds a Kitchen page whose only question, Sink, has just a Good option needing no photo.
        String kitchen = seed("Question", "questionName", "Sink", "category", "Kitchen", "allowsPhoto", false,
                "possibleAnswers", array(pointer("MultipleChoiceAnswer", option("Good", false))));
        rest("PUT", "/classes/Form/" + form[0], fields("pages", array("Living Room", "Kitchen"), "questions", relation("Question", kitchen)));

        String withoutPhoto = send(me, form[0]);
        answer(withoutPhoto, form[1], "Damaged");
        answer(withoutPhoto, form[2], "Good");
        // An empty answer counts as not given, so Kitchen is not done.
        answer(withoutPhoto, kitchen, "");
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("Living Room", "photo required");
        expected.put("Kitchen", "photo required");
        // Living Room: Damaged without a photo leaves the page "photo required".
        assertEquals(expected, FormHelper.Companion.checkContentInAnswers(withoutPhoto, form[0]));

        String withPhoto = send(me, form[0]);
        // Damaged with a photo completes Living Room. Kitchen has no answer in this copy, so it
        // stays "photo required".
        answer(withPhoto, form[1], "Damaged", "photo", file);
        answer(withPhoto, form[2], "Good");
        expected.put("Living Room", "photo not required");
        assertEquals(expected, FormHelper.Companion.checkContentInAnswers(withPhoto, form[0]));

        // A form with a page not done cannot be submitted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormPagesActivity.class)
                .putExtra("submittable_form_id", withPhoto).putExtra("formId", form[0])
                .putExtra("form_name", "Inspection").putExtra("form_submitted", "not submitted");
        FormPagesActivity pages = start(FormPagesActivity.class, intent);
        // Waits until both pages are listed before trying to submit.
        waitFor(() -> pages(pages).size() == 2);
        pages.findViewById(R.id.submitFormId).performClick();
        // Submitting with a page not done shows this message and writes no submittedDate.
        assertEquals("Please complete every page before submitting.", snackbar(pages));
        assertFalse(rest("GET", "/classes/SubmittableForm/" + withPhoto, null).has("submittedDate"));
    }
}
