package com.telmerex.mobile.sdk.backend.params;

/**
 * The configuration parameters the SDK knows by name.
 */
public enum SystemParam {
    /**
     * The constant names are the parameter names; renaming one changes which parameter it means.
     */
    displayName, icon, description, vcp, rfInterfaceBleEnabled, rfInterfaceHceEnabled
}
