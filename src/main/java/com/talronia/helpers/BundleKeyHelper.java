package com.talronia.helpers;

/**
 * Builds extra keys named after the screen they belong to, so two screens' keys never clash.
 */
public class BundleKeyHelper {

    public static String getBundleKey(Class<?> owner, String key) {
        // For example, ChooseFormsActivity with "id" gives
        // "com.talronia.forms.ChooseFormsActivity.id".
        return owner.getName() + "." + key;
    }
}
