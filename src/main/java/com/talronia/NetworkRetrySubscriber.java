/*
 * Reacts to the result of a network retry on the menu screen. Any value other than
 * "parseException" (compared ignoring case) restarts the app: it schedules the splash screen
 * through the alarm service, finishes the activity and ends the process. "parseException" instead
 * keeps the network-problem panel visible and brings the retry button back.
 */
package com.talronia;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import rx.Subscriber;

class NetworkRetrySubscriber extends Subscriber<String> {

    final NewMenuActivity menu;

    NetworkRetrySubscriber(NewMenuActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String s) {
        if (!s.equalsIgnoreCase("parseException")) {
            menu.binding.networkProblemLayout.setVisibility(View.VISIBLE);
            // Schedule a relaunch of the splash screen, then kill the process
            Intent mStartActivity = new Intent(menu, NewSplashActivity.class);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 with FLAG_ONE_SHOT lets the pending intent be sent only once.
            int mPendingIntentId = 0;
            PendingIntent mPendingIntent = PendingIntent.getActivity(menu.getBaseContext(),
                    mPendingIntentId, mStartActivity,
                    PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) menu.getBaseContext().getSystemService(Context.ALARM_SERVICE);
            // The wall-clock alarm fires 100 ms from now. Because the system holds the alarm, it
            // still fires after System.exit below, so the splash screen opens in a new process.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
            menu.finish();
            System.exit(2);
        } else {
            menu.binding.networkProblemLayout.setVisibility(View.VISIBLE);
            // Swaps the progress bar back for the retry button so the user can try again.
            menu.binding.retryProgressbar.setVisibility(View.GONE);
            menu.binding.retryButton.setVisibility(View.VISIBLE);
        }
    }
}
