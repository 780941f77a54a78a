package com.telmerex.mobile.sdk.connect.exchange;

import com.telmerex.mobile.sdk.model.SdkStatus;
import com.telmerex.mobile.sdk.model.WrappedError;

/**
 * A failed exchange with the backend, with the status to report.
 */
public class SyncException extends WrappedError {
	public SyncException(SdkStatus status) {
		// Carries the status up to wherever the failure is reported.
		super(status);
	}
}
