/*
 * Handles the string result of a Parse cloud function. On success with a non-empty URL, it adds
 * the URL to the supplied intent as an extra and starts that activity. An error is only logged.
 */
package com.talronia;

import android.content.Intent;
import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

class ManagerSmartSsoCallback implements FunctionCallback<String> {

    final Intent intent;
    final NewMenuActivity activity;

    ManagerSmartSsoCallback(NewMenuActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void done(String url, ParseException e) {
        if (e == null) {
            // A null or empty URL with no error starts nothing and logs nothing.
            if (url != null && url.length() > 0) {
                Log.d("managerSmartSSOURL", url);
                intent.putExtra("managerSmartSSOURL", url);
                activity.startActivity(intent);
            }
        } else {
            Log.e("managerSmartSSOError", e.getMessage());
        }
    }
}
