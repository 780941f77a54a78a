package com.telmerex.mobile.sdk.connect;

import android.util.Log;

/**
 * Records core errors against the app instance they happened in.
 */
public class ErrorLogger {
	public void logError(String instanceId, Exception error) {
		// The exception itself is passed too, so its stack trace reaches the log with the message.
		Log.e("TELMEREX-SDK", "instance " + instanceId + ": " + error.getMessage(), error);
	}
}
