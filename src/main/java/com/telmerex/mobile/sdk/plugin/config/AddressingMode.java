/*
 * Lists the addressing modes with numeric codes; toString returns a readable label picked by the
 * code rather than the constant name.
 */
package com.telmerex.mobile.sdk.plugin.config;

public enum  AddressingMode {
    Unknown(0x00),
    ProjectIdMode(0x01),
    MobileAppIdMode(0x02);

    private AddressingMode(int code) {
        this.code = code;
    }

    private int code;

    @Override
    public String toString() {
        switch (code) {
            case 0x00: return "Unknown";
            case 0x01: return "Addressing Mode Project Id";
            case 0x02: return "Addressing Mode Mobile App Id";
            default: return "Unknown Addressing Mode";
        }
    }
}
