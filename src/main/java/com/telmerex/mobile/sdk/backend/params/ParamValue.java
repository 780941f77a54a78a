package com.telmerex.mobile.sdk.backend.params;

import org.json.JSONObject;

/**
 * A typed parameter value: JSON with one of "stringValue", "longValue" or "base64BinaryValue".
 * The getters give null for the types it does not hold.
 */
public class ParamValue {
    private String stringValue;
    private Long longValue;
    private String base64Value;

    public static ParamValue fromJson(JSONObject data) {
        ParamValue value = new ParamValue();
        // has() decides presence, so a key present with an empty string still counts as held.
        value.stringValue = data.has("stringValue") ? data.optString("stringValue") : null;
        // optLong gives 0 for a value that is not a number, so such a key yields 0, not null.
        value.longValue = data.has("longValue") ? data.optLong("longValue") : null;
        value.base64Value = data.has("base64BinaryValue") ? data.optString("base64BinaryValue") : null;
        return value;
    }

    /**
     * True when the value holds something.
     */
    public boolean isValid() {
        return stringValue != null || longValue != null || base64Value != null;
    }

    public String getStringValue() {
        return stringValue;
    }

    public Long getLongValue() {
        return longValue;
    }

    public String getBase64Value() {
        return base64Value;
    }
}
