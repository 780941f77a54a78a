package com.telmerex.mobile.sdk.transport;

import android.os.AsyncTask;

import com.telmerex.mobile.sdk.connect.exchange.callback.SyncCallback;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one backend call off the main thread: POSTs the JSON body (second parameter) to the
 * client's URL resolved with the path (first parameter), and hands the answer to the callback on
 * the main thread.
 */
public class RequestTask extends AsyncTask<Object, Void, BackendResponse<JSONObject>> {
	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	private final BackendClient client;
	private final SyncCallback callback;

	public RequestTask(BackendClient client, SyncCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	/** Also called directly by a caller that is off the main thread already and waits for the answer. */
	@Override
	public BackendResponse<JSONObject> doInBackground(Object... params) {
		try {
			// params[0] is resolved against the client URL, so a relative path keeps its base;
			// params[1] is sent as its toString, which must be JSON text.
			Request request = new Request.Builder().url(HttpUrl.get(client.getUrl()).resolve((String) params[0]))
					.post(RequestBody.create(JSON, params[1].toString())).build();
			// The try-with-resources closes the response and frees its connection even when
			// reading or parsing fails.
			try (Response response = client.getHttpClient().newCall(client.addAuthHeader(request)).execute()) {
				// The whole body is read as text here; an empty body fails the JSON parse below.
				String body = response.body().string();
				try {
					return new BackendResponse<>(response.code(), new JSONObject(body), null);
				} catch (JSONException e) {
					// an error answer may have no JSON body; a successful one must
					return new BackendResponse<>(response.code(), null, response.isSuccessful() ? e : null);
				}
			}
		} catch (Exception e) {
			// Any failure on the way, including a bad URL or a dropped connection, becomes code 0
			// and a null body, which ErrorConverter turns into a status.
			return new BackendResponse<>(0, null, e);
		}
	}

	/**
	 * Runs on the main thread after a task run; a direct doInBackground call never gets here, so
	 * that caller handles the answer itself.
	 */
	@Override
	protected void onPostExecute(BackendResponse<JSONObject> response) {
		callback.onResponse(response);
	}
}
