/*
 * Identifies the push service kind by numeric code; fromCode maps 1 and 2 to their constants and 0
 * or any other number to UNKNOWN.
 */
package com.telmerex.mobile.sdk.push.model;

public enum  PushType {
    UNKNOWN(0),
    GCM(1),
    FCM(2);


    private PushType(int code) {
        this.code = code;
    }

    private int code;

    public int getCode(){
        return this.code;
    }

    public static PushType fromCode(int code) {
        switch (code) {
            default:
            case 0:
                return UNKNOWN;
            case 1:
                return GCM;
            case 2:
                return FCM;

        }
    }
}
