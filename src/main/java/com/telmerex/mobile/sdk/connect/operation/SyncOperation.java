package com.telmerex.mobile.sdk.connect.operation;

/**
 * What the backend tells the wallet to do next in a sync.
 */
public enum SyncOperation {
	SYNCHRONIZE_META,
	MORE_AVAILABLE,
	NOP,
	DONE
}
