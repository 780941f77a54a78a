/*
 * Holds one push metadata value tagged with a ValueType: a string, a long, or base64 text. Values
 * come from the constructors, from a backend ParamValue, or from JSON, and toJson writes the
 * single matching key back. Fields that do not match the tag keep their defaults of empty strings
 * and 0L.
 */
package com.telmerex.mobile.sdk.push.model;

import com.telmerex.mobile.sdk.backend.params.ParamValue;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetaValue {

    ValueType valueType = ValueType.emptyValue;
    private String stringValue = "";
    private Long longValue = 0L;
    private String base64Value = "";

    public MetaValue() {}

    /**
     * The text goes into stringValue or base64Value according to the type; for any other type it
     * is dropped and both fields stay empty.
     */
    public MetaValue(String stringValue, ValueType valueType) {
        this();
        this.valueType = valueType;
        if(this.valueType==ValueType.stringValue) {
            this.stringValue = stringValue;
        } else if (this.valueType==ValueType.base64Value) {
            this.base64Value = stringValue;
        }
    }

    /**
     * The number is kept only when the type is longValue; otherwise longValue stays 0.
     */
    public MetaValue(long longValue, ValueType valueType) {
        this();
        this.valueType = valueType;
        if(this.valueType==ValueType.longValue) {
            this.longValue = longValue;
        }
    }

    public ValueType getValueType() {
        return valueType;
    }

    public String getBase64Value() {
        return base64Value;
    }

    public Long getLongValue() {
        return longValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }

        final MetaValue that = (MetaValue) other;

        // valueType is not compared, so two values with equal fields but different tags are equal,
        // e.g. new MetaValue() and new MetaValue(0L, ValueType.longValue).
        if (!stringValue.equals(that.stringValue)) {
            return false;
        }
        if (!longValue.equals(that.longValue)) {
            return false;
        }

        return base64Value.equals(that.base64Value);
    }

    @Override
    public int hashCode() {
        int result = 6565;
        // Uses the same three fields as equals, so equal values hash alike.
        result += 37 * result + (stringValue != null ? stringValue.hashCode() : 0);
        result += 37 * result + (longValue != null ? longValue.hashCode() : 0);
        result += 37 * result + (base64Value != null ? base64Value.hashCode() : 0);
        return result;
    }

    /**
     * Takes the first non-null of string, long, then base64, so a ParamValue holding both a string
     * and a long becomes a string value.
     */
    public static MetaValue fromSdkValue(ParamValue value) {
        MetaValue metaValue = new MetaValue();
        if(value.getStringValue()!=null) {
            metaValue.stringValue = value.getStringValue();
            metaValue.valueType = ValueType.stringValue;
        } else if (value.getLongValue()!=null) {
            metaValue.longValue = value.getLongValue();
            metaValue.valueType = ValueType.longValue;
        } else if (value.getBase64Value()!=null) {
            metaValue.base64Value = value.getBase64Value();
            metaValue.valueType = ValueType.base64Value;
        } else {
            metaValue.valueType = ValueType.emptyValue;
        }
        return metaValue;
    }

    /**
     * Keys are checked in the same priority order and none present gives emptyValue, so
     * unknownValue does not survive this method; getLong throws JSONException when the value
     * cannot be read as a number.
     */
    public static MetaValue fromJson(JSONObject data) throws JSONException {
        MetaValue metaValue = new MetaValue();
        metaValue.valueType = ValueType.unknownValue;
        if (data.has("stringValue")) {
            metaValue.stringValue = data.getString("stringValue");
            metaValue.valueType = ValueType.stringValue;
        } else if (data.has("longValue")) {
            metaValue.longValue = data.getLong("longValue");
            metaValue.valueType = ValueType.longValue;
        } else if (data.has("base64BinaryValue")) {
            metaValue.base64Value = data.getString("base64BinaryValue");
            metaValue.valueType = ValueType.base64Value;
        } else {
            metaValue.valueType = ValueType.emptyValue;
        }
        return metaValue;

    }

    /**
     * Only the field matching the tag is written; emptyValue yields an empty object and
     * unknownValue throws.
     */
    public static JSONObject toJson(MetaValue value) throws JSONException {
        JSONObject data = new JSONObject();
        switch (value.valueType) {
            case unknownValue:
                throw new JSONException("Unknown meta value type");
            case stringValue:
                data.put("stringValue", value.getStringValue());
                break;
            case longValue:
                data.put("longValue", value.getLongValue());
                break;
            case base64Value:
                data.put("base64BinaryValue", value.getBase64Value());
                break;
            default:
                break;
        }
        return data;
    }


}
