/*
 * Builds file records for the SDK tests: a 12-byte Base64 file id ending in n, a size of half the
 * hex data's length, and KEY under every key and key-hash field.
 */
package com.telmerex.mobile.sdk;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * File records as the access backend sends them (the JSON StorageFile.fromJson reads).
 */
public final class TestFiles {
	public static final String KEY = "00112233445566778899AABBCCDDEEFF";

	public static JSONObject record(int n, String dataHex) throws JSONException {
		final byte[] fileId = new byte[12];
		// n is cast to a byte, so ids stay distinct only for n in 0 to 255.
		fileId[11] = (byte) n;
		final JSONObject record = new JSONObject()
				.put("fileName", new JSONObject().put("projectId", 4242).put("fileId", Base64.encodeToString(fileId, Base64.NO_WRAP)))
				.put("fileSize", dataHex.length() / 2).put("fileType", 1)
				.put("rfInterfaces", new JSONObject().put("hf", true).put("uhf", true))
				.put("keyDeriveInfo", "0A0B0C0D").put("data", dataHex);
		for (String name : new String[] { "keyK2ROHash", "keyK2RWHash", "keyK2WOHash", "keyK2EHash", "keyRO", "keyRW", "keyWO" }) {
			record.put(name, KEY);
		}
		return record;
	}
}
