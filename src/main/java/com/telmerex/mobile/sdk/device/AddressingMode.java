/*
 * Declares three addressing modes, each carrying an integer code that toString turns into a
 * readable label.
 */
package com.telmerex.mobile.sdk.device;

/**
 * Represents the different addressing modes.
 */
public enum AddressingMode {
    Unknown(0),
    ProjectIdMode(1),
    MobileAppIdMode(2);

    private int code;

    AddressingMode(int code) {
        this.code = code;
    }

    /**
     * The label comes from the numeric code, not the constant name, so ProjectIdMode prints as
     * "Addressing Mode Project Id".
     */
    public String toString() {
        switch (code) {
            case 0:
                return "Unknown";

            case 1:
                return "Addressing Mode Project Id";

            case 2:
                return "Addressing Mode Mobile App Id";

            default:
                return "Unknown Addressing Mode";
        }
    }
}
