package com.telmerex.mobile.sdk.connect.exchange.callback;

import com.telmerex.mobile.sdk.transport.BackendResponse;

import org.json.JSONObject;

/**
 * Receives the backend's answer to a request, on the main thread.
 */
public interface SyncCallback {
	/**
	 * Called on the main thread, so any further network work has to move off it.
	 */
	void onResponse(BackendResponse<JSONObject> response);
}
