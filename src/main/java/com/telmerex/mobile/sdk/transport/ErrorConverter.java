package com.telmerex.mobile.sdk.transport;

import com.telmerex.mobile.sdk.backend.params.BackendResultCode;
import com.telmerex.mobile.sdk.connect.exchange.SyncException;
import com.telmerex.mobile.sdk.error.CoreErrorCode;
import com.telmerex.mobile.sdk.error.SdkUtils;
import com.telmerex.mobile.sdk.model.ErrorDetail;
import com.telmerex.mobile.sdk.model.FileParseException;
import com.telmerex.mobile.sdk.model.SdkStatus;
import com.telmerex.mobile.sdk.model.WrappedError;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns failures and refused requests into the status a sync reports.
 */
public final class ErrorConverter {

	/**
	 * An exception that carries a status keeps it; network failures are HTTP errors, unreadable
	 * answers invalid responses, anything else a core error.
	 */
	public static SyncException toSyncException(Exception e) {
		// A status already made elsewhere passes through unchanged rather than being wrapped
		// again.
		if (e instanceof WrappedError) {
			return new SyncException(((WrappedError) e).getStatus());
		}
		// The default for network failures; only the unreadable-answer branch changes it to
		// BACKEND_ERROR.
		SdkStatus.StatusCode status = SdkStatus.StatusCode.BACKEND_HTTP_ERROR;
		BackendResultCode code;
		// SocketTimeoutException and SSLException are both IOExceptions, so they must be tested
		// first or they would report as HTTP_NETWORK_PROBLEM.
		if (e instanceof SocketTimeoutException) {
			code = BackendResultCode.HTTP_TIMEOUT;
		} else if (e instanceof SSLException) {
			code = BackendResultCode.HTTP_SSL_PROBLEM;
		} else if (e instanceof IOException) {
			code = BackendResultCode.HTTP_NETWORK_PROBLEM;
		} else if (e instanceof FileParseException || e instanceof JSONException) {
			status = SdkStatus.StatusCode.BACKEND_ERROR;
			code = BackendResultCode.INVALID_RESPONSE;
		} else {
			return new SyncException(SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, "Error", e));
		}
		return new SyncException(SdkUtils.createError(status, code.getCode(), code.name(), e));
	}

	/**
	 * The body of a successful answer. A refused request is a remote error with the reason the
	 * backend gives, or else an HTTP error with the HTTP code.
	 */
	public static JSONObject extractBody(BackendResponse<JSONObject> response) throws SyncException {
		// A transport failure wins over any code or body the response might hold.
		if (response.getError() != null) {
			throw toSyncException(response.getError());
		}
		JSONObject body = response.getBody();
		// Integer division keeps only the hundreds digit, so only 200 to 299 pass, e.g. 204/100 =
		// 2 passes, while 301/100 = 3 and 404/100 = 4 are refusals.
		if (response.getCode() / 100 != 2) {
			SdkStatus status = new SdkStatus(SdkStatus.StatusCode.BACKEND_HTTP_ERROR,
					new ErrorDetail(response.getCode(), "HTTP error"));
			// Only a JSON object under "reason" counts; a string or missing reason keeps the plain
			// HTTP error.
			if (body != null && body.optJSONObject("reason") != null) {
				// A reason ErrorDetail can't parse leaves the HTTP error status from above in
				// place.
				try {
					status = new SdkStatus(SdkStatus.StatusCode.BACKEND_REMOTE_ERROR, ErrorDetail.fromJson(body.optJSONObject("reason")));
				} catch (JSONException e) {
				}
			}
			throw new SyncException(status);
		}
		return body;
	}
}
