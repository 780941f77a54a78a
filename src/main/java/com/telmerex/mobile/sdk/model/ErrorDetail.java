package com.telmerex.mobile.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The code and text of a status; JSON {"code": int, "text": String}. The no-argument form is the
 * empty detail of a success.
 */
public final class ErrorDetail {
    private final int code;
    private final String text;

    public ErrorDetail() {
        this(0, "");
    }

    public ErrorDetail(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public static ErrorDetail fromJson(JSONObject source) throws JSONException {
        // A missing or non-numeric code throws; text is optional.
        return new ErrorDetail(source.getInt("code"), source.optString("text"));
    }

    @Override
    public String toString() {
        return "code: " + code + ", text: " + text;
    }
}
