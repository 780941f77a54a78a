package com.talronia.dormakaba;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.callback.ResultCallback;
import com.telmerex.mobile.sdk.model.SdkStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The app's way to the mobile-access SDK: the resident's digital key. It registers his wallet,
 * syncs his key and opens the door over Bluetooth, and tells the app through preferences and local
 * broadcasts: "kabaRegistered"/"completeRegisterWallet" = "yes" once the wallet is registered;
 * "digitalKeyDeployed"/"deployedDigitalKey" = "yes" and KEY_GENERATED_ACTION (extra
 * sendBroadcastAfterDigitalKeyIsGenerated = "done", or "failed") after a sync; and
 * GeneralHelper.DOOR_UNLOCKED_ACTION (extra sendBroadcastAfterTheDoorIsUnlocked = "unlocked") when a
 * lock opened. Results arrive only while its listeners are registered (from construction on).
 */
public class Dormakaba {
    public static final String KEY_GENERATED_ACTION = "send-broadcast-after-digital-key-is-generated";
    /** How long the phone offers the key to a lock after a tap. */
    static final long UNLOCK_WINDOW_MS = 10000;
    private static final String TAG = "Dormakaba";

    private final Context context;
    private final TelmerexMobileSdkManager sdk;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AlertDialog> dialogs = new ArrayList<>();
    private boolean listening = true;
    private boolean syncAwaitsRegistration;

    public Dormakaba(Context context) {
        this.context = context;
        sdk = new TelmerexMobileSdkManager(context);
    }

    public void initSdk() throws TelmerexMobileSdkException {
        sdk.start(context.getString(R.string.access_backend_url));
    }

    public TelmerexMobileSdkManager getTelmerexMobileSdkManager() {
        return sdk;
    }

    /** Blocking, off the main thread: registers the wallet and runs a sync asked for meanwhile. */
    public String registerWallet(String publicSEId, String token) {
        try {
            sdk.registerWallet(publicSEId, token);
        } catch (TelmerexMobileSdkException e) {
            Log.e(TAG, "wallet not registered", e);
            return "not registered: " + e.getMessage();
        }
        context.getSharedPreferences("kabaRegistered", Context.MODE_PRIVATE).edit().putString("completeRegisterWallet", "yes").apply();
        main.post(() -> {
            if (syncAwaitsRegistration) {
                synchronization();
            }
        });
        return "registered";
    }

    /** Syncs the key; before the wallet is registered, the sync waits for the registration. */
    public void synchronization() {
        syncAwaitsRegistration = !sdk.isRegistered();
        if (syncAwaitsRegistration) {
            return;
        }
        try {
            sdk.synchronize(new ResultCallback() {
                @Override
                public void onResult(SdkStatus status) {
                    keySynchronized(status);
                }

                @Override
                public void onRetry() {
                }
            });
        } catch (TelmerexMobileSdkException e) {
            Log.e(TAG, "no sync", e);
        }
    }

    private void keySynchronized(SdkStatus status) {
        boolean deployed = false;
        try {
            deployed = status.isOk() && !sdk.getFiles().isEmpty();
        } catch (TelmerexMobileSdkException e) {
            Log.e(TAG, "no key", e);
        }
        if (!listening) {
            return;
        }
        if (deployed) {
            context.getSharedPreferences("digitalKeyDeployed", Context.MODE_PRIVATE).edit().putString("deployedDigitalKey", "yes").apply();
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(KEY_GENERATED_ACTION)
                .putExtra("sendBroadcastAfterDigitalKeyIsGenerated", deployed ? "done" : "failed"));
    }

    /**
     * Offers the key to a lock over Bluetooth for the unlock window, timed on the timer; the dialog
     * closes when the window ends, or at once when the key cannot be offered.
     */
    public void triggerDigitalCard(Timer timer, final AlertDialog dialog) {
        dialogs.add(dialog);
        try {
            sdk.triggerDoor(() -> main.post(this::doorOpened));
        } catch (TelmerexMobileSdkException e) {
            Log.e(TAG, "no trigger", e);
            main.post(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            return;
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                main.post(() -> {
                    sdk.stopTrigger();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
            }
        }, UNLOCK_WINDOW_MS);
    }

    private void doorOpened() {
        sdk.stopTrigger();
        if (listening) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(GeneralHelper.DOOR_UNLOCKED_ACTION)
                    .putExtra("sendBroadcastAfterTheDoorIsUnlocked", "unlocked"));
        }
    }

    public void registerListeners() {
        listening = true;
    }

    public void unregisterListeners() {
        listening = false;
    }

    public void closeAllDialogs() {
        for (AlertDialog dialog : dialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }
}
