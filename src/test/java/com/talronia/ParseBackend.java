package com.talronia;

import android.os.Looper;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.talronia.parse.ParseHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' access to the local backend (stubs/parse-server, started by scripts/test.sh): seeds rows
 * over REST with the master key, signs seeded users in through the Parse SDK, and waits for Parse
 * callbacks by idling the main looper.
 */
public final class ParseBackend {

    private static final String SERVER = "http://127.0.0.1:1337/parse";
    private static final String APP_ID = "capstone_collegiate";
    /**
     * Read once at class load; -Dparse.masterKey overrides the default, as -Dpg.port does for the
     * database port.
     */
    private static final String MASTER_KEY = System.getProperty("parse.masterKey", "local-master-key");
    private static final String DATABASE = "jdbc:postgresql://127.0.0.1:" + System.getProperty("pg.port", "54329") + "/parse";

    private ParseBackend() {
    }

    /** Calls the REST API with the master key and returns the answer. */
    public static JSONObject rest(String method, String path, JSONObject body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(SERVER + path).openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("X-Parse-Application-Id", APP_ID);
        conn.setRequestProperty("X-Parse-Master-Key", MASTER_KEY);
        conn.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            // Only a request with a body opens the output stream; with doOutput set,
            // HttpURLConnection would turn a GET into a POST.
            conn.setDoOutput(true);
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any code below 300 counts as success; the rest is read from the error stream.
        boolean ok = conn.getResponseCode() < 300;
        try (InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The "\\A" delimiter makes next() return the whole stream at once; an empty answer
            // reads as "{}".
            String text = scanner.hasNext() ? scanner.next() : "{}";
            if (!ok) {
                // A refusal fails the test with the server's answer; a caller that expects a
                // refusal catches the AssertionError.
                throw new AssertionError(method + " " + path + ": " + text);
            }
            return new JSONObject(text);
        }
    }

    /** Rows of a class that match a where clause, read over REST. */
    public static JSONArray rows(String className, JSONObject where) throws Exception {
        // The where clause is URL-encoded JSON; matching rows come back under "results".
        return rest("GET", "/classes/" + className + "?where=" + java.net.URLEncoder.encode(where.toString(), "UTF-8"), null).getJSONArray("results");
    }

    /** Stores a row built from key/value pairs and returns its objectId. */
    public static String seed(String className, Object... keyValues) throws Exception {
        // _User rows go through /users, Parse's sign-up endpoint, so the seeded password works for
        // login.
        String path = className.equals("_User") ? "/users" : "/classes/" + className;
        return rest("POST", path, fields(keyValues)).getString("objectId");
    }

    public static JSONObject fields(Object... keyValues) throws Exception {
        JSONObject body = new JSONObject();
        // Pairs alternate key, value; an odd count throws on the last key, and a non-String key
        // throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        return body;
    }

    public static JSONObject pointer(String className, String objectId) throws Exception {
        // Parse's pointer form: {"__type": "Pointer", "className": ..., "objectId": ...}.
        return fields("__type", "Pointer", "className", className, "objectId", objectId);
    }

    public static JSONArray array(Object... values) {
        JSONArray array = new JSONArray();
        for (Object value : values) {
            array.put(value);
        }
        return array;
    }

    /** A name no other test uses, so tests share one database without seeing each other's rows. */
    public static String unique(String prefix) {
        // Adds 8 hex characters of a random UUID, e.g. unique("res") gives "res" plus 8
        // characters; collisions are unlikely but not ruled out.
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /** Seeds a user with password "secret" and the given fields; returns its objectId. */
    public static String seedUser(String username, Object... keyValues) throws Exception {
        Object[] all = new Object[keyValues.length + 4];
        all[0] = "username";
        all[1] = username;
        all[2] = "password";
        all[3] = "secret";
        // The credentials come first; a later pair with the same key replaces them, since
        // JSONObject.put overwrites.
        System.arraycopy(keyValues, 0, all, 4, keyValues.length);
        return seed("_User", all);
    }

    /** Logs out whoever is signed in, as the app's logout does, then logs the user in as login does. */
    public static ParseUser signIn(String username) {
        // Follows the app's order: logout, then login, then setParseUserOnLogin.
        if (ParseUser.getCurrentUser() != null) {
            final boolean[] out = new boolean[1];
            ParseHelper.logoutParseUser(e -> out[0] = true);
            idleUntil(() -> out[0]);
        }
        final ParseUser[] user = new ParseUser[1];
        final ParseException[] error = new ParseException[1];
        final boolean[] done = new boolean[1];
        ParseUser.logInInBackground(username, "secret", (u, e) -> {
            user[0] = u;
            error[0] = e;
            done[0] = true;
        });
        idleUntil(() -> done[0]);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        // Runs the app's own post-login step so the app's state matches a login made on screen.
        ParseHelper.setParseUserOnLogin(user[0]);
        return user[0];
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // A wall-clock deadline, so a slow or absent backend fails with the timeout message
        // instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Parse delivers its callbacks on the main looper, which runs here only when idled.
            shadowOf(Looper.getMainLooper()).idle();
            // Lets the threads doing the network work make progress between passes.
            Thread.yield();
        }
        // Checked once more after the loop, so a condition met on the last pass still passes.
        assertTrue("timed out waiting for the backend", condition.getAsBoolean());
    }

    /** Moves a row's creation time back, which the REST API does not allow. */
    public static void backdate(String className, String objectId, int days) throws Exception {
        try (Connection db = DriverManager.getConnection(DATABASE, "postgres", "");
             PreparedStatement update = db.prepareStatement("UPDATE \"" + className + "\" SET \"createdAt\" = ? WHERE \"objectId\" = ?")) {
            // Days back from now in milliseconds, e.g. 2 days = 172,800,000 ms; 24L keeps the
            // product in long so large day counts don't overflow int.
            update.setTimestamp(1, new Timestamp(System.currentTimeMillis() - days * 24L * 3600 * 1000));
            update.setString(2, objectId);
            update.executeUpdate();
        }
    }
}
