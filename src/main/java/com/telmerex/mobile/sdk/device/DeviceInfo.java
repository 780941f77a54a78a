/*
 * Holds seven nullable device attributes: vendor, model and version strings, a push type and
 * token, and interface info. The diff method builds a partial DeviceInfo that carries only those
 * values of the second argument that differ from the first. hasData then reports whether such a
 * result carries anything at all. toString, equals and hashCode all read the same seven fields,
 * and the comparisons treat null as an ordinary value.
 */
package com.telmerex.mobile.sdk.device;

import com.telmerex.mobile.sdk.model.InterfaceInfo;
import com.telmerex.mobile.sdk.push.model.PushType;

/**
 * Holds information about the actual device, e.g. Push Token
 */
public class DeviceInfo {

    /**
     * Every field starts null, and null means not set; hasData, toString and diff all rely on
     * that.
     */
    private String vendor = null;
    private String model = null;
    private String osVersion = null;
    private String sdkVersion = null;
    private PushType pushType = null;
    private String pushToken = null;
    private InterfaceInfo interfaces = null;

    /**
     * Leaves all seven fields null, so hasData returns false until a setter or diff assigns one.
     */
    public DeviceInfo() {
    }

    /**
     * Creates a new Device Info instance which all data objects
     */
    public DeviceInfo(String vendor, String model, String osVersion, String sdkVersion, PushType pushType, String pushToken, InterfaceInfo interfaceInfo) {
        this.vendor = vendor;
        this.model = model;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
        this.pushType = pushType;
        this.pushToken = pushToken;
        this.interfaces = interfaceInfo;
    }


    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String versionString) {
        this.osVersion = versionString;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public PushType getPushType() {
        return pushType;
    }

    public void setPushType(PushType pushType) {
        this.pushType = pushType;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public InterfaceInfo getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(InterfaceInfo interfaces) {
        this.interfaces = interfaces;
    }

    /**
     * computes a delta from two DeviceInfo objects
     *
     * @param deviceInfo0
     * @param deviceInfo1
     * @return a delta of two deviceInfo objects (containing only the changed values of the second object)
     */
    public static DeviceInfo diff(DeviceInfo deviceInfo0, DeviceInfo deviceInfo1) {

        // Starts empty so that only changed fields are filled in and unchanged ones stay null. For
        // example, vendor "A" in both objects and model "X" then "Y" yield a result with only
        // model "Y" set.
        DeviceInfo result = new DeviceInfo();

        // Both arguments must be non-null; fields are compared null-safely, two nulls count
        // as equal.
        if (!fieldEquals(deviceInfo0.getVendor(), deviceInfo1.getVendor())) {
            result.vendor = deviceInfo1.getVendor();
        }
        if (!fieldEquals(deviceInfo0.getModel(), deviceInfo1.getModel())) {
            result.model = deviceInfo1.getModel();
        }
        if (!fieldEquals(deviceInfo0.getOsVersion(), deviceInfo1.getOsVersion())) {
            result.osVersion = deviceInfo1.getOsVersion();
        }
        if (!fieldEquals(deviceInfo0.getSdkVersion(), deviceInfo1.getSdkVersion())) {
            result.sdkVersion = deviceInfo1.getSdkVersion();
        }
        if (!fieldEquals(deviceInfo0.getPushType(), deviceInfo1.getPushType())) {
            result.pushType = deviceInfo1.getPushType();
        }
        if (!fieldEquals(deviceInfo0.getPushToken(), deviceInfo1.getPushToken())) {
            result.pushToken = deviceInfo1.getPushToken();
        }
        if (!fieldEquals(deviceInfo0.getInterfaces(), deviceInfo1.getInterfaces())) {
            result.interfaces = deviceInfo1.getInterfaces();
        }

        // If the two inputs match in every field, the returned object has no data and hasData
        // returns false on it.
        return result;
    }

    /**
     * Null-safe equality: two nulls match, a null and a non-null never match, and otherwise the
     * first value's equals decides.
     */
    private static boolean fieldEquals(Object a, Object b) {
        return a != null ? a.equals(b) : b == null;
    }

    /**
     * returns true if any of the values of this device info object is not null
     */
    public boolean hasData() {
        // Each step ORs one null check into the running flag, so the order does not matter and the
        // result is true as soon as any one of the seven fields is set.
        boolean result = false;
        result = sdkVersion != null || result;
        result = vendor != null || result;
        result = model != null || result;
        result = osVersion != null || result;
        result = pushType != null || result;
        result = pushToken != null || result;
        result = interfaces != null || result;
        return result;
    }

    public String toString() {
        // This fallback text is kept only when no field is set. Otherwise each non-null field is
        // appended in a fixed order; for example, with only vendor "A" set the result is "SDK
        // Device Info with data: -> Phone Vendor: A".
        String result = "SDK Device Info without data";
        if (hasData()) {
            result = "SDK Device Info with data:";
            if (vendor != null) {
                result = result + " -> Phone Vendor: " + vendor;
            }
            if (model != null) {
                result = result + " -> Phone Model: " + model;
            }
            if (osVersion != null) {
                result = result + " -> Phone OS Version: " + osVersion;
            }
            if (sdkVersion != null) {
                result = result + " -> SDK Version: " + sdkVersion;
            }
            if (pushType != null) {
                result = result + " -> Push Type: " + pushType;
            }
            if (pushToken != null) {
                result = result + " -> Push Token: " + pushToken;
            }
            if (interfaces != null) {
                result = result + " -> Interfaces: " + interfaces.toString();
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain DeviceInfo.
        if (o == null || getClass() != o.getClass()) return false;

        DeviceInfo that = (DeviceInfo) o;

        // Each field is compared null-safely, in the same way fieldEquals does it, and the first
        // mismatch returns false.
        if (vendor != null ? !vendor.equals(that.vendor) : that.vendor != null) return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        if (osVersion != null ? !osVersion.equals(that.osVersion) : that.osVersion != null)
            return false;
        if (interfaces != null ? !interfaces.equals(that.interfaces) : that.interfaces != null)
            return false;
        if (pushType != null ? !pushType.equals(that.pushType) : that.pushType != null)
            return false;
        if (pushToken != null ? !pushToken.equals(that.pushToken) : that.pushToken != null)
            return false;
        return sdkVersion != null ? sdkVersion.equals(that.sdkVersion) : that.sdkVersion == null;

    }

    @Override
    public int hashCode() {
        // Combines the same seven fields that equals compares, using seed 17 and factor 31 with
        // null adding 0, so equal objects hash alike; int overflow simply wraps.
        int result = 17;
        result = 31 * result + (vendor != null ? vendor.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (osVersion != null ? osVersion.hashCode() : 0);
        result = 31 * result + (sdkVersion != null ? sdkVersion.hashCode() : 0);
        result = 31 * result + (pushType != null ? pushType.hashCode() : 0);
        result = 31 * result + (pushToken != null ? pushToken.hashCode() : 0);
        result = 31 * result + (interfaces != null ? interfaces.hashCode() : 0);
        return result;
    }
}
