/*
 * Builds a mailto intent with recipient, optional copy, subject and body, and starts it through a
 * chooser.
 */
package com.talronia.managers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's e-mail app with a message filled in.
 */
public class EmailManager {

    /** cc may be null. */
    public static void sendEmailViaIntent(Activity activity, String to, String cc, String subject, String body) {
        // SENDTO with a mailto: URI offers only apps that handle e-mail.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        // With a null cc no copy field is added.
        if (cc != null) {
            email.putExtra(Intent.EXTRA_CC, new String[]{cc});
        }
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(email, "Send e-mail"));
    }
}
