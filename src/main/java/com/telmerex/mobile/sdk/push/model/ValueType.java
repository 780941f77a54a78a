package com.telmerex.mobile.sdk.push.model;

/**
 * Which field of a MetaValue holds its value.
 */
public enum ValueType {
    emptyValue, stringValue, longValue, base64Value, unknownValue
}
