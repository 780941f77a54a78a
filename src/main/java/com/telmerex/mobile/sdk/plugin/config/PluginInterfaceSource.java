/*
 * Names the interface a plugin source comes from, with numeric codes; toString maps each code to a
 * label, UNKNOWN sharing its label with unmatched codes.
 */
package com.telmerex.mobile.sdk.plugin.config;

public enum  PluginInterfaceSource {
    UNKNOWN(0x00),
    BLE(0x01),
    HCE(0x02);

    private PluginInterfaceSource(int code) {
        this.code = code;
    }

    private int code;

    @Override
    public String toString() {
        switch (code) {
            case 0x00: return "Unknown Plugin Interface Source";
            case 0x01: return "Plugin Interface Source Ble";
            case 0x02: return "Plugin Interface Source Hce";
            default: return "Unknown Plugin Interface Source";
        }
    }
}
