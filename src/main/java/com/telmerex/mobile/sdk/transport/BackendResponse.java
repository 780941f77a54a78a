package com.telmerex.mobile.sdk.transport;

/**
 * One answer from the backend: the HTTP code and body, or the failure that kept it from arriving
 * or being read.
 */
public class BackendResponse<T> {
	private final int code;
	private final T body;
	private final Exception error;

	/**
	 * When error is set, code and body carry nothing usable: a failed call has code 0 and a null
	 * body.
	 */
	public BackendResponse(int code, T body, Exception error) {
		this.code = code;
		this.body = body;
		this.error = error;
	}

	public int getCode() {
		return code;
	}

	public T getBody() {
		return body;
	}

	public Exception getError() {
		return error;
	}
}
