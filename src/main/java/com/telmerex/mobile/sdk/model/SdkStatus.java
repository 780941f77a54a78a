/*
 * Pairs a StatusCode with an ErrorDetail to report the outcome of an SDK call. The no-argument
 * constructor gives OK with an empty detail, and fromJson rebuilds a status from its numeric code
 * and nested reason object.
 */
package com.telmerex.mobile.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkStatus {
    private StatusCode code;
    private ErrorDetail reason;

    public SdkStatus() {
        this.code = StatusCode.OK;
        this.reason = new ErrorDetail();
    }

    public SdkStatus(StatusCode code, ErrorDetail reason) {
        this.code = code;
        this.reason = reason;
    }

    public StatusCode getCode() {
        return code;
    }

    public ErrorDetail getReason() {
        return reason;
    }

    public boolean isOk() {
        return (this.code == StatusCode.OK);
    }

    /**
     * Both "code" and "reason" are required, since getInt and getJSONObject throw JSONException
     * when a key is missing; an unrecognised code becomes GENERAL_ERROR.
     */
    public static SdkStatus fromJson(JSONObject source) throws JSONException {
        int jCode = source.getInt("code");
        ErrorDetail jReason = ErrorDetail.fromJson(source.getJSONObject("reason"));
        return new SdkStatus(StatusCode.fromCode(jCode), jReason);
    }

    @Override
    public String toString() {
        return "Sdk Status (code: " + code + ", reason: " + reason + ")";
    }

    public enum  StatusCode {
        OK(0),
        GENERAL_ERROR(1),
        CORE_ERROR(20),                    // no mapping to internal, used for internal error from core modules
        BACKEND_ERROR(30),                 // no mapping to internal, used for internal backend error not related to remote and http
        BACKEND_REMOTE_ERROR(31),
        BACKEND_HTTP_ERROR(32),
        PLUGIN_ERROR(60);

        private int code;

        private StatusCode(int code){
            this.code = code;
        }

        public int getCode(){
            return this.code;
        }

        /**
         * Reverse of getCode; a number without a constant, e.g. 2 or 99, maps to GENERAL_ERROR, so
         * only the listed codes survive a round trip unchanged.
         */
        static StatusCode fromCode(int code){
            switch (code) {
                case 0: return OK;
                case 1: return GENERAL_ERROR;
                case 20: return CORE_ERROR;
                case 30: return BACKEND_ERROR;
                case 31: return BACKEND_REMOTE_ERROR;
                case 32: return BACKEND_HTTP_ERROR;
                case 60: return PLUGIN_ERROR;
                default: return GENERAL_ERROR;
            }
        }
    }
}
