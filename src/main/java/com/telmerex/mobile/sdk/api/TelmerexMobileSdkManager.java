package com.telmerex.mobile.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason.SdkError;
import com.telmerex.mobile.sdk.callback.ResultCallback;
import com.telmerex.mobile.sdk.connect.ErrorLogger;
import com.telmerex.mobile.sdk.d.a.b.a.BleException;
import com.telmerex.mobile.sdk.d.a.b.a.BlePlugin;
import com.telmerex.mobile.sdk.error.SdkUtils;
import com.telmerex.mobile.sdk.backend.params.FileInfo;
import com.telmerex.mobile.sdk.storage.DatabaseStorage;
import com.telmerex.mobile.sdk.storage.FileStore;
import com.telmerex.mobile.sdk.storage.SeDataCodec;
import com.telmerex.mobile.sdk.storage.file.StorageFile;
import com.telmerex.mobile.sdk.sync.SyncTask;
import com.telmerex.mobile.sdk.transport.BackendClient;
import com.telmerex.mobile.sdk.transport.BackendResponse;
import com.telmerex.mobile.sdk.transport.ErrorConverter;
import com.telmerex.mobile.sdk.transport.RequestTask;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's facade: started with the access backend's URL, it registers the wallet there, keeps the
 * wallet's access files in step with it, opens a lock with them over Bluetooth, and unregisters.
 * The wallet's id and the secret it shares with the backend are kept in the SDK's preferences.
 */
public class TelmerexMobileSdkManager {
    /**
     * isRegistered tests only SECRET, so a stored wallet id without a secret counts as
     * unregistered.
     */
    private static final String WALLET = "walletId";
    private static final String SECRET = "walletSecret";

    private final Context context;
    private final SharedPreferences preferences;
    private final DatabaseStorage storage;
    private final FileStore fileStore;
    private String backendUrl;
    private BlePlugin trigger;

    public TelmerexMobileSdkManager(Context context) {
        // The application context is used so the manager does not hold on to an activity.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("telmerexMobileSdk", Context.MODE_PRIVATE);
        // listFiles opens this store for the stored wallet id before every read.
        storage = new DatabaseStorage(this.context, "telmerex_files.db", 1, "files");
        fileStore = new FileStore(storage);
    }

    public void start(String url) throws TelmerexMobileSdkException {
        // Blank and whitespace-only URLs are refused. Calling start again replaces the URL.
        if (url == null || url.trim().isEmpty()) {
            throw new TelmerexMobileSdkException(SdkError.BACKEND_CONFIGURATION_ERROR, "no backend URL", null);
        }
        backendUrl = url;
    }

    public boolean isRegistered() {
        return preferences.contains(SECRET);
    }

    /**
     * Blocking: registers the wallet with its one-time registration token (as Basic credentials)
     * and the new secret the wallet will sync with.
     */
    public void registerWallet(String walletId, String registrationToken) throws TelmerexMobileSdkException {
        checkStarted();
        // 16 random bytes become a 32-character hex secret.
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        String secret = SdkUtils.toHexString(random);
        try {
            BackendClient client = new BackendClient(backendUrl, walletId, registrationToken, false, null);
            BackendResponse<JSONObject> response = new RequestTask(client, null)
                    .doInBackground("register", new JSONObject().put("mobileAppInstanceId", walletId).put("secret", secret));
            // Only whether this throws matters here. Any failure in the request becomes
            // BACKEND_COMMUNICATION_ERROR.
            ErrorConverter.extractBody(response);
        } catch (Exception e) {
            throw new TelmerexMobileSdkException(SdkError.BACKEND_COMMUNICATION_ERROR, "registration failed", e);
        }
        // Credentials are saved only after the backend accepted them, so a failed registration
        // leaves the earlier state. apply writes asynchronously.
        preferences.edit().putString(WALLET, walletId).putString(SECRET, secret).apply();
    }

    /** Runs a sync on the calling (main) thread's looper and reports its end to the callback. */
    public void synchronize(ResultCallback callback) throws TelmerexMobileSdkException {
        checkStarted();
        String walletId = preferences.getString(WALLET, null);
        // registerWallet writes WALLET and SECRET together and unregister clears both, so walletId
        // is set whenever this check passes.
        String secret = checkRegistered();
        try {
            SyncTask task = new SyncTask(new ErrorLogger(), new BackendClient(backendUrl, walletId, secret, false, null),
                    callback, new SeDataCodec(secret), fileStore);
            // listFiles runs on the calling thread before the sync starts. A store error there
            // also ends up as GENERAL_ERROR.
            task.start(walletId, false, listFiles());
        } catch (Exception e) {
            throw new TelmerexMobileSdkException(SdkError.GENERAL_ERROR, "sync failed", e);
        }
    }

    /** The wallet's access files. */
    public List<StorageFile> getFiles() throws TelmerexMobileSdkException {
        // Needs registration but not start, since files are read from local storage only.
        checkRegistered();
        List<StorageFile> files = new ArrayList<>();
        try {
            for (FileInfo info : listFiles()) {
                files.add(fileStore.load(info.getFileId()));
            }
        } catch (Exception e) {
            throw new TelmerexMobileSdkException(SdkError.GENERAL_ERROR, "files unreadable", e);
        }
        return files;
    }

    /** Offers the wallet's files to a lock over Bluetooth until stopTrigger. */
    public void triggerDoor(BlePlugin.Listener listener) throws TelmerexMobileSdkException {
        // Throws when unregistered or when the store cannot be read, before Bluetooth is touched.
        List<StorageFile> files = getFiles();
        if (files.isEmpty()) {
            throw new TelmerexMobileSdkException(SdkError.FILE_NOT_FOUND, "no access file", null);
        }
        // Only one trigger runs at a time; a running one is stopped first.
        stopTrigger();
        trigger = new BlePlugin(context, files, listener);
        try {
            trigger.start();
        } catch (BleException e) {
            // Dropped so that a later stopTrigger has nothing to stop.
            trigger = null;
            throw new TelmerexMobileSdkException(SdkError.INTERFACE_NOT_REGISTERED, "Bluetooth not ready", e);
        }
    }

    public void stopTrigger() {
        if (trigger != null) {
            trigger.stop();
            trigger = null;
        }
    }

    /** Forgets the wallet: stops Bluetooth, deletes its files and its credentials. */
    public void unregister() {
        // Bluetooth stops before the files it offers are deleted.
        stopTrigger();
        try {
            for (FileInfo info : listFiles()) {
                storage.delete(info.getFileId());
            }
        } catch (Exception e) {
            // a store that cannot be read holds nothing to delete
        }
        // Clears every key, so isRegistered turns false. backendUrl stays, so start is not needed
        // before registering again.
        preferences.edit().clear().apply();
    }

    private List<FileInfo> listFiles() throws Exception {
        // Opened before every read, so the store follows the currently stored wallet id.
        storage.open(preferences.getString(WALLET, ""), context);
        return fileStore.loadAll();
    }

    private void checkStarted() throws TelmerexMobileSdkException {
        // Set only by start. Register and sync check it; the local file calls do not.
        if (backendUrl == null) {
            throw new TelmerexMobileSdkException(SdkError.NOT_STARTED, "start the SDK first", null);
        }
    }

    private String checkRegistered() throws TelmerexMobileSdkException {
        if (!isRegistered()) {
            throw new TelmerexMobileSdkException(SdkError.SDK_NOT_REGISTERED, "register the wallet first", null);
        }
        // Non-null here, because isRegistered has just found the key.
        return preferences.getString(SECRET, null);
    }
}
