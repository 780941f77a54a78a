/*
 * Records whether HF and UHF are used, read from JSON and compared by value.
 */
package com.telmerex.mobile.sdk.model;

import org.json.JSONObject;

/**
 * The RF interfaces a file or device uses; JSON {"hf": bool, "uhf": bool}, a missing key is false.
 */
public final class InterfaceInfo {
    private final boolean hf;
    private final boolean uhf;

    public InterfaceInfo(boolean hf, boolean uhf) {
        this.hf = hf;
        this.uhf = uhf;
    }

    public boolean hasHf() {
        return hf;
    }

    public boolean hasUhf() {
        return uhf;
    }

    /**
     * optBoolean yields false for an absent key.
     */
    public static InterfaceInfo fromJson(JSONObject source) {
        return new InterfaceInfo(source.optBoolean("hf"), source.optBoolean("uhf"));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InterfaceInfo && ((InterfaceInfo) other).hf == hf && ((InterfaceInfo) other).uhf == uhf;
    }

    @Override
    public int hashCode() {
        // Packs the two flags into 0 to 3 (HF only is 1, both are 3), so instances that equals
        // calls equal hash alike.
        return (hf ? 1 : 0) | (uhf ? 2 : 0);
    }

    @Override
    public String toString() {
        return "hf: " + hf + ", uhf: " + uhf;
    }
}
