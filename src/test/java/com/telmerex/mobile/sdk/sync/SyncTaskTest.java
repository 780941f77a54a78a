/*
 * Runs SyncTask as the SDK does, against the access backend at R.string.access_backend_url.
 * issue() posts files for the wallet the way the issuing side would. task() builds a SyncTask over
 * a BackendClient, an SeDataCodec and this test's FileStore. sync() starts the task with the
 * stored files and pumps the main looper until the ResultCallback reports a status. Each test uses
 * a new random wallet id, so the backend starts with no record of it, which the first case of
 * failuresReportTheirStatus relies on.
 */
package com.telmerex.mobile.sdk.sync;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.talronia.R;
import com.telmerex.mobile.sdk.TestFiles;
import com.telmerex.mobile.sdk.callback.ResultCallback;
import com.telmerex.mobile.sdk.connect.ErrorLogger;
import com.telmerex.mobile.sdk.model.SdkStatus;
import com.telmerex.mobile.sdk.storage.DatabaseStorage;
import com.telmerex.mobile.sdk.storage.FileStore;
import com.telmerex.mobile.sdk.storage.SeDataCodec;
import com.telmerex.mobile.sdk.storage.file.StorageFile;
import com.telmerex.mobile.sdk.transport.BackendClient;
import com.telmerex.mobile.sdk.transport.BackendResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sync as the SDK runs it: SyncTask through BackendClient and RequestTask against the access
 * backend stand-in (stubs/access-backend) at the configured URL, storing into a FileStore.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTaskTest {
	/**
	 * issue() registers the wallet with this secret, so a task built with another secret gets HTTP
	 * 401.
	 */
	private static final String SECRET = "wallet-secret";

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<SdkStatus> results = new ArrayList<>();
	/**
	 * Statuses go into results, which sync() clears before each run. Retries only increment a
	 * counter, which the tests reset by hand.
	 */
	private final ResultCallback callback = new ResultCallback() {
		@Override
		public void onResult(SdkStatus status) {
			results.add(status);
		}

		@Override
		public void onRetry() {
			retries++;
		}
	};
	private int retries;
	private String wallet;
	private FileStore store;

	@Before
	public void openStore() throws Exception {
		wallet = UUID.randomUUID().toString();
		final DatabaseStorage storage = new DatabaseStorage(context, "files.db", 1, "files");
		storage.open(wallet, context);
		store = new FileStore(storage);
	}

	/** The vendor's side: issues files to the wallet at the stand-in. */
	private void issue(int pendingSyncs, JSONObject... files) throws Exception {
		final JSONObject request = new JSONObject().put("mobileAppInstanceId", wallet).put("secret", SECRET)
				.put("pendingSyncs", pendingSyncs).put("files", new JSONArray(java.util.Arrays.asList(files)));
		final HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.access_backend_url) + "issue").openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request.toString().getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, connection.getResponseCode());
	}

	private SyncTask task(String url, String secret) throws Exception {
		// The same secret is given to both the BackendClient and the SeDataCodec.
		return new SyncTask(new ErrorLogger(), new BackendClient(url, wallet, secret, false, null), callback,
				new SeDataCodec(secret), store);
	}

	private SdkStatus sync(SyncTask task, boolean force) throws Exception {
		results.clear();
		task.start(wallet, force, store.loadAll());
		// Idling advances Robolectric's clock 100 ms at a time, which drives the retry delays. The
		// 5 ms real sleep gives the HTTP threads time to run, and after 20 s of real time the loop
		// gives up.
		final long end = System.currentTimeMillis() + 20000;
		while (results.isEmpty() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(5);
		}
		// Exactly one status is expected for each run.
		assertEquals(1, results.size());
		return results.get(0);
	}

	/**
	 * Looks up the file with project 4242 and a twelve-byte id whose last byte is n, then reads
	 * its whole length.
	 */
	private byte[] data(int n) throws Exception {
		final byte[] fileId = new byte[12];
		fileId[11] = (byte) n;
		final StorageFile file = store.load(new com.telmerex.mobile.sdk.model.FileId(4242, fileId));
		return file.readData(0, (int) file.getFileLength());
	}

	@Test
	public void syncStoresTheFilesTheBackendIssues() throws Exception {
		issue(0, TestFiles.record(1, "01010101010101010101010101010101"), TestFiles.record(2, "02"),
				TestFiles.record(3, "03"));
		final SyncTask task = task(context.getString(R.string.access_backend_url), SECRET);
		// three files take a SYNCHRONIZE_META and two pages, each chained with its encrypted seData
		assertTrue(sync(task, true).isOk());
		assertEquals(3, store.loadAll().size());
		// Record 1 was issued with 16 bytes of data, and records 2 and 3 with one byte each.
		assertEquals(16, data(1).length);

		// a changed file is sent again, the rest are up to date
		issue(0, TestFiles.record(1, "11111111111111111111111111111111"));
		// Without force, the run still picks up the reissued record 1 and replaces its data.
		assertTrue(sync(task, false).isOk());
		assertArrayEquals(new byte[] { 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11,
				0x11, 0x11, 0x11, 0x11 }, data(1));
		assertEquals(0, retries);
	}

	@Test
	public void nopIsRetriedThreeTimesAfterGrowingDelays() throws Exception {
		final SyncTask task = task(context.getString(R.string.access_backend_url), SECRET);
		// Six NOPs: the first run spends four of them (the request and three retries) and ends OK
		// with nothing stored. The second run spends the remaining two, so its third request gets
		// the file.
		issue(6, TestFiles.record(1, "01"));
		final long started = SystemClock.uptimeMillis();
		assertTrue(sync(task, false).isOk());
		assertEquals(3, retries);
		// The three retry delays add up to 500 + 1000 + 2000 = 3500 ms of looper time.
		assertTrue(SystemClock.uptimeMillis() - started >= 500 + 1000 + 2000);
		assertEquals(0, store.loadAll().size());

		// two NOPs left: the files come after the second retry
		retries = 0;
		assertTrue(sync(task, false).isOk());
		assertEquals(2, retries);
		assertEquals(1, store.loadAll().size());
	}

	@Test
	public void failuresReportTheirStatus() throws Exception {
		final String url = context.getString(R.string.access_backend_url);
		SdkStatus status = sync(task(url, SECRET), false);
		assertEquals(SdkStatus.StatusCode.BACKEND_REMOTE_ERROR, status.getCode());
		assertEquals(10, status.getReason().getCode()); // unknown wallet

		issue(0);
		status = sync(task(url, "wrong"), false);
		assertEquals(SdkStatus.StatusCode.BACKEND_HTTP_ERROR, status.getCode());
		assertEquals(401, status.getReason().getCode());

		// Nothing listens on port 1, so the connection fails before any HTTP status.
		status = sync(task("http://127.0.0.1:1/", SECRET), false);
		assertEquals(SdkStatus.StatusCode.BACKEND_HTTP_ERROR, status.getCode());
		assertEquals(30, status.getReason().getCode()); // HTTP_NETWORK_PROBLEM

		// answers the stand-in never gives, handed to the task as RequestTask would
		final SyncTask task = task(url, SECRET);
		final Object[][] answers = {
				{ new JSONObject().put("operation", "REBOOT"), 20 },
				{ new JSONObject().put("files", new JSONArray()), 21 },
				{ new JSONObject().put("operation", "DONE").put("files", new JSONArray().put(TestFiles.record(1, "00").put("keyRO", "00"))), 21 } };
		for (Object[] answer : answers) {
			results.clear();
			// results.get(0) is read without idling, so the status must be reported during
			// onResponse itself.
			task.onResponse(new BackendResponse<>(200, (JSONObject) answer[0], null));
			assertEquals(SdkStatus.StatusCode.BACKEND_ERROR, results.get(0).getCode());
			assertEquals(answer[1], results.get(0).getReason().getCode());
		}
		// Even the DONE answer with a file leaves the store empty.
		assertEquals(Collections.emptyList(), store.loadAll());
	}
}
