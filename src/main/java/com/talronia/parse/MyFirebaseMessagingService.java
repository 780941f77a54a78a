/*
 * Handles Firebase Cloud Messaging for the app. Data messages are expected to carry a JSON string
 * under the "data" key. That JSON's "category" selects the action: post a system notification and
 * refresh any open message, news, event or post screen through their static instance fields, or
 * refresh a smart-home door, thermostat, room or device view. The JSON's "alert" text serves both
 * as the notification body and as the command word for the device categories. Each new FCM token
 * is sent, together with the current Parse installation's object ID, to the "setDeviceToken" Parse
 * Cloud function. Notifications go through a single channel, which is created on demand on Android
 * O and later.
 */
package com.talronia.parse;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.talronia.NewMenuActivity;
import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.helpers.AndroidVersionHelper;
import com.talronia.individual_apartment.Packages.admin.ResidentCheckOutPackageQueryActivity;
import com.talronia.individual_apartment.general_user.NewEventActivity;
import com.talronia.individual_apartment.general_user.NewMessageActivity;
import com.talronia.individual_apartment.general_user.NewNewsActivity;
import com.talronia.multi_apartment.NewAllPostsActivity;
import com.talronia.smartHome.SpecificRoomActivity;
import com.talronia.smartHome.fragment.NewDoorFragment;
import com.talronia.smartHome.fragment.NewRoomFragment;
import com.talronia.smartHome.fragment.NewThermostatFragment;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.parse.ParseCloud;
import com.parse.ParseInstallation;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The builder and the channel registration share this ID, so notifications are posted into the
     * channel that createNotificationChannel registers.
     */
    private static final String CHANNEL_ID = "channel1";
    public static final String TAG = "HelloWorldToken";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());

                if (remoteMessage.getData().size() > 0) {
                    Log.d("HelloOne", "Message data payload: " + remoteMessage.getData());
                    Log.d("HelloOne", "Message data payloadOne: " + remoteMessage.getData().get("data"));

                    // The whole app payload is nested as a JSON string inside the single "data"
                    // entry of the FCM data map.
                    String info = remoteMessage.getData().get("data");
                    Log.d("mydataJSON",info);

                    try {
                        JSONObject jObject = new JSONObject(info);

                        // A payload without "category" makes this get throw a JSONException. It is
                        // caught below, so the message produces no notification and no refresh.
                        Log.d("mydataJSON1", jObject.get("category").toString());

                        String message = "";
                        // A missing "alert" leaves an empty message. The notification then has an
                        // empty body, a lock message falls through to doorlockStateChange, and a
                        // thermostat message skips its refresh.
                        if (!jObject.has("alert")){
                            message = "";
                        } else {
                            message = jObject.get("alert").toString();
                        }
                        String actionCategory = jObject.get("category").toString();
                        // The title is always the app name; only the body comes from the payload.
                        String title = getResources().getString(R.string.app_name); // app name
                        Random rand = new Random();
                        // A fresh random ID is used for each notification so that a new one
                        // normally adds an entry instead of replacing the previous one.
                        int n = rand.nextInt();

                        // Categories not listed here, and "lightGroup", produce neither a
                        // notification nor a refresh.
                        switch (actionCategory){
                            case "packageNoti":
                                getMyNotificationManagerCompat().notify(n, getMyNotification(title,message).build());
                                // Each screen exposes a static reference to its current instance;
                                // a null reference means that screen is not open, and it is
                                // skipped.
                                if(NewMessageActivity.mNewMessageActivity != null) {
                                    NewMessageActivity.mNewMessageActivity.onRefreshData();
                                }

                                if (NewMenuActivity.mNewMenuActivity != null)
                                NewMenuActivity.mNewMenuActivity.onRefreshData();
                            break;

                            // Delivery updates post no notification; they only reload the package
                            // check-out screen if it is open.
                            case "delivery":
                                if(ResidentCheckOutPackageQueryActivity.mResidentCheckOutPackageQueryActivity != null) {
                                    ResidentCheckOutPackageQueryActivity.mResidentCheckOutPackageQueryActivity.loadDataInBackground();
                                }
                            break;

                            // Both capitalizations are accepted and handled identically.
                            case "Message":
                            case "message":
                                getMyNotificationManagerCompat().notify(n, getMyNotification(title,message).build());
                                if(NewMessageActivity.mNewMessageActivity != null) {
                                    NewMessageActivity.mNewMessageActivity.onRefreshData();
                                }

                                if (NewMenuActivity.mNewMenuActivity != null)
                                NewMenuActivity.mNewMenuActivity.onRefreshData();

                                if (NewAllPostsActivity.mNewAllPostsActivity != null)
                                NewAllPostsActivity.mNewAllPostsActivity.onRefreshData();
                            break;

                            case "news":
                                getMyNotificationManagerCompat().notify(n, getMyNotification(title,message).build());

                                if(NewNewsActivity.mNewNewsActivity != null) {
                                    NewNewsActivity.mNewNewsActivity.onRefreshData();
                                }

                                if (NewMenuActivity.mNewMenuActivity != null)
                                NewMenuActivity.mNewMenuActivity.onRefreshData();

                                if (NewAllPostsActivity.mNewAllPostsActivity != null)
                                NewAllPostsActivity.mNewAllPostsActivity.onRefreshData();
                            break;

                            case "events":
                                getMyNotificationManagerCompat().notify(n, getMyNotification(title,message).build());

                                if(NewEventActivity.mNewEventActivity != null){
                                    NewEventActivity.mNewEventActivity.getNewEventData();
                                }
                                if (NewMenuActivity.mNewMenuActivity != null)
                                    NewMenuActivity.mNewMenuActivity.onRefreshData();

                                if (NewAllPostsActivity.mNewAllPostsActivity != null)
                                    NewAllPostsActivity.mNewAllPostsActivity.onRefreshData();
                            break;

                            case "lock":
                                if(NewDoorFragment.Companion.getMNewDoorFragment() != null){
                                    // "locked" and "unlocked", in any letter case, are passed
                                    // through as the new state; any other text, including an empty
                                    // one, triggers doorlockStateChange instead.
                                    if(message.equalsIgnoreCase("locked")){
                                        NewDoorFragment.Companion.getMNewDoorFragment().updateStateOfDoorLock(message);

                                    }else if(message.equalsIgnoreCase("unlocked")){
                                        NewDoorFragment.Companion.getMNewDoorFragment().updateStateOfDoorLock(message);
                                    }else{
                                        NewDoorFragment.Companion.getMNewDoorFragment().doorlockStateChange();
                                    }
                                }
                            break;
                            case "thermostat":
                                try {
                                    // This blocks the message-handling thread for two seconds
                                    // before the thermostat refresh. If the sleep is interrupted,
                                    // the catch below skips the refresh altogether.
                                    Thread.sleep(2000);

                                    if(!message.equalsIgnoreCase("")){
                                        if(NewThermostatFragment.Companion.getMNewThermostatFragment() != null)
                                        NewThermostatFragment.Companion.getMNewThermostatFragment().updateThemostatData();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;

                            case "light":
                                // Light, socket and fan messages only cause a refresh when the
                                // alert text is "update" in any letter case; other text is
                                // ignored.
                                if(message.equalsIgnoreCase("update")) {
                                    if(NewRoomFragment.Companion.getMNewRoomFragment() != null)
                                        NewRoomFragment.Companion.getMNewRoomFragment().newGetDataWhenPushNotificationIsReceived(message);

                                    if (SpecificRoomActivity.Companion.getSpecificRoomActivity() != null)
                                        SpecificRoomActivity.Companion.getSpecificRoomActivity().refreshSpecificRoomLightData();
                                }
                                break;

                            case "socket":
                                if(message.equalsIgnoreCase("update")) {
                                    if (SpecificRoomActivity.Companion.getSpecificRoomActivity() != null) {
                                        SpecificRoomActivity.Companion.getSpecificRoomActivity().refreshSpecificRoomSocketData();
                                    }
                                }
                                break;

                            case "fan":
                                if(message.equalsIgnoreCase("update")) {
                                    if (SpecificRoomActivity.Companion.getSpecificRoomActivity() != null) {
                                        SpecificRoomActivity.Companion.getSpecificRoomActivity().refreshSpecificRoomFanData();
                                    }
                                }
                                break;

                            case "lightGroup":
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Only the body of a notification payload is logged here; displayed notifications come
            // solely from the data-payload branch above.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("mynewtoken",s);

        // The token is paired with the current Parse installation's object ID, so the cloud
        // function can attach it to that installation.
        insertDeviceTokenToIntoParse(s, ParseInstallation.getCurrentInstallation().getObjectId());

    }

    private void insertDeviceTokenToIntoParse(String token, String installationId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceToken", token);
        params.put("installationId", installationId);

        // No callback is passed, so neither the result nor any failure of the cloud call is
        // observed here.
        ParseCloud.callFunctionInBackground("setDeviceToken",params);
    }

    protected NotificationCompat.Builder getMyNotification(String title,String text) {

        // Channel IDs are ignored below Android O, so the same builder works on every version.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,CHANNEL_ID);

        Intent intent = new Intent(this, NewSplashActivity.class);
        // Tapping the notification clears the app's existing task and starts fresh from the splash
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 and flags 0 mean every notification resolves to the same PendingIntent,
        // which is harmless because they all open the same screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        builder.setSmallIcon(getSmallIconId())
                .setLargeIcon(getLargeIcon(this))
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text))
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // The channel is registered before the caller posts the built notification, so on Android
        // O and later it already exists at notify time.
        createNotificationChannel();

        return builder;
    }

    protected NotificationManagerCompat getMyNotificationManagerCompat() {
        return NotificationManagerCompat.from(this);
    }

    protected int getSmallIconId() {
        // Uses the silhouette drawable when the helper reports a post-Lollipop device, and the
        // full app icon otherwise.
        return AndroidVersionHelper.isPostLollipop(false) ? R.drawable.app_silhouette : R.drawable.app_icon;
    }

    protected Bitmap getLargeIcon(Context context) {
        // The app icon is decoded again for every notification.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "myNotiChannel";
            String description = "myNotiDescription";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Re-creating a channel that already exists with this ID does not make a second
            // channel, so calling this for every notification is fine.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
