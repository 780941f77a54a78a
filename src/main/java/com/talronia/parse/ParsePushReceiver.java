/*
 * Handles Parse push notifications: opening one starts the app at its splash screen with the
 * push's extras, and the notification icons come from app drawables.
 */
package com.talronia.parse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.helpers.AndroidVersionHelper;
import com.parse.ParsePushBroadcastReceiver;

public class ParsePushReceiver extends ParsePushBroadcastReceiver {
    @Override
    public void onPushOpen(Context context, Intent intent) {
        Intent i = new Intent(context, NewSplashActivity.class);
        // The push's extras are copied so the splash screen can read the payload.
        if (intent != null && intent.getExtras() != null)
            i.putExtras(intent.getExtras());

        // NEW_TASK is required because the activity is started from a receiver context, not from
        // an activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected int getSmallIconId(Context context, Intent intent) {
        // Newer releases get the silhouette small icon, older ones the full app icon.
        return AndroidVersionHelper.isPostLollipop(false) ? R.drawable.app_silhouette :
                R.drawable.app_icon;
    }

    @Override
    protected Bitmap getLargeIcon(Context context, Intent intent) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
    }

    @Override
    protected void onPushReceive(Context context, Intent intent) {
        super.onPushReceive(context, intent);
    }

}
