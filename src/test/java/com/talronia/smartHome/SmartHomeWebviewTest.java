/*
 * Drives the smart-home webview activity under Robolectric through its entry paths. A manager
 * opened with an SSO URL gets that URL loaded directly. A resident opened with an empty URL passes
 * an SMS code step, sets and confirms a PIN, and on a later visit unlocks with that PIN. Helpers
 * build the activity from an intent, read the webview's last loaded URL, type digits into pin
 * boxes, fake the SMS Retriever broadcast and search the view tree for text. Separate tests check
 * SMS code extraction and encrypted PIN storage, while the resident test depends on the shared
 * Parse backend and on SmartUnit.await pumping the main looper.
 */
package com.talronia.smartHome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.goodiebag.pinview.Pinview;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.talronia.ParseBackend;
import com.talronia.R;
import com.talronia.encryptDecrypt.EncryptionDecryption;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.talronia.smartHome.SmartUnit.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmartHomeWebviewTest {

    /**
     * Puts the URL under the "managerSmartSSOURL" extra and runs setup(), so create, start and
     * resume have all run before a test reads the binding.
     */
    private static NewSmartHomeWebviewActivity open(String ssoUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSmartHomeWebviewActivity.class).putExtra("managerSmartSSOURL", ssoUrl);
        return Robolectric.buildActivity(NewSmartHomeWebviewActivity.class, intent).setup().get();
    }

    /**
     * The wrong-PIN step asserts this is null, meaning the webview has loaded nothing yet.
     */
    private static String loaded(NewSmartHomeWebviewActivity activity) {
        return shadowOf(activity.binding.smartHomeWebviewID).getLastLoadedUrl();
    }

    /**
     * Puts one character into each child EditText in order, so "2468" fills boxes 0 to 3; digits
     * must not outnumber the pin view's children.
     */
    private static void type(Pinview pinview, String digits) {
        for (int i = 0; i < digits.length(); i++) ((EditText) pinview.getChildAt(i)).setText(digits.substring(i, i + 1));
    }

    /** The phone network: hands the app the SMS through the SMS Retriever's broadcast. */
    private static void deliverSms(String message) {
        // Builds the broadcast the SMS Retriever sends on success, a SUCCESS status plus the
        // message text, and sends it through the application context rather than the local
        // broadcast manager.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
    }

    /**
     * Depth-first search that is true when any TextView at or below root shows exactly this text;
     * other leaves give false.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aManagerGetsThePortalUrlLoaded() {
        String url = "http://127.0.0.1:1337/smart-home-portal/A1?sso=abc";
        // A non-empty SSO URL is expected to load unchanged, with no code or PIN step.
        assertEquals(url, loaded(open(url)));
    }

    @Test
    public void aLegacyResidentPassesTheSmsCodeSetsAPinAndLaterOpensThePortalWithIt() throws Exception {
        // Up to seven digits from the nanosecond clock keep each run's number distinct in the
        // shared backend, which matters because the SMS row is later looked up by phone.
        String phone = "+1555" + (System.nanoTime() % 10000000);
        // The unit has no thermostat type and empty device lists; "phone" is appended after the
        // default user fields.
        SmartUnit.seedAndSignIn(null, SmartUnit.devices(new JSONArray(), new JSONArray(), new JSONArray()), "phone", phone);
        Context app = RuntimeEnvironment.getApplication();
        // Gives the app's package a signature through the shadow package manager before the
        // activity is opened.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a1b2c")};
        // An empty SSO URL takes the resident path, which starts at step 1 of 3.
        NewSmartHomeWebviewActivity gate = open("");
        assertEquals("Step 1 of 3", gate.binding.steps.getText().toString());

        // Requesting the code makes the backend store an SMSMessage row for this phone; the test
        // polls until exactly one exists, then delivers its text as the SMS.
        gate.binding.requestCodeID.performClick();
        String where = URLEncoder.encode("{\"phone\":\"" + phone + "\"}", "UTF-8");
        // A one-slot array because the lambda cannot assign a local; it keeps the last query
        // result for use after await returns.
        JSONArray[] texts = new JSONArray[1];
        await(() -> (texts[0] = ParseBackend.rest("GET", "/classes/SMSMessage?where=" + where, null).getJSONArray("results")).length() == 1);
        deliverSms(texts[0].getJSONObject(0).getString("message"));
        // cardNext turning enabled is the sign that the code from the SMS was taken in.
        await(gate.binding.cardNext::isEnabled);
        gate.binding.cardNext.performClick();
        await(() -> gate.binding.steps.getText().toString().equals("Step 2 of 3"));
        // Step 2 sets the PIN, a click moves to the confirm box, and matching digits there finish
        // setup and load the portal URL from the app's string resource.
        type(gate.binding.smartHomeSecurityPinviewCustom, "2468");
        gate.binding.cardNext.performClick();
        type(gate.binding.smartHomeSecurityPinviewCustomConfirm, "2468");
        gate.binding.cardNext.performClick();
        String portal = app.getString(R.string.smart_home_portal_url);
        assertEquals(portal, loaded(gate));

        // A second activity for the same signed-in user shows no step text and only the unlock pin
        // view, because a PIN is already stored.
        NewSmartHomeWebviewActivity nextVisit = open("");
        await(() -> nextVisit.binding.steps.getText().toString().isEmpty() && nextVisit.binding.smartHomeSecurityPinviewUnlock.getVisibility() == View.VISIBLE);
        // A wrong PIN shows the mismatch text and loads nothing; the stored PIN then loads the
        // portal.
        type(nextVisit.binding.smartHomeSecurityPinviewUnlock, "1357");
        nextVisit.binding.cardNext.performClick();
        await(() -> shows(nextVisit.binding.getRoot(), "Pin code does not match!"));
        assertNull(loaded(nextVisit));
        type(nextVisit.binding.smartHomeSecurityPinviewUnlock, "2468");
        nextVisit.binding.cardNext.performClick();
        await(() -> portal.equals(loaded(nextVisit)));
    }

    @Test
    public void theSmsCodeIsTheFirstSixDigitsOfTheMessage() {
        // Collects each code the app rebroadcasts locally under "sms-Broadcast-Receiver". Traced:
        // "482913" is taken whole, "1234567" yields its first six digits "123456", and "12345" has
        // only five digits so nothing is sent, giving two entries.
        List<String> codes = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getStringExtra("verificationCode"));
            }
        }, new IntentFilter("sms-Broadcast-Receiver"));
        deliverSms("<#> Your code is 482913\nAbCdEfGhIjK");
        deliverSms("code 1234567");
        deliverSms("no code in 12345 here");
        // Idling the main looper runs the pending receivers before the list is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("482913", "123456"), codes);
    }

    @Test
    public void thePinIsStoredEncryptedAndReadBack() {
        Context app = RuntimeEnvironment.getApplication();
        // Reading a key that was never written gives null.
        assertNull("nothing stored yet", EncryptionDecryption.INSTANCE.decryptData("smartHomePin", app));
        EncryptionDecryption.INSTANCE.encryptData("smartHomePin", "2468", app);
        assertEquals("2468", EncryptionDecryption.INSTANCE.decryptData("smartHomePin", app));
        String stored = app.getSharedPreferences("encryptedValues", Context.MODE_PRIVATE).getString("smartHomePin", "");
        // The stored preference value must not contain the plain PIN.
        assertFalse(stored.contains("2468"));
        // Encrypting the same PIN again must store a different value than the first time.
        EncryptionDecryption.INSTANCE.encryptData("smartHomePin", "2468", app);
        assertNotEquals("a fresh IV each time", stored, app.getSharedPreferences("encryptedValues", Context.MODE_PRIVATE).getString("smartHomePin", ""));
    }
}
