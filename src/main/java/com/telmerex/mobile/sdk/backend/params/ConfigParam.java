/*
 * Holds one configuration entry read from JSON: a value, plus a known system parameter, a custom
 * name, or both. fromJson fills the value first, then resolves the system name and checks that the
 * value has the field type that parameter needs, throwing JSONException on a mismatch.
 */
package com.telmerex.mobile.sdk.backend.params;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParam {
    private SystemParam systemParam;
    private String customParam;
    private ParamValue value;

    public SystemParam getSystemParam() {
        return systemParam;
    }

    public void setSystemParam(SystemParam systemParam) {
        this.systemParam = systemParam;
    }

    public String getCustomParam() {
        return customParam;
    }

    public void setCustomParam(String customParam) {
        this.customParam = customParam;
    }

    public ParamValue getValue() {
        return value;
    }

    public void setValue(ParamValue value) {
        this.value = value;
    }


    public static ConfigParam fromJson(JSONObject data) throws JSONException {
        ConfigParam configParam = new ConfigParam();

        // The value is set before the system name is resolved because isValid reads it; without a
        // "value" key an empty ParamValue is used, so the field is not left null by this method.
        if (data.has("value")) {
            JSONObject jValue = data.getJSONObject("value");
            configParam.setValue(ParamValue.fromJson(jValue));
        } else {
            configParam.setValue(new ParamValue());
        }

        // A name that is not a SystemParam constant is skipped, leaving systemParam null instead
        // of failing the parse.
        if (data.has("systemParamName") && isValidSystemParam(data.getString("systemParamName"))) {
            configParam.setSystemParam(SystemParam.valueOf(data.getString("systemParamName")));
            if (!configParam.isValid()) {
                throw new JSONException("Invalid value type for system param " + configParam.getSystemParam().name());
            }
        }

        if (data.has("customParamName")) {
            configParam.setCustomParam(data.getString("customParamName"));
        }

        return configParam;
    }

    /**
     * Enum valueOf throws for an unknown name, and any exception here becomes false.
     */
    private static boolean isValidSystemParam(String value) {
        try {
            SystemParam.valueOf(value);
            return true;
        } catch (Exception e) { return false; }
    }

    private boolean isValid() throws JSONException {
        if(systemParam==null) return false;
        // A null value, or one whose own isValid returns false, passes without a type check;
        // otherwise each case requires its typed getter to be non-null, e.g. vcp needs a long.
        if(value==null || !value.isValid()) return true;
        switch (systemParam) {
            case displayName: { return (value.getStringValue()!=null); }
            case icon: { return (value.getBase64Value()!=null); }
            case description: { return (value.getStringValue()!=null); }
            case vcp: { return (value.getLongValue()!=null); }
            case rfInterfaceBleEnabled: { return (value.getLongValue()!=null); }
            case rfInterfaceHceEnabled: { return (value.getLongValue()!=null); }
        }

        // Any constant without a case above fails the check.
        return false;
    }
}
